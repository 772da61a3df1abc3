/*
 * Holds the options for a one-key selection screen parsed from one JSON object. These are a list
 * of type labels with a separately stored selected type value, and a list of age labels whose
 * selection lives in each entry's check flag. setInfo replaces both lists and applies the default
 * type and age from the same JSON, and the age getters then read back whichever entry is checked.
 * onDestory drops both lists, after which the null-checking helpers report nothing.
 */
package com.allavio.android.app.manager.index.onekey;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.manager.PublicJxtor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ManagerOnekey extends BasicManager {
    private String value_type = "";// 选中的类型值
    private List<EntityLabelKeyInfo> types = new ArrayList<EntityLabelKeyInfo>();// 类型选项卡集合
    private List<EntityLabelKeyInfo> ages = new ArrayList<EntityLabelKeyInfo>();// 年龄选项卡

    @Override
    public void onDestory() {
        // After this, getInfos and getAges return null while isHasInfos, isHasAges and getSize
        // report empty.
        if (types != null) {
            types.clear();
            types = null;
        }
        if (ages != null) {
            ages.clear();
            ages = null;
        }
    }

    /**
     * 得到选中的年龄段
     */
    public String getAgeValue() {
        EntityLabelKeyInfo info = getCheckedAge();
        // Gives "" rather than null when no age is checked.
        return info == null ? "" : info.getKey();
    }

    public List<EntityLabelKeyInfo> getAges() {
        return ages;
    }

    /**
     * 得到选中的一项年龄段
     */
    public EntityLabelKeyInfo getCheckedAge() {
        // Returns the first checked entry in list order, so if several are checked only the
        // earliest counts.
        if (isHasAges()) {
            for (int i = 0; i < ages.size(); i++) {
                if (ages.get(i).isCheck()) {
                    return ages.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 得到列表
     */
    @Override
    public List<EntityLabelKeyInfo> getInfos() {
        return types;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? types.size() : 0;
    }

    public String getType() {
        return value_type;
    }

    public boolean isHasAges() {
        return ages != null && !ages.isEmpty();
    }

    @Override
    public boolean isHasInfos() {
        return types != null && !types.isEmpty();
    }

    /**
     * 设置选中的指定位置的年龄
     *
     * @param pos 选中的位置
     */
    public void setCheckedAge(int pos) {
        if (pos >= 0) {
            // pos must be below ages.size(); a negative pos changes nothing.
            setCheckedAge(ages.get(pos).getKey());
        }
    }

    /**
     * 设置选中的指定value的项
     *
     * @param value 选中的值
     */
    public void setCheckedAge(String value) {
        if (isHasAges()) {
            for (int i = 0; i < ages.size(); i++) {
                // Every entry is passed the same value with no early exit, so each entry's flag is
                // updated.
                ages.get(i).setCheckByKey(value);
            }
        }
    }

    /**
     * 使用json填充信息,数据解析,json->entitype
     *
     * @param json 要解析的json
     */
    @Override
    public void setInfo(JSONObject json) {
        super.setInfo(json);
        types.clear();
        types.addAll(PublicJxtor.JxLabelKeys(json.optJSONArray("types"), "label", "value"));
        ages.clear();
        ages.addAll(PublicJxtor.JxLabelKeys(json.optJSONArray("ages"), "label", "value"));
        // The defaults are applied after both lists are refilled, since setCheckedAge only touches
        // entries already in ages.
        setType(json.optString("type_def_value"));
        setCheckedAge(json.optString("ages_def_value"));
    }

    public void setType(String type_def_value) {
        value_type = type_def_value;
    }
}
