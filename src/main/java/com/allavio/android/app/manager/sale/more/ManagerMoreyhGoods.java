/*
 * Holds a paged list of EntityMoreyhGoods along with a parent category id and a category id. The
 * caller sets the two ids together and reads them back; both are "" until setCateid runs.
 */
package com.allavio.android.app.manager.sale.more;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.sales.more.EntityMoreyhGoods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.util.StringUtils;

public class ManagerMoreyhGoods extends BasicManager {
    private String pcateid="";
    private String cateid="";
    private final List<EntityMoreyhGoods> infos=new ArrayList<>();

    public String getCateid() {
        return cateid;
    }

    @Override
    public List<EntityMoreyhGoods> getInfos() {
        return infos;
    }

    public String getPcateid() {
        return pcateid;
    }

    @Override
    public int getSize() {
        return (isHasInfos() ? infos.size() : 0);
    }

    @Override
    public boolean isHasInfos() {
        return infos!=null && !infos.isEmpty();
    }

    @Override
    public void onDestory() {

    }

    /**
     * Both ids are always replaced together, so one cannot change without the other.
     */
    public void setCateid(String pcateid, String cateid) {
        this.pcateid = pcateid;
        this.cateid = cateid;
    }

    @Override
    public void setInfos(JSONArray array, int page) {
        // Page 1 or below starts a new list, and later pages append. A null or empty page adds
        // nothing. Unlike ManagerSales and ManagerClearGoods, this method does not call
        // super.setInfos.
        if (page<=1){
            infos.clear();
        }
        if (!StringUtils.isEmptyArray(array)){
            for (int i = 0; i < array.length(); i++) {
                infos.add(new EntityMoreyhGoods(array.optJSONObject(i)));
            }
        }

    }
}
