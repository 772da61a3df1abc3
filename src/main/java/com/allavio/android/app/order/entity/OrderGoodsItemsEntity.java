/*
 * Parses an order block: its "wid", the "goods" array into goods entities and the "goods_tag"
 * array into tag entities.
 */
package com.allavio.android.app.order.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderGoodsItemsEntity extends OrederMessgeEntity {

    //商品列表
    private List<OrderGoodsEntity> orderGoodsEntities;

    private List<OrderGoodsTagsEntity> goodsTag;
    private String orderTitle = "";
    /**
     * orderTitle above is never read from JSON and keeps "" unless setOrderTitle is called.
     */
    private String wid;

    public OrderGoodsItemsEntity(int type, JSONObject json) {
        // The constructor itself does not call FormatByJSON; it only forwards to the superclass
        // constructor.
        super(type, json);
    }


    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // json must be non-null; a missing "wid" gives "".
        setWid(json.optString("wid"));
        JSONArray goods = json.optJSONArray("goods");
        formatGoodsJSON(goods);


        JSONArray tgsArray = json.optJSONArray("goods_tag");
        formatTagJson(tgsArray);

    }

    public void formatGoodsJSON(JSONArray goods) {
        // A fresh list on every call, empty rather than null when "goods" is missing, so
        // getOrderGoodsEntities is non-null after a parse.
        orderGoodsEntities = new ArrayList<OrderGoodsEntity>();
        if (goods != null) {
            for (int i = 0; i < goods.length(); i++) {
                // A non-object element adds an entity built from null, so the list length always
                // equals the array length.
                JSONObject data = goods.optJSONObject(i);
                orderGoodsEntities.add(new OrderGoodsEntity(data));
            }
        }

    }

    public void formatTagJson(JSONArray data) {
        // Always a fresh list; with no "goods_tag" it is empty and hasTag returns false.
        goodsTag = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject json = data.optJSONObject(i);
                goodsTag.add(new OrderGoodsTagsEntity(json));
            }
        }

    }

    public List<OrderGoodsEntity> getOrderGoodsEntities() {
        return orderGoodsEntities;
    }

    public void setOrderGoodsEntities(List<OrderGoodsEntity> orderGoodsEntities) {
        this.orderGoodsEntities = orderGoodsEntities;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public List<OrderGoodsTagsEntity> getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(List<OrderGoodsTagsEntity> goodsTag) {
        this.goodsTag = goodsTag;
    }

    /**
     * False both before any parse (null) and after a parse with no tags.
     */
    public boolean hasTag() {
        return goodsTag != null && goodsTag.size() > 0;
    }
}
