/*
 * Keeps the recommended goods list for one-key purchase, filled from a JSON array. It turns the
 * entries whose check flag is set into one comma-separated id string.
 */
package com.allavio.android.app.manager.index.onekey;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.index.EntityRecomGoods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 一键购入商品列表
 */
public class ManagerOnekeyGoods extends BasicManager {
    // 列表
    private List<EntityRecomGoods> infos = new ArrayList<EntityRecomGoods>();

    /**
     * 得到选中的所有商品的id
     */
    public String getChoosed() {
        // Joins the ids in list order with commas only between them, e.g. checked ids 3 and 7 give
        // "3,7"; with nothing checked the result is "".
        String result = "";
        if (isHasInfos()) {
            for (int i = 0; i < getSize(); i++) {
                if (infos.get(i).isCheck()) {
                    if (TextUtils.isEmpty(result)) {
                        result += infos.get(i).getGid();
                    } else {
                        result += "," + infos.get(i).getGid();
                    }
                }
            }
        }
        return result;
    }

    /**
     * 得到列表
     */
    @Override
    public List<EntityRecomGoods> getInfos() {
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
        // After this isHasInfos is false, getSize is 0 and getChoosed returns "".
        infos = null;
    }

    /**
     * 使用json填充信息,数据解析,json->entitype
     *
     * @param json 要解析的json
     */
    @Override
    public void setInfos(JSONArray json) {
        super.setInfos(json);
        infos.clear();
        // Every array entry becomes one EntityRecomGoods with no cap, and a null or empty array
        // leaves the list empty.
        if (null != json && json.length() > 0) {
            for (int i = 0; i < json.length(); i++) {
                infos.add(new EntityRecomGoods(json.optJSONObject(i)));
            }
        }
    }
}
