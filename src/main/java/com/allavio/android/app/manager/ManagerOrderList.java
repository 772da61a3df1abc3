/*
 * Holds one flat list of label entries parsed from grouped JSON, run through
 * OrderListManager.getFirstNames and then sorted by PinyinComparator. setInfos replaces the list,
 * getSize and isHasInfos read it, and onDestory clears it and drops the reference. The static
 * is_register string is shared by all instances through its getter and setter.
 */
package com.allavio.android.app.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.view.orderlist.OrderListManager;
import com.allavio.android.app.view.orderlist.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

import app.util.ToastUtils;

public class ManagerOrderList extends BasicManager {
    public static String is_register = "";
    private List<EntityValuelabel> infos = new ArrayList<EntityValuelabel>();
    private OrderListManager orderListManager = new OrderListManager();
    private PinyinComparator pinyinComparator = new PinyinComparator();

    public static String getIs_register() {
        return is_register;
    }

    public static void setIs_register(String is_register) {
        ManagerOrderList.is_register = is_register;
    }

    @Override
    public int getSize() {
        if (isHasInfos()) {
            return infos.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isHasInfos() {
        return (infos != null && !infos.isEmpty());
    }

    @Override
    public void onDestory() {
        if (infos != null) {
            infos.clear();
            infos = null;
        }
    }

    @Override
    public List<EntityValuelabel> getInfos() {
        return infos;
    }

    @Override
    public void setInfos(JSONArray infos) {
        // Clearing first makes each call a full replacement; null or empty input leaves the list
        // empty and shows a toast.
        this.infos.clear();

        if (infos != null && infos.length() > 0) {
            for (int i = 0; i < infos.length(); i++) {
                /**组数据*/
                JSONArray infosJSONArray = infos.optJSONObject(i).optJSONArray("list");
                /** 组内数据*/
                List<EntityValuelabel> entityInfoLists = PublicJxtor.JXValueLabel(infosJSONArray);
                if (entityInfoLists != null && !entityInfoLists.isEmpty()) {
                    int position = 0;
                    for (EntityValuelabel entityValuelabel : entityInfoLists) {
                        // position walks the raw group array in step with the parsed list, pairing
                        // entry n with element n's target string.
                        String notTargetJSON = infosJSONArray.optJSONObject(position).optString("target");
                        /**判断target所需的json数据*/
                        if (!TextUtils.isEmpty(notTargetJSON) && !"[]".equals(notTargetJSON) && !"{}".equals(notTargetJSON)) {
                            entityValuelabel.setTarget(JSON.parseObject(notTargetJSON, EntityAdvInfo.class));
                        }
                        this.infos.add(entityValuelabel);
                        position++;
                    }
                }
            }
            // All groups are merged before sorting, so the original group order is not kept.
            orderListManager.getFirstNames(this.infos);
            Collections.sort(this.infos, pinyinComparator);
        } else {
            ToastUtils.showShort("\u6682\u65e0\u54c1\u79cd\u4fe1\u606f");
        }
    }
}
