/*
 * Entity that wraps a list of service info items, read and written through its accessors.
 */
package com.allavio.android.app.goods.entity.target;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class ShowServiceInfoTarget extends BasicEntity {
    /**
     * This field is package-visible, so same-package code can assign it directly. It is null until
     * set, and the getter returns the stored reference itself.
     */
    List<ShowServiceInfoItemEntity> serviceInfoItem;

    public List<ShowServiceInfoItemEntity> getServiceInfoItem() {
        return serviceInfoItem;
    }

    public void setServiceInfoItem(List<ShowServiceInfoItemEntity> serviceInfoItem) {
        this.serviceInfoItem = serviceInfoItem;
    }

}
