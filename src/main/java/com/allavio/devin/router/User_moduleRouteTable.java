/*
 * Registers eleven user-module routes, nine activities and two fragments. Each one adds a
 * path-to-class pair to the caller's path map and a matching Mapping to its mapping list, so both
 * collections stay in step.
 */
package com.allavio.devin.router;

import java.util.List;
import java.util.Map;

public class User_moduleRouteTable implements RouteTable {
    @Override public void handle(Map<String, Class<?>> pathMap, List<Object> mappingList) {
        // Both calls must stay paired, because adding a path to only one collection would leave
        // the map and the list disagreeing about which routes exist.
        pathMap.put("app/pet_medal", com.allavio.android.user.independent.mypet.PetMedalActivity.class);
        mappingList.add(new Mapping("app/pet_medal", com.allavio.android.user.independent.mypet.PetMedalActivity.class, null, new ExtraTypes()));

        // Path names and class names need not match; app/pet_subscribe opens PetMainActivity.
        pathMap.put("app/pet_subscribe", com.allavio.android.user.independent.mypet.PetMainActivity.class);
        mappingList.add(new Mapping("app/pet_subscribe", com.allavio.android.user.independent.mypet.PetMainActivity.class, null, new ExtraTypes()));

        // Map lookups compare whole strings exactly, so this camel-case path differs from
        // app/subscription_order_detail and must be requested exactly as written.
        pathMap.put("app/subscriptionOrderDetail", com.allavio.android.user.independent.subscribe.SubscribeDetailActivity.class);
        mappingList.add(new Mapping("app/subscriptionOrderDetail", com.allavio.android.user.independent.subscribe.SubscribeDetailActivity.class, null, new ExtraTypes()));

        pathMap.put("app/subscribe_address", com.allavio.android.user.independent.subscribe.SubscribeAddressActivity.class);
        mappingList.add(new Mapping("app/subscribe_address", com.allavio.android.user.independent.subscribe.SubscribeAddressActivity.class, null, new ExtraTypes()));

        // Fragments such as UserCenterMainFragment go into the same collections as activities,
        // with nothing in the entry marking which kind of class it is.
        pathMap.put("app/user_center_main", com.allavio.android.user.fragment.UserCenterMainFragment.class);
        mappingList.add(new Mapping("app/user_center_main", com.allavio.android.user.fragment.UserCenterMainFragment.class, null, new ExtraTypes()));

        pathMap.put("app/one_key_cycle", com.allavio.android.user.independent.subscribe.ActivityOneKeyCycle.class);
        mappingList.add(new Mapping("app/one_key_cycle", com.allavio.android.user.independent.subscribe.ActivityOneKeyCycle.class, null, new ExtraTypes()));

        pathMap.put("app/goods_history", com.allavio.android.user.independent.GoodsHistoryActivity.class);
        mappingList.add(new Mapping("app/goods_history", com.allavio.android.user.independent.GoodsHistoryActivity.class, null, new ExtraTypes()));

        pathMap.put("app/my_cycle_delivery", com.allavio.android.user.independent.subscribe.ActivityMyCycleDelivery.class);
        mappingList.add(new Mapping("app/my_cycle_delivery", com.allavio.android.user.independent.subscribe.ActivityMyCycleDelivery.class, null, new ExtraTypes()));

        // The path is app/tore_tool while the class is MoreToolActivity, so callers must use the
        // path string exactly as registered.
        pathMap.put("app/tore_tool", com.allavio.android.user.independent.MoreToolActivity.class);
        mappingList.add(new Mapping("app/tore_tool", com.allavio.android.user.independent.MoreToolActivity.class, null, new ExtraTypes()));

        pathMap.put("app/user_center_template", com.allavio.android.user.fragment.UserCenterMainTemplateFragment.class);
        mappingList.add(new Mapping("app/user_center_template", com.allavio.android.user.fragment.UserCenterMainTemplateFragment.class, null, new ExtraTypes()));

        // The order of entries here decides the order of mappingList, while a general Map gives no
        // ordering guarantee for pathMap.
        pathMap.put("app/order_purchase_list", com.allavio.android.user.independent.subscribe.SubscribeListActivity.class);
        mappingList.add(new Mapping("app/order_purchase_list", com.allavio.android.user.independent.subscribe.SubscribeListActivity.class, null, new ExtraTypes()));
    }
}
