/*
 * Holds an ImagesEntity icon and a text string for one entry, set and read through plain accessors
 * with no parsing; both fields stay null until set.
 */
package com.allavio.android.app.goods.entity.template.template1009;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

/** 排行榜条目的图标与文字 */
public class HadoopEntity extends BasicEntity {
    private ImagesEntity img;
    private String text;

    public ImagesEntity getImg() {
        return img;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
