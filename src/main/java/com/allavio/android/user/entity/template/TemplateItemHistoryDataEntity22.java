/*
 * Plain data holder for one history entry: a text, a target destination, a SensorEntity and an
 * image. It has no parsing code and no base class, so its values come only through the setters.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.entity.SensorEntity;

/**
 * Every getter returns null on a new object until its setter has run.
 */
public class TemplateItemHistoryDataEntity22 {
    private String text;
    private EntityAdvInfo target;
    private SensorEntity sensor;
    private ImagesEntity img;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public SensorEntity getSensor() {
        return sensor;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    public ImagesEntity getImg() {
        return img;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }
}
