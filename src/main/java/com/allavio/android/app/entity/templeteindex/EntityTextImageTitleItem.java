/*
 * Holds one title item that pairs an optional image with an optional text block, plus a type
 * string whose three expected values are the constants below.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

public class EntityTextImageTitleItem extends BasicEntity {
    public static final String TYPE_IMG = "img";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_TEXT_IMG = "text_img";
    private EntityImage img;
    private EntityText text;
    /**
     * Nothing checks type against those constants, and img or text may be null whatever type says.
     */
    private String type;

    public EntityImage getImg() {
        return this.img;
    }

    public EntityText getText() {
        return this.text;
    }

    public String getType() {
        return this.type;
    }

    public void setImg(EntityImage img) {
        this.img = img;
    }

    public void setText(EntityText text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }
}
