// Stand-in for the MobTech ShareSDK (not served): nothing was started, so there is nothing to stop.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void stopSDK(Context context) {
    }
}
