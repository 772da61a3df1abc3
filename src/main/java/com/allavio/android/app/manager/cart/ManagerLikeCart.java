/*
 * Singleton that gathers paged "guess you like" goods into one EntityCartOrderInfo, packing the
 * items two per row. Callers parse a page with setInfo, then call autoLeaf before the next request
 * so the page counter moves off 1. Page 1 clears everything and adds a header row of item type 31
 * that carries headImg. Later pages first fill a half-filled last row and then append new rows.
 * infos holds that single order info once any page has returned data.
 */
package com.allavio.android.app.manager.cart;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.cart.EntityCartGoodsInfo;
import com.allavio.android.app.entity.cart.EntityCartLikeGoodsInfo;
import com.allavio.android.app.entity.cart.EntityCartLikeGoodsItemInfo;
import com.allavio.android.app.entity.cart.EntityCartOrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;
import app.util.LogUtils2;

public class ManagerLikeCart extends BasicManager {
    private boolean isCart = true;//是否购物车
    private int leaf = 1;//当前页码
    private String headImg = "";//头部图片
    private final List<EntityCartOrderInfo> infos = new ArrayList<>();//猜你喜欢数组
    public static ManagerLikeCart instance;

    public synchronized static ManagerLikeCart getInstance() {
        if (instance == null) {
            instance = new ManagerLikeCart();
        }
        return instance;
    }

    public void autoLeaf() {
        leaf++;
    }

    @Override
    public void setInfo(JSONObject item) {
        super.setInfo(item);
        // optInt yields 0 for a missing "delList", so the flag stays true unless the response
        // sends a nonzero value.
        isCart = item.optInt("delList") == 0;
        headImg = item.optString("headImg");
        if (isFirstLeaf()) {
            infos.clear();
            entityCartOrderInfo.clear();
            EntityCartLikeGoodsInfo entity = new EntityCartLikeGoodsInfo(null);
            entity.setItemType(31);
            entity.setHeadImg(headImg);
            entityCartOrderInfo.addLikeGoods(entity);
        }
        JSONArray arrays = item.optJSONArray("datas");
        if (!StringUtils.isEmptyArray(arrays)) {
            List<EntityCartLikeGoodsInfo> mList = new ArrayList<>();
            int i = 0;
            if (!isFirstLeaf()) {
                List<EntityCartGoodsInfo> lastInfo = entityCartOrderInfo.getInfos();
                // The cast needs a non-empty list whose last entry is an EntityCartLikeGoodsInfo,
                // and every entry this class adds is one.
                EntityCartLikeGoodsInfo lastInfoNews = (EntityCartLikeGoodsInfo) lastInfo.get(lastInfo.size() - 1);
                if (lastInfoNews.getSize() < 2) {
                    EntityCartLikeGoodsItemInfo newss = new EntityCartLikeGoodsItemInfo(arrays.optJSONObject(0));
                    lastInfoNews.getInfos().add(newss);
                    i = 1;//如果上次最后一个是单个，那么在下次要移除第一个，否则再前面重复
                }
            }
            // Example: page 1 with 5 items gives rows (0,1), (2,3), (4); a following 3-item page
            // puts item 0 into row (4), then builds row (1,2).
            for (; i < arrays.length(); i += 2) {
                LogUtils2.logJsonResponse("购物车猜你喜欢", arrays.optJSONObject(i).toString());
                EntityCartLikeGoodsInfo s = new EntityCartLikeGoodsInfo(arrays.optJSONObject(i));
                if (i + 1 < arrays.length()) {
                    // The pair's second item is passed to the same row object; an odd final item
                    // leaves that row holding one.
                    s.FormatByJSON(arrays.optJSONObject(i + 1));
                }
                mList.add(s);
            }
            entityCartOrderInfo.addLikeGoodsInfos(mList);
            // The shared order info is registered once, so later pages grow it in place instead of
            // adding duplicate entries.
            if (infos.isEmpty()) {
                infos.add(entityCartOrderInfo);
            }
        }
    }

    public boolean isCart() {
        return isCart;
    }

    public boolean isFirstLeaf() {
        return leaf == 1;
    }

    /**
     * Empties only the shared order info; infos and the page counter keep their values.
     */
    public void clear() {
        entityCartOrderInfo.clear();
    }

    public String getLeafString() {
        return String.valueOf(leaf);
    }

    public int getLeaf() {
        return leaf;
    }

    public void setLeaf(int leaf) {
        this.leaf = leaf;
    }


    /**
     * Single order info shared by all pages and reached through getEntityCartOrderInfo or infos.
     */
    EntityCartOrderInfo entityCartOrderInfo = null;

    private ManagerLikeCart() {
        super();
        entityCartOrderInfo = new EntityCartOrderInfo(null, null, "likeGoods",false);
        entityCartOrderInfo.setItemType(31);
    }

    public void addNoData() {
        EntityCartLikeGoodsInfo entity = new EntityCartLikeGoodsInfo(null);
        entity.setItemType(40);
        // Inserted at index 0, ahead of the header row that page 1 adds.
        entityCartOrderInfo.addLikeGoods(0, entity);
    }

    public EntityCartOrderInfo getEntityCartOrderInfo() {
        return entityCartOrderInfo;
    }

    @Override
    public List<EntityCartOrderInfo> getInfos() {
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

    }
}
