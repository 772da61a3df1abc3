/*
 * BasicManager that reports its contents, size and emptiness from one held list. setInfo and
 * setInfos only defer to BasicManager, and onDestory does nothing. Nothing in this class adds to
 * the list.
 */
package com.allavio.android.user.mvp.model;

import cn.seldato.skin.manager.util.ListUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserCenterMainDataManager extends BasicManager {
    /**
     * Package-visible list backing getInfos, getSize and isHasInfos.
     */
    List<BasicEntity> userMainDataList = new ArrayList<>();
    @Override
    public List<? extends BasicEntity> getInfos() {
        return userMainDataList;
    }

    @Override
    public void setInfo(JSONObject jsonObject) {
        super.setInfo(jsonObject);
    }

    @Override
    public int getSize() {
        return userMainDataList.size();
    }

    @Override
    public void setInfos(JSONArray infos, int type) {
        super.setInfos(infos, type);
    }

    @Override
    public boolean isHasInfos() {
        // True only when the list has at least one entry.
        return !ListUtils.isEmpty(userMainDataList);
    }

    @Override
    public void onDestory() {

    }


}
