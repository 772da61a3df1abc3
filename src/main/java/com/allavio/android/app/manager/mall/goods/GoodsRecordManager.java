/*
 * Keeps the goods browsing record as a list of record entities parsed with fastjson from the
 * server's JSON array; each setInfos passes the array to BasicManager and then replaces the whole
 * list.
 */
package com.allavio.android.app.manager.mall.goods;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.goods.EntityGoodsRecordInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.util.StringUtils;

/**
 * 商品浏览记录：按浏览过的商品id取回的商品列表
 */
public class GoodsRecordManager extends BasicManager {

    private List<EntityGoodsRecordInfo> infos = new ArrayList<>();

    @Override
    public List<EntityGoodsRecordInfo> getInfos() {
        return infos;
    }

    @Override
    public int getSize() {
        // Goes through isHasInfos, so the size is 0 once onDestory has set the list to null.
        return isHasInfos() ? infos.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    /**
     * 每次都是完整的浏览记录，先清空再放入
     */
    @Override
    public void setInfos(JSONArray array) {
        super.setInfos(array);
        infos.clear();
        if (StringUtils.isEmptyArray(array)) {
            return;
        }
        // fastjson maps each element of the array's text onto an EntityGoodsRecordInfo.
        infos.addAll(JSON.parseArray(array.toString(), EntityGoodsRecordInfo.class));
    }

    @Override
    public void onDestory() {
        if (infos != null) {
            infos.clear();
            // From here on getInfos returns null, while getSize and isHasInfos report an empty
            // record.
            infos = null;
        }
    }
}
