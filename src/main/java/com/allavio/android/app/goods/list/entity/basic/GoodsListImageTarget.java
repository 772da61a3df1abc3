/*
 * Pairs a mode string with an ImageParamEntityForGoodsList that holds a list image link's gid,
 * brandid and extend_pam. The class is a plain holder with no logic.
 */
package com.allavio.android.app.goods.list.entity.basic;

/**
 * 基础链接
 */
public class GoodsListImageTarget {
    private String mode;
    private ImageParamEntityForGoodsList param;

    public String getMode() {
        return mode;
    }

    public ImageParamEntityForGoodsList getParam() {
        return param;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setParam(ImageParamEntityForGoodsList param) {
        this.param = param;
    }
}
