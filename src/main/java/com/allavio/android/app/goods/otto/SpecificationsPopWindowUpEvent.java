/*
 * Mutable holder for a goods id and an optional parameter string. The id-only constructor leaves
 * the parameter null, while the two-argument constructor sets both values.
 */
package com.allavio.android.app.goods.otto;

/**
 * @Description: 商品详情主页面与规格Dialog通讯
 */
public class SpecificationsPopWindowUpEvent {

    private long goods_uuid;//商品编码

    private String param;//地址相关参数

    public SpecificationsPopWindowUpEvent(long goods_uuid) {
        this.goods_uuid = goods_uuid;
    }

    public long getGoods_uuid() {
        return goods_uuid;
    }

    public String getParam() {
        return param;
    }

    public void setGoods_uuid(long goods_uuid) {
        this.goods_uuid = goods_uuid;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public SpecificationsPopWindowUpEvent(long goods_uuid, String param) {
        this.goods_uuid = goods_uuid;
        this.param = param;
    }
}
