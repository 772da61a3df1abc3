/*
 * Parses the "list" array of an order message into illustration detail entities. The constructor
 * only calls the superclass constructor and does not itself call FormatByJSON.
 */
package com.allavio.android.app.order.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderIllustrationEntity extends OrederMessgeEntity{
    /**
     * Package-private; empty rather than null after a parse, null before one.
     */
    List<OrderIllustrationDetailEntity> orderIllustrationDetailEntities;
    public OrderIllustrationEntity(int type, JSONObject json) {
        super(type, json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // json must be non-null here.
        JSONArray list = json.optJSONArray("list");

        formatOrderIllustrationJSON(list);
    }

    public void formatOrderIllustrationJSON(JSONArray list){
        // Replaced on every call, so parsing again discards earlier entries; a missing "list"
        // leaves it empty.
        orderIllustrationDetailEntities = new ArrayList<>();
        if (list != null){
            for (int i = 0; i < list.length(); i++) {
                JSONObject data = list.optJSONObject(i);
                orderIllustrationDetailEntities.add(new OrderIllustrationDetailEntity(data));
            }
        }

    }

    public List<OrderIllustrationDetailEntity> getOrderIllustrationDetailEntities() {
        return orderIllustrationDetailEntities;
    }

    public void setOrderIllustrationDetailEntities(List<OrderIllustrationDetailEntity> orderIllustrationDetailEntities) {
        this.orderIllustrationDetailEntities = orderIllustrationDetailEntities;
    }
}
