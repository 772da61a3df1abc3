/*
 * Registers three order-module activity routes, writing each path-to-class pair into both the path
 * map and the mapping list.
 */
package com.allavio.devin.router;

import java.util.List;
import java.util.Map;

public class Order_moduleRouteTable implements RouteTable {
    @Override public void handle(Map<String, Class<?>> pathMap, List<Object> mappingList) {
        // Like every entry here, the Mapping gets null as its third argument and a newly created
        // ExtraTypes.
        pathMap.put("app/auth_idcard", com.allavio.android.app.order.NameAuthenticationActivity.class);
        mappingList.add(new Mapping("app/auth_idcard", com.allavio.android.app.order.NameAuthenticationActivity.class, null, new ExtraTypes()));

        pathMap.put("app/edit_order", com.allavio.android.app.order.OrderEditActivity.class);
        mappingList.add(new Mapping("app/edit_order", com.allavio.android.app.order.OrderEditActivity.class, null, new ExtraTypes()));

        pathMap.put("app/test", com.allavio.android.app.order.test.TestActivity.class);
        mappingList.add(new Mapping("app/test", com.allavio.android.app.order.test.TestActivity.class, null, new ExtraTypes()));
    }
}
