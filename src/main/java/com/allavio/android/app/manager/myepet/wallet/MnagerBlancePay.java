/*
 * Holds the list of preset top-up amounts for a balance payment screen, followed by one
 * custom-amount entry, and works out what is actually charged. setInfos fills the list and a
 * TreeMap keyed by recharge amount. formatCustomNumber uses that map to pick the tier for a typed
 * amount. setChecked marks one entry, and the two getters return the recharge or real value of the
 * checked entry.
 */
package com.allavio.android.app.manager.myepet.wallet;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.myepet.wallet.EntityPayvalueInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;

import app.util.StringUtils;

public class MnagerBlancePay extends BasicManager {

    private final List<EntityPayvalueInfo> infos = new ArrayList<>();

    /**
     * 最小值
     */
    private float minMoney = 0f;

    /**
     * 最大值
     */
    private float maxMoney = 0f;

    /**
     * 计算的树形图
     */
    private TreeMap<Float, EntityPayvalueInfo> treeMap = new TreeMap<>(new Comparator<Float>() {
        // Natural ascending order, so firstKey is the smallest amount and lastKey the largest.
        @Override
        public int compare(Float lhs, Float rhs) {
            return lhs.compareTo(rhs);
        }
    });

    /**
     * 格式化充值金额
     */
    public final float formatCustomNumber(float money) {

        // With no tiers, or below the smallest tier, the amount is returned unchanged; since
        // minMoney equals the first key, every amount that passes this line matches at least the
        // first tier in the loop below.
        if (treeMap.isEmpty() || money < minMoney) return money; //如小于最小值按原价付款

        if (money > maxMoney) { //如大于最大值按原固定比例计算
            float value = treeMap.get(treeMap.lastKey()).getRealMoney(money);
            return value;
        }


        // The loop walks keys in ascending order and keeps the last tier whose key is at most the
        // amount. Example: with tiers at 100 and 500, 300 uses the 100 tier, 500 uses the 500
        // tier, and 800 uses the 500 tier through the branch above.
        float value = 0f;
        EntityPayvalueInfo info;
        for (Float key : treeMap.keySet()) {
            if (money >= key) {
                info = treeMap.get(key);
                value = info.getRealMoney(money);
            } else {
                break;
            }

        }

        return value;
    }

    /**
     * 获取充值金额
     */
    public float getChargeRealValue() {
        // Returns the real value of the first checked entry, or 0 when none is checked.
        if (isHasInfos()) {
            EntityPayvalueInfo valueInfo;
            for (int i = 0; i < getSize(); i++) {
                valueInfo = infos.get(i);
                if (valueInfo.isCheck()) {
                    return valueInfo.getRealValue();
                }
            }
        }
        return 0f;
    }

    /**
     * 获取充值金额
     */
    public float getChargeValue() {
        if (isHasInfos()) {
            EntityPayvalueInfo valueInfo;
            for (int i = 0; i < getSize(); i++) {
                valueInfo = infos.get(i);
                if (valueInfo.isCheck()) {
                    return valueInfo.getRecharge();
                }
            }
        }
        return 0f;
    }

    @Override
    public List<EntityPayvalueInfo> getInfos() {
        return infos;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? infos.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    @Override
    public void onDestory() {

    }

    /**
     * 设置选中值
     */
    public void setChecked(int pos) {
        // Exactly one entry is checked when pos is in range; an out-of-range pos unchecks all.
        if (isHasInfos()) {
            for (int i = 0; i < getSize(); i++) {

                infos.get(i).setCheck(pos == i);
            }
        }
    }

    /**
     * 设置自定义金额
     */
    public void setCustomValue(String item) {

        float money;
        try {
            // An unparseable string is treated as 0.
            money = Float.valueOf(item);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            money = 0f;
        }

        if (isHasInfos()) {
            // The last entry is the custom-amount one that setInfos always appends; tip keeps the
            // typed text while recharge and real value get the numbers.
            EntityPayvalueInfo valueInfo = infos.get(getSize() - 1);
            valueInfo.setTip(item);
            valueInfo.setRecharge(money);
            valueInfo.setRealValue(formatCustomNumber(money));
        }
    }



    @Override
    public void setInfos(JSONArray jsonArray) {
        infos.clear();
        // Both are cleared so tiers from an earlier array never affect formatCustomNumber. Entries
        // with equal recharge amounts all stay in the list, but only the later one stays in the
        // map.
        treeMap.clear();

        if (!StringUtils.isEmptyArray(jsonArray)) {

            EntityPayvalueInfo valueInfo;
            for (int i = 0; i < jsonArray.length(); i++) {
                valueInfo = new EntityPayvalueInfo(jsonArray.optJSONObject(i));
                infos.add(valueInfo);
                treeMap.put(valueInfo.getRecharge(), valueInfo);
            }

            // With an empty array these keep their old values, but formatCustomNumber returns
            // before reading them because the map is empty.
            minMoney = treeMap.firstKey();
            maxMoney = treeMap.lastKey();

        }

        // Appended even for an empty array, so the list always has at least this entry after
        // setInfos.
        infos.add(new EntityPayvalueInfo("自定义金额"));

    }

}
