/*
 * Orders discount rules ascending by num; ManagerMoreAddcar sorts its rules with it.
 */
package com.allavio.android.app.manager.sale.more;

import com.allavio.android.app.entity.sales.more.EntityMoreyhRule;

import java.util.Comparator;

public class CompareRules implements Comparator<EntityMoreyhRule> {
    @Override
    public int compare(EntityMoreyhRule o1, EntityMoreyhRule o2) {
        return o1.getNum()- o2.getNum();
    }
}
