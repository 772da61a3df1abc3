/*
 * Holds one shipping-fee row of a goods-detail page, filled from a JSON object by FormatByJSON and
 * then read through getters. After the base class has handled the object, each text field is
 * copied from the key of the same name, and "type" goes to the inherited item type. When the
 * object has a "sendgoods" entry, that single object is parsed into one EntityGoodsDetialSendGoods
 * and wrapped in a one-element list.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.detial.send.EntityGoodsDetialSendGoods;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 获取邮费的实体类对象
 * */
public class EntityGoodsDetailSend extends BasicEntity{
    /**
     * Position of the row, taken from "index"; JSONObject.optInt gives 0 when the key is absent or
     * not numeric.
     */
    private int index = 0;
    private String type_name = "";
    private String icon_color = "";
    private String icon_char = "";
    private String left_text = "";
    private String right_text = "";
    private String target = "";
    private String have_more = "";
    private String msg = "";
    private String right_arrow = "";
    private String is_show_line = "";
    /**
     * Stays null until a JSON object with a "sendgoods" key is parsed or setItemList is called, so
     * callers must handle a null list.
     */
    ArrayList<EntityGoodsDetialSendGoods> itemList = null;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // With a null object, the base class still runs but every field keeps its current value;
        // optString fills "" for any missing key.
        if(json != null){
            setIndex(json.optInt("index"));
            setItemType(json.optInt("type"));
            setType_name(json.optString("type_name"));
            setIcon_color(json.optString("icon_color"));
            setIcon_char(json.optString("icon_char"));
            setLeft_text(json.optString("left_text"));
            setRight_text(json.optString("right_text"));
            setTarget(json.optString("target"));
            setMsg(json.optString("msg"));
            setRight_arrow(json.optString("right_arrow"));
            setIs_show_line(json.optString("is_show_line"));
            //添加商品列表
            if(json.has("sendgoods")){
                itemList = new ArrayList<EntityGoodsDetialSendGoods>();
                EntityGoodsDetialSendGoods goods = new EntityGoodsDetialSendGoods();
                goods.FormatByJSON(json.optJSONObject("sendgoods"));
                itemList.add(goods);
            }

        }
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Returns the live list, not a copy, or null when no "sendgoods" entry has been seen.
     */
    public ArrayList<EntityGoodsDetialSendGoods> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<EntityGoodsDetialSendGoods> itemList) {
        this.itemList = itemList;
    }

    public String getIcon_color() {
        return icon_color;
    }

    public void setIcon_color(String icon_color) {
        this.icon_color = icon_color;
    }

    public String getIcon_char() {
        return icon_char;
    }

    public void setIcon_char(String icon_char) {
        this.icon_char = icon_char;
    }

    public String getLeft_text() {
        return left_text;
    }

    public void setLeft_text(String left_text) {
        this.left_text = left_text;
    }

    public String getRight_text() {
        return right_text;
    }

    public void setRight_text(String right_text) {
        this.right_text = right_text;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getHave_more() {
        return have_more;
    }

    public void setHave_more(String have_more) {
        this.have_more = have_more;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRight_arrow() {
        return right_arrow;
    }

    public void setRight_arrow(String right_arrow) {
        this.right_arrow = right_arrow;
    }

    public String getIs_show_line() {
        return is_show_line;
    }

    public void setIs_show_line(String is_show_line) {
        this.is_show_line = is_show_line;
    }
}
