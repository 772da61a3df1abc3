// Stand-in for the MagicWindow session tracker (not served): records nothing.
package com.zxinsight;

import android.content.Context;

public class Session {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
