/*
 * Gives ManagerDapei operations names suited to the combo-buy menu. Each method passes straight to
 * an inherited one, and only setInfos adds behaviour of its own.
 */
package com.allavio.android.app.manager.goods.detial;

import org.json.JSONArray;

/**
 * 商品详情搭配购的数据处理器：套餐列表来自同一个 getWithbuyList 接口，选择规则与
 * {@link ManagerDapei} 相同（每组限选 randomnum 件，只保留当前展开组的选择）。
 */
public class ManagerDpMenu extends ManagerDapei {

    /**
     * 点击组内商品：未选中时在未达上限的情况下选中，已选中时取消
     */
    public void selectGoods(int groupPosition, int childPosition) {
        ClickChildItem(groupPosition, childPosition);
    }

    /**
     * 设置当前展开的套餐组
     */
    public void setCurrentGroup(int groupPosition) {
        setPosition(groupPosition);
    }

    /**
     * 清除某个套餐组的选择
     */
    public void clearGroup(int groupPosition) {
        CloseGroup(groupPosition);
    }

    /**
     * 当前套餐组被选中的商品 gid，逗号分隔（加购的 pam）
     */
    public String getSelectedGoods() {
        return getGids();
    }

    /**
     * 当前套餐组的 wtid（加购的 pam1）
     */
    public String getSelectedIds() {
        // With no groups loaded, the id is an empty string rather than whatever getWtid returns.
        return isHasInfos() ? getWtid() : "";
    }

    /**
     * 没有 list 的回复视为没有套餐
     */
    @Override
    public void setInfos(JSONArray jsonArray) {
        // A null array empties the existing list instead of reaching the parent parser; any other
        // array goes to ManagerDapei unchanged.
        if (jsonArray == null) {
            getInfos().clear();
            return;
        }
        super.setInfos(jsonArray);
    }
}
