/*
 * Holds the display flags for an order row's operation area: switch, right arrow, help icon,
 * checked state, help-tip array and arrow text. Two constructors set the flags directly for rows
 * built in code, and the third parses them from JSON. alertTitle is never read from JSON and is
 * filled in by the caller.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 操作对象数据格式
 */
public class OrederOperateEntity extends BasicEntity {
    private String alertTitle;
    private boolean isShowSwitch = false;
    private boolean isShowRightArrow = false;
    private boolean isShowHelp = false;
    private JSONArray helpTip; //提示弹窗
    //箭头文字提示
    private String arrowTip = "";
    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getArrowTip() {
        return arrowTip;
    }

    public void setArrowTip(String arrowTip) {
        this.arrowTip = arrowTip;
    }

    /**
     * 解析
     */
    @Override
    public void FormatByJSON(JSONObject vJsonOBJ) {
        // A null object leaves all flags false and arrowTip empty, which is what a row without an
        // "operate" block gets.
        if (vJsonOBJ!=null){
            // Each flag is on only when its value is exactly 1; a missing key reads as 0 and so
            // gives false.
            setCheck(1 == vJsonOBJ.optInt("isChecked") ? true : false);
            setShowSwitch(1 == vJsonOBJ.optInt("isShowSwitch") ? true : false);
            setShowRightArrow(1 == vJsonOBJ.optInt("isShowRightArrow") ? true : false);
            setShowHelp(1 == vJsonOBJ.optInt("isShowHelp") ? true : false);
            // optJSONArray yields null for a missing or non-array value, so helpTip may be null.
            setHelpTip(vJsonOBJ.optJSONArray("helpTip"));
            setArrowTip(vJsonOBJ.optString("arrowTip"));
        }
    }

    public OrederOperateEntity(boolean isShowSwitch, boolean isShowRightArrow, boolean isShowHelp) {
        this.isShowSwitch = isShowSwitch;
        this.isShowRightArrow = isShowRightArrow;
        this.isShowHelp = isShowHelp;
    }

    public OrederOperateEntity(boolean isShowSwitch, boolean isShowRightArrow, boolean isShowHelp, boolean isCheck) {
        this.isShowSwitch = isShowSwitch;
        this.isShowRightArrow = isShowRightArrow;
        this.isShowHelp = isShowHelp;
        this.setCheck(isCheck);
    }

    public OrederOperateEntity(int viewType, JSONObject jsonObject) {
        setItemType(viewType);
        FormatByJSON(jsonObject);
    }

    public boolean isShowSwitch() {
        return isShowSwitch;
    }

    public void setShowSwitch(boolean showSwitch) {
        isShowSwitch = showSwitch;
    }

    public boolean isShowRightArrow() {
        return isShowRightArrow;
    }

    public void setShowRightArrow(boolean showRightArrow) {
        isShowRightArrow = showRightArrow;
    }

    public boolean isShowHelp() {
        return isShowHelp;
    }

    public void setShowHelp(boolean showHelp) {
        isShowHelp = showHelp;
    }

    public JSONArray getHelpTip() {
        return helpTip;
    }

    public void setHelpTip(JSONArray helpTip) {
        this.helpTip = helpTip;
    }
}
