/*
 * Keeps a paged list of wallet code entries built from JSON arrays, along with a flag saying
 * whether another page can be requested. setInfos replaces the list on page 1 or lower and appends
 * on later pages. It then sets the flag from the size of the page it received.
 */
package com.allavio.android.app.manager.myepet.wallet;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.myepet.wallet.codes.EntityWalletCodeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ManagerCodes extends BasicManager {
    private final List<EntityWalletCodeInfo> infos = new ArrayList<>();


    /**
     * Starts true so the first page can be requested; clear does not reset it.
     */
    private boolean isHasPage = true;

    /**
     * 清空数据
     */
    public final void clear() {
        infos.clear();
    }

    @Override
    public List<EntityWalletCodeInfo> getInfos() {
        return infos;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? infos.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return !infos.isEmpty();
    }

    /**
     * 返回是否有下一页
     */
    public final boolean isHasPage() {
        return isHasPage;
    }

    @Override
    public void onDestory() {
        clear();
    }

    /**
     * 设置是否有下一页
     */
    public final void setHasPage(boolean hasPage) {
        isHasPage = hasPage;
    }

    @Override
    public void setInfos(JSONArray jsonArray, int page) {
        super.setInfos(jsonArray);
        if (page <= 1) {
            infos.clear();
        } else if (jsonArray != null) {
            jsonArray.length();
        }


        if (jsonArray != null && jsonArray.length() > 0) {
            int len = jsonArray.length();
            EntityWalletCodeInfo gift;
            for (int i = 0; i < len; i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                // Each array element becomes one entry, in array order.
                gift = new EntityWalletCodeInfo(object);
                infos.add(gift);
            }

            // 一页满 20 条时认为还有下一页
            isHasPage = jsonArray.length() >= 20;

        } else {
            isHasPage = false;
        }
    }
}
