/*
 * Holds the home page's entity list for the shared manager base type. Size and emptiness both read
 * that one list, while JSON input goes straight to the base class, so nothing shown here ever adds
 * to it.
 */
package com.allavio.android.home.mvp.model;

import cn.seldato.skin.manager.util.ListUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页Model层，用于首页数据处理
 */
public class MainIndexDataManager extends BasicManager {
    /**
     * Returned directly by getInfos, so callers see the live list rather than a copy.
     */
    List<BasicEntity> homeDataList = new ArrayList<>();

    public MainIndexDataManager() {
    }

    @Override
    public void onDestory() {

    }

    @Override
    public List<? extends BasicEntity> getInfos() {
        return homeDataList;
    }

    @Override
    public int getSize() {
        return homeDataList.size();
    }

    @Override
    public boolean isHasInfos() {
        return !ListUtils.isEmpty(homeDataList);
    }

    @Override
    public void setInfo(JSONObject jsonobj) {
        super.setInfo(jsonobj);
    }

    @Override
    public void setInfos(JSONArray jsonArray, int i) {
        super.setInfos(jsonArray, i);


    }
}
