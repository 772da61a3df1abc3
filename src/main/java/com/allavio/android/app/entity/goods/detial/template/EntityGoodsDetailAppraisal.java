/*
 * Parses the reviews block of a goods detail page from a JSON object. Scalar keys fill the string
 * fields and index, and the type key feeds the inherited item type. fastjson maps each element of
 * the list array into an EntityGoodsDetialReply. Each reply's photos array holds objects, so their
 * image values are pulled out into a plain string list and set on that reply. infos is created
 * only when list has at least one element, so it may stay null.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.detial.reply.EntityGoodsDetialReply;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 商品详情晒单、评价
 */
public class EntityGoodsDetailAppraisal extends BasicEntity {
    /**
     * Read from the index key; 0 when the key is missing.
     */
    private int index = 0;
    private String type_name = "";
    private String favorable_rate = "";
    private String reply_num = "";
    private String icon = "";
    private String left_text = "";
    private String right_text = "";
    private String value = "";
    private String target = "";
    /**
     * Null until a non-empty list is parsed; each such parse replaces it with a new list rather
     * than adding to the old one.
     */
    private List<EntityGoodsDetialReply> infos = null;

    @Override
    public void FormatByJSON(JSONObject item_info) {
        super.FormatByJSON(item_info);
        if (null != item_info) {
            setIndex(item_info.optInt("index"));
            // The numeric type key goes to the inherited item type; type_name keeps the text name.
            setItemType(item_info.optInt("type"));
            setType_name(item_info.optString("type_name"));
            setFavorable_rate(item_info.optString("favorable_rate"));
            setReply_num(item_info.optString("reply_num"));
            setIcon(item_info.optString("icon"));
            setLeft_text(item_info.optString("left_text"));
            setRight_text(item_info.optString("right_text"));
            setValue(item_info.optString("value"));
            setTarget(item_info.optString("target"));
            if (item_info.has("list")) {
                // An empty list array leaves infos as it was, which is null on a new object.
                if (item_info.optJSONArray("list").length() > 0) {
                    infos = new ArrayList<>();
                    JSONArray reply_list = item_info.optJSONArray("list");
                    for (int i = 0; i < reply_list.length(); i++) {
                        try {
                            JSONObject item = reply_list.getJSONObject(i);
                            // fastjson matches the item's keys to the reply's setters; the photos
                            // key is then handled by hand below.
                            EntityGoodsDetialReply petInfo = JSON.parseObject(item.toString(), EntityGoodsDetialReply.class);
                            JSONArray photos = item.optJSONArray("photos");
                            if (null != photos && photos.length() > 0){
                                List<String> photoList = new ArrayList<>();
                                for (int j = 0; j < photos.length(); j++){
                                    // Takes only the image key of each photo object, so
                                    // [{"image":"a.jpg"},{"image":"b.jpg"}] becomes
                                    // ["a.jpg","b.jpg"].
                                    photoList.add(photos.optJSONObject(j).optString("image"));
                                }
                                petInfo.setPhotos(photoList);
                            }
                            infos.add(petInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getFavorable_rate() {
        return favorable_rate;
    }

    public void setFavorable_rate(String favorable_rate) {
        this.favorable_rate = favorable_rate;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLeft_text() {
        return left_text;
    }

    public void setLeft_text(String left_text) {
        this.left_text = left_text;
    }

    public String getRight_text() {
        return right_text;
    }

    public void setRight_text(String right_text) {
        this.right_text = right_text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<EntityGoodsDetialReply> getInfos() {
        return infos;
    }

    public void setInfos(List<EntityGoodsDetialReply> infos) {
        this.infos = infos;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
