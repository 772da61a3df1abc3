/*
 * Carries a goods id as a long and an optional param string for the specification popup. The
 * one-argument constructor leaves param null; both values can be replaced through setters.
 */
package com.allavio.android.goods.otto;

public class SpecificationsPopWindowUpEvent {
    private long goods_uuid;
    private String param;

    public SpecificationsPopWindowUpEvent(long goods_uuid) {
        this.goods_uuid = goods_uuid;
    }

    public SpecificationsPopWindowUpEvent(long goods_uuid, String param) {
        this.goods_uuid = goods_uuid;
        this.param = param;
    }

    public long getGoods_uuid() {
        return goods_uuid;
    }

    public void setGoods_uuid(long goods_uuid) {
        this.goods_uuid = goods_uuid;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
