/*
 * Carries the free-order part of a group-buy order detail: a price id, a name and the free amount,
 * all kept as strings. The constructor calls FormatByJSON, which runs the base class version first
 * and then copies the JSON keys of the same names. With a null object the fields remain empty
 * strings.
 */
package com.allavio.android.app.entity.myepet.order;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * @desc 拼单订单详情的免单专用
 */
public class EntityPollOrderFree extends BasicEntity {
    private String priceid = "";
    private String name = "";
    private String free = "";//获取免单的金额

    public EntityPollOrderFree(JSONObject jsonObject) {
        super();
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            setPriceid(jsonObject.optString("priceid"));
            setName(jsonObject.optString("name"));
            setFree(jsonObject.optString("free"));
        }
    }

    public String getFree() {
        return free;
    }

    public String getName() {
        return name;
    }

    public String getPriceid() {
        return priceid;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceid(String priceid) {
        this.priceid = priceid;
    }
}
