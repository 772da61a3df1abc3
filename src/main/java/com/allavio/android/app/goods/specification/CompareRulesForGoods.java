/*
 * Orders RulesEntity items by ascending num, the order ManagerMoreAddcar relies on for its minimum
 * and threshold lookups.
 */
package com.allavio.android.app.goods.specification;

import com.allavio.android.app.goods.entity.specification.RulesEntity;

import java.util.Comparator;

/**
 * 数量排序比较器
 */
public class CompareRulesForGoods implements Comparator<RulesEntity> {

    @Override
    public int compare(RulesEntity ruleEntity1, RulesEntity ruleEntity2) {
        //按数量排序
        return ruleEntity1.getNum() - ruleEntity2.getNum();
    }
}
