/*
 * Holds two paged lists for a wallet balance screen: balance change records filled by setLogs, and
 * withdrawal records filled by setInfos. For either list, a page of 1 or lower replaces its
 * contents and a later page appends to it. An empty or missing array shows a message instead.
 * setLogs also rebuilds the HTML tip text from the totals and copies the total into the shared
 * ManagerMyepet info.
 */
package com.allavio.android.app.manager.myepet.wallet;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.myepet.wallet.EntityBalanceGetInfo;
import com.allavio.android.app.entity.myepet.wallet.EntityBalanceLogInfo;
import com.allavio.android.app.manager.myepet.epet.ManagerMyepet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManagerBalance extends BasicManager {
    /**
     * Shown by getTip until setLogs replaces it.
     */
    private String BalanceTip = "我的余额： 0.00 元<br/>其中 0.00 元可提现";
    private List<EntityBalanceLogInfo> infos = new ArrayList<>();
    private List<EntityBalanceGetInfo> getInfos = new ArrayList<>();

    /**
     * The context argument is not stored.
     */
    public ManagerBalance(Context context) {
    }

    public List<EntityBalanceGetInfo> getGInfos() {
        return getInfos;
    }

    @Override
    public List<EntityBalanceLogInfo> getInfos() {
        return infos;
    }

    @Override
    public int getSize() {
        // Counts only the balance change records, not the withdrawal records.
        return isHasInfos() ? infos.size() : 0;
    }


    public String getTip() {
        return BalanceTip;
    }

    /**
     * 返回 提现记录是否有值
     */
    public boolean isHasGLogs() {
        return getInfos != null && !getInfos.isEmpty();
    }

    @Override
    public boolean isHasInfos() {

        return infos != null && !infos.isEmpty();
    }

    @Override
    public void onDestory() {
        // Both lists are set to null; the null checks in isHasInfos and isHasGLogs keep those two
        // calls working afterwards.
        if (infos != null) {
            infos.clear();
            infos = null;
        }

        if (getInfos != null) {
            getInfos.clear();
            getInfos = null;
        }
    }

    @Override
    public void setInfos(JSONArray jsonArray, int page) {
        super.setInfos(jsonArray, page);
        // Example: page 1 with 10 records leaves 10, then page 2 with 10 more leaves 20.
        if (page <= 1) {
            getInfos.clear();
        }

        if (jsonArray != null && jsonArray.length() > 0) {

            getInfos.addAll(JSON.parseArray(jsonArray.toString(), EntityBalanceGetInfo.class));
        } else {
            Toast("没有提现记录", page);
        }
    }

    public void setLogs(JSONObject baseSon, int page) {

        String Money = baseSon.optString("total");
        String canMoney = baseSon.optString("leftmoney");
        ManagerMyepet.getInstance().getInfo().setLeftmoney(Money);
        // The tip is an HTML fragment with the two amounts wrapped in font tags coloured by the
        // inherited yellow value.
        BalanceTip = "我的余额：<font color='" + yellow + "'>" + Money + "</font>&nbsp;元<br/>可提现余额：&nbsp;<font color='" + yellow + "'>" + canMoney + "</font>";

        JSONArray jsonArray = baseSon.optJSONArray("logs");

        if (page <= 1) {
            infos.clear();
        }

        if (jsonArray != null && jsonArray.length() > 0) {
            infos.addAll(JSON.parseArray(jsonArray.toString(), EntityBalanceLogInfo.class));
        } else {
            Toast("没有变动记录", page);
        }

    }
}
