/*
 * Resolves the app's storage folder: a named folder on external storage when that is mounted,
 * otherwise the app cache directory, created if absent.
 */
package cn.seldato.skin.manager.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 *  说明:
 *      1、主要文件存储工具类
 *      2、包含SD卡状态判断，应用保存目录新建，返回根目录
 */
public class SkinUtils {

    /**
     *  应用文件保存根目录
     */
    private final static  String APP_DIR = "demoStore";

    /**
     *    外存目录 = sdcard/应用文件保存根目录
     * @param context
     * @return
     */
    public  static StringBuffer appDir(Context context) {
        // Returns a fresh StringBuffer on each call, so callers can append subpaths without
        // affecting each other.
        return new StringBuffer().append(getDir(context).getAbsolutePath());
    }

    /**
     *   获取文件存储主目录
     */
    public static File getDir(Context context) {
        File appDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + APP_DIR);
        } else {
            appDir = context.getCacheDir();
        }
        // Runs on every call and has no effect when the folder already exists.
        appDir.mkdirs();
        return appDir;
    }
}
