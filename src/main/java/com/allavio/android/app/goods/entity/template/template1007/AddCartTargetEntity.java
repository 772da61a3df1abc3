/*
 * Describes a related item's add-to-cart action as a mode string plus a ParamEntity. It is a plain
 * holder with no parsing of its own, filled only through its two setters.
 */
package com.allavio.android.app.goods.entity.template.template1007;

import com.allavio.android.app.goods.entity.basic.ParamEntity;
import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 加入购物车目标的实体对象
 */
public class AddCartTargetEntity extends BasicEntity {

    private String mode;
    private ParamEntity param;

    public String getMode() {
        return mode;
    }

    public ParamEntity getParam() {
        return param;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }
}
