/*
 * Registers the home index template fragment under one route path, both in the path-to-class map
 * and as a Mapping in the route list.
 */
package com.allavio.devin.router;

import com.allavio.android.home.fragment.MainIndexTemplateFragment;

import java.util.List;
import java.util.Map;

public class HomeRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> routesMap, List<Object> routeList) {

        routesMap.put("app/home_main_index_template", MainIndexTemplateFragment.class);
        // The list entry repeats the map's path and class, with null as the third argument and a
        // new ExtraTypes.
        routeList.add(new Mapping("app/home_main_index_template", MainIndexTemplateFragment.class, null, new ExtraTypes()));

    }
}
