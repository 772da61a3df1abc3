/*
 * Parses one group of the "goodsdata" array: four display strings about freight, payment and a
 * title image, plus the group's own "goodsList" items. The constructor calls FormatByJSON, which
 * does nothing beyond the superclass parse when json is null.
 */
package com.allavio.android.app.order.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * "goodsdata":[{
 *                             "freightTipLogo":"",
 *                             "freightTip":"",
 *                             "needPayTip":"",
 *                             "titleImg":"",
 *                         "goodsList": [...]
 *  }]
 */
public class OrderCycledeGoodsGroupEntity extends OrederMessgeEntity{
    //运费标记logo
    private String freightTipLogo = "";
    //运费提示
    private String freightTip = "";
    //订单是否需要付运费
    private String needPayTip = "";
    //标题logo
    private String titleImg = "";
    //商品列表
    private ArrayList<OrderCycledeGoodsItemEntity> goodsList = null;

    public OrderCycledeGoodsGroupEntity(int type, JSONObject jsonObject) {
        super(type, jsonObject);
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json != null) {
            // optString returns "" for a missing key, so these four strings stay non-null after
            // parsing.
            setFreightTipLogo(json.optString("freightTipLogo"));
            setFreightTip(json.optString("freightTip"));
            setNeedPayTip(json.optString("needPayTip"));
            setTitleImg(json.optString("titleImg"));
            JSONArray goodsArray = json.optJSONArray("goodsList");
            // goodsList stays null when "goodsList" is missing, not an array or empty, so callers
            // must null-check getGoodsList.
            if(goodsArray != null && goodsArray.length() > 0) {
                goodsList = new ArrayList<>();
                for(int i = 0 ; i < goodsArray.length(); i++ ){
                    //数据解析
                    OrderCycledeGoodsItemEntity itemEntity = new OrderCycledeGoodsItemEntity(goodsArray.optJSONObject(i));
                    goodsList.add(itemEntity);
                }
            }
        }
    }

    public String getFreightTip() {
        return freightTip;
    }

    public void setFreightTip(String freightTip) {
        this.freightTip = freightTip;
    }

    public String getFreightTipLogo() {
        return freightTipLogo;
    }

    public void setFreightTipLogo(String freightTipLogo) {
        this.freightTipLogo = freightTipLogo;
    }

    public ArrayList<OrderCycledeGoodsItemEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<OrderCycledeGoodsItemEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public String getNeedPayTip() {
        return needPayTip;
    }

    public void setNeedPayTip(String needPayTip) {
        this.needPayTip = needPayTip;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

}
