/*
 * Holds a numeric id and a label and does no JSON parsing of its own; both fields are public, and
 * label stays null until set.
 */
package com.allavio.android.app.entity.sales.make;

import com.allavio.android.app.basic.api.BasicEntity;

/**
 * 自由组合包装
 * typeid商品列表ID
 * label商品列表名称
 *
 */
public class EntityMakePack1 extends BasicEntity {
     public int typeid;
     public String label;

    public String getLabel() {
        return label;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
