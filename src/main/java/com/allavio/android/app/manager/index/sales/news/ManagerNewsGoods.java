/*
 * Holds one paged list of news goods plus the settings for a related dialog, both filled from
 * server JSON. Each page's "goods" array is parsed into entities that also receive the response's
 * "jiontime" value. The dialog data comes from the "userdata" object, and only the first response
 * that carries it is parsed. The list is cleared on the first page and emptied and dropped on
 * destroy.
 */
package com.allavio.android.app.manager.index.sales.news;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.sales.news.EntityNewsDialog;
import com.allavio.android.app.entity.sales.news.EntityNewsGoods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManagerNewsGoods extends BasicManager {
    /**
     * Once true, later pages no longer re-parse "userdata", so a dialog given up keeps its
     * disabled state.
     */
    private boolean JXDialog = false;
    private List<EntityNewsGoods> infos = new ArrayList<>();
    private EntityNewsDialog newsDialog = new EntityNewsDialog();
    /**
     * Disabling the dialog makes isShow return false until dialog data is parsed again.
     */
    public void GiveUp() {
        newsDialog.setEnable(false);
    }

    public EntityNewsDialog getDialogInfo() {
        return newsDialog;
    }

    @Override
    public List<EntityNewsGoods> getInfos() {
        return infos;
    }

    @Override
    public int getSize() {
        if (isHasInfos()) {
            return infos.size();
        }
        return 0;
    }

    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }
    public boolean isShow() {
        return newsDialog.isEnable();
    }
    @Override
    public void onDestory() {
        if (null != infos) {
            infos.clear();
            // After this, isHasInfos is false and getSize returns 0.
            infos = null;
        }
    }

    @Override
    public void setInfo(JSONObject data, int pageIndex) {
        // Page indexes of 0 or 1 both start a fresh list; higher pages append.
        if (pageIndex <= 1) {
            infos.clear();
        }
        if (null != data) {
            int jtime = data.optInt("jiontime");
            JSONArray jsonArray = data.optJSONArray("goods");
            if (jsonArray != null && jsonArray.length() > 0) {
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    infos.add(new EntityNewsGoods(jsonArray.optJSONObject(i), jtime));
                }
            }
            if (!JXDialog) {
                setInfo(data.optJSONObject("userdata"));
            }
        }
    }

    @Override
    public void setInfo(JSONObject data) {
        super.setInfo(data);
        JXDialog = true;
        newsDialog.FormatByJSON(data);
    }
}
