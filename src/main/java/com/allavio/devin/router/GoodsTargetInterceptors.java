/*
 * Lists the five goods-module targets, the same classes GoodsRouteTable routes to. Each gets a
 * one-element array holding an empty string instead of an interceptor name. Each put replaces any
 * array the map already holds for that class.
 */
package com.allavio.devin.router;

import java.util.Map;

public class GoodsTargetInterceptors implements TargetInterceptors {
    @Override
    public void handle(Map<Class<?>, String[]> interceptors) {
        interceptors.put(com.allavio.android.app.goods.list.GoodsListWithSearchActivity.class, new String[]{""});
        interceptors.put(com.allavio.android.app.goods.independent.GoodsDetailsIndependentActivity.class, new String[]{""});
        interceptors.put(com.allavio.android.app.goods.fragment.GoodsDetailsMainDetailsFragment.class, new String[]{""});
        interceptors.put(com.allavio.android.app.goods.fragment.GoodsDetailsDetailsTemplateFragment.class, new String[]{""});
        interceptors.put(com.allavio.android.app.goods.list.GoodsListActivity.class, new String[]{""});
    }
}
