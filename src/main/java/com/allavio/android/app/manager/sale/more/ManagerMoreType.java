/*
 * Holds a list of EntityMoreyhTypeP entries with at most one checked; each setInfos call replaces
 * the whole list rather than paging.
 */
package com.allavio.android.app.manager.sale.more;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.sales.more.EntityMoreyhTypeP;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.util.StringUtils;

public class ManagerMoreType extends BasicManager {
    private List<EntityMoreyhTypeP> infos=new ArrayList<>();


    @Override
    public List<EntityMoreyhTypeP> getInfos() {
        return infos;
    }

    @Override
    public int getSize() {
        return (isHasInfos() ? infos.size() : 0);
    }

    @Override
    public boolean isHasInfos() {
        return infos!=null && !infos.isEmpty();
    }

    /**
     * Checks only index cur and clears the rest; -1 or an out-of-range value clears every flag.
     */
    public void setChecked(int cur){
        if (isHasInfos()){
            for (int i = 0; i < getSize(); i++) {
                infos.get(i).setCheck(cur==i);
            }
        }
    }

    @Override
    public void setInfos(JSONArray jsonArray) {
        // The list is cleared first, so a null or empty array leaves it empty.
        infos.clear();
        if (!StringUtils.isEmptyArray(jsonArray)){
            for (int i = 0; i < jsonArray.length(); i++) {
                infos.add(new EntityMoreyhTypeP(jsonArray.optJSONObject(i)));
            }
        }
    }

    @Override
    public void onDestory() {

    }
}
