/*
 * Parses the format component of a goods detail page from a JSON object: row text, default format,
 * line flag and index, with the type key feeding the inherited item type. Each element of the
 * formats array becomes an EntityFormatsInfo, which parses its own option list. itemList is
 * created only when formats has at least one element, so otherwise it stays null, and each such
 * parse replaces it.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.detial.formats.EntityFormatsInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description 商品详情规格组件
 */
public class EntityGoodsDetailFormats extends BasicEntity {
    private int index = 0;
    private String type_name = "";
    private String left_text = "";
    private String right_text = "";
    private String def_format = "";
    private int is_show_line = 0;
    /**
     * Package-private, so classes in this package can reach it without the accessors.
     */
    ArrayList<EntityFormatsInfo> itemList = null;

    @Override
    public void FormatByJSON(JSONObject item_info) {
        super.FormatByJSON(item_info);
        if (null != item_info) {
            setIndex(item_info.optInt("index"));
            setItemType(item_info.optInt("type"));
            setType_name(item_info.optString("type_name"));
            setLeft_text(item_info.optString("left_text"));
            setRight_text(item_info.optString("right_text"));
            setDef_format(item_info.optString("def_format"));
            setIs_show_line(item_info.optInt("is_show_line"));

            if (item_info.has("formats")) {
                // An empty formats array leaves itemList as it was, which is null on a new object.
                if (item_info.optJSONArray("formats").length() > 0) {
                    itemList = new ArrayList<EntityFormatsInfo>();
                    JSONArray formats = item_info.optJSONArray("formats");
                    for (int j = 0; j < formats.length(); j++) {
                        // optJSONObject gives null for an element that is not an object;
                        // EntityFormatsInfo then skips its own field parsing and keeps its
                        // defaults.
                        JSONObject item = formats.optJSONObject(j);
                        // An empty gid is passed, so each format group's currentGid is empty, and
                        // that same empty value goes to each option it builds.
                        EntityFormatsInfo formats_info = new EntityFormatsInfo("", item);
                        itemList.add(formats_info);
                    }
                }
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

    public ArrayList<EntityFormatsInfo> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<EntityFormatsInfo> itemList) {
        this.itemList = itemList;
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

    public int getIs_show_line() {
        return is_show_line;
    }

    public void setIs_show_line(int is_show_line) {
        this.is_show_line = is_show_line;
    }
}
