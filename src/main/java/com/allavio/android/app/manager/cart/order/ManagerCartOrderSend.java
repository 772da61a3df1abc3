/*
 * Holds the delivery ways and delivery time slots offered for an order, each a single-choice list.
 * setInfo fills the ways from "sendWays" through fastjson and passes "sendTimes" to setInfos,
 * which sets each slot's check from "checked" being 1. The setCheck methods move the selection,
 * and the getters return the first checked entry's swid, key or label, or "" when none is checked.
 */
package com.allavio.android.app.manager.cart.order;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.entity.cart.order.sendways.EntityCartOrderSendItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class ManagerCartOrderSend extends BasicManager {
    private final List<EntityCartOrderSendItem> sendItems = new ArrayList<>();
    private final List<EntityLabelKeyInfo> sendTimes = new ArrayList<>();

    /**
     * @return 获取选择的送货时间
     */
    public String getChoosedTimeKey() {
        // Returns the first checked slot, so if the response marked several, only the earliest
        // counts until setCheckTime is called.
        if (isHasTimes()) {
            for (EntityLabelKeyInfo info : sendTimes) {
                if (info.isCheck()) {
                    return info.getKey();
                }
            }
        }
        return "";
    }

    /**
     * @return 获取选择的送货时间
     */
    public String getChoosedTimeLabel() {
        if (isHasTimes()) {
            for (EntityLabelKeyInfo info : sendTimes) {
                if (info.isCheck()) {
                    return info.getLabel();
                }
            }
        }
        return "";
    }

    public String getSwid() {
        if (isHasInfos()) {
            for (EntityCartOrderSendItem info : sendItems) {
                if (info.isCheck()) {
                    return info.getSwid();
                }
            }
        }
        return "";
    }

    public void setCheckedSendWay(int position) {
        if (isHasInfos()) {
            for (int i = 0; i < getSize(); i++) {
                // Every item is rewritten, which leaves only the one at position checked; a
                // position outside 0..size-1 unchecks all of them.
                sendItems.get(i).setCheck(i == position);
            }
        }
    }
    public void setCheckTime(int position) {
        if (isHasTimes()) {
            for (int i = 0; i < sendTimes.size(); i++) {
                sendTimes.get(i).setCheck(i == position);
            }
        }
    }

    @Override
    public void setInfo(JSONObject item) {
        super.setInfo(item);
        // A null item leaves both lists as they were.
        if (item != null) {
            sendItems.clear();
            // parseArray returns null for a missing or blank "sendWays"
            List<EntityCartOrderSendItem> sendWays = JSON.parseArray(item.optString("sendWays"), EntityCartOrderSendItem.class);
            if (sendWays != null) {
                sendItems.addAll(sendWays);
            }
            setInfos(item.optJSONArray("sendTimes"));
        }
    }

    @Override
    public void setInfos(JSONArray arrays) {
        // setInfo also calls this, so it replaces only the time slots and leaves the delivery ways
        // alone.
        super.setInfos(arrays);
        sendTimes.clear();
        if (!StringUtils.isEmptyArray(arrays)) {
            for (int i = 0; i < arrays.length(); i++) {
                EntityLabelKeyInfo info = new EntityLabelKeyInfo(arrays.optJSONObject(i), "value", "label");
                // Any value other than 1, including a missing field, leaves the slot unchecked.
                info.setCheck(arrays.optJSONObject(i).optInt("checked") == 1);
                sendTimes.add(info);
            }
        }
    }

    @Override
    public List<EntityCartOrderSendItem> getInfos() {
        return sendItems;
    }

    public List<EntityLabelKeyInfo> getTimes() {
        return sendTimes;
    }

    public boolean isHasTimes() {
        return sendTimes != null && !sendTimes.isEmpty();
    }

    @Override
    public int getSize() {
        return isHasInfos() ? sendItems.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return sendItems != null && !sendItems.isEmpty();
    }

    @Override
    public void onDestory() {

    }
}
