/*
 * Gives each of the five classes routed by Goods_moduleRouteTable an interceptor-name array, each
 * holding the single empty string.
 */
package com.allavio.devin.router;

import java.util.Map;

public class Goods_moduleTargetInterceptors implements TargetInterceptors {
    @Override public void handle(Map<Class<?>, String[]> interceptorMap) {
        // Entries are keyed by the Class object, so this table lines up with the route table
        // through the class, not through the path string.
        interceptorMap.put(com.allavio.android.goods.list.GoodsListActivity.class, new String[]{""});
        interceptorMap.put(com.allavio.android.goods.fragment.GoodsDetailsDetailsTemplateFragment.class, new String[]{""});
        interceptorMap.put(com.allavio.android.goods.independent.GoodsDetailsIndependentActivity.class, new String[]{""});
        interceptorMap.put(com.allavio.android.goods.fragment.GoodsDetailsMainDetailsFragment.class, new String[]{""});
        interceptorMap.put(com.allavio.android.goods.list.GoodsListWithSearchActivity.class, new String[]{""});
    }
}
