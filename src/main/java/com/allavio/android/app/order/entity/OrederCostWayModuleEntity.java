/*
 * Describes one cost-way option parsed from JSON: display strings, two availability flags built
 * from 0/1 integers, and three e-money integers with fallbacks. The base constructor already
 * dispatches to this override, and the explicit call in the constructor repeats the parse. Because
 * this class declares no field initializers, the second pass only rewrites the same values.
 */
package com.allavio.android.app.order.entity;

import org.json.JSONObject;

public class OrederCostWayModuleEntity extends OrederMessgeEntity {
    private String name;
    private String tip;
    private String other_tip;
    private String pass;
    private boolean isUse;
    private boolean isCanUse;
    private String codes;
    private int eMoneyPayMax;
    private int eMoneyRate;
    private String subscriptiontimes;
    private int eMoneyPayInteger;

    public OrederCostWayModuleEntity(int type, JSONObject json) {
        super(type, json);
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject vJsonOBJ) {
        super.FormatByJSON(vJsonOBJ);
        setName(vJsonOBJ.optString("name"));
        setTip(vJsonOBJ.optString("tip"));
        setOther_tip(vJsonOBJ.optString("other_tip"));
        // Repeats the details value that the base parse has already stored.
        setDetails(vJsonOBJ.optString("details"));
        setCodes(vJsonOBJ.optString("codes"));
        // Only an integer 1 turns the flag on; 0, a missing key or any other number such as 2
        // gives false.
        setCanUse(1 == vJsonOBJ.optInt("isCanUse") ? true : false);
        setUse(1 == vJsonOBJ.optInt("isUse") ? true : false);
        // The JSON "type" goes to setViewType, which is separate from the item type passed to the
        // constructor.
        setViewType(vJsonOBJ.optInt("type"));
        // These fallbacks apply when the key is missing or not numeric: rate 1, pay maximum 0, pay
        // integer 1. So an object holding only "eMoneyPayMax":50 yields rate 1, maximum 50 and
        // integer 1.
        seteMoneyRate(vJsonOBJ.optInt("eMoneyRate",1));
        seteMoneyPayMax(vJsonOBJ.optInt("eMoneyPayMax",0));
        seteMoneyPayInteger(vJsonOBJ.optInt("eMoneyPayInteger",1));
        setSubscriptiontimes(vJsonOBJ.optString("subscriptiontimes"));
    }

    public String getName() {
        return name;
    }

    public String getTip() {
        return tip;
    }

    public String getOther_tip() {
        return other_tip;
    }

    public String getPass() {
        return pass;
    }

    public boolean isUse() {
        return isUse;
    }

    public boolean isCanUse() {
        return isCanUse;
    }

    public String getCodes() {
        return codes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setOther_tip(String other_tip) {
        this.other_tip = other_tip;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setUse(boolean use) {
        isUse = use;
    }

    public void setCanUse(boolean canUse) {
        isCanUse = canUse;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }
    public int geteMoneyPayMax() {
        return eMoneyPayMax;
    }

    public void seteMoneyPayMax(int eMoneyPayMax) {
        this.eMoneyPayMax = eMoneyPayMax;
    }

    public int geteMoneyRate() {
        return eMoneyRate;
    }

    public void seteMoneyRate(int eMoneyRate) {
        this.eMoneyRate = eMoneyRate;
    }

    public String getSubscriptiontimes() {
        return subscriptiontimes;
    }

    public void setSubscriptiontimes(String subscriptiontimes) {
        this.subscriptiontimes = subscriptiontimes;
    }

    public int geteMoneyPayInteger() {
        return eMoneyPayInteger;
    }

    public void seteMoneyPayInteger(int eMoneyPayInteger) {
        this.eMoneyPayInteger = eMoneyPayInteger;
    }
}
