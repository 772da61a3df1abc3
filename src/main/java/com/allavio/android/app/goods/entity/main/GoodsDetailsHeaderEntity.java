/*
 * Holds one top tab of the details page as two strings. Both stay null until the setters fill
 * them, since there is no parsing code here.
 */
package com.allavio.android.app.goods.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;

/** 详情页顶部标签页：name 为标题，param 为该页的地址 */
public class GoodsDetailsHeaderEntity extends BasicEntity {
    private String param;
    private String name;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
