/*
 * Holds the price block of a goods detail template: FormatByJSON reads type, sale_price,
 * market_price and price_right. The getters derive a currency-prefixed market price, and
 * traceability fields by parsing price_right as a JSON object on every call.
 */
package com.allavio.android.app.entity.goods.detial.template;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityGoodsDetailPriceInfos extends BasicEntity {


    private String sale_price = "";
    private String market_price = "";
    private String price_right = "";

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (obj != null) {
            // Unlike the other template blocks, no index or type_name is read here.
            setItemType(obj.optInt("type"));

            setSale_price(obj.optString("sale_price"));
            setMarket_price(obj.optString("market_price"));
            setPrice_right(obj.optString("price_right"));

        }
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    /**
     * The sign is added on read; "128" returns "¥128", and an empty price returns just "¥".
     */
    public String getMarket_price() {
        return "¥" + market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getPrice_right() {
        return price_right;
    }

    public void setPrice_right(String price_right) {
        this.price_right = price_right;
    }


    public String getTraceabilityText() {
        return getTraceabilityString("text");
    }

    public String getTraceabilityTarget() {
        getTraceability();
        return getTraceabilityString("target");
    }

    public String getTraceabilityIcon() {
        return getTraceabilityString("icon");
    }

    public String getTraceabilityImg() {
        return getTraceabilityString("img");
    }

    /**
     * A null from getTraceability becomes "", and optString gives "" for a missing field, so
     * callers never get null.
     */
    private String getTraceabilityString(String field) {
        JSONObject traceabilityObj = getTraceability();
        if (traceabilityObj != null) {
            return traceabilityObj.optString(field);
        } else {
            return "";
        }
    }

    // price_right carries the traceability info as a JSON object string
    public JSONObject getTraceability() {

        // Builds a new JSONObject on each call; an empty or null string skips parsing, and
        // malformed JSON is logged and returns null.
        if (!TextUtils.isEmpty(price_right)) {

            try {
                return new JSONObject(price_right);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }

    }
}
