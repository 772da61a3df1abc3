/*
 * Plain data holder for a badge string and an EntityAdvInfo target, with only getters and setters,
 * so both fields stay null until set.
 */
package com.allavio.android.opgc.model;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

public class MsgObjModel extends BasicEntity {
    private String badge;
    private EntityAdvInfo target;

    public String getBadge() {
        return badge;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
