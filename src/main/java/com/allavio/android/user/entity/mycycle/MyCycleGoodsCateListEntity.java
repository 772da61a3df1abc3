/*
 * Builds a delivery category tab straight from its JSON: the id, name, goods count and whether the
 * tab starts selected.
 */
package com.allavio.android.user.entity.mycycle;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 周期购配送：商品分类页签（名称、商品数、是否选中）
 */
public class MyCycleGoodsCateListEntity extends BasicEntity {
    private String cate_id;
    private String cate_name;
    private String goods_num;
    private boolean check;

    public MyCycleGoodsCateListEntity(JSONObject json) {
        // Parsing happens in the constructor, so a new instance is already filled. A null json
        // leaves every field at its default.
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        if (json != null) {
            cate_id = json.optString("cate_id");
            cate_name = json.optString("cate_name");
            goods_num = json.optString("goods_num");
            // Only 1 counts as selected. optInt also turns the string "1" into 1. A missing or
            // non-numeric value reads as 0, which gives false.
            check = json.optInt("checked") == 1;
        }
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public boolean isCheck() {
        return check;
    }
}
