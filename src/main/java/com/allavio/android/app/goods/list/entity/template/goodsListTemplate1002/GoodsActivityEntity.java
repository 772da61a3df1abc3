/*
 * Holds an activity label, an ImagesEntity tag image and an EntityAdvInfo click target as plain
 * fields with accessors; nothing parses JSON here, so each field is null until its setter runs.
 */
package com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

/** 商品列表的活动标签 */
public class GoodsActivityEntity extends BasicEntity {
    private String label;
    private ImagesEntity tag;
    private EntityAdvInfo target;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ImagesEntity getTag() {
        return tag;
    }

    public void setTag(ImagesEntity tag) {
        this.tag = tag;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
