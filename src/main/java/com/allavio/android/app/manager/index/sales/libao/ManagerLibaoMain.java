/*
 * Turns one JSON response into the user's own queue turn, the queue's on/off flag and stop
 * message, and a list of earlier turns. setInfo refills the single own-turn object in place and
 * rebuilds the list from "prev_turns", putting that same object at the head. getInfo and
 * isCanReceive read the own-turn object, while getInfos and getSize read the list.
 */
package com.allavio.android.app.manager.index.sales.libao;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.sales.libao.EntityLibaoturnInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class ManagerLibaoMain extends BasicManager {
    /**
     * Default message that setInfo replaces with "stop_tip", which becomes an empty string when
     * the key is absent.
     */
    public String libaoStopTip = "小主们,排队都到下个世纪了！<br/>排队活动遗憾暂停！";
    public boolean libaoTakeEnable = true;
    private final List<EntityLibaoturnInfo> infos = new ArrayList<>();
    /**
     * One instance is reused and refilled on each setInfo, so references taken earlier through
     * getInfo see the new data.
     */
    private final EntityLibaoturnInfo libaoturnInfo = new EntityLibaoturnInfo();

    public EntityLibaoturnInfo getInfo() {
        return this.libaoturnInfo;
    }

    @Override
    public List<EntityLibaoturnInfo> getInfos() {
        return this.infos;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? this.infos.size() : 0;
    }

    public boolean isCanReceive() {
        return this.libaoturnInfo.isCancomeReceivePackage();
    }

    @Override
    public boolean isHasInfos() {
        return (this.infos == null || this.infos.isEmpty()) ? false : true;
    }

    @Override
    public void onDestory() {
        if (this.infos != null) {
            this.infos.clear();
        }
    }

    @Override
    public void setInfo(JSONObject object) {
        super.setInfo(object);
        if (object != null) {
            this.libaoturnInfo.FormatByJSON(object.optJSONObject("myturn"));
            this.libaoturnInfo.setPackage_name(object.optString("package_name"));
            // Only the value 1 enables queueing; a missing key reads as 0 and disables it.
            this.libaoTakeEnable = object.optInt("allow_turn") == 1;
            this.libaoStopTip = object.optString("stop_tip");
            this.libaoturnInfo.setOrderEnable(this.libaoTakeEnable);
            this.infos.clear();
            JSONArray array = object.optJSONArray("prev_turns");
            if (!StringUtils.isEmptyArray(array)) {
                for (int i = 0; i < array.length(); i++) {
                    this.infos.add(new EntityLibaoturnInfo(array.optJSONObject(i)));
                }
                // The own turn is inserted at index 0 after the earlier turns, but only when
                // "prev_turns" has entries. An empty history leaves the list empty even though
                // getInfo holds data.
                this.infos.add(0, this.libaoturnInfo);
            }
        }
    }
}
