/*
 * Wraps a list of advertisement entries in a BasicEntity.
 */
package com.allavio.android.app.entity.ad;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class EntityIndexAdInfos extends BasicEntity {
    /**
     * Null until setAdInfos is called, and the setter keeps the caller's list reference.
     */
    private List<EntityIndexAdInfo> adInfos;

    public List<EntityIndexAdInfo> getAdInfos() {
        return adInfos;
    }

    public void setAdInfos(List<EntityIndexAdInfo> adInfos) {
        this.adInfos = adInfos;
    }

}
