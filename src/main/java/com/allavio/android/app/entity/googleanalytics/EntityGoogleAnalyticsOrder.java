/*
 * Models an order for analytics reporting: order id, revenue, tax, shipping and a list of goods.
 * FormatByJSON fills these only when the object carries a "transaction_id" key. setTestMode can
 * add fixed sample data instead. toString writes the order as brace-wrapped key:value text with
 * the goods in brackets, and isHasInfos and getSize report on the goods list.
 */
package com.allavio.android.app.entity.googleanalytics;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Google订单对象详情实体类
 * */
public class EntityGoogleAnalyticsOrder extends BasicEntity {

    private String order_id = "";
    private String revenue = "";
    private String tax = "";
    private String shipping = "";

    /**
     * Final and created once, so parsing and setTestMode change its contents and never replace it;
     * getGoodsList hands out this same list.
     */
    private final List<EntityGoogleAnalyticsGoods> goodsList = new ArrayList<EntityGoogleAnalyticsGoods>();

    public EntityGoogleAnalyticsOrder(JSONObject jsonObject){
        this.FormatByJSON(jsonObject);
    }
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        // Without a "transaction_id" key the object is ignored and all fields and goods stay as
        // they were.
        if(jsonObject != null && jsonObject.has("transaction_id")){
            this.setOrder_id(jsonObject.optString("order_id"));
            this.setRevenue(jsonObject.optString("revenue"));
            this.setTax(jsonObject.optString("tax"));
            this.setShipping(jsonObject.optString("shipping"));
            //设置商品列表数据
            this.goodsList.clear();
            final JSONArray array  = jsonObject.optJSONArray("list");
            // An array that StringUtil.isEmptyJSONArray reports as empty leaves the list cleared.
            if(!StringUtil.isEmptyJSONArray(array)){
                for(int i = 0 ; i < array.length() ; i++){
                    this.goodsList.add(new EntityGoogleAnalyticsGoods(array.optJSONObject(i)));
                }
            }
        }
    }


    /**
     * 设置默认测试模式的情况下
     * @return  当前实体对象结构
     * */
    public EntityGoogleAnalyticsOrder setTestMode(boolean testMode){
        // Passing false changes nothing and just returns this. Passing true overwrites the four
        // order fields with fixed sample values and appends to the goods list without clearing it.
        if(testMode){
            this.setOrder_id("910824");
            this.setRevenue("10000");
            this.setTax("100");
            this.setShipping("100");
            //再次处理商品数据
            EntityGoogleAnalyticsGoods goods = new EntityGoogleAnalyticsGoods(null);
            goods.setTestMode(testMode);
            goods.setTransaction_id("910824");
            // The same goods instance is added twice, so the list grows by two entries that share
            // one object.
            this.goodsList.add(goods);
            this.goodsList.add(goods);
        }
        return this;
    }
    @Override
    public String toString() {
        String goodsMsg = "[";
        // Goods are separated by commas and enclosed in brackets; with no goods the text is "[]".
        if(isHasInfos()){
            for(EntityGoogleAnalyticsGoods goods : this.goodsList){
                goodsMsg += (goodsMsg.length() > 1 ? "," : "") + goods.toString();
            }
        }
        goodsMsg += "]";

        StringBuilder builder = new StringBuilder();
        // Values are appended without quotes, giving for example
        // {order_id:910824,revenue:10000,tax:100,shipping:100,goods:[...]}, which is not strict
        // JSON.
        builder.append("{").append("order_id").append(":").append(order_id).append(",");
        builder.append("revenue").append(":").append(revenue).append(",");
        builder.append("tax").append(":").append(tax).append(",");
        builder.append("shipping").append(":").append(shipping).append(",");
        builder.append("goods").append(":").append(goodsMsg);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public boolean isHasInfos() {
        return !this.goodsList.isEmpty();
    }

    @Override
    public int getSize() {
        // Equal to goodsList.size() in both cases, since an empty list also has size 0.
        return isHasInfos()? this.goodsList.size():0;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public List<EntityGoogleAnalyticsGoods> getGoodsList() {
        return goodsList;
    }
}
