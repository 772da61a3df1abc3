/*
 * Keeps the question list for one goods page across paged loads. A page number of 1 or less clears
 * the list, and each page's array is parsed with fastjson into EntityGoodsAsk items, which are
 * appended in order.
 */
package com.allavio.android.app.manager.goods.ask;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.entity.goods.detial.ask.EntityGoodsAsk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.util.StringUtils;

/**
 * 商品咨询列表的数据管理：按页放入提问（含回答），第一页时先清空；每条提问放入时过滤出其中的链接
 */
public class AskReplyManager {

    private List<EntityGoodsAsk> infos = new ArrayList<EntityGoodsAsk>();

    public List<EntityGoodsAsk> getInfos() {
        return infos;
    }

    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    public void setInfos(JSONArray array, int page) {
        // The clear happens before the empty check, so an empty first page still empties the list.
        if (page <= 1) {
            infos.clear();
        }
        if (StringUtils.isEmptyArray(array)) {
            return;
        }
        List<EntityGoodsAsk> list = JSON.parseArray(array.toString(), EntityGoodsAsk.class);
        for (EntityGoodsAsk ask : list) {
            // getDisContent 需要先过滤出链接（回答的链接一并过滤）
            ask.FilterUrl();
        }
        infos.addAll(list);
    }

    public void onDestory() {
        if (infos != null) {
            infos.clear();
            // After this call, getInfos returns null and isHasInfos returns false.
            infos = null;
        }
    }
}
