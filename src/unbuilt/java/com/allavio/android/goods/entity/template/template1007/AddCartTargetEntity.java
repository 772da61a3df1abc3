/*
 * Holds a mode string and a ParamEntity. RelatedItemEntity references it as its add_cart_target.
 * It has only getters and setters, and nothing here parses JSON.
 */
package com.allavio.android.goods.entity.template.template1007;

import com.allavio.android.app.base.basic.BasicEntity;

public class AddCartTargetEntity extends BasicEntity {

    private String mode;
    private ParamEntity param;
    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public ParamEntity getParam() {
        return param;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }
}
