// Stand-in for the JiGuang (JCore) data-collection consent switch (not served): nothing is collected either way.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean enable) {
    }
}
