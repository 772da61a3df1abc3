/*
 * Base class for order-page entities. It parses the shared keys (key, des, title, subtitle, alert
 * title, details, line and bold flags, params object, tips), and its constructor builds the nested
 * operate, params and target objects from sub-objects. FormatByJSON is called from the constructor
 * by virtual dispatch, so a subclass override runs before that subclass's own field initializers.
 * Subclasses that rely on their initialized fields run the parse again. The cost-way and
 * payment-channel lists are built on demand by formatCostWayJSON and formatPayWayJSON.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 所有数据格式对象父类
 */
public class OrederMessgeEntity extends BasicEntity {
    /**
     * Starts as "0", but FormatByJSON replaces it with an empty string when the key is missing.
     */
    private String doNotShowLine="0";
    protected String alertTitle;
    protected OrederOperateEntity operateEntity;
    private OrederParamsEntity params;
    private EntityAdvInfo target;
    private String key;
    protected String title;
    private String des;
    private JSONObject paramsObject;
    protected String subtitle;
    private String details;
    //订阅优惠提示
    private String subscriptionDiscountTip;
    private String money_tip;
    private String bold;
    //1 删除线，其它正常
    private String delLine;

    private final List<EntityLabelKeyInfo> payways = new ArrayList<>();
    private List<OrederCycledePayWayItemEntity> payWayList; //支付渠道
    private List<OrederCostWayModuleEntity> costWayList;


    public OrederMessgeEntity(int type, JSONObject json) {
        // A null object leaves the entity blank: no item type is set, and operateEntity, params
        // and target all stay null.
        if (json != null) {
            setItemType(type);
            FormatByJSON(json);
            // Built after FormatByJSON so that it sees the item type set above; a missing
            // "operate" object gives an entity with every flag false.
            operateEntity = new OrederOperateEntity(getItemType(), json.optJSONObject("operate"));
            // The operate entity does not read alertTitle itself, so the value is copied here from
            // the top level.
            operateEntity.setAlertTitle(json.optString("alertTitle"));
            // A missing "params" object leaves action, swid, wid and the value key as empty
            // strings.
            params = new OrederParamsEntity(getItemType(), json.optJSONObject("params"));
            target = new EntityAdvInfo(json.optJSONObject("target"));
        }
    }

    @Override
    public void FormatByJSON(JSONObject vJsonOBJ) {
        if (vJsonOBJ != null) {
            key = vJsonOBJ.optString("key");
            des = vJsonOBJ.optString("des");
            setTitle(vJsonOBJ.optString("title"));
            setSubtitle(vJsonOBJ.optString("subtitle"));
            setAlertTitle(vJsonOBJ.optString("alertTitle"));
            setDetails(vJsonOBJ.optString("details"));
            setDoNotShowLine(vJsonOBJ.optString("doNotShowLine"));
            setParamsObject(vJsonOBJ.optJSONObject("params"));
            setSubscriptionDiscountTip(vJsonOBJ.optString("subscriptionDiscountTip"));
            setMoney_tip(vJsonOBJ.optString("money_tip"));
            setBold(vJsonOBJ.optString("bold"));
            setDelLine(vJsonOBJ.optString("delLine"));
        }
    }

    public void formatCostWayJSON(JSONArray costWays) {
        // Each call replaces the previous list, and a null array gives an empty list; before any
        // call, getCostWayList returns null. Every option inherits this entity's item type.
        costWayList = new ArrayList<>();
        if (costWays != null) {
            for (int i = 0; i < costWays.length(); i++) {
                costWayList.add(new OrederCostWayModuleEntity(getItemType(), costWays.optJSONObject(i)));
            }
        }
    }

    /**
     *  支付渠道
     */
    public void formatPayWayJSON(JSONArray payWays) {
        // Follows the same pattern as the cost list, but each channel gets item type 0 regardless
        // of this entity's own type.
        payWayList = new ArrayList<>();
        OrederCycledePayWayItemEntity entity = null;
        if (payWays != null) {
            for (int i = 0; i < payWays.length(); i++) {
                entity = new OrederCycledePayWayItemEntity(0, payWays.optJSONObject(i));
                payWayList.add(entity);
            }
        }
    }


    public List<OrederCostWayModuleEntity> getCostWayList() {
        return costWayList;
    }


    public String getDoNotShowLine() {
        return doNotShowLine;
    }

    public void setDoNotShowLine(String doNotShowLine) {
        this.doNotShowLine = doNotShowLine;
    }
    public boolean isCanSubmit(){
        return true;
    }
    /**
     * True only when doNotShowLine is exactly "1"; both the default "0" and an empty string give
     * false.
     */
    public boolean isShowLine(){
        return "1".equals(getDoNotShowLine());
    }
    public String getKey() {
        return key;
    }

    public String getDes() {
        return des;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setParams(OrederParamsEntity params) {
        this.params = params;
    }

    public OrederParamsEntity getParams() {
        return params;
    }

    public JSONObject getParamsObject() {
        return paramsObject;
    }

    public void setParamsObject(JSONObject paramsObject) {
        this.paramsObject = paramsObject;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public OrederOperateEntity getOperateEntity() {
        return operateEntity;
    }

    public void setOperateEntity(OrederOperateEntity operateEntity) {
        this.operateEntity = operateEntity;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getDetails() {
        return details;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getSubscriptionDiscountTip() {
        return subscriptionDiscountTip;
    }

    public void setSubscriptionDiscountTip(String subscriptionDiscountTip) {
        this.subscriptionDiscountTip = subscriptionDiscountTip;
    }
    public String getMoney_tip() {
        return money_tip;
    }

    public void setMoney_tip(String money_tip) {
        this.money_tip = money_tip;
    }

    public String getBold() {
        return bold;
    }

    public void setBold(String bold) {
        this.bold = bold;
    }

    public void setDelLine(String delLine) {
        this.delLine = delLine;
    }
    /**
     * Only the string "1" turns on the strikethrough, matching the field note; a null value gives
     * false because equals is called on the literal.
     */
    public boolean isDelLine(){
        return "1".equals(delLine);
    }
}
