/*
 * Reports whether any installed package has one of two QQ client package names, by scanning the
 * full installed list from PackageManager.
 */
package com.allavio.android.app.share.utils.tencent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * QQ 工具：判断本机是否装有 QQ（或 TIM）客户端
 */
public class QQUtils {
    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.tim"};

    private QQUtils() {
    }

    public static boolean isQQClientAvailable(Context context) {
        // A null context or a null package list answers false rather than throwing.
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        if (packages == null) {
            return false;
        }
        for (PackageInfo info : packages) {
            for (String name : QQ_PACKAGES) {
                // Returns on the first match; the order of the names does not change the answer.
                if (name.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
