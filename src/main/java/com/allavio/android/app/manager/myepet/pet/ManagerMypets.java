/*
 * Keeps the user's pet list as parsed EntityPetInfo objects. setInfos replaces the whole list on
 * each call, getInfos hands out that same list object, and onDestory empties it; getSize and
 * isHasInfos report 0 and false whenever it is empty.
 */
package com.allavio.android.app.manager.myepet.pet;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.myepet.pet.EntityPetInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.util.StringUtils;

/**
 * Describe:我的宠物列表管理类
 **/
public class ManagerMypets extends BasicManager {
    private final List<EntityPetInfo> infos = new ArrayList<>();
    @Override
    public List<EntityPetInfo> getInfos() {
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
        if(infos != null){
            infos.clear();
        }
    }

    @Override
    public void setInfos(JSONArray infos) {
        super.setInfos(infos);
        // Cleared before the empty check, so an empty or missing array leaves no pets rather than
        // keeping the previous ones.
        this.infos.clear();
        if(StringUtils.isEmptyArray(infos)){
            return;
        }
        this.infos.addAll(JSON.parseArray(infos.toString(),EntityPetInfo.class));
    }
}
