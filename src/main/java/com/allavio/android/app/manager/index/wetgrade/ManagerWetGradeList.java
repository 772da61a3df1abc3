/*
 * Keeps a paged list of grade entries parsed with fastjson. setInfo first stores the response's
 * "epetPageTag" object on an inherited field, then passes its "list" array and page number to
 * setInfos. setInfos restarts the list for page 1 or lower and appends otherwise.
 */
package com.allavio.android.app.manager.index.wetgrade;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.templeteindex.EntityWetGradeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class ManagerWetGradeList extends BasicManager {
    private final List<EntityWetGradeInfo> infos = new ArrayList<>();

    @Override
    public List<EntityWetGradeInfo> getInfos() {
        return this.infos;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? this.infos.size() : 0;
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
    public void setInfo(JSONObject object, int i) {
        super.setInfo(object, i);
        // optJSONObject leaves the field null when the key is absent.
        this.epetPageTag = object.optJSONObject("epetPageTag");
        setInfos(object.optJSONArray("list"), i);
    }

    @Override
    public void setInfos(JSONArray array, int i) {
        super.setInfos(array);
        // Page 1 or lower resets the list, so a refresh does not repeat items.
        if (i <= 1) {
            this.infos.clear();
        }
        if (!StringUtils.isEmptyArray(array)) {
            this.infos.addAll(JSON.parseArray(array.toString(), EntityWetGradeInfo.class));
        }
    }
}
