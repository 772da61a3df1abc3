/*
 * Holds one coupon shown on the goods details page: a left block, a right block, a code, two type
 * strings and sensor data. Values arrive only through setters. getSensorData fills in the sensor's
 * button name and event source before handing it out.
 */
package com.allavio.android.goods.entity.coupon;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.base.manager.MyActivityManager;

/**
 * 说明：商品详情页领取优惠券展示实体
 *
 * 字段：
 * left Left
 * right Right
 * code string 优惠码
 * bg_type string 背景类型
 * sensor SensorEntity 神策数据
 *
 */
public class GoodsDetailsCouponEntity extends BasicEntity {

    private GoodsDetailsLeftEntity left;

    private GoodsDetailsRightEntity right;

    private String code;

    private String bg_type;

    private String brand_type;

    private SensorEntity sensor;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBg_type() {
        return bg_type;
    }

    public void setBg_type(String bg_type) {
        this.bg_type = bg_type;
    }

    public String getBrand_type() {
        return brand_type;
    }

    public void setBrand_type(String brand_type) {
        this.brand_type = brand_type;
    }

    public SensorEntity getSensor() {
        return sensor;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    /**
     * On first need it creates an empty SensorEntity and stores it. On every call it then
     * overwrites the button name with a fixed label and the event source with the current
     * activity's title. The same stored object is returned, so getSensor also sees these values
     * afterwards. A current activity must be registered with MyActivityManager, because getTitle
     * is called on it directly.
     */
    public SensorEntity getSensorData(){
        if(sensor == null){
            sensor = new SensorEntity();
        }
        sensor.setButton_name("优惠券领取");
        // Concatenating with "" turns the title, a CharSequence, into a String.
        sensor.setEvent_source(""+ MyActivityManager.getInstance().getCurrentActivity().getTitle());
        return sensor;
    }
}
