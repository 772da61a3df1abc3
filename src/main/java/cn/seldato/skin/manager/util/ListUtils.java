/*
 * Treats null and empty collections alike, which spares callers a null check.
 */
package cn.seldato.skin.manager.util;

import java.util.Collection;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
