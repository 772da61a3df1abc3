/*
 * Holds one good in an order waiting for review, adding a button list to the inherited goods
 * fields. The constructor passes 1 to the inherited setItemType.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import java.util.List;

public class EntityMyWaitEvaluateGoods extends BaseEntityMyWaitEvaluateGoods {
    private List<EntityMyWaitEvaluateButton> button;

    public EntityMyWaitEvaluateGoods() {
        setItemType(1);
    }

    public List<EntityMyWaitEvaluateButton> getButton() {
        return button;
    }

    public void setButton(List<EntityMyWaitEvaluateButton> button) {
        this.button = button;
    }
}
