// Stand-in for GalleryFinal's file helper (library not served).
package cn.finalteam.galleryfinal.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /** Folder for GalleryFinal's own files (compressed copies), created if missing. */
    public static String getCacheDirPath(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "galleryfinal");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
