/*
 * Sorts device images into per-folder EntityLocalDirectory entries, reading them from a media
 * store cursor. Thumbnail paths keyed by image id must be added with addThumb before
 * formatCursorToDirector runs, because each row looks up its thumbnail at that moment. Each row
 * becomes an EntityPhotoInfo, and its folder path and name are cut from the file path.
 * formatDirectors then appends it to the entry with the same folder path or adds a new entry, so
 * folders keep the order in which they are first seen. onDestory empties both collections and sets
 * the map to null, so it must be the last call.
 */
package com.allavio.android.app.library.pic_library.utils;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.library.pic_library.entity.EntityLocalDirectory;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 图片加载类
 */
public class ManagerImagePicker extends BasicManager {
    private final List<EntityLocalDirectory> directories = new ArrayList<EntityLocalDirectory>();
    /**
     * Image id to thumbnail path; addThumb never stores an empty path, and a repeated id replaces
     * the earlier path.
     */
    protected Map<Integer, String> Thumbs = new HashMap<Integer, String>();

    public void Clear() {
        if (isHasInfos()) {
            directories.clear();
        }
    }

    public void ClearThumb() {
        if (isHasThumb()) {
            Thumbs.clear();
        }
    }

    public void addThumb(int id, String path) {
        if (!TextUtils.isEmpty(path)) {
            Thumbs.put(id, path);
        }
    }

    /**
     * Matches on the full folder path, not the display name, and returns the first index found, or
     * -1; it is a linear scan run once per cursor row.
     */
    public int exist(String key) {
        if (isHasInfos()) {
            int result = -1;
            for (int i = 0; i < directories.size(); i++) {
                if (directories.get(i).getDir_path().equals(key)) {
                    result = i;
                    break;
                }
            }
            return result;
        }
        return -1;
    }

    public String finalThumbPathByPictureId(int id) {
        // Returns "" when the id has no entry, which makes the photo's getThumb fall back to its
        // own path.
        if (isHasThumb()) {
            Iterator<Integer> iterator = Thumbs.keySet().iterator();
            while (iterator.hasNext()) {
                int key = iterator.next();
                if (key == id)
                    return Thumbs.get(key);
            }
        }

        return "";
    }

    /**
     * 循环获取文件夹
     *
     * @param cursor 手机图片Cursor
     */
    public void formatCursorToDirector(Cursor cursor) {
        // Reads from the cursor's current position to its end and leaves it open; the cursor must
        // carry the DATA, DISPLAY_NAME, SIZE, DATE_ADDED and _ID columns.
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
            long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            EntityPhotoInfo info = new EntityPhotoInfo(id, path, name, size, date);
            info.setThumb(finalThumbPathByPictureId(id));
            // Rows with no path are still built but never grouped, so they do not appear anywhere.
            if (!TextUtils.isEmpty(path)) {
                // Example: "/sdcard/DCIM/Camera/a.jpg" gives dir "/sdcard/DCIM/Camera" and
                // dir_name "Camera"; the path must contain a "/".
                String dir = path.substring(0, path.lastIndexOf("/"));
                String dir_name = dir.substring(dir.lastIndexOf("/") + 1);
                formatDirectors(info, dir, dir_name);
            }
        }
    }

    /**
     * 添加新的目录结构
     *
     * @param info     图片实体
     * @param dir_path 文件夹路径
     * @param dir_name 文件夹名称
     */
    public void formatDirectors(EntityPhotoInfo info, String dir_path, String dir_name) {
        // When the list is empty, exist would return -1 anyway, so both branches that add a new
        // entry do the same thing.
        if (!isHasInfos()) {
            directories.add(new EntityLocalDirectory(info, dir_path, dir_name));
        } else {
            final int exist = exist(dir_path);
            if (exist >= 0) {
                directories.get(exist).setPhotos(info);
            } else {
                directories.add(new EntityLocalDirectory(info, dir_path, dir_name));
            }
        }
    }

    @Override
    public List<EntityLocalDirectory> getInfos() {
        return directories;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? directories.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return null != directories && !directories.isEmpty();
    }

    public boolean isHasThumb() {
        return null != Thumbs && !Thumbs.isEmpty();
    }

    @Override
    public void onDestory() {
        ClearThumb();
        Thumbs = null;
        if (null != directories)
            directories.clear();
    }
}
