/*
 * Registers five goods-module route paths. Each path goes with its target class into the routes
 * map, and a matching Mapping is appended to the methods list, in the same order for both. The
 * three statements per route must stay together, because the routes entry and the Mapping use the
 * same path string and class.
 */
package com.allavio.devin.router;

import java.util.List;
import java.util.Map;

public class GoodsRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes, List<Object> methods) {
        // Each route repeats its path string twice, in the put and in the Mapping. The two must be
        // identical, or the map and the list disagree for that target.
        routes.put("app/coupon_goods_list_search_v4", com.allavio.android.app.goods.list.GoodsListWithSearchActivity.class);
        Class<com.allavio.android.app.goods.list.GoodsListWithSearchActivity> tClass = com.allavio.android.app.goods.list.GoodsListWithSearchActivity.class;
        ExtraTypes extraTypes = new ExtraTypes();
        // null is passed as the third Mapping argument for every route in this table, and each
        // route gets its own ExtraTypes instance.
        methods.add(new Mapping("app/coupon_goods_list_search_v4", tClass, null, extraTypes));
        routes.put("app/goods", com.allavio.android.app.goods.independent.GoodsDetailsIndependentActivity.class);
        Class<com.allavio.android.app.goods.independent.GoodsDetailsIndependentActivity> tClass1 = com.allavio.android.app.goods.independent.GoodsDetailsIndependentActivity.class;
        ExtraTypes extraTypes1 = new ExtraTypes();
        methods.add(new Mapping("app/goods", tClass1, null, extraTypes1));
        routes.put("app/commodity_details_main", com.allavio.android.app.goods.fragment.GoodsDetailsMainDetailsFragment.class);
        Class<com.allavio.android.app.goods.fragment.GoodsDetailsMainDetailsFragment> tClass2 = com.allavio.android.app.goods.fragment.GoodsDetailsMainDetailsFragment.class;
        ExtraTypes extraTypes2 = new ExtraTypes();
        methods.add(new Mapping("app/commodity_details_main", tClass2, null, extraTypes2));
        routes.put("app/commodity_details_template", com.allavio.android.app.goods.fragment.GoodsDetailsDetailsTemplateFragment.class);
        Class<com.allavio.android.app.goods.fragment.GoodsDetailsDetailsTemplateFragment> tClass3 = com.allavio.android.app.goods.fragment.GoodsDetailsDetailsTemplateFragment.class;
        ExtraTypes extraTypes3 = new ExtraTypes();
        methods.add(new Mapping("app/commodity_details_template", tClass3, null, extraTypes3));
        // A new route is added by copying this three-statement pattern, with a fresh local class
        // variable and a fresh ExtraTypes.
        routes.put("app/goods_list_v4", com.allavio.android.app.goods.list.GoodsListActivity.class);
        Class<com.allavio.android.app.goods.list.GoodsListActivity> tClass4 = com.allavio.android.app.goods.list.GoodsListActivity.class;
        ExtraTypes extraTypes4 = new ExtraTypes();
        methods.add(new Mapping("app/goods_list_v4", tClass4, null, extraTypes4));
    }
}
