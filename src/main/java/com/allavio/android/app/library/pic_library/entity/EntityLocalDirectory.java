/*
 * Groups photos that share one folder, holding the folder path, its display name, a cover image
 * path and the folder's photo entries. The constructor adds its photo and takes the cover from it
 * only when that photo is non-null and not empty. Later photos go through setPhotos without that
 * check. The count from getSize feeds the HTML-styled label built by getTitle.
 */
package com.allavio.android.app.library.pic_library.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片管理器的文件实体
 */
public class EntityLocalDirectory extends BasicEntity {
    /**
     * Stays "" when the constructor's photo was null or empty, because only then is the cover
     * taken from getThumb.
     */
    private String ico = "";
    private String dir_path = "";
    private String dir_name = "";
    private List<EntityPhotoInfo> photoInfos = new ArrayList<>();

    public EntityLocalDirectory(EntityPhotoInfo info, String dir_path, String dir_name) {
        // An empty first photo still yields a directory, but with no entries, so getSize reports 0
        // for it.
        if (null != info && !info.isEmpty()) {
            this.ico = info.getThumb();
            setPhotos(info);
        }
        this.dir_path = dir_path;
        this.dir_name = dir_name;
    }

    public boolean equals_name(String dir_name) {
        // Compares the stored name against the argument; a null argument gives false, but the
        // stored name must be non-null.
        return getDir_name().equals(dir_name);
    }

    public String getDir_name() {
        return dir_name;
    }

    public String getDir_path() {
        return dir_path;
    }

    public String getIco() {
        return ico;
    }

    public List<EntityPhotoInfo> getPhotoInfos() {
        return photoInfos;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? photoInfos.size() : 0;
    }

    public String getTitle() {
        // For a folder named "Camera" with 3 entries this gives "Camera<font
        // color='#FF5B00'>(3)</font>", which only shows as colored text where it is rendered as
        // HTML.
        return dir_name + "<font color='#FF5B00'>(" + getSize() + ")</font>";
    }

    @Override
    public boolean isHasInfos() {
        return null != photoInfos && !photoInfos.isEmpty();
    }

    public void setDir_name(String dir_name) {
        this.dir_name = dir_name;
    }

    public void setDir_path(String dir_path) {
        this.dir_path = dir_path;
    }

    public void setPhotoInfos(List<EntityPhotoInfo> photoInfos) {
        // Replaces the list reference itself, so setPhotos afterwards appends into the caller's
        // list.
        this.photoInfos = photoInfos;
    }

    public void setPhotos(EntityPhotoInfo info) {
        photoInfos.add(info);
    }

    @Override
    public String toString() {
        // Joins each photo's JSON text with commas inside brackets; the empty-content check keeps
        // a comma off the first item, and no entries give "".
        String content = "";
        if (isHasInfos()) {
            for (int i = 0; i < photoInfos.size(); i++) {
                if (TextUtils.isEmpty(content)) {
                    content += photoInfos.get(i).toString();
                } else {
                    content += ("," + photoInfos.get(i).toString());
                }
            }
            return "[" + content + "]";
        }
        return "";
    }
}
