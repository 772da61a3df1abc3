/*
 * Holds the bottom-right button of a subscription card: which action it takes and its request
 * parameter.
 */
package com.allavio.android.user.entity.subscribe.list.v485;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 订阅卡片右下角按钮：tag 1 去支付、2 再次购买；param 为按钮请求参数
 */
public class RightBottomContentEntity extends BasicEntity {
    /**
     * Defaults to 0, which matches neither of the two button actions.
     */
    private int tag;
    private String param;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
