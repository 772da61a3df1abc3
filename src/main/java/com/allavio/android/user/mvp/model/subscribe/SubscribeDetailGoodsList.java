/*
 * Holds the goods list of a subscription detail with left and right labels and a sum as text.
 * parser reads the labels and the sum, then rebuilds goods_list with one SubscribeDetailGoodsInfo
 * parsed from each element of the goods_list array.
 */
package com.allavio.android.user.mvp.model.subscribe;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 定期定点 商品列表。
 */
public class SubscribeDetailGoodsList {
    private String left_label;
    private String right_label;
    private String sum_money;
    private List<SubscribeDetailGoodsInfo> goods_list = new ArrayList<>();

    /**
     * Starts as an empty list, so it is null only after setGoods_list(null).
     */
    @Nullable
    public List<SubscribeDetailGoodsInfo> getGoods_list() {
        return goods_list;
    }

    public String getLeft_label() {
        return left_label;
    }

    public String getRight_label() {
        return right_label;
    }

    public String getSum_money() {
        return sum_money;
    }

    public void parser(JSONObject object) {
        this.setLeft_label(object.optString("left_label"));
        this.setRight_label(object.optString("right_label"));
        this.setSum_money(object.optString("sum_money"));
        // Clearing first means a second parser call replaces the goods instead of appending. The
        // clear acts on whatever list is current, including one passed to setGoods_list.
        goods_list.clear();
        JSONArray array = object.optJSONArray("goods_list");
        // A missing or empty array leaves goods_list empty.
        if (array != null && array.length() > 0) {
            for (int i = 0, size = array.length(); i < size; i++) {
                SubscribeDetailGoodsInfo goodsInfo = new SubscribeDetailGoodsInfo();
                goodsInfo.parser(array.optJSONObject(i));
                goods_list.add(goodsInfo);
            }
        }
    }

    public void setGoods_list(List<SubscribeDetailGoodsInfo> goods_list) {
        this.goods_list = goods_list;
    }

    public void setLeft_label(String left_label) {
        this.left_label = left_label;
    }

    public void setRight_label(String right_label) {
        this.right_label = right_label;
    }

    public void setSum_money(String sum_money) {
        this.sum_money = sum_money;
    }


}
