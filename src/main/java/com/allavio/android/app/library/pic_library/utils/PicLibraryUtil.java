/*
 * Converts between file paths and Uris: a file Uri gives its path directly, while any other Uri is
 * resolved by querying the MediaStore DATA column through the content resolver.
 */
package com.allavio.android.app.library.pic_library.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;

import java.io.File;

/**
 * 图片选择器工具：文件路径与Uri互转
 */
public class PicLibraryUtil {

    /**
     * 文件路径转为Uri(相机、截图的输出位置)
     */
    public static Uri formatToUribyFilepath(String filepath) {
        return Uri.fromFile(new File(filepath));
    }

    /**
     * 相册返回的Uri转为图片实体，查不到文件路径时返回null
     */
    public static EntityPhotoInfo formatToPhotoInfoByParamArray(Context context, Uri uri, String name) {
        String path = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            String[] projection = {MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor on every exit, including when the read throws.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            }
        }
        // An empty or missing path, for example from a row with no DATA value, gives null instead
        // of an entity.
        return TextUtils.isEmpty(path) ? null : new EntityPhotoInfo(path, name);
    }
}
