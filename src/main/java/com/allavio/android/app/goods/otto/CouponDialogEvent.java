/*
 * Mutable holder for one coupon parameter string, set by the constructor and replaceable through
 * the setter.
 */
package com.allavio.android.app.goods.otto;

public class CouponDialogEvent {
    private String couponParam;

    public CouponDialogEvent(String couponParam) {
        this.couponParam = couponParam;
    }

    public String getCouponParam() {
        return couponParam;
    }

    public void setCouponParam(String couponParam) {
        this.couponParam = couponParam;
    }
}
