/*
 * Registers the four opgc routes twice each: once as a path-to-class entry in the route map, and
 * once as a Mapping with no method and an empty ExtraTypes. Because no parameter type is declared,
 * every query value of these routes reaches its target as a String.
 */
package com.allavio.devin.router;

import com.allavio.android.opgc.album.TimeAlbumActivity;
import com.allavio.android.opgc.fragment.OPGCFragmentTemplate;
import com.allavio.android.opgc.fragment.OPGCMainFragment;
import com.allavio.android.opgc.independent.OPGCIndependentActivity;

import java.util.List;
import java.util.Map;

/** The opgc module's routes, from the @Route paths of its screens (BaseApplication registers the module "opgc"). */
public class OpgcRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> routesMap, List<Object> routeList) {

        // Each map entry and the Mapping after it carry the same path and class, so a path changed
        // in one must be changed in the other.
        routesMap.put("app/opgc_main", OPGCMainFragment.class);
        routeList.add(new Mapping("app/opgc_main", OPGCMainFragment.class, null, new ExtraTypes()));
        routesMap.put("app/opgc_template", OPGCFragmentTemplate.class);
        routeList.add(new Mapping("app/opgc_template", OPGCFragmentTemplate.class, null, new ExtraTypes()));
        routesMap.put("app/TimeAlbum", TimeAlbumActivity.class);
        routeList.add(new Mapping("app/TimeAlbum", TimeAlbumActivity.class, null, new ExtraTypes()));
        routesMap.put("app/opgc_activity", OPGCIndependentActivity.class);
        routeList.add(new Mapping("app/opgc_activity", OPGCIndependentActivity.class, null, new ExtraTypes()));

    }
}
