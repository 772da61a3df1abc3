/*
 * Singleton map from string ids to weak references; saving an existing id replaces the old entry,
 * and a read returns null for an unknown id or an object that has been collected.
 */
package com.allavio.android.app.goods.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** 在页面之间传递大对象：只持弱引用，对象被回收后取到 null */
public class WeakDataHolder {
    private static final WeakDataHolder INSTANCE = new WeakDataHolder();
    private final Map<String, WeakReference<Object>> map = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Both methods synchronize on the instance, so calls from different threads do not corrupt the
     * HashMap.
     */
    public synchronized void saveData(String id, Object object) {
        map.put(id, new WeakReference<>(object));
    }

    public synchronized Object getData(String id) {
        WeakReference<Object> reference = map.get(id);
        return reference == null ? null : reference.get();
    }
}
