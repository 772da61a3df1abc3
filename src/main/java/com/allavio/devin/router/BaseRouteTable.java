/*
 * Registers the base module's three route paths. Each path goes into the routes map with its
 * target class, and a Mapping for the same path and class is appended to the methods list.
 */
package com.allavio.devin.router;

import java.util.List;
import java.util.Map;

public class BaseRouteTable implements RouteTable{
    @Override
    public void handle(Map<String, Class<?>> routes, List<Object> methods) {
        // The path string must match exactly in the put and in the Mapping. A put for a path
        // already in the map replaces its class.
        routes.put("app/examine_stting", com.allavio.android.app.base.activity.ActivityExamineStting.class);
        Class<com.allavio.android.app.base.activity.ActivityExamineStting> tClass = com.allavio.android.app.base.activity.ActivityExamineStting.class;
        ExtraTypes extraTypes = new ExtraTypes();
        // Each Mapping gets its own ExtraTypes instance and null as its third argument. The list
        // keeps insertion order, so mappings appear in the order written here.
        methods.add(new Mapping("app/examine_stting", tClass, null, extraTypes));
        routes.put("app/dialog_425", com.allavio.android.app.base.dialog.Confirm425Dialog.class);
        Class<com.allavio.android.app.base.dialog.Confirm425Dialog> tClass1 = com.allavio.android.app.base.dialog.Confirm425Dialog.class;
        ExtraTypes extraTypes1 = new ExtraTypes();
        methods.add(new Mapping("app/dialog_425", tClass1, null, extraTypes1));
        routes.put("app/img_button_dialog", com.allavio.android.app.base.dialog.CurrencyDialog.class);
        Class<com.allavio.android.app.base.dialog.CurrencyDialog> tClass2 = com.allavio.android.app.base.dialog.CurrencyDialog.class;
        ExtraTypes extraTypes2 = new ExtraTypes();
        methods.add(new Mapping("app/img_button_dialog", tClass2, null, extraTypes2));
    }
}
