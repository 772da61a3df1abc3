/*
 * Passes objects between pages through one shared key map. The map holds weak references only, so
 * the data lives only as long as something else keeps it. Access is synchronized on the single
 * instance.
 */
package com.allavio.android.user.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面间传递数据：按 key 保存弱引用，接收方取出时数据仍在才可用
 */
public class WeakDataHolder {
    private static final WeakDataHolder INSTANCE = new WeakDataHolder();

    private final Map<String, WeakReference<Object>> map = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void saveData(String key, Object data) {
        // A second save under the same key replaces the first. Entries are never removed. The
        // sender must keep a strong reference until the receiver reads it, or getData may return
        // null.
        map.put(key, new WeakReference<>(data));
    }

    public synchronized Object getData(String key) {
        WeakReference<Object> reference = map.get(key);
        // Null has two meanings here: the key was never saved, or its object has already been
        // collected.
        return reference == null ? null : reference.get();
    }
}
