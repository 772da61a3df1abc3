/*
 * A notice entry built on ImagesEntity, adding a name and an unread value that stays a string.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

public class TemplateItemNoticesEntity201 extends ImagesEntity {

    private String name;
    private String unread;
    /**
     * getTarget and setTarget are overridden to use this field, so calls made through an
     * ImagesEntity reference read and write it.
     */
    private EntityAdvInfo target;

    public String getName() {
        return name;
    }

    @Override
    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getUnread() {
        return unread;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }
}
