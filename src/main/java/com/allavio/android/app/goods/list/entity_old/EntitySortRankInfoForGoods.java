/*
 * Parses one sort option group from JSON into a title, a type and a list of item entities, and
 * reports which item is checked. FormatByJSON rebuilds the item list and copies a checked item's
 * value onto the group. The getters scan the items' check flags on every call, so a change to an
 * item's check state shows up at once. setCheckPriceAuto flips a price group between its first two
 * items and returns the value to sort by.
 */
package com.allavio.android.app.goods.list.entity_old;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntitySortRankInfoForGoods extends BasicEntity {
    /**
     * These defaults last only when no JSON is parsed, because org.json's optString returns an
     * empty string for a missing key. A JSON object without title or type therefore replaces them
     * with "".
     */
    private String title = "默认";
    private String type = "default";
    private String value = "";
    private List<EntitySortRankItemInfoForGoods> list = new ArrayList<EntitySortRankItemInfoForGoods>();

    public EntitySortRankInfoForGoods(JSONObject jsonObject) {
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON( JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            setTitle(jsonObject.optString("title"));
            setType(jsonObject.optString("type"));
            // The list can be null after setList(null). Otherwise it is cleared, so parsing again
            // does not append to the old items.
            if (this.list == null) {
                this.list = new ArrayList<EntitySortRankItemInfoForGoods>();
            } else {
                this.list.clear();
            }
            JSONArray listjson = jsonObject.optJSONArray("list");
            if (listjson != null && listjson.length() > 0) {
                for (int i = 0; i < listjson.length(); i++) {
                    EntitySortRankItemInfoForGoods info = new EntitySortRankItemInfoForGoods(listjson.optJSONObject(i));
                    this.list.add(info);
                    // Every checked item sets the group's check flag and value as the loop runs,
                    // so when several items are checked the last one's value is kept.
                    if (info.isCheck()) {
                        setCheck(true);
                        setValue(info.getValue());
                    }
                }
            }
        }
    }

    /**
     * 选中项的下标
     * @return 选中项的下标，没有选中返回 -1
     */
    public int getTabSelectIndex(){

        if(null!=list&& !list.isEmpty()){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).isCheck()){
                    return i;
                }
            }
        }
        return -1;

    }

    /**
     * 选中项的短名称
     * @return 没有选中的短名称时返回标题
     */
    public String getTabTitle(){

        // getTabSelectIndex stops at the first checked item, but this loop runs to the end, so the
        // last checked item's short name wins. An empty short name falls back to the group title.
        if(null!=list&&!list.isEmpty()){
            String shortName="";
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).isCheck()){
                    shortName = list.get(i).getShort_name();
                }
            }
            return TextUtils.isEmpty(shortName)?title:shortName;
        }else {
            return title;
        }

    }

    public String setCheckPriceAuto() {

        // Only price groups toggle; any other type returns an empty string and leaves the checks
        // untouched.
        if (type.equals("price")) {
            /**
             * 如果选中了，判断，是几
             */
            int priceIndex;
            int selectIndex = getTabSelectIndex();

            if (selectIndex != -1) {

                // A selected index of 0 moves to 1, while index 1, any higher index or no
                // selection moves to 0. For example, with the first item checked the second
                // becomes checked and its value is returned, and the next call goes back to the
                // first.
                priceIndex = selectIndex == 0 ? 1 : 0;
            } else {
                priceIndex = 0;
            }

            if(null!=list&&!list.isEmpty()){
                for (int i = 0; i < list.size(); i++) {
                    // Exactly one item ends up checked: the one at priceIndex.
                    list.get(i).setCheck(i==priceIndex);
                }
                return list.get(priceIndex).getValue();
            }else {
                // With no items this fixed value is returned and nothing is checked.
                return "price_asc";
            }

        }

        return "";
    }

    @Override
    public int getSize() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public List<EntitySortRankItemInfoForGoods> getList() {
        return this.list;
    }

    public void setList(List<EntitySortRankItemInfoForGoods> list) {
        this.list = list;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSelectValue() {

        // Falls back to the first item's value when nothing is checked, and to "" when the list is
        // empty.
        int tabIndex = getTabSelectIndex();
        if (tabIndex >= 0) {
            /**
             * 返回选中的值
             */
            return this.list.get(tabIndex).getValue();
        } else if (!this.list.isEmpty()) {
            return this.list.get(0).getValue();
        }
        return "";
    }

    public String getSelectShortName() {
        int tabIndex = getTabSelectIndex();
        if (tabIndex >= 0) {
            return this.list.get(tabIndex).getShort_name();
        } else if (!this.list.isEmpty()) {
            return this.list.get(0).getShort_name();
        }
        return "";
    }

}
