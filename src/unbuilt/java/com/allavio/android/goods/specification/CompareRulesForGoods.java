/*
 * Orders rules ascending by getNum(), so the rule with the smallest quantity threshold comes
 * first.
 */
package com.allavio.android.goods.specification;

import com.allavio.android.goods.entity.specification.RulesEntity;

import java.util.Comparator;

//规则排序
public class CompareRulesForGoods implements Comparator<RulesEntity> {
    @Override
    public int compare(RulesEntity o1, RulesEntity o2) {
        return o1.getNum()-o2.getNum();
    }
}
