/*
 * Parses one cart order's header from JSON: its wid and names, the selected delivery way with an
 * optional delivery time, and the coudan block. It also keeps an icon info and an ishk flag, which
 * the caller supplies rather than the JSON. Each constructor parses first and then stores the icon
 * and the flag; parsing never writes those fields, so this order does not affect them.
 * isHasSendTime derives from the parsed time label.
 */
package com.allavio.android.app.entity.cart.order;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.cart.icon.EntityCartIcoInfo;

import org.json.JSONObject;

public class EntityCartOrderView extends BasicEntity {
    private String wid = "";
    private String name = "订单一";
    private String display_name="";
    private String csscode="";
    //配送方式名称
    private String send_name = "";
    //当前配送提示
    private String send_tip = "";
    //当前选中的配送方式
    private String send_swid = "";
    //  当前的配送时间值
    private String send_time_value = "0";
    //  配送时间的标签
    private String send_time_label = "";

    /**
     * Set only by the constructors, as passed; parsing leaves it untouched.
     */
    private EntityCartIcoInfo icoInfo;

    //是否可用凑单
    private boolean isCoudanEnable=false;
    //包邮价格
    private String baoyou_price="0";
    //并单提示
    private String coudantips="订单已包邮(顺丰、EMS不包邮)";

    //是否需要显示香港
    boolean ishk=false;

    public EntityCartOrderView(JSONObject json, EntityCartIcoInfo info) {
        FormatByJSON(json);
        this.icoInfo = info;
    }

    public EntityCartOrderView(JSONObject json, EntityCartIcoInfo info,boolean ishk) {
        FormatByJSON(json);
        this.icoInfo = info;
        this.ishk=ishk;
    }

    public boolean ishk() {
        return ishk;
    }

    public void setIshk(boolean ishk) {
        this.ishk = ishk;
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (null != json) {
            setWid(json.optString("wid"));
            setName(json.optString("name"));
            setDisplay_name(json.optString("display_name"));
            setCsscode(json.optString("csscode"));
            // sendWays is dereferenced without a check, so whenever json is non-null it must
            // contain a sendWays object.
            JSONObject sendWays=json.optJSONObject("sendWays");
            setSend_name(sendWays.optString("name"));
            setSend_tip(sendWays.optString("tip"));
            setSend_swid(sendWays.optString("swid"));
            JSONObject sendTime=sendWays.optJSONObject("sendTime");
            // Without sendTime, both value and label become empty, replacing the "0" default, and
            // isHasSendTime then returns false.
            if(null==sendTime) {
                setSend_time_value("");
                setSend_time_label("");
            }else{
                setSend_time_value(sendTime.optString("value"));
                setSend_time_label(sendTime.optString("label"));
            }
            // When coudan is absent or not an object, the three coudan fields keep what they held
            // before, which after construction are the field defaults.
            if(json.has("coudan")){
                JSONObject coudan=json.optJSONObject("coudan");
                if(coudan!=null){
                    // Enabled for any baoyou_status other than 1, including a missing one, which
                    // optInt reads as 0. Status 1 gives false; status 0 or 2 gives true.
                    setIsCoudanEnable(coudan.optInt("baoyou_status")!=1);
                    setBaoyou_price(coudan.optString("baoyou_price"));
                    setCoudantips(coudan.optString("coudantips"));
                }
            }

        }
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getCsscode() {
        return csscode;
    }

    public void setCsscode(String csscode) {
        this.csscode = csscode;
    }

    public String getSend_name() {
        return send_name;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public String getSend_tip() {
        return send_tip;
    }

    public void setSend_tip(String send_tip) {
        this.send_tip = send_tip;
    }

    public String getSend_swid() {
        return send_swid;
    }

    public void setSend_swid(String send_swid) {
        this.send_swid = send_swid;
    }

    public String getSend_time_value() {
        return send_time_value;
    }

    public String getSend_time_label() {
        return send_time_label;
    }

    public void setSend_time_value(String send_time_value) {
        this.send_time_value = send_time_value;
    }

    public void setSend_time_label(String send_time_label) {
        this.send_time_label = send_time_label;
    }

    public boolean isHasSendTime(){
        // TextUtils.isEmpty treats both null and "" as empty, so a label set to null through the
        // setter also reads as no send time.
        return !TextUtils.isEmpty(send_time_label);
    }

    public EntityCartIcoInfo getIcoInfo() {
        return icoInfo;
    }

    public boolean isCoudanEnable() {
        return isCoudanEnable;
    }

    public void setIsCoudanEnable(boolean isCoudanEnable) {
        this.isCoudanEnable = isCoudanEnable;
    }

    public String getBaoyou_price() {
        return baoyou_price;
    }

    public void setBaoyou_price(String baoyou_price) {
        this.baoyou_price = baoyou_price;
    }

    public String getCoudantips() {
        return coudantips;
    }

    public void setCoudantips(String coudantips) {
        this.coudantips = coudantips;
    }
}
