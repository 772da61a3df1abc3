package com.allavio.devin.router;

import java.util.List;
import java.util.Map;

/**
 * A module's generated route table: puts its routes into the path map and/or adds a
 * {@link Mapping} per route to the mapping list.
 */
public interface RouteTable {
    void handle(Map<String, Class<?>> routes, List<Object> mappings);
}
