/*
 * Represents one section of the invoice form. It holds text fields such as type, title, sub-title,
 * placeholder, mobile and tip, plus an optional list of selectable options parsed from "select".
 * It masks the middle of the mobile number for display and reports the value of the first checked
 * option.
 */
package com.allavio.android.app.order.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单发票参数:单项
 */
public class OrederReceiptItemEntity extends BasicEntity {

    /**
     * All text fields start as empty strings, and optString gives an empty string for missing
     * keys, so they stay non-null after parsing unless a setter stores null.
     */
    private String type = "";
    private String title = "";
    private String left_sub_title = "";
    private String right_placeholder = "";
    private String mobile = "";
    private String tip = "";
    /**
     * Null when the JSON had no "select" array; otherwise rebuilt on each parse, one entry per
     * array element in order.
     */
    private ArrayList<OrederReceiptSelectItemEntity> select = null;

    @Override
    public void FormatByJSON(JSONObject jsonObj) {
        super.FormatByJSON(jsonObj);
        if(jsonObj == null){
            return;
        }
        setType(jsonObj.optString("type"));
        setTitle(jsonObj.optString("title"));
        setLeft_sub_title(jsonObj.optString("left_sub_title"));
        setRight_placeholder(jsonObj.optString("right_placeholder"));
        setMobile(jsonObj.optString("mobile"));
        setTip(jsonObj.optString("tip"));
        JSONArray array = jsonObj.optJSONArray("select");
        if(array != null){
            select = new ArrayList<>();
            for(int i = 0;i < array.length();i++){
                OrederReceiptSelectItemEntity itemEntity = new OrederReceiptSelectItemEntity();
                itemEntity.FormatByJSON(array.optJSONObject(i));
                select.add(itemEntity);
            }
        }
    }

    public String getType() {
        return type;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public String getLeft_sub_title() {
        return left_sub_title;
    }

    public String getRight_placeholder() {
        return right_placeholder;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Only strings longer than eight characters are masked: the characters at indices 3 through 6
     * become four asterisks, so "12345678901" becomes "123****8901". Shorter or empty values are
     * returned unchanged.
     */
    public String getMobileHide(){
        if(!TextUtils.isEmpty(mobile) && mobile.length() > 8){
            StringBuilder builder = new StringBuilder(mobile);
            builder.replace(3, 7, "****");
            return builder.toString();
        }
        return mobile;
    }

    public ArrayList<OrederReceiptSelectItemEntity> getSelect() {
        return select;
    }

    /**
     * Returns the value of the first option whose check flag is set. It returns an empty string
     * both when there are no options and when none is checked, so callers cannot tell these two
     * cases apart.
     */
    public String getSelectItemValue(){
        if(select != null){
            for(OrederReceiptSelectItemEntity itemEntity : select){
                if(itemEntity.isCheck()){
                    return itemEntity.getValue();
                }
            }
        }
        return "";
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLeft_sub_title(String left_sub_title) {
        this.left_sub_title = left_sub_title;
    }

    public void setRight_placeholder(String right_placeholder) {
        this.right_placeholder = right_placeholder;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSelect(ArrayList<OrederReceiptSelectItemEntity> select) {
        this.select = select;
    }
}
