/*
 * Reports whether this app's process is in the foreground, falling back on a settable static flag.
 * Before privacy consent, when there is no current activity, or when the process is below
 * foreground importance, it returns the flag.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.allavio.android.app.base.manager.MyActivityManager;

import java.util.List;

/**
 * 前台判断(准确的讲,是自己app是否在前台,但当它前面有别的app时,也属于在后台）
 * <p>
 * 未同意隐私协议或无法确认在前台时,返回 foregroundFlag
 */
public class ForegroundChecker {
    /**
     * Starts as true, and it is the only source of a false result, so isForeground never returns
     * false until setForegroundFlag(false) is called.
     */
    private static boolean foregroundFlag = true;

    public static boolean isForeground() {
        if(!AppPrefs.getInstance().isAgreePrivacy()){
            return foregroundFlag;
        }

        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        if (activity != null) {
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills in the importance of this process; only IMPORTANCE_FOREGROUND gives true, and
            // any lower importance falls through to the flag.
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return foregroundFlag;
    }

    public static void setForegroundFlag(boolean foregroundFlag) {
        ForegroundChecker.foregroundFlag = foregroundFlag;
    }
}
