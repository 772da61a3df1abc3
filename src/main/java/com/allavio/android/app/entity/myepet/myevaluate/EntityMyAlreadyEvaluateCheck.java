/*
 * Holds the icon shown when an item is checked and the jump target tied to it; both fields start
 * null and change only through the setters.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.entity.EntityAdvInfo;

public class EntityMyAlreadyEvaluateCheck {
    //勾选时候的icon
    private String img_url;
    private EntityAdvInfo target;

    public String getImg_url() {
        return img_url;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
