/*
 * Parses the "goodsdata" array of an order message into group entities, each built with type 0.
 * The constructor runs FormatByJSON after the superclass constructor, and isEmpty reports true
 * while no group has been parsed.
 */
package com.allavio.android.app.order.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * "goodsdata":实体集合
 */
public class OrderCycledeGoodsEntity extends OrederMessgeEntity{
    private List<OrderCycledeGoodsGroupEntity> goodsdata = null;

    public OrderCycledeGoodsEntity(int type, JSONObject json) {
        super(type, json);
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json != null) {
            //数据解析
            JSONArray goodsArray = json.optJSONArray("goodsdata");
            // A missing, non-array or empty "goodsdata" leaves goodsdata as it was (null on first
            // parse), which isEmpty treats as empty.
            if(goodsArray != null && goodsArray.length() > 0) {
                goodsdata = new ArrayList<>();
                for(int i = 0 ; i < goodsArray.length(); i++) {
                    // A non-object array element reaches the group constructor as null, whose
                    // FormatByJSON then skips its own fields.
                    OrderCycledeGoodsGroupEntity groupItemData = new OrderCycledeGoodsGroupEntity(0, goodsArray.optJSONObject(i));
                    goodsdata.add(groupItemData);
                }
            }
        }
    }

    public List<OrderCycledeGoodsGroupEntity> getGoodsdata() {
        return goodsdata;
    }

    public void setGoodsdata(List<OrderCycledeGoodsGroupEntity> goodsdata) {
        this.goodsdata = goodsdata;
    }

    @Override
    public boolean isEmpty() {
        return getGoodsdata() == null || getGoodsdata().size() == 0;
    }
}
