/*
 * Holds a navigation target: a mode string, an untyped param and a list of ParamEntity values;
 * unlike the sibling entities, it declares no FormatByJSON of its own.
 */
package com.allavio.android.goods.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class ArrowsTarget extends BasicEntity{
    private String mode;
    /**
     * Typed as Object, so readers must check its type and cast it; it is null until setParam is
     * called.
     */
    private Object param=null;
    private List<ParamEntity> goods_detail_only_target_param;
    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public List<ParamEntity> getGoods_detail_only_target_param() {
        return goods_detail_only_target_param;
    }

    public void setGoods_detail_only_target_param(List<ParamEntity> goods_detail_only_target_param) {
        this.goods_detail_only_target_param = goods_detail_only_target_param;
    }
}
