/*
 * Wraps one EntityTextImageTitle that describes the block's title row; it is null until setValue
 * is called.
 */
package com.allavio.android.app.entity.templeteindex;

/**
 * 品牌专区
 */
public class EntityTemplete21 extends EntityBasicTemplete {

    private EntityTextImageTitle value;

    public EntityTextImageTitle getValue() {
        return value;
    }

    public void setValue(EntityTextImageTitle value) {
        this.value = value;
    }
}
