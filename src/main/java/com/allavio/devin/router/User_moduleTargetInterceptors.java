/*
 * Gives each of the eleven classes routed by User_moduleRouteTable an interceptor-name array, in
 * the same order as the route table.
 */
package com.allavio.devin.router;

import java.util.Map;

public class User_moduleTargetInterceptors implements TargetInterceptors {
    /**
     * The map is keyed by Class, so if another module's table also puts one of these classes, only
     * the value put last remains.
     */
    @Override public void handle(Map<Class<?>, String[]> interceptorMap) {
        // Every array in this file holds one element, the empty string; no non-empty name appears.
        interceptorMap.put(com.allavio.android.user.independent.mypet.PetMedalActivity.class, new String[]{""});
        interceptorMap.put(com.allavio.android.user.independent.mypet.PetMainActivity.class, new String[]{""});
        interceptorMap.put(com.allavio.android.user.independent.subscribe.SubscribeDetailActivity.class, new String[]{""});
        interceptorMap.put(com.allavio.android.user.independent.subscribe.SubscribeAddressActivity.class, new String[]{""});
        interceptorMap.put(com.allavio.android.user.fragment.UserCenterMainFragment.class, new String[]{""});
        interceptorMap.put(com.allavio.android.user.independent.subscribe.ActivityOneKeyCycle.class, new String[]{""});
        interceptorMap.put(com.allavio.android.user.independent.GoodsHistoryActivity.class, new String[]{""});
        interceptorMap.put(com.allavio.android.user.independent.subscribe.ActivityMyCycleDelivery.class, new String[]{""});
        interceptorMap.put(com.allavio.android.user.independent.MoreToolActivity.class, new String[]{""});
        interceptorMap.put(com.allavio.android.user.fragment.UserCenterMainTemplateFragment.class, new String[]{""});
        interceptorMap.put(com.allavio.android.user.independent.subscribe.SubscribeListActivity.class, new String[]{""});
    }
}
