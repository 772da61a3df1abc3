/*
 * Holds an order's invoice form as a list of typed items parsed from the "form" array and looks
 * items up by their type string. The header, user-info and content sections are all fetched
 * through that lookup. The receipt type is the value of whichever option is checked in the header
 * item.
 */
package com.allavio.android.app.order.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单发票参数
 */
public class OrederReceiptEntity extends OrederMessgeEntity{

    /**
     * Stays null until a "form" array is parsed; each array element becomes one item entity, in
     * array order.
     */
    private List<OrederReceiptItemEntity> form;

    public OrederReceiptEntity(int itemType, JSONObject jsonObj) {
        super(itemType, jsonObj);
    }

    //获取对应type的entity
    private OrederReceiptItemEntity getItemEntityByType(String type){
        // Returns the first item whose type equals the given string, or null when the form is
        // unset, the type is null or empty, or nothing matches.
        if(form == null || TextUtils.isEmpty(type)){
            return null;
        }
        for(OrederReceiptItemEntity itemEntity : form){
            if(type.equals(itemEntity.getType())) {
                return itemEntity;
            }
        }
        return null;
    }

    @Override
    public void FormatByJSON(JSONObject jsonObj) {
        super.FormatByJSON(jsonObj);
        if(jsonObj == null){
            return;
        }
        JSONArray array = jsonObj.optJSONArray("form");
        // When the JSON has no "form" array, the form already held is kept unchanged.
        if(array != null){
            List<OrederReceiptItemEntity> itemEntities = new ArrayList<>();
            for(int i = 0;i < array.length(); i++){
                OrederReceiptItemEntity itemEntity = new OrederReceiptItemEntity();
                itemEntity.FormatByJSON(array.optJSONObject(i));
                itemEntities.add(itemEntity);
            }
            setForm(itemEntities);
        }
    }

    public List<OrederReceiptItemEntity> getForm() {
        return form;
    }

    public OrederReceiptItemEntity getHeader(){
        return getItemEntityByType("header");
    }

    public OrederReceiptItemEntity getUserInfo(){
        return getItemEntityByType("user_info");
    }

    public OrederReceiptItemEntity getReceiptContent(){
        return getItemEntityByType("receipt_content");
    }

    public String getReceiptType(){
        OrederReceiptItemEntity header = getHeader();
        // Null when there is no header item; an empty string when the header has no checked
        // option.
        return header != null ? header.getSelectItemValue() : null;
    }

    public void setForm(List<OrederReceiptItemEntity> form) {
        this.form = form;
    }
}
