/*
 * Holds an icon image and a list of goods items built from a fastjson object. formatByJson always
 * builds the icon from the "icon" key. It replaces the list only when "list" is a non-empty string
 * other than "[]", with one LocalDeliveryGoodsEntity per array element. Otherwise the list keeps
 * its previous value, which is null for a newly built object. The org.json constructor converts
 * its input to text and parses it with fastjson, so both constructors end in formatByJson.
 */
package com.allavio.android.app.goods.entity.hourarrive;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.ArrayList;
import java.util.List;

public class EntityLocalDelivery {
    private ImagesEntity icon;// 图标
    private List<LocalDeliveryGoodsEntity> list;// 商品列表

    public EntityLocalDelivery(ImagesEntity icon, List<LocalDeliveryGoodsEntity> list) {
        this.icon = icon;
        this.list = list;
    }

    /**
     * 转换JSON生成对象</br>
     */
    public void formatByJson(JSONObject object) {
        this.icon = new ImagesEntity(object.getJSONObject("icon"));// 获取图标
        // 判断列表是否为空
        String list = object.getString("list");
        // The raw string is checked first so a missing or empty array is skipped; for example
        // "list": [] reads as "[]" and leaves list unchanged, so getList may return null.
        if (!TextUtils.isEmpty(list) && !"[]".equals(list)) {
            // 获取列表
            JSONArray jsonArray = object.getJSONArray("list");
            int size = jsonArray.size();
            this.list = new ArrayList<LocalDeliveryGoodsEntity>(size);
            for (int i = 0; i < size; i++) {
                this.list.add(new LocalDeliveryGoodsEntity(jsonArray.getJSONObject(i)));
            }
        }
    }

    public ImagesEntity getIcon() {
        return icon;
    }

    public List<LocalDeliveryGoodsEntity> getList() {
        return list;
    }

    public void setIcon(ImagesEntity icon) {
        this.icon = icon;
    }

    public void setList(List<LocalDeliveryGoodsEntity> list) {
        this.list = list;
    }

    public EntityLocalDelivery() {
    }

    public EntityLocalDelivery(org.json.JSONObject json) {
        // The org.json object goes through its string form because formatByJson only accepts
        // fastjson objects.
        JSONObject object = JSON.parseObject(json.toString());
        formatByJson(object);
    }

    public EntityLocalDelivery(JSONObject json) {
        formatByJson(json);
    }


}
