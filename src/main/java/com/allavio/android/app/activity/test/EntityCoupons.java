package com.allavio.android.app.activity.test;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * One test coupon of ActivityTestCoupons: num1 is the amount taken off, num2 the order total it needs.
 */
public class EntityCoupons extends BasicEntity {

    private String num1;
    private String num2;

    public EntityCoupons(String num1, String num2) {
        this.num1 = num1;
        this.num2 = num2;
    }

    public String getNum1() {
        return num1;
    }

    public String getNum2() {
        return num2;
    }
}
