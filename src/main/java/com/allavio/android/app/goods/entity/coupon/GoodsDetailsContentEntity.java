/*
 * Holds the coupon bar's left-hand text as one string, null until set.
 */
package com.allavio.android.app.goods.entity.coupon;

import com.allavio.android.app.base.basic.BasicEntity;

/** 领券条左侧说明 */
public class GoodsDetailsContentEntity extends BasicEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
