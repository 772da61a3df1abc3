/*
 * Parses the recharge tiers of a wallet top-up screen and works out what a custom amount really
 * costs. Each tier from the "ladder" array goes into the ladder list in JSON order and into a
 * TreeMap keyed by recharge amount. The smallest and largest keys of that map bound the tier
 * range. A custom-amount entry is always appended last and setCustomValue edits it; setChecked
 * marks one entry, and the getCurrentChoosed methods read from the first checked one.
 */
package com.allavio.android.app.entity.myepet.mywallet;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class MyWalletChargeInfo extends BasicEntity {

    private String notice_tip = "";
    private String leftmoney = "";

    /**
     * 充值档位列表，最后一项为自定义金额
     */
    private final List<MyWalletChargeItemInfo> ladder = new ArrayList<>();
    private float minMoney = 0;
    private float maxMoney = 0;
    /**
     * Sorted ascending by recharge amount so formatCustomNumber can walk tiers from lowest to
     * highest. Two tiers with the same amount share one key, and the later one replaces the
     * earlier.
     */
    private TreeMap<Float, MyWalletChargeItemInfo> treeMap = new TreeMap<>(new Comparator<Float>() {
        @Override
        public int compare(Float o1, Float o2) {
            //使用 key 的自然顺序
            return o1.compareTo(o2);
        }
    });

    /**
     * The JSON object must be non-null because it is read without a check. Entries are appended
     * without clearing, so each call adds to what earlier calls stored.
     */
    public void formatByJson(JSONObject jsonObject) {
        setNotice_tip(jsonObject.optString("notice_tip"));
        setLeftmoney(jsonObject.optString("leftmoney"));

        JSONArray ladder_array = jsonObject.optJSONArray("ladder");
        if (!StringUtils.isEmptyArray(ladder_array)) {
            for (int i = 0; i < ladder_array.length(); i++) {
                MyWalletChargeItemInfo itemInfo = new MyWalletChargeItemInfo(ladder_array.optJSONObject(i));
                ladder.add(itemInfo);

                //2-将所有数字放入到树中
                treeMap.put(itemInfo.getRecharge(), itemInfo);
            }
            // These bounds are set only when the array had entries; with no tiers both stay 0 and
            // formatCustomNumber returns its input unchanged.
            minMoney = treeMap.firstKey();
            maxMoney = treeMap.lastKey();
        }
        //把自定义添加在末尾
        ladder.add(new MyWalletChargeItemInfo("自定义金额"));

    }

    /**
     * 格式化自定义金额
     *
     * @param money
     * @return
     */
    public final float formatCustomNumber(float money) {
        //1-小于最小的
        if (treeMap.isEmpty() || money < minMoney) {
            // Below the lowest tier no tier applies, so the amount entered is returned as the
            // amount to pay.
            return money;
        }
        //2-大于最大的
        if (money > maxMoney) {
            return treeMap.get(treeMap.lastKey()).getRealMoney(money);
        }
        //3-位于最大和最小之间了
        float temp = 0;
        Set<Float> set = treeMap.keySet();
        // Keys ascend, so temp ends up coming from the highest tier whose amount does not exceed
        // money. With tiers 100 (real 80) and 500 (real 400), 300 gives 300 - 100 + 80 = 280.
        // Above the top tier, 600 gives 600 - 500 + 400 = 500, and below the lowest, 50 is
        // returned as is.
        for (float key : set) {
            if (money >= key) {
                temp = treeMap.get(key).getRealMoney(money);
            } else {
                break;
            }
        }
        return temp;
    }

    public float getCurrentChoosedRealValue() {
        // Returns the realValue of the first checked entry, or 0 when no entry is checked.
        if (!ladder.isEmpty()) {
            for (int i = 0; i < ladder.size(); i++) {
                if (ladder.get(i).isCheck()) {
                    return ladder.get(i).getRealValue();
                }
            }
        }
        return 0;
    }

    public float getCurrentChoosedValue() {
        if (!ladder.isEmpty()) {
            for (int i = 0; i < ladder.size(); i++) {
                if (ladder.get(i).isCheck()) {
                    return ladder.get(i).getRecharge();
                }
            }
        }
        return 0;
    }

    public List<MyWalletChargeItemInfo> getLadder() {
        return ladder;
    }

    public String getLeftmoney() {
        return leftmoney;
    }

    public String getNotice_tip() {
        return notice_tip;
    }

    public void setChecked(int index) {
        // An index outside the list unchecks every entry.
        for (int i = 0; i < ladder.size(); i++) {
            ladder.get(i).setCheck(index == i);
        }
    }

    public void setCustomValue(String customValue) {
        float customNumber = 0;
        try {
            // Text that does not parse as a number leaves customNumber at 0, and that 0 is still
            // written to the custom entry below.
            customNumber = Float.valueOf(customValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (!ladder.isEmpty()) {
            //设置最后一项即可
            MyWalletChargeItemInfo item = ladder.get(ladder.size() - 1);
            item.setTip(customValue);
            item.setRecharge(customNumber);
            item.setRealValue(formatCustomNumber(customNumber));
        }
    }

    public void setLeftmoney(String leftmoney) {
        this.leftmoney = leftmoney;
    }

    public void setNotice_tip(String notice_tip) {
        this.notice_tip = notice_tip;
    }
}
