/*
 * Keeps a paged list of service entries parsed from JSON arrays with fastjson. setInfos restarts
 * the list for page 1 or lower and appends otherwise. An empty or missing array shows a short
 * toast instead of adding items. getSize and isHasInfos treat a list dropped by onDestory as
 * empty.
 */
package com.allavio.android.app.manager.index.reply;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.index.reply.EntityServiceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.util.StringUtils;
import app.util.ToastUtils;

public class ManagerServiceReply extends BasicManager {
    private List<EntityServiceInfo> infos = new ArrayList<>();

    public void clear() {
        this.infos.clear();
    }

    @Override
    public List<EntityServiceInfo> getInfos() {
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
            this.infos = null;
        }
    }

    @Override
    public void setInfos(JSONArray array, int i) {
        super.setInfos(array, i);
        // Loading page 1 or lower resets the list; page 3 would add its items after pages 1 and 2.
        if (i <= 1) {
            this.infos.clear();
        }
        if (!StringUtils.isEmptyArray(array)) {
            this.infos.addAll(JSON.parseArray(array.toString(), EntityServiceInfo.class));
        } else {
            ToastUtils.showShort("没有信息了");
        }
    }
}
