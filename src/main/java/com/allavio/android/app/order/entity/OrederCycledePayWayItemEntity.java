/*
 * One payment channel row: display name, the channel id used for cycle purchases, tip, raw params,
 * and a checked flag taken from "checked" (1 means checked, default 0).
 */
package com.allavio.android.app.order.entity;

import org.json.JSONObject;

public class OrederCycledePayWayItemEntity extends OrederMessgeEntity {
    private String name;
    private String purchase_payway; //渠道id 周期购用
    private String tip;

    public OrederCycledePayWayItemEntity(int type, JSONObject json) {
        super(type, json);
        setItemType(type);
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        // Replaces the base parse without calling it, so only these five values are read and base
        // fields such as key and title stay unset for channel rows. The base constructor also runs
        // this method, so each row is parsed twice.
        name = jsonObject.optString("name");
        setCheck(1 == jsonObject.optInt("checked",0) ? true : false);
        setPurchase_payway(jsonObject.optString("purchase_payway"));
        setTip(jsonObject.optString("tip"));
        setParamsObject(jsonObject.optJSONObject("params"));
    }

    public String getName() {
        return name;
    }

    public String getPurchase_payway() {
        return purchase_payway;
    }

    public String getTip() {
        return tip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPurchase_payway(String purchase_payway) {
        this.purchase_payway = purchase_payway;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
