/*
 * Holds one place picked on a map: the address, name and uid given at construction, coordinates
 * set afterwards through setters, and a selection flag that a list can toggle.
 */
package com.allavio.android.user.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 地图选点的一个地点：地址、名称、百度 uid、经纬度及是否为当前选中
 */
public class PoiEntity extends BasicEntity implements MultiItemEntity {
    private String addrStr;
    private String name;
    private String uid;
    /**
     * Stays 0.0 until setLatitude is called, because the constructor takes only the address, name
     * and uid.
     */
    private double latitude;
    private double longitude;
    /**
     * Starts false; a list that shows one chosen place sets it on that item and clears it on the
     * others.
     */
    private boolean check;

    public PoiEntity(String addrStr, String name, String uid) {
        this.addrStr = addrStr;
        this.name = name;
        this.uid = uid;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
