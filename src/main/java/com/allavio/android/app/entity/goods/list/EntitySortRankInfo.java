/*
 * Describes one sort rule for a goods list: a title, a type, the selected value and the list of
 * options. The constructor creates the option list before calling FormatByJSON, because parsing
 * clears and refills that list. The selected value ends up as the value of the last checked
 * option. If the options are all unchecked, it becomes "". It keeps the JSON "value" only when the
 * option array is missing or empty.
 */
package com.allavio.android.app.entity.goods.list;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.goods_list.EntitySortRankItemInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 排序规则
 */
public class EntitySortRankInfo extends BasicEntity {
    /**
     * 各项数据
     */
    private List<EntitySortRankItemInfo> list;
    /**
     * 标题、标识、选中value
     */
    private String title = "", type = "默认排列", value = "";

    /**
     * The list must exist before FormatByJSON runs, since FormatByJSON calls clear on it.
     */
    public EntitySortRankInfo(JSONObject jsonObject) {
        list = new ArrayList<EntitySortRankItemInfo>();
        this.FormatByJSON(jsonObject);
    }

    /**
     * 格式化数据
     */
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            this.setTitle(jsonObject.optString("title"));
            // The default type text is overwritten here; a missing key gives "".
            this.setType(jsonObject.optString("type"));
            this.setValue(jsonObject.optString("value"));
            list.clear();
            JSONArray array = jsonObject.optJSONArray("list");
            boolean checkedFound = false;
            // An unchecked option resets the value to "" only while no checked option has been
            // seen. For options [unchecked, checked "price", unchecked], the value goes "" then
            // "price" and stays "price". If two options are checked, the later one wins.
            for (int i = 0; array != null && array.length() > 0; i++) {
                if (i >= array.length())
                    break;
                EntitySortRankItemInfo entity = new EntitySortRankItemInfo(array.optJSONObject(i));
                list.add(entity);
                if (entity.isCheck()) {
                    this.setValue(entity.getValue());
                    checkedFound = true;
                } else if (!checkedFound) {
                    this.setValue("");
                }
            }
        }
    }

    /**
     * 获取排序规则字段名
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取排序规则字段类型
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 获取选中排序规则字段值
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<EntitySortRankItemInfo> getList() {
        return list;
    }

    public void setList(List<EntitySortRankItemInfo> list) {
        this.list = list;
    }
}
