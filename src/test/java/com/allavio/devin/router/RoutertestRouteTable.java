package com.allavio.devin.router;

import java.util.List;
import java.util.Map;

/** Test helper: the route table a module named "routertest" would generate (see RouterTest). */
public class RoutertestRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes, List<Object> mappings) {
        mappings.add(new Mapping("app/typed", RouterTest.TypedTarget.class, null,
                new ExtraTypes().set(ExtraTypes.INT, "count").set(ExtraTypes.LONG, "id").set(ExtraTypes.BOOLEAN, "vip")));
        routes.put("app/stopped", RouterTest.StoppedTarget.class);
    }
}
