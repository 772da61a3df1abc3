/*
 * Coupon entry holding a code, left and right display parts, a sensor record and two type strings,
 * all set from outside because it has no parsing of its own. getSensorData fills the sensor with a
 * click label and the current page title before returning it.
 */
package com.allavio.android.app.goods.entity.coupon;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.base.manager.MyActivityManager;

public class GoodsDetailsCouponEntity extends BasicEntity {

    private String brand_type;

    private String code;
    private GoodsDetailsLeftEntity left;
    private GoodsDetailsRightEntity right;
    private SensorEntity sensor;

    private String bg_type;

    public String getBrand_type() {
        return brand_type;
    }

    public void setBrand_type(String brand_type) {
        this.brand_type = brand_type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public GoodsDetailsLeftEntity getLeft() {
        return left;
    }

    public void setLeft(GoodsDetailsLeftEntity left) {
        this.left = left;
    }

    public GoodsDetailsRightEntity getRight() {
        return right;
    }

    public void setRight(GoodsDetailsRightEntity right) {
        this.right = right;
    }

    public SensorEntity getSensorData() {
        // Creates the sensor on first use and stores it, so later getSensor calls see the same
        // object with the fields written below.
        if (sensor == null) {
            sensor = new SensorEntity();
        }
        sensor.setButton_name("优惠券领取");//button_name
        // Title is a CharSequence; appending "" turns it into a String, and a null title becomes
        // the text "null".
        sensor.setEvent_source(MyActivityManager.getInstance().getCurrentActivity().getTitle() + "");//页面名称
        return sensor;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    public SensorEntity getSensor() {
        return sensor;
    }

    public String getBg_type() {
        return bg_type;
    }

    public void setBg_type(String bg_type) {
        this.bg_type = bg_type;
    }
}
