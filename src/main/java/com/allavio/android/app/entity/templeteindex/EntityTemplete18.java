/*
 * Wraps a list of EntityCashCoupon entries for one template block; the setter keeps the caller's
 * list reference, so both sides see later changes.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.ArrayList;

/**
 * 现金券
 */
public class EntityTemplete18 extends EntityBasicTemplete{

    private ArrayList<EntityCashCoupon> value;

    public ArrayList<EntityCashCoupon> getValue() {
        return value;
    }

    public void setValue(ArrayList<EntityCashCoupon> value) {
        this.value = value;
    }
}
