/*
 * Holds a list of EntityBannerVertical entries for one template block, stored by reference and
 * returned unchanged by getValue.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.ArrayList;

/**
 * 竖向 banner 列表
 */
public class EntityTemplete22 extends EntityBasicTemplete {

    private ArrayList<EntityBannerVertical> value;

    public ArrayList<EntityBannerVertical> getValue() {
        return value;
    }

    public void setValue(ArrayList<EntityBannerVertical> value) {
        this.value = value;
    }
}
