package com.allavio.android.app.goods.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;

/** 详情页顶部标签页：param 为该页的地址 */
public class GoodsDetailsHeaderEntity extends BasicEntity {
    private String param;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
