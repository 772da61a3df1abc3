/*
 * Registers five goods-module routes, three activities and two fragments, adding each
 * path-to-class pair to the path map and a matching Mapping to the mapping list.
 */
package com.allavio.devin.router;

import java.util.List;
import java.util.Map;

public class Goods_moduleRouteTable implements RouteTable {
    @Override public void handle(Map<String, Class<?>> pathMap, List<Object> mappingList) {
        // The _v4 suffix is part of the path string itself, so a lookup for app/goods_list would
        // not find this class.
        pathMap.put("app/goods_list_v4", com.allavio.android.goods.list.GoodsListActivity.class);
        mappingList.add(new Mapping("app/goods_list_v4", com.allavio.android.goods.list.GoodsListActivity.class, null, new ExtraTypes()));

        pathMap.put("app/commodity_details_template", com.allavio.android.goods.fragment.GoodsDetailsDetailsTemplateFragment.class);
        mappingList.add(new Mapping("app/commodity_details_template", com.allavio.android.goods.fragment.GoodsDetailsDetailsTemplateFragment.class, null, new ExtraTypes()));

        // app/goods is a separate key from app/goods_list_v4, because map keys match whole strings
        // and never prefixes.
        pathMap.put("app/goods", com.allavio.android.goods.independent.GoodsDetailsIndependentActivity.class);
        mappingList.add(new Mapping("app/goods", com.allavio.android.goods.independent.GoodsDetailsIndependentActivity.class, null, new ExtraTypes()));

        pathMap.put("app/commodity_details_main", com.allavio.android.goods.fragment.GoodsDetailsMainDetailsFragment.class);
        mappingList.add(new Mapping("app/commodity_details_main", com.allavio.android.goods.fragment.GoodsDetailsMainDetailsFragment.class, null, new ExtraTypes()));

        // As with every entry in this table, each Mapping gets its own new ExtraTypes instance and
        // null as its third argument.
        pathMap.put("app/coupon_goods_list_search_v4", com.allavio.android.goods.list.GoodsListWithSearchActivity.class);
        mappingList.add(new Mapping("app/coupon_goods_list_search_v4", com.allavio.android.goods.list.GoodsListWithSearchActivity.class, null, new ExtraTypes()));
    }
}
