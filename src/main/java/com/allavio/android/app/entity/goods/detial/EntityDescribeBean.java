/*
 * Parses one describe entry used by EntityActivityTips: a subject line, three price strings, a
 * colour, a timestamp and a nested target parsed as EntityAdvInfo. All values come from one JSON
 * object through FormatByJSON.
 */
package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class EntityDescribeBean extends BasicEntity{

        private String describe_subject;
        private String activity_price;
        private String describe_price;
        private String sale_price;
        /**
         * Replaced by a new EntityAdvInfo on each non-null parse, even when the JSON has no target
         * object.
         */
        private EntityAdvInfo target;
        private String timestamp;
    private String color;


    public String getDescribe_subject() {
        return describe_subject;
    }

    public void setDescribe_subject(String describe_subject) {
        this.describe_subject = describe_subject;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(String activity_price) {
        this.activity_price = activity_price;
    }

    public String getDescribe_price() {
        return describe_price;
    }

    public void setDescribe_price(String describe_price) {
        this.describe_price = describe_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }


    /**
     * Null input returns after the base call, so every field keeps its default of null. Otherwise
     * missing string keys become empty strings through optString.
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json == null)
            return;
        setDescribe_subject(json.optString("describe_subject"));
        setActivity_price(json.optString("activity_price"));
        setDescribe_subject(json.optString("describe_subject"));
        setActivity_price(json.optString("activity_price"));
        setDescribe_price(json.optString("describe_price"));
        setSale_price(json.optString("sale_price"));
        // The nested object is read with optJSONObject, which gives null when target is missing or
        // not an object, and that null goes straight to the EntityAdvInfo parser.
        EntityAdvInfo entityAdvInfo = new EntityAdvInfo();
        entityAdvInfo.FormatByJSON(json.optJSONObject("target"));
        setTarget(entityAdvInfo);
        // The timestamp is kept as the raw string; no parsing to a number or date happens here.
        setTimestamp(json.optString("timestamp"));
        setColor(json.optString("color"));
    }
}
