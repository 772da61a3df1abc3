/*
 * Holds an expert's header and that expert's paged article list. analysisHeader parses the header
 * object with fastjson. setInfos parses each page of articles: a page number of 1 or less replaces
 * the list, and a later page is appended to it. onDestory does nothing, so the list is kept.
 */
package com.allavio.android.app.manager.index.expert;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.entity.templeteindex.EntityExpert;
import com.allavio.android.app.entity.templeteindex.EntityExpertArticl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description 专家文章管理器
 */

public class ManagerExpertDetail extends BasicManager {
    //头部信息
    public EntityExpert entityHeader;
    //专家文章列表
    private List<EntityExpertArticl> infos;

    public ManagerExpertDetail(){
        entityHeader=new EntityExpert();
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
    public List<EntityExpertArticl> getInfos() {
        return infos;
    }

    @Override
    public void onDestory() {
    }

    /**
     * 获取头部数据
     * @param jsonHeader
     */
    public void analysisHeader(JSONObject jsonHeader){
        // Assigns a new EntityExpert object. A reference taken from entityHeader before this call
        // keeps the old data.
        entityHeader=JSON.parseObject(jsonHeader.toString(),EntityExpert.class);
    }

    @Override
    public void setInfos(JSONArray jsonArray, int PAGENUM) {
        super.setInfos(jsonArray);
        if(!StringUtil.isEmptyJSONArray(jsonArray)){
            // Example: page 1 with 10 articles leaves 10; page 2 with 8 more gives 18. A page of 0
            // also counts as a first page.
            if(PAGENUM<=1){
                infos.clear();
            }
            infos.addAll(JSON.parseArray(jsonArray.toString(),EntityExpertArticl.class));
        }else{
            // An empty later page keeps the loaded articles; an empty first page clears them. Either way the user is told there are no more.
            if(PAGENUM<=1){
                infos.clear();
            }
            ToastUtil.Toast("没有文章了");
        }
    }
}
