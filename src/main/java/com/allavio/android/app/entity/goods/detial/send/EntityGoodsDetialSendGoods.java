/*
 * Parses a group of goods with a wtid and a random_num plus a list of EntitySendGoodsInfo items,
 * and joins the ids of the checked items into one comma-separated string. The list is final and
 * cleared at the start of each FormatByJSON call. A JSON without "wtid" therefore leaves the list
 * empty, while wtid and random_num keep their previous values.
 */
package com.allavio.android.app.entity.goods.detial.send;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.detial.EntitySendGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntityGoodsDetialSendGoods extends BasicEntity {
    private String wtid;
    private String random_num;
    private final List<EntitySendGoodsInfo> list;

    public EntityGoodsDetialSendGoods() {
        wtid = "";
        random_num = "";
        list = new ArrayList<>();
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        list.clear();
        // A missing "wtid" counts as no data; the list is already cleared, but the string fields
        // are not reset.
        if(null == json || !json.has("wtid")){
            return;
        }
        setWtid(json.optString("wtid"));
        setRandom_num(json.optString("random_num"));
        if(json.has("list")){
            JSONArray list = json.optJSONArray("list");
            // Items are only added when StringUtils.isEmptyArray does not report the array as
            // empty.
            if(!StringUtils.isEmptyArray(list)){
                for (int i = 0; i < list.length(); i++) {
                    this.list.add(new EntitySendGoodsInfo(list.optJSONObject(i)));
                }
            }
        }
    }

    /**
     * 设置随机数
     */
    public void setRandom_num(String random_num) {
        this.random_num = random_num;
    }

    /**
     * 设置wtid
     */
    public void setWtid(String wtid) {
        this.wtid = wtid;
    }

    public String getRandom_num() {
        return random_num;
    }

    public String getWtid() {
        return wtid;
    }

    @Override
    public boolean isHasInfos() {
        return null != list && !list.isEmpty();
    }

    public List<EntitySendGoodsInfo> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "EntityGoodsDetialSendGoods{" +
                "wtid='" + wtid + '\'' +
                ", random_num='" + random_num + '\'' +
                ", list=" + list.size() +
                '}';
    }

    /**
     * Joins the ids of checked items only, with commas between them; checked ids "5" and "9" give
     * "5,9", and no checked items give "".
     */
    public String getGids() {
        String result = "";
        if(isHasInfos()){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).isCheck()){
                    result += result.isEmpty() ? list.get(i).getGid() : "," + list.get(i).getGid();
                }
            }
        }
        return result;
    }
}
