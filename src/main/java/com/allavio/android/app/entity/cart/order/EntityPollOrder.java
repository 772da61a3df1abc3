/*
 * Holds one order's wid, prices and baoyou fields as raw strings parsed from JSON. The JSON
 * constructor fills every field through FormatByJSON. The no-argument constructor leaves them all
 * empty for the setters to fill.
 */
package com.allavio.android.app.entity.cart.order;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/***
 * 用于存储并单信息
 **/
public class EntityPollOrder extends BasicEntity {
    private String wid="";
    private String currentprices="";
    private String free="";
    //再次提示
    private String baoyou_tip="";
    private String baoyou_cha="";
    private String status="";

    public EntityPollOrder(){
    }

    /**
     * A null json leaves every field at its empty default, since FormatByJSON skips parsing when
     * json is null.
     */
    public EntityPollOrder(JSONObject json){
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // No value is converted or validated: each key is stored as its text, and a missing key
        // stores an empty string. Callers therefore cannot tell an absent key from an empty one.
        if (null != json) {
            setWid(json.optString("wid"));
            setCurrentprices(json.optString("currentprices"));
            setFree(json.optString("free"));
            setBaoyou_tip(json.optString("baoyou_tip"));
            setBaoyou_cha(json.optString("baoyou_cha"));
            setStatus(json.optString("status"));
        }
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getCurrentprices() {
        return currentprices;
    }

    public void setCurrentprices(String currentprices) {
        this.currentprices = currentprices;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getBaoyou_tip() {
        return baoyou_tip;
    }

    public void setBaoyou_tip(String baoyou_tip) {
        this.baoyou_tip = baoyou_tip;
    }

    public String getBaoyou_cha() {
        return baoyou_cha;
    }

    public void setBaoyou_cha(String baoyou_cha) {
        this.baoyou_cha = baoyou_cha;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
