/*
 * Parses one item from JSON into an is_show string, a name, a detail, an arrow and a sensor
 * record, passing each nested object to its own parser. After parsing, the sensor's button name is
 * set to a fixed label. getArrow and getSensorData create a missing object on demand, so those two
 * getters never return null.
 */
package com.allavio.android.goods.entity.template.template1002;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.goods.entity.basic.ArrowEntity;

import org.json.JSONObject;

public class ItemsEntity extends BasicEntity {


    private String is_show;
    private NameEntity name;
    private NewArrivalsDetailEntity detail;
    private ArrowEntity arrow;

    private SensorEntity sensor;

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data != null) {
            is_show = data.optString("is_show");
            name = new NameEntity();
            name.FormatByJSON(data.optJSONObject("name"));
            detail = new NewArrivalsDetailEntity();
            detail.FormatByJSON(data.optJSONObject("detail"));
            arrow = new ArrowEntity();
            arrow.FormatByJSON(data.optJSONObject("arrow"));

            sensor = new SensorEntity();
            sensor.formatDataByJson(data.optJSONObject("sensor"));
            // This runs after formatDataByJson, so the fixed label replaces any button name that
            // came from the JSON.
            sensor.setButton_name("商品优惠信息点击");
        }
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public NameEntity getName() {
        return name;
    }

    public void setName(NameEntity name) {
        this.name = name;
    }

    public NewArrivalsDetailEntity getDetail() {
        return detail;
    }

    public void setDetail(NewArrivalsDetailEntity detail) {
        this.detail = detail;
    }

    public ArrowEntity getArrow() {
        // Because of this lazy creation, getArrow returns an object even before FormatByJSON runs
        // or after setArrow(null).
        if(arrow == null){
            arrow = new ArrowEntity();
        }
        return arrow;
    }

    public void setArrow(ArrowEntity arrow) {
        this.arrow = arrow;
    }

    public SensorEntity getSensor() {
        return sensor;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    /**
     * getSensor can return null, but this getter creates and keeps an empty SensorEntity when none
     * exists.
     */
    public SensorEntity getSensorData(){
        if(sensor == null){
            sensor = new SensorEntity();
        }
        return sensor;
    }
}
