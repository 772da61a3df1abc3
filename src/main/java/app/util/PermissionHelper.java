/*
 * Sends permission requests through MPermissionUtils and records every permission name ever passed
 * in, in a static list that lasts for the process. The system is asked only if at least one name
 * is new. Otherwise the listener is told at once that the permissions are granted.
 */
package app.util;

import android.app.Activity;

import com.allavio.android.app.permission.MPermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录申请过的权限，全部申请过时不再重复申请
 *
 */
public class PermissionHelper {

    /**
     * Names are added when they are first requested, not when they are granted, and nothing here
     * removes them.
     */
    static List<String> requestedPermissions = new ArrayList<>();

    /**
     * 过滤出未申请过的权限，并记录为已申请
     *
     * @param permissions
     * @return
     */
    private static String[] filterNewPermissions(String[] permissions) {
        List<String> newPer = new ArrayList<>();
        if (permissions != null && permissions.length > 0) {
            for (String per : permissions) {
                // Adding here also removes duplicates within one call: for {A, A} only the first A
                // is kept.
                if (!requestedPermissions.contains(per)) {
                    newPer.add(per);
                    requestedPermissions.add(per);
                }
            }
        }
        return newPer.toArray(new String[0]);
    }

    /**
     * 申请权限
     *
     * @param activity 申请权限的Activity
     * @param reqCode  请求码
     * @param pers     权限
     * @param listener 申请结果监听
     */
    public static void requestPermissions(Activity activity, int reqCode, String[] pers, MPermissionUtils.OnPermissionListener listener) {
        // Example: first {CAMERA, STORAGE} requests both. Then {CAMERA} finds nothing new and
        // calls onPermissionGranted without asking. Then {CAMERA, LOCATION} requests both, because
        // the full array is passed on. A null or empty array also counts as nothing new, so
        // listener must be non-null.
        String[] filtedPers = filterNewPermissions(pers);
        if (filtedPers.length == 0) {
            // 权限均已申请过，直接按已允许处理
            listener.onPermissionGranted();
        } else {
            // 有新权限时申请传入的全部权限
            MPermissionUtils.requestPermissionsResult(activity, reqCode, pers, listener);
        }
    }
}
