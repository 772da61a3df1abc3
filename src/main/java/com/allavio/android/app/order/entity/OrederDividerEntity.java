/*
 * Keeps a local key and a title for a divider row, read from JSON as empty strings when missing,
 * with the item type taken from the constructor argument.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class OrederDividerEntity extends BasicEntity {
    private String key; //本地使用key
    private String title;

    public OrederDividerEntity(int type, JSONObject json) {
        setItemType(type);
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        key = jsonObject.optString("key");
        title = jsonObject.optString("title");
    }
}
