/*
 * Event object that wraps one EntityGoodsTypeInfo. Unlike OnSearchEvent, its field is
 * package-visible and setInfo can replace it after construction.
 */
package com.allavio.android.app.manager.otto.ottoevent;

import com.allavio.android.app.entity.goods.type.EntityGoodsTypeInfo;

public class OnTypeItemClickEvent {
    EntityGoodsTypeInfo info;

    public OnTypeItemClickEvent(EntityGoodsTypeInfo info) {
        this.info = info;
    }

    public EntityGoodsTypeInfo getInfo() {
        return info;
    }

    public void setInfo(EntityGoodsTypeInfo info) {
        this.info = info;
    }
}
