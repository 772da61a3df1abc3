/*
 * Plain data holder pairing an int id with an EntityAdvInfo target; id reads 0 and target null
 * until their setters run.
 */
package com.allavio.android.opgc.model.template.template4;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

public class VideoListMoreModel extends BasicEntity {
    private int id;
    private EntityAdvInfo target;

    public int getId() {
        return id;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
