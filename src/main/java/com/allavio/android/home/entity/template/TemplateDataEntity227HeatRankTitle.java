/*
 * One entry in the heat-rank title list: a text, an image and its own EntityAdvInfo target. It is
 * a plain holder with one getter and one setter per field; nothing is checked, so any field may be
 * null.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

public class TemplateDataEntity227HeatRankTitle {
    private String content;
    private ImagesEntity image;
    private EntityAdvInfo target;
    public String getContent() {
        return content;
    }
    public ImagesEntity getImage() {
        return image;
    }
    public EntityAdvInfo getTarget() {
        return target;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setImage(ImagesEntity image) {
        this.image = image;
    }
    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
