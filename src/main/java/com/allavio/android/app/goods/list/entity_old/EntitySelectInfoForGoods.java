/*
 * Older holder for one sort or select option group: a tip label, a value and a list of item
 * entries parsed from the JSON "rows" array. setItemCheck marks one item as chosen and copies that
 * item's value and tip into the group. The tip and value therefore always describe the last chosen
 * item, or the initial defaults.
 */
package com.allavio.android.app.goods.list.entity_old;

import com.allavio.android.app.entity.goods.list.EntitySelectItemInfo;
import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.LogUtils2;

@Deprecated
public class EntitySelectInfoForGoods extends BasicEntity {
    /**
     * 筛选规格<br>
     */
    private String tip = "默认";
    /**
     * 值<br>
     * 如果要对比筛选项是否就是当前筛选项，可以使用该值进行比较
     */
    private String value = "replys_desc";

    private List<EntitySelectItemInfo> entitySelectInfos;

    /**
     * Only this constructor creates the list directly; the JSON constructor relies on FormatByJSON
     * to create it.
     */
    public EntitySelectInfoForGoods() {
        super();
        entitySelectInfos = new ArrayList<>();
    }

    public EntitySelectInfoForGoods(JSONObject jsonObject) {
        super();
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (null != jsonObject) {
            // The group's value comes from "varname" and its tip from "name".
            setValue(jsonObject.optString("varname"));
            setTip(jsonObject.optString("name"));
        }
        // The list is rebuilt on every call, so earlier items are dropped instead of duplicated.
        entitySelectInfos = new ArrayList<>();
        JSONArray rows = jsonObject.optJSONArray("rows");
        if (null != rows && rows.length() > 0) {
            for (int i = 0; i < rows.length(); i++) {
                entitySelectInfos.add(new EntitySelectItemInfo(rows.optJSONObject(i)));
            }
        }
    }

    public void addEntitySelectInfos(EntitySelectItemInfo entity) {
        // A null entity is ignored.
        if (entity != null && this.entitySelectInfos != null) {
            entitySelectInfos.add(entity);
        }
    }

    public List<EntitySelectItemInfo> getEntitySelectInfos() {
        return entitySelectInfos;
    }

    public String getTip() {
        return tip;
    }

    public String getValue() {
        return value;
    }

    public void setEntitySelectInfos(List<EntitySelectItemInfo> entitySelectInfos) {
        this.entitySelectInfos = entitySelectInfos;
    }

    /**
     * Checks only the item at position and unchecks the others. The checked item's value and tip
     * become the group's; for example, position 1 copies item 1's value and tip. An out-of-range
     * position unchecks every item and keeps the old value and tip.
     */
    public void setItemCheck(int position) {
        for (int i = 0; i < entitySelectInfos.size(); i++) {
            EntitySelectItemInfo entity = entitySelectInfos.get(i);
            LogUtils2.logInfo(entity.toString());
            entity.setCheck(position == i);
            setValue(entity.isCheck() ? entity.getValue() : getValue());
            setTip(entity.isCheck() ? entity.getTip() : getTip());
        }
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
