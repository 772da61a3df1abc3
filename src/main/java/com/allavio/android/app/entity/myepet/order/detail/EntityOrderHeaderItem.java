/*
 * Holds an order page header row: a text and one order tag parsed from the "order_tag" array.
 * getOrderTag never returns null; it hands out a fresh empty tag when none was parsed.
 */
package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.order.entity.OrderGoodsTagsEntity;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityOrderHeaderItem extends BasicEntity {

    /**
     * Stays null until an "order_tag" array with at least one entry has been parsed.
     */
    private OrderGoodsTagsEntity orderTag;

    private String text = "";
    /**
     * FormatByJSON does not fill order_tag or order_name; only their setters change them.
     */
    private String order_tag = "";
    private String order_name = "";

    public EntityOrderHeaderItem(JSONObject jsonObject){
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject != null){

            setText(jsonObject.optString("text"));
            formatTagJson(jsonObject.optJSONArray("order_tag"));
        }
    }
    /**
     * Builds a tag for each array entry but keeps only the last one, so three entries leave the
     * third. An empty or absent array leaves orderTag as it was, so a reparse without tags keeps
     * the old one.
     */
    public void formatTagJson(JSONArray JsonArray){
        if(JsonArray != null){

            for (int i= 0 ;i<JsonArray.length();i++){
                JSONObject jsonObject  = JsonArray.optJSONObject(i);
                orderTag = new OrderGoodsTagsEntity(jsonObject);
            }
        }
    }

    public OrderGoodsTagsEntity getOrderTag() {
        // The placeholder is built on each call and not stored, so changes made to it are lost.
        return orderTag == null ? new OrderGoodsTagsEntity(null) : orderTag;
    }

    public void setOrderTag(OrderGoodsTagsEntity orderTag) {
        this.orderTag = orderTag;
    }

    public String getText() {
        return text;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getOrder_tag() {
        return order_tag;
    }

    public void setOrder_tag(String order_tag) {
        this.order_tag = order_tag;
    }


    public void setText(String text) {
        this.text = text;
    }

}
