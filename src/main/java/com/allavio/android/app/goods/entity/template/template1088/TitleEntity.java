/*
 * Describes one title element, either text or an image, plus an EntityAdvInfo click target, as
 * plain fields with accessors and no parsing of its own.
 */
package com.allavio.android.app.goods.entity.template.template1088;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

/** 搭配购标题：type 为 text 时显示 value（颜色、字号），为 image 时显示图片；点击走 target */
public class TitleEntity extends BasicEntity {
    /**
     * Holds the raw discriminator string; nothing here keeps value and image consistent with it,
     * so both can be set or both can be null.
     */
    private String type;
    private String value;
    private String color;
    /**
     * The font size is kept as a string, so callers must convert it before using it as a numeric
     * size.
     */
    private String font_size;
    private ImagesEntity image;
    private EntityAdvInfo target;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFont_size() {
        return font_size;
    }

    public void setFont_size(String font_size) {
        this.font_size = font_size;
    }

    public ImagesEntity getImage() {
        return image;
    }

    public void setImage(ImagesEntity image) {
        this.image = image;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
