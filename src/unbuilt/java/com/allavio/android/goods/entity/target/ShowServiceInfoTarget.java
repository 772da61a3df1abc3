/*
 * Wraps a list of ShowServiceInfoItemEntity.
 */
package com.allavio.android.goods.entity.target;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

/**
 * 显示服务窗口
 */

public class ShowServiceInfoTarget extends BasicEntity {

    /**
     * Package-private rather than private, so classes in this package can read or replace the list
     * without the accessors.
     */
    List<ShowServiceInfoItemEntity> serviceInfoItem;

    public List<ShowServiceInfoItemEntity> getServiceInfoItem() {
        return serviceInfoItem;
    }

    public void setServiceInfoItem(List<ShowServiceInfoItemEntity> serviceInfoItem) {
        this.serviceInfoItem = serviceInfoItem;
    }
}
