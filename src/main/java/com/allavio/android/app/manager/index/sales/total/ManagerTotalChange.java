/*
 * Holds a set of redemption rules from one JSON object and a paged list of goods. setInfo rebuilds
 * the rules from "redems" and records which rule comes flagged as checked. setCheckedRules moves
 * the check to another rule and empties the goods, and setInfos then fills the goods page by page.
 * getInfos and getSize describe the rules, not the goods.
 */
package com.allavio.android.app.manager.index.sales.total;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.sales.totalchange.EntityTotalChangeGoods;
import com.allavio.android.app.entity.sales.totalchange.EntityTotalChangeType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class ManagerTotalChange extends BasicManager {
    private final List<EntityTotalChangeGoods> goods = new ArrayList<>();
    private final List<EntityTotalChangeType> rules = new ArrayList<>();
    /**
     * Holds the id of the currently checked rule; it stays empty until setInfo meets a checked
     * rule or setCheckedRules runs.
     */
    public String default_totalid = "";

    public List<EntityTotalChangeGoods> getGoods() {
        return this.goods;
    }

    @Override
    public List<EntityTotalChangeType> getInfos() {
        return this.rules;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? this.rules.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return (this.rules == null || this.rules.isEmpty()) ? false : true;
    }

    /**
     * Only the rules are cleared here; the goods list keeps its contents.
     */
    @Override
    public void onDestory() {
        this.rules.clear();
    }

    /**
     * The index must be valid for the rules list. The goods are emptied so that goods loaded for
     * the previous rule are dropped.
     */
    public void setCheckedRules(int i) {
        if (isHasInfos()) {
            this.goods.clear();
            this.default_totalid = getInfos().get(i).getTrid();
            for (int j = 0; j < getSize(); j++) {
                // With three rules and i = 1, the check flags become false, true, false.
                this.rules.get(j).setCheck(i == j);
            }
        }
    }

    @Override
    public void setInfo(JSONObject object) {
        super.setInfo(object);
        if (object != null) {
            this.rules.clear();
            JSONArray array = object.optJSONArray("redems");
            if (!StringUtils.isEmptyArray(array)) {
                for (int i = 0; i < array.length(); i++) {
                    EntityTotalChangeType type = new EntityTotalChangeType(array.optJSONObject(i));
                    this.rules.add(type);
                    // If several rules arrive checked, the last one in the array sets the default
                    // id.
                    if (type.isCheck()) {
                        this.default_totalid = type.getTrid();
                    }
                }
            }
        }
    }

    @Override
    public void setInfos(JSONArray array, int i) {
        super.setInfos(array, i);
        // Page 1 or lower replaces the goods; higher pages append.
        if (i <= 1) {
            this.goods.clear();
        }
        this.goods.addAll(JSON.parseArray(array.toString(), EntityTotalChangeGoods.class));
    }
}
