/*
 * Holds one paged screen's data: a user profile, a list of column descriptors and a growing list
 * of rows, all mapped with fastjson from a server response. setInfo is the entry point for a full
 * response. It fills the profile from "userInfo", replaces the columns from "column", then hands
 * "list" to setInfos, which resets rows on page 1 or lower and appends on later pages. The row
 * count is tied to the profile: until a non-empty uid has been parsed, getSize reports zero even
 * if rows exist.
 */
package com.allavio.android.app.manager.adorableclawunion;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.adorableclawunion.EntityDataColumn;
import com.allavio.android.app.entity.adorableclawunion.EntityDataList;
import com.allavio.android.app.entity.adorableclawunion.EntityDataUserInfo;
import com.allavio.android.app.entity.adorableclawunion.EntityDataUserInfoRole;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;
import app.util.ToastUtils;

public class ManagerAdorableClawUnion extends BasicManager {

    //用户信息
    public EntityDataUserInfo dataUserInfo = new EntityDataUserInfo();

    @Override
    public List<EntityDataList> getInfos() {
        return infos;
    }

    @Override
    public boolean isHasInfos() {
        return dataUserInfo!=null&&(!TextUtils.isEmpty(dataUserInfo.getUid()));
    }

    /**
     * 获取列表条数
     */
    @Override
    public int getSize() {
        return isHasInfos() ? infos.size() : 0;
    }

    private List<EntityDataColumn> dataColumn = new ArrayList<>();
    private List<EntityDataList> infos = new ArrayList<>();

    public ManagerAdorableClawUnion() {
    }

    //解析
    private void setDataUserInfo(JSONObject info) {
        // Each setter writes into the single shared profile object in place, so a reference taken
        // earlier from getDataUserInfo sees the new values.
        dataUserInfo.setAvatar(JSON.parseObject(info.optString("avatar"), EntityImage.class));
        dataUserInfo.setUsername(info.optString("username"));
        dataUserInfo.setUid(info.optString("uid"));
        dataUserInfo.setImg(JSON.parseObject(info.optString("img"), EntityImage.class));
        // The response must include a "role" array, because optJSONArray gives null otherwise and
        // calling toString on null throws a NullPointerException.
        dataUserInfo.setRole(JSON.parseArray(info.optJSONArray("role").toString(), EntityDataUserInfoRole.class));
    }

    @Override
    public void setInfo(JSONObject info, int page) {
        super.setInfo(info, page);
        //用户信息解析
        setDataUserInfo(info.optJSONObject("userInfo"));
        dataColumn.clear();
        // Columns are replaced on every call, whatever the page, and a "column" array must be
        // present for toString to succeed.
        dataColumn.addAll(JSON.parseArray(info.optJSONArray("column").toString(), EntityDataColumn.class));
        setInfos(info.optJSONArray("list"), page);
    }

    @Override
    public void setInfos(JSONArray list, int page) {
        super.setInfos(list);
        // Page 1 or below starts a fresh row list; later pages append, so page 2's rows follow
        // page 1's.
        if (page <= 1) {
            infos.clear();
        }
        if (StringUtils.isEmptyArray(list)) {
            // An empty page only shows a short toast and leaves the rows already loaded untouched.
            ToastUtils.showShort("没有更多了");
        } else {
            infos.addAll(JSON.parseArray(list.toString(), EntityDataList.class));
        }
    }

    @Override
    public void onDestory() {

    }

    public List<EntityDataColumn> getDataColumn() {
        return dataColumn;
    }

    public EntityDataUserInfo getDataUserInfo() {
        return dataUserInfo;
    }
}
