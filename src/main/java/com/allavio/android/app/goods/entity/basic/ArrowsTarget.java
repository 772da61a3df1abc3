/*
 * A bean holding a mode string, a param of any type and a list of ParamEntity items. It has no
 * FormatByJSON override, so each field stays null until its setter is called.
 */
package com.allavio.android.app.goods.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class ArrowsTarget extends BasicEntity {

    private List<ParamEntity> goods_detail_only_target_param;
    private String mode;
    /**
     * Typed as Object, so a caller must check its runtime type before casting.
     */
    private Object param;

    public List<ParamEntity> getGoods_detail_only_target_param() {
        return goods_detail_only_target_param;
    }

    public String getMode() {
        return mode;
    }

    public Object getParam() {
        return param;
    }

    public void setGoods_detail_only_target_param(List<ParamEntity> goods_detail_only_target_param) {
        this.goods_detail_only_target_param = goods_detail_only_target_param;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setParam(Object param) {
        this.param = param;
    }
}
