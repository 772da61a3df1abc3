/*
 * Plain data holder for the user attached to a TemplateItemModel1: an avatar image, a username and
 * an EntityAdvInfo target, all null until their setters are called.
 */
package com.allavio.android.opgc.model.template.template1;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

public class UserTemplate1 extends BasicEntity {
    private ImagesEntity avatar;
    private EntityAdvInfo target;
    private String username;

    public ImagesEntity getAvatar() {
        return avatar;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(ImagesEntity avatar) {
        this.avatar = avatar;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
