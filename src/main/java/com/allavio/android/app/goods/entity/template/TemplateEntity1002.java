/*
 * Model for a list template. FormatByJSON passes the items array to FormatListByJson, which builds
 * one ItemsEntity per entry that passes a visibility filter. Filtered entries are dropped, so list
 * positions need not match array indexes.
 */
package com.allavio.android.app.goods.entity.template;

import android.text.TextUtils;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1002.ItemsEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * describe:列表信息模板
 */

public class TemplateEntity1002 extends BasicTemplateEntity {

    private List<ItemsEntity> items;

    @Override
    public void FormatByJSON(JSONObject base) {
        // The parent parse runs first and also receives a null base.
        super.FormatByJSON(base);
        if (null != base) {
            FormatListByJson(base.optJSONArray("items"));
        }
    }

    /**
     * 处理模板中的entity对象切数组
     *
     * @param array items
     */
    @Override
    public void FormatListByJson(JSONArray array) {
        super.FormatListByJson(array);
        // A null or empty array leaves items unchanged, which is null on a fresh object, so
        // getItems can return null. A non-empty array in which every entry is filtered out gives
        // an empty list.
        if (null != array && array.length() > 0) {
            items = new ArrayList<>();
            JSONObject entity;
            for (int i = 0; i < array.length(); i++) {
                entity = array.optJSONObject(i);
                // An entry is kept only when arrow is non-empty and is_show is anything but "0".
                // For example, is_show "1" or a missing is_show (read as empty) is kept, while
                // is_show "0" or a missing arrow drops the entry.
                if (!TextUtils.isEmpty(entity.optString("arrow")) && !"0".equals(entity.optString("is_show"))) {
                    ItemsEntity itemsEntity = new ItemsEntity();
                    itemsEntity.FormatByJSON(entity);
                    items.add(itemsEntity);
                }
            }
        }
    }

    public List<ItemsEntity> getItems() {
        return items;
    }
}
