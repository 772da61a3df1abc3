/*
 * Static helpers for device identity, screen metrics, status bar height and notification settings.
 * getDeviceId prefers the system ANDROID_ID and falls back to a random UUID kept in private shared
 * preferences. That UUID stays the same across launches until app data is cleared. Several lookups
 * return UNKNOWN instead of throwing when the context is null or a value cannot be read.
 */
package device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationManagerCompat;

import java.util.UUID;

/**
 * 设备标识、屏幕尺寸、通知权限
 */
public class DeviceIdUtils {

    /** 取不到时的值 */
    public static final String UNKNOWN = "unknow";

    /**
     * Preference file and key that hold the fallback UUID.
     */
    private static final String PREF_NAME = "device_id";
    private static final String KEY_UUID = "uuid";

    /** 设备ID：ANDROID_ID，取不到时用首次生成并保存的UUID */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        if (context == null) {
            return UNKNOWN;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty ID falls back to the stored UUID, and so does the one fixed value listed here.
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            return androidId;
        }
        return getDeviceUuid(context);
    }

    /** 本机首次使用时生成并保存的UUID */
    public static String getDeviceUuid(Context context) {
        if (context == null) {
            return UNKNOWN;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        // When no value is stored, a new random UUID is saved with apply, which writes in the
        // background, and is returned at once.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /** IMEI，没有权限或系统不再提供时为 "unknow" */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            // Any failure, such as a SecurityException from a missing permission or a null
            // context, ends in UNKNOWN.
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return TextUtils.isEmpty(imei) ? UNKNOWN : imei;
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    /** 错误日志附带的设备信息 */
    public static String getDeviceInfo() {
        // Gives a string of the form [brand:X,model:Y,sdk:30,release:11].
        return "[brand:" + Build.BRAND + ",model:" + Build.MODEL + ",sdk:" + Build.VERSION.SDK_INT
                + ",release:" + Build.VERSION.RELEASE + "]";
    }

    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    /**
     * A null activity falls back to the system resources' metrics.
     */
    private static DisplayMetrics metrics(Context context) {
        return context == null ? android.content.res.Resources.getSystem().getDisplayMetrics()
                : context.getResources().getDisplayMetrics();
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; the result is 0 if it is
        // not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** 打开本应用的通知设置页 */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Starting an activity from a non-activity context needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If the notification settings screen cannot start, the app's details screen opens
        // instead. An exception from that second start is not caught.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            if (!(context instanceof Activity)) {
                details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(details);
        }
    }
}
