/*
 * Parses one goods-list filter choice from JSON and serves it to the selection UI through
 * SelectableItem. It keeps two flags: the current check, which the UI may change, and the
 * server-chosen flag, which is fixed at parse time. getText gives the label and isSelected the
 * current check.
 */
package com.allavio.android.app.entity.goods.goods_list;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

import app.selection.SelectableItem;

/**
 * 功能描述：商品筛选项目行数据 <br/>
 */
public class EntityGoodsListSelectorRow extends BasicEntity implements SelectableItem {
    /**
     * Kept as a string, and set to "" when the key is missing.
     */
    private String id = "";
    /**
     * 名称
     */
    private String name = "";
    /**
     * 服务端返回的选中状态
     */
    private boolean isChoosedByService = false;

    /**
     * Parses right away; a null object leaves id and name "" and the server flag false.
     */
    public EntityGoodsListSelectorRow(JSONObject jsonObject) {
        super();
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            setId(jsonObject.optString("id"));
            setName(jsonObject.optString("name"));
            // The current check and the server-chosen flag both come from "checked" == 1, so a
            // reset can restore the server state.
            setCheck(1 == jsonObject.optInt("checked"));
            isChoosedByService = 1 == jsonObject.optInt("checked");
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取数据项是否被服务端选中
     */
    public boolean isChoosedByService() {
        // There is no setter, so this keeps the parsed server choice even after the user changes
        // the check.
        return isChoosedByService;
    }

    /** 标签文字（筛选行里的 TagLayout 显示） */
    @Override
    public String getText() {
        // The label is the name itself, so an empty name gives an empty tag.
        return name;
    }

    @Override
    public boolean isSelected() {
        // Reports the current check, not the server flag, so it follows user changes.
        return isCheck();
    }
}
