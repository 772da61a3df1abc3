/*
 * Keeps a list of RulesEntity tiers sorted by ascending num and tracks which tier is checked. The
 * list is filled either from the JSON array under "rules" or from a list passed in.
 * setCheckedBynum checks the highest tier whose num does not exceed a given quantity, and
 * getChecked returns its index or -1.
 */
package com.allavio.android.app.goods.specification;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.goods.entity.specification.RulesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 特殊处理超值提供信息的管理S
 */
public class ManagerMoreAddcar extends BasicManager {


    /**
     * 信息集合
     */
    private final List<RulesEntity> infos = new ArrayList<RulesEntity>();

    public int getChecked() {
        // Returns the first checked index, or -1 when the list is empty or nothing is checked.
        int result = -1;
        if (isHasInfos()) {
            for (int i = 0; i < getSize(); i++) {
                if (infos.get(i).isCheck()) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public List<RulesEntity> getInfos() {
        return infos;
    }

    public int getMinnum() {
        if (isHasInfos()) {
            // The ascending sort puts the smallest num at index 0; with no tiers the result is 0.
            return infos.get(0).getNum();
        }
        return 0;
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
        infos.clear();
    }

    public void setChecked(int position) {
        if (isHasInfos()) {
            for (int i = 0; i < getSize(); i++) {
                // Afterwards exactly one entry is checked, or none when position is outside the
                // list, as with -1.
                infos.get(i).setCheck(position == i);
            }
        }
    }

    /**
     * 根据步长个更新选中
     */
    public void setCheckedBynum(int step) {
        if (isHasInfos()) {
            // Scans from the largest num down and clears all checks on each miss. Example: with
            // nums 2, 5 and 10 and a step of 7, the scan clears at 10, then checks index 1 (num
            // 5). A step below 2 leaves nothing checked.
            for (int i = infos.size() - 1; i >= 0; i--) {
                if (step >= infos.get(i).getNum()) {
                    setChecked(i);
                    break;
                } else {
                    setChecked(-1);
                }
            }
        }
    }

    @Override
    public void setInfo(JSONObject jsonObject) {
        infos.clear();
        // Replaces the list with the parsed tiers and re-sorts it, so index-based lookups see
        // ascending order.
        infos.addAll(JSON.parseArray(jsonObject.optString("rules"), RulesEntity.class));
        Collections.sort(infos, new CompareRulesForGoods());
    }

    /**
     * 直接设置数据
     */
    public void setInfoData(List<RulesEntity> minfos) {
        // The entries are copied into the manager's own list and then sorted; the entity objects
        // are still shared with the caller's list.
        this.infos.clear();
        this.infos.addAll(minfos);
        Collections.sort(infos, new CompareRulesForGoods());
    }
}
