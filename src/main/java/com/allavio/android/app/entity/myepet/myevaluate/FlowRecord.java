/*
 * Holds a display record with an image, a jump target and an int show flag.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

public class FlowRecord {
    /**
     * An int field defaults to 0, so a record whose flag was never set reads as hidden under the
     * rule noted beside it. The setter does not reject values other than 0 and 1.
     */
    private int isShow;//0为不显示，1为显示
    private ImagesEntity img;
    private EntityAdvInfo target;

    public ImagesEntity getImg() {
        return img;
    }

    public int getIsShow() {
        return isShow;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
