/*
 * Parses one VIP benefit entry from a JSON object: an icon, main text, secondary text from
 * sub_text, a jump target and a SensorEntity. UserInfoEntity creates one per vip_equity element
 * with the default constructor and then calls FormatByJSON.
 */
package com.allavio.android.user.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.entity.SensorEntity;

import org.json.JSONObject;

public final class VipEquityEntity extends BasicEntity {
    private ImagesEntity img;       // 权益 图标
    private String text;            // 权益 文本
    private String subText;         // 权益 辅助文本
    private EntityAdvInfo target;   // 权益 跳转地址
    private SensorEntity sensor;

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        // A null object is not skipped here, unlike the other entities. text and subText become
        // null, while img, target and sensor are still rebuilt from null, so the three object
        // getters return instances after any parse.
        text = obj == null ? null : obj.optString("text");
        subText = obj == null ? null : obj.optString("sub_text");
        img = new ImagesEntity(obj == null ? null : obj.optJSONObject("img"));
        target = new EntityAdvInfo(obj == null ? null : obj.optJSONObject("target"));
        sensor = new SensorEntity(obj == null ? null : obj.optJSONObject("sensor"));
    }

    public final ImagesEntity getImg() {
        return img;
    }

    public final SensorEntity getSensor() {
        return sensor;
    }

    public final String getSubText() {
        return subText;
    }

    public final EntityAdvInfo getTarget() {
        return target;
    }

    public final String getText() {
        return text;
    }

    public final void setImg(ImagesEntity img) {
        this.img = img;
    }

    public final void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    public final void setSubText(String subText) {
        this.subText = subText;
    }

    public final void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
