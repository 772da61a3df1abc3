/*
 * Returns an app-specific directory, preferring external files and falling back to internal
 * storage, and deletes a file or a whole directory tree recursively.
 */
package com.allavio.android.app.imageloader.xutils;

import android.content.Context;

import java.io.File;

/**
 * 应用自己的文件目录与删除
 */
public class FileUtil {

    /**
     * 应用的文件目录（外部存储可用时在外部存储上）
     */
    public static File getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 删除文件或整个目录
     */
    public static boolean delFile(String path) {
        // A null path returns false without touching the file system.
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are removed first because delete() fails on a non-empty directory;
                // their results are ignored, so only the top-level delete decides the return
                // value.
                delete(child);
            }
        }
        return file.delete();
    }
}
