/*
 * Adds three home-module routes, two activities and one fragment, to the caller's path map and
 * mapping list, pairing each path with its class the same way the other route tables do.
 */
package com.allavio.devin.router;

import java.util.List;
import java.util.Map;

public class Home_moduleRouteTable implements RouteTable {
    @Override public void handle(Map<String, Class<?>> pathMap, List<Object> mappingList) {
        pathMap.put("app/home_module", com.allavio.android.home.independent.HomeIndependentActivity.class);
        mappingList.add(new Mapping("app/home_module", com.allavio.android.home.independent.HomeIndependentActivity.class, null, new ExtraTypes()));

        pathMap.put("app/video_play", com.allavio.android.home.independent.HomeVideoSinglePage.class);
        mappingList.add(new Mapping("app/video_play", com.allavio.android.home.independent.HomeVideoSinglePage.class, null, new ExtraTypes()));

        // Fragment classes go through the same two calls as activities, and nothing in the entry
        // marks which kind of class it is.
        pathMap.put("app/home_main_index_template", com.allavio.android.home.fragment.MainIndexTemplateFragment.class);
        mappingList.add(new Mapping("app/home_main_index_template", com.allavio.android.home.fragment.MainIndexTemplateFragment.class, null, new ExtraTypes()));
    }
}
