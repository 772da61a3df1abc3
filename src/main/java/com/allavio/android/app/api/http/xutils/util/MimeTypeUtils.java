package com.allavio.android.app.api.http.xutils.util;

import android.webkit.MimeTypeMap;

public class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    /**
     * 根据文件路径获取Mime类型
     * 情况一：未找到扩展名,返回默认
     * 情况二：获取Mime类型的类型名。例如：jpg，返回image/jpeg
     */
    public static String getMimeType(String path) {
        String type = "application/octet-stream";
        int dotIndex = path.lastIndexOf(".");
        if (dotIndex != -1) {
            String suffix = path.substring(dotIndex + 1);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        }
        return type;
    }
}
