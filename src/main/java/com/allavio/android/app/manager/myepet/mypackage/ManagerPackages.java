/*
 * Holds the prop list parsed by fastjson from a JSON array. The list is created on the first
 * setInfos and its contents are replaced on each later call. The size and emptiness checks treat a
 * null list as empty.
 */
package com.allavio.android.app.manager.myepet.mypackage;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.myepet.mypackage.EntityMyPropInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ManagerPackages extends BasicManager {

    protected List<EntityMyPropInfo> infos;

    @Override
    public List<EntityMyPropInfo> getInfos() {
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
        infos.clear();
        infos = null;
    }

    @Override
    public void setInfos(JSONArray jsonArray) {
        // The base setInfos runs first. The same list instance is then reused and cleared, so
        // entries from the previous array are not mixed into the new result.
        super.setInfos(jsonArray);
        if (infos == null) {
            infos = new ArrayList<EntityMyPropInfo>();
        }
        infos.clear();
        List<EntityMyPropInfo> temp = JSON.parseArray(jsonArray.toString(), EntityMyPropInfo.class);
        infos.addAll(temp);
    }

}
