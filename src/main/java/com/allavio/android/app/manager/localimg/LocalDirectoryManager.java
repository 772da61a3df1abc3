/*
 * Groups MediaStore image rows into per-folder directory entities for a local photo picker.
 * Thumbnail paths are cached by image id through addThumb first, so each later addImage call can
 * attach the matching thumbnail to the photo it builds from the cursor's current row. Folders are
 * kept both in order (infos) and keyed by folder path (dirs), and the two are filled and cleared
 * together. clearImages resets only the folders, so a rescan can reuse the cached thumbnails,
 * while onDestory drops everything.
 */
package com.allavio.android.app.manager.localimg;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.allavio.android.app.entity.localimg.EntityLocalDirectory;
import com.allavio.android.app.entity.localimg.EntityPhotoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地图片目录管理：缓存缩略图（图片id -> 缩略图路径），把MediaStore的图片行按所在文件夹归类
 */
public class LocalDirectoryManager {
    /**
     * Folders in the order their first image was added; getInfos hands out this list itself.
     */
    private final List<EntityLocalDirectory> infos = new ArrayList<EntityLocalDirectory>();
    private final Map<Integer, String> thumbs = new HashMap<Integer, String>();
    /**
     * The same folder entities keyed by folder path, used to find the entity an image belongs to.
     */
    private final Map<String, EntityLocalDirectory> dirs = new HashMap<String, EntityLocalDirectory>();

    public void clearThumbs() {
        thumbs.clear();
    }

    /**
     * 缓存一张图片的缩略图路径；空路径不记
     */
    public void addThumb(int imageId, String path) {
        if (!TextUtils.isEmpty(path)) {
            thumbs.put(imageId, path);
        }
    }

    public void clearImages() {
        infos.clear();
        dirs.clear();
    }

    /**
     * 读取游标当前一行图片，放进它所在文件夹的目录实体中（没有该文件夹时新建）
     */
    public void addImage(Cursor cursor) {
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        // Rows with no path, or no "/" in it, are skipped, since the folder is the part before the
        // last slash.
        if (TextUtils.isEmpty(path) || path.lastIndexOf("/") < 0) {
            return;
        }
        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
        long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
        EntityPhotoInfo info = new EntityPhotoInfo(id, path, name, size, date);
        // An image whose thumbnail was not cached gets an empty thumb rather than null.
        String thumb = thumbs.get(id);
        info.setThumb(thumb == null ? "" : thumb);

        // For "/sdcard/DCIM/Camera/a.jpg" the folder path is "/sdcard/DCIM/Camera" and the name
        // "Camera"; for "/a.jpg" both are empty strings.
        String dirPath = path.substring(0, path.lastIndexOf("/"));
        String dirName = dirPath.substring(dirPath.lastIndexOf("/") + 1);
        // Looks for the entity the map holds for dirPath; for a new folder the map yields null,
        // which matches no entry, so the code falls through to create one.
        for (EntityLocalDirectory directory : infos) {
            if (directory == dirs.get(dirPath)) {
                directory.setPhotos(info);
                return;
            }
        }
        // A new folder starts with this image and goes into both collections, so later images of
        // the same folder join it.
        EntityLocalDirectory created = new EntityLocalDirectory(info, dirPath, dirName);
        dirs.put(dirPath, created);
        infos.add(created);
    }

    public List<EntityLocalDirectory> getInfos() {
        return infos;
    }

    public void onDestory() {
        thumbs.clear();
        infos.clear();
        dirs.clear();
    }
}
