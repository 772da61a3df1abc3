/*
 * Parses a payment method from org.json, with child options parsed into the same type, and maps
 * its type string to a local icon resource. Child options with no type take the parent's type.
 */
package com.allavio.android.app.library.pay.entity;

import android.text.TextUtils;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 支付方式：名称、图标、描述、优惠提示、支付参数；"extend_param" 为其分期选项(每项带分期数 tid)
 */
public class EntityPayforTypeInfo extends BasicEntity {
    /**
     * Parallel arrays: index i of types selects icon i, so both must keep the same order and
     * length.
     */
    private final int[] imageid = {R.drawable.payway_alipay, R.drawable.payway_wx, R.drawable.payway_union, R.drawable.payway_lakla, R.drawable.payway_alipay_trade};
    private final String[] types = {"alipay", "weixin", "chinapay", "lakala", "alipaytrade"};

    private String name = "";
    private String type = "";
    private String ico_img = "";
    private String thumb = "";
    private String description = "";
    private String discount_msg = "";
    private String tid = "";
    private JSONObject param;
    /**
     * Final and reused: FormatByJSON clears it first, so parsing again replaces the children
     * instead of appending them.
     */
    private final List<EntityPayforTypeInfo> extend_param = new ArrayList<>();

    public EntityPayforTypeInfo(JSONObject json) {
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // The null check comes after the base parse, so a null object leaves this class's fields
        // at their previous values.
        if (json == null) {
            return;
        }
        name = json.optString("name");
        type = json.optString("type");
        ico_img = json.optString("ico_img");
        thumb = json.optString("thumb");
        description = json.optString("description");
        discount_msg = json.optString("discount_msg");
        tid = json.optString("tid");
        // Stays null when the key is missing or is not an object.
        param = json.optJSONObject("param");
        extend_param.clear();
        JSONArray extend = json.optJSONArray("extend_param");
        if (extend != null) {
            for (int i = 0; i < extend.length(); i++) {
                // Each child goes through the same constructor, so its own extend_param entries
                // become nested options too.
                EntityPayforTypeInfo info = new EntityPayforTypeInfo(extend.optJSONObject(i));
                if (TextUtils.isEmpty(info.getType())) {
                    //分期选项沿用所属的支付方式
                    info.type = type;
                }
                extend_param.add(info);
            }
        }
    }

    /**
     * 本地图标，未知的支付方式为0
     */
    public int getIco() {
        // Example: type "weixin" matches index 1 and returns R.drawable.payway_wx; an empty or
        // unlisted type falls through to 0.
        for (int i = 0; i < types.length; i++) {
            if (types[i].equals(type)) {
                return imageid[i];
            }
        }
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getIco_img() {
        return ico_img;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount_msg() {
        return discount_msg;
    }

    /**
     * 分期数(花呗分期 hb_fq_num)，非分期为空
     */
    public String getTid() {
        return tid;
    }

    public JSONObject getParam() {
        return param;
    }

    public List<EntityPayforTypeInfo> getExtend_param() {
        return extend_param;
    }

    public boolean hasExtend() {
        return !extend_param.isEmpty();
    }

    /**
     * 是否为分期选项
     */
    public boolean hasStaging() {
        // False when the key is absent, because optString stores an empty string then.
        return !TextUtils.isEmpty(tid);
    }

    @Override
    public String toString() {
        // Returning the name lets adapters that call toString, such as ArrayAdapter, show this
        // option directly.
        return name;
    }
}
