/*
 * Parses a regular-product cycle-delivery block: texts for the row and its alert, a list of
 * delivery-cycle options from "cycledata", and nested operate, params and target objects.
 * FormatByJSON fills the plain fields and the option list and records the index of the checked
 * option. The constructor then builds the nested entities from sub-objects of the same JSON, so
 * they exist only once construction finishes. dialogData turns the options into bottom-sheet rows
 * labelled by name, and isShowLine reads the divider flag.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.dialog.CUBottomSheet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 常规品周期配送
 */
public class OrederRegularCycleEntity extends BasicEntity {

    /**
     * formatPayWayJSON assigns a new list on every parse, so this is non-null once FormatByJSON
     * has run.
     */
    private List<OrederCycleEntity> cycleEntityList;
    private String key;
    protected String title;//提示标题
    protected String alertTitle;//提示内标题
    protected String subtitle;//选择内容
    private String des;//描叙内容
    /**
     * Overwritten from "doNotShowLine" with optString, so a missing key replaces the "0" default
     * with an empty string, which isShowLine also treats as no divider.
     */
    private String doNotShowLine = "0";//是否显示分隔线1.显示 0.不显示
    private String details;
    /**
     * Index of the checked cycle option; 0 when none is checked.
     */
    private int isCheckedPosiPay = 0;
    protected OrederOperateEntity operateEntity;
    private OrederParamsEntity params;
    private EntityAdvInfo target;
    /**
     * The raw "params" object, kept alongside the params entity that the constructor builds from
     * the same sub-object.
     */
    private JSONObject paramsObject;

    public OrederRegularCycleEntity(int itemType, JSONObject jsonObj) {
        // The item type is set before parsing so that getItemType() already returns it when the
        // nested entities below are built.
        setItemType(itemType);
        FormatByJSON(jsonObj);
        operateEntity = new OrederOperateEntity(getItemType(), jsonObj.optJSONObject("operate"));
        // The alert title is copied into the operate entity here because that entity is only
        // created after FormatByJSON has read the same key.
        operateEntity.setAlertTitle(jsonObj.optString("alertTitle"));
        params = new OrederParamsEntity(getItemType(), jsonObj.optJSONObject("params"));
        target = new EntityAdvInfo(jsonObj.optJSONObject("target"));
    }

    @Override
    public void FormatByJSON(JSONObject jsonObj) {
        key = jsonObj.optString("key");
        des = jsonObj.optString("des");
        setTitle(jsonObj.optString("title"));
        setSubtitle(jsonObj.optString("subtitle"));
        setAlertTitle(jsonObj.optString("alertTitle"));
        setDetails(jsonObj.optString("details"));
        setDoNotShowLine(jsonObj.optString("doNotShowLine"));
        setParamsObject(jsonObj.optJSONObject("params"));
        formatPayWayJSON(jsonObj.optJSONArray("cycledata"));
    }

    /**
     * Expects FormatByJSON to have run, since cycleEntityList is only allocated there; each option
     * yields one row with its name and two empty strings.
     */
    public List<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> dialogData() {
        List<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> list = new ArrayList<CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData>();
        if (cycleEntityList.size() > 0) {
            for (int i = 0; i < cycleEntityList.size(); i++) {
                list.add(new CUBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(cycleEntityList.get(i).getName(), "", ""));
            }
        }
        return list;
    }

    /**
     * Each array element is wrapped as a cycle entity with item type 0. If several are checked,
     * the last index wins: checks on elements 1 and 3 set isCheckedPosiPay to 3. If none is
     * checked, the previous value remains.
     */
    public void formatPayWayJSON(JSONArray jsonArray) {
        cycleEntityList = new ArrayList<OrederCycleEntity>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                BasicEntity orderCommodityDBean = new OrederCycleEntity(0, jsonObject);
                cycleEntityList.add((OrederCycleEntity) orderCommodityDBean);
                if (orderCommodityDBean.isCheck())
                    isCheckedPosiPay = i;
            }
        }
    }

    /**
     * True only when the flag is exactly "1"; "0", an empty string or null all mean no divider
     * line.
     */
    public boolean isShowLine() {
        return "1".equals(getDoNotShowLine()) ? true : false;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDoNotShowLine(String doNotShowLine) {
        this.doNotShowLine = doNotShowLine;
    }

    public OrederParamsEntity getParams() {
        return params;
    }

    public String getDetails() {
        return details;
    }

    public String getDoNotShowLine() {
        return doNotShowLine;
    }

    public String getTitle() {
        return title;
    }

    public void setParams(OrederParamsEntity params) {
        this.params = params;
    }

    public JSONObject getParamsObject() {
        return paramsObject;
    }

    public void setParamsObject(JSONObject paramsObject) {
        this.paramsObject = paramsObject;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public OrederOperateEntity getOperateEntity() {
        return operateEntity;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getKey() {
        return key;
    }

    public List<OrederCycleEntity> getCycleEntityList() {
        return cycleEntityList;
    }

    public void setIsCheckedPosiPay(int isCheckedPosiPay) {
        this.isCheckedPosiPay = isCheckedPosiPay;
    }

    public int getIsCheckedPosiPay() {
        return isCheckedPosiPay;
    }

    public void setOperateEntity(OrederOperateEntity operateEntity) {
        this.operateEntity = operateEntity;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCycleEntityList(List<OrederCycleEntity> cycleEntityList) {
        this.cycleEntityList = cycleEntityList;
    }

    public String getDes() {
        return des;
    }
}
