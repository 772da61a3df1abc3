/*
 * Holds two paged lists of sales activities, the current ones and the finished ones, each filled
 * from JSON arrays one page at a time. Both setters clear their list on page 1 or below and append
 * on later pages. When a page comes back empty they show a short toast. onDestory clears and nulls
 * both lists, after which the isHas checks report false and getSize returns 0.
 */
package com.allavio.android.app.manager.sale;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.sales.EntityActiveInfos;
import com.allavio.android.app.entity.sales.EntitySalesInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.util.ToastUtils;

/**
 * 活动列表的管理者
 */
public class ManagerSales extends BasicManager {

    private List<EntityActiveInfos> infos=new ArrayList<>();
    private List<EntitySalesInfo> finishedSales=new ArrayList<>();

    public List<EntitySalesInfo> getFinishedInfos(){
        return finishedSales;
    }

    @Override
    public List<EntityActiveInfos> getInfos() {
        return infos;
    }

    @Override
    public int getSize() {
        if (isHasInfos()){
            return infos.size();
        }
        return 0;
    }

    public boolean isHasFinishedInfos() {
        return finishedSales!=null && !finishedSales.isEmpty();
    }

    @Override
    public boolean isHasInfos() {
        return infos!=null && !infos.isEmpty();
    }

    @Override
    public void onDestory() {
        if (infos!=null){
            infos.clear();
            infos=null;
        }

        if (finishedSales !=null){
            finishedSales.clear();
            finishedSales=null;
        }
    }

    /**
     * 设置已经结束的活动数据
     */
    public void setFinished(JSONArray finished,int page){
        // Page numbers of 1 or below start a fresh list, so a reload is not appended to old rows.
        if (page<=1){
            finishedSales.clear();
        }

        // A null array adds nothing and shows no toast, but on page 1 the list has already been
        // emptied.
        if (finished !=null){
            if (finished.length()>0){
                // Finished entries are bound by fastjson from the array's text, while current
                // entries are built one JSON object at a time.
                finishedSales.addAll(JSON.parseArray(finished.toString(), EntitySalesInfo.class));
            }else{
                // An empty first page reports that there is no activity data; an empty later page
                // reports that the end was reached.
                ToastUtils.showShort((page<=1? "没有活动数据" : "已经到底了"));
            }
        }
    }

    /**
     * 设置现在活动的数据
     */
    @Override
    public void setInfos(JSONArray array,int page){
        // The base class is handed the array and page before this list is touched.
        super.setInfos(array, page);
        if(page<=1){
            infos.clear();
        }

        if (array!=null){
            if (array.length()>0){
                for (int i = 0; i < array.length(); i++) {
                    infos.add(new EntityActiveInfos(array.optJSONObject(i)));
                }
            }else{
                ToastUtils.showShort((page<=1? "没有活动数据" :"已经到底了"));
            }
        }
    }
}
