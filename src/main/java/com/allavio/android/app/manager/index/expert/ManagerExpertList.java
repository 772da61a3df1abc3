/*
 * Holds a paged list of experts. setInfos parses each non-empty page with fastjson: a page number
 * of 1 or less replaces the list, and a later page is appended to it. An empty array leaves the
 * list unchanged, even on a first page. onDestory empties the list but keeps the same object, so
 * getInfos never returns null.
 */
package com.allavio.android.app.manager.index.expert;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.entity.templeteindex.EntityExpert;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @Description 专家列表管理器
 */

public class ManagerExpertList extends BasicManager {
    //专家团队列表
    private final List<EntityExpert> infos;

    public ManagerExpertList(){
        infos=new ArrayList<>();
    }

    @Override
    public boolean isHasInfos() {
        return infos!=null&&(!infos.isEmpty());
    }

    @Override
    public int getSize() {
        return isHasInfos()?infos.size():0;
    }

    @Override
    public List<EntityExpert> getInfos() {
        return infos;
    }

    @Override
    public void onDestory() {
        if(infos!=null){
            infos.clear();
        }

    }

    @Override
    public void setInfos(JSONArray jsonArray, int PAGENUM) {
        super.setInfos(jsonArray);
        if(!StringUtil.isEmptyJSONArray(jsonArray)){
            if(PAGENUM<=1){
                infos.clear();
            }
            // Example: page 1 with 6 experts gives 6; page 2 with 4 more gives 10.
            infos.addAll(JSON.parseArray(jsonArray.toString(),EntityExpert.class));
        }
    }
}
