/*
 * Parses one item block of a JSON object into a show flag, a name, a detail section, an arrow and
 * a tracking sensor. FormatByJSON is the entry point, and until it runs the plain getters return
 * null. getArrow and getSensorData instead create and store an empty object on demand, so callers
 * that use them never get null.
 */
package com.allavio.android.app.goods.entity.template.template1002;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.goods.entity.basic.ArrowEntity;

import org.json.JSONObject;

public class ItemsEntity extends BasicEntity {
    /*是否显示*/
    private String is_show;
    /*名称*/
    private NameEntity name;
    /*详情*/
    private NewArrivalsDetailEntity detail;
    /*箭头*/
    private ArrowEntity arrow;
    /*商品优惠信息点击*/
    private SensorEntity sensor;

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        // With null data every field keeps its old value. Otherwise each nested entity is rebuilt
        // even when its key is absent, and its FormatByJSON then receives null from optJSONObject.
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
            // Set after formatDataByJson, so this fixed label is what the sensor holds after
            // parsing, whatever the sensor JSON carried.
            sensor.setButton_name("商品优惠信息点击");

        }
    }

    public ArrowEntity getArrow() {
        if (arrow == null) {
            arrow = new ArrowEntity();
        }
        return arrow;
    }

    public NewArrivalsDetailEntity getDetail() {
        return detail;
    }

    public String getIs_show() {
        return is_show;
    }

    public NameEntity getName() {
        return name;
    }

    public SensorEntity getSensor() {
        return sensor;
    }

    /**
     * Unlike getSensor, this never returns null: a missing sensor is replaced by an empty one,
     * which is also kept for later calls.
     */
    public SensorEntity getSensorData() {
        if (sensor == null) {
            sensor = new SensorEntity();
        }
        return sensor;
    }

    public void setArrow(ArrowEntity arrow) {
        this.arrow = arrow;
    }

    public void setDetail(NewArrivalsDetailEntity detail) {
        this.detail = detail;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setName(NameEntity name) {
        this.name = name;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }
}
