/*
 * Carries one coupon parameter string from whoever creates the event to whoever reads it; the
 * setter can replace it.
 */
package com.allavio.android.goods.otto;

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
