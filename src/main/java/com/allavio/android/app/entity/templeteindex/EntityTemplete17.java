/*
 * Wraps a single EntityVidio value for a template block; the getter returns whatever the setter
 * stored, or null.
 */
package com.allavio.android.app.entity.templeteindex;

/**
 * 视频直播
 */
public class EntityTemplete17 extends EntityBasicTemplete{

    private EntityVidio value;

    public EntityVidio getValue() {
        return value;
    }

    public void setValue(EntityVidio value) {
        this.value = value;
    }
}
