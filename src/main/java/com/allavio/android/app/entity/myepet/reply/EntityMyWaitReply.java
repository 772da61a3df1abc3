/*
 * Parses one order whose goods wait for reviews: order number, receipt time, total and a goods
 * list built from the "gdlist" array. Each array element becomes an EntityOrderGoodsInfo. Its tip
 * holds the reply status text, and its check flag is set when "isreply" equals 1. getGoods returns
 * the list and isHasInfos tests it.
 */
package com.allavio.android.app.entity.myepet.reply;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.order.EntityOrderGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntityMyWaitReply extends BasicEntity {
    //订单号
    private String oid;
    //收货时间
    private String gettime;
    //总价
    private String summoney;
    private List<EntityOrderGoodsInfo> infos;

    /**
     * Defaults are set before parsing, so a null JSON object leaves empty strings and an empty
     * list rather than nulls.
     */
    public EntityMyWaitReply(JSONObject jsonObject) {
        super();
        oid = "";
        gettime = "";
        summoney = "";
        infos = new ArrayList<>();
        this.FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (null == jsonObject) return;
        setOid(jsonObject.optString("oid"));
        setGettime(jsonObject.optString("gettime"));
        setSummoney(jsonObject.optString("summoney"));
        JSONArray jsonArray = jsonObject.optJSONArray("gdlist");
        if (!StringUtils.isEmptyArray(jsonArray)) {
            // Rows are appended without clearing infos first, so parsing twice on one instance
            // keeps the rows from the first call.
            for (int i = 0; i < jsonArray.length(); i++) {
                EntityOrderGoodsInfo item = new EntityOrderGoodsInfo();
                item.setGid(jsonArray.optJSONObject(i).optString("gid"));
                item.setSubject(jsonArray.optJSONObject(i).optString("subject"));
                item.setTip(jsonArray.optJSONObject(i).optString("replystatus"));
                item.setPhoto(jsonArray.optJSONObject(i).optString("photo"));
                // Any other isreply value, including a missing key read as 0, leaves the row
                // unchecked.
                item.setCheck(jsonArray.optJSONObject(i).optInt("isreply")==1);
                infos.add(item);
            }
        }


    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getGettime() {
        return gettime;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public String getSummoney() {
        return summoney;
    }

    public void setSummoney(String summoney) {
        this.summoney = summoney;
    }

    /**
     * Returns the internal list itself, so changes made by the caller show up in this entity.
     */
    public List<EntityOrderGoodsInfo> getGoods(){
        return infos;
    }
    @Override
    public boolean isHasInfos(){
        return null != infos && !infos.isEmpty();
    }
}
