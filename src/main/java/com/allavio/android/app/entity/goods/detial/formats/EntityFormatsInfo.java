/*
 * Builds one format group from a JSON object. Scalar keys fill the string and index fields, and
 * the type key feeds the inherited item type. Each element of the option array becomes an
 * EntityOption tagged with the gid passed to the constructor. The constructor stores the gid
 * before parsing. The option list is never cleared, so calling FormatByJSON again adds to the
 * existing options. A null object skips the field parsing here.
 */
package com.allavio.android.app.entity.goods.detial.formats;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityFormatsInfo extends BasicEntity {
    private int index = 0;
    private String type_name = "";
    private String left_text = "";
    private String right_text = "";
    private String def_format = "";

    private String currentGid = "";

    private String name = "";
    /**
     * Final and only ever appended to, so getOption always returns the same list instance.
     */
    private final List<EntityOption> option = new ArrayList<>();

    /**
     * currentGid must be set before FormatByJSON runs, because each option is built from it;
     * swapping these two lines would give every option the empty default.
     */
    public EntityFormatsInfo(String gid, JSONObject item_info) {
        this.currentGid = gid;
        FormatByJSON(item_info);
    }

    @Override
    public void FormatByJSON(JSONObject item_info) {
        super.FormatByJSON(item_info);
        if (null != item_info) {
            // optInt gives 0 when the key is missing or not a number.
            setIndex(item_info.optInt("index"));
            setItemType(item_info.optInt("type"));
            setType_name(item_info.optString("type_name"));
            setLeft_text(item_info.optString("left_text"));
            setRight_text(item_info.optString("right_text"));
            setDef_format(item_info.optString("def_format"));
            setName(item_info.optString("name"));
            JSONArray JSONOption = item_info.optJSONArray("option");
            // An empty or absent option array leaves the list as it was.
            if (!StringUtil.isEmptyJSONArray(JSONOption)) {
                for (int i = 0; i < JSONOption.length(); i++) {
                    // optJSONObject gives null for an element that is not an object, and that null
                    // is passed on to EntityOption as is.
                    option.add(new EntityOption(currentGid, JSONOption.optJSONObject(i)));
                }
            }

        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EntityOption> getOption() {
        return option;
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

    public String getDef_format() {
        return def_format;
    }

    public void setDef_format(String def_format) {
        this.def_format = def_format;
    }

    public String getCurrentGid() {
        return currentGid;
    }

    public void setCurrentGid(String currentGid) {
        this.currentGid = currentGid;
    }
}
