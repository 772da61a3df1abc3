/*
 * Builds an ACTION_VIEW intent for an existing local file, typing APK files as package archives
 * and other files by MimeTypeUtils.
 */
package com.allavio.android.app.util.localdata;

import android.content.Intent;
import android.net.Uri;

import com.allavio.android.app.api.http.xutils.util.MimeTypeUtils;

import java.io.File;

/**
 * 打开本地文件的 Intent
 */
public class OpenFileUtil {

    /**
     * 生成查看/安装本地文件的 Intent
     *
     * @param filePath 文件路径
     * @return 文件不存在时返回 null
     */
    public static Intent openFile(String filePath) {
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        // Directories and missing paths yield null, as a null path does.
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        // The extension check ignores case, so "App.APK" is also treated as a package.
        String type = filePath.toLowerCase().endsWith(".apk")
                ? "application/vnd.android.package-archive"
                : MimeTypeUtils.getMimeType(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows the intent to be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type);
        return intent;
    }
}
