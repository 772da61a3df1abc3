/*
 * Groups the local photos that share one directory, along with the directory path, its name and an
 * icon path. The constructor takes the icon from the first photo's thumbnail and adds that photo,
 * and later photos arrive through setPhotos. getTitle and toString then render the photo count and
 * the list.
 */
package com.allavio.android.app.entity.localimg;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片目录信息
 * 
 */
public class EntityLocalDirectory extends BasicEntity {

    private String ico = "";

    private String dir_path = "";

    private String dir_name = "";

    private List<EntityPhotoInfo> photoInfos = new ArrayList<EntityPhotoInfo>();
    
    public EntityLocalDirectory() {

    }

    public EntityLocalDirectory(EntityPhotoInfo photoInfo, String dir_path,
            String dir_name) {
        this();
        // With a null photo the list starts empty and ico stays "".
        if (photoInfo != null) {
            this.ico = photoInfo.getThumb();
            setPhotos(photoInfo);
        }
        this.dir_path = dir_path;
        this.dir_name = dir_name;
    }

    /**
     * 目录名称是否与给定名称相同
     * 
     * @param dirName
     * @return
     */
    public boolean equals_name(String dirName) {
        // A null dirName returns false; a null dir_name throws NullPointerException.
        return dir_name.equals(dirName);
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

    /**
     * 当前实体中的相片个数
     * 
     * @return
     */
    public int getSize() {
        return isHasInfos() ? photoInfos.size() : 0;
    }

    public String getTitle() {
        // Builds HTML with the count in an orange font tag: name "Camera" with 3 photos gives
        // "Camera<font color='#FF5B00'>(3)</font>".
        return new StringBuilder(String.valueOf(dir_name)).append("<font color='#FF5B00'>(")
                .append(getSize()).append(")</font>").toString();
    }

    @Override
    public boolean isHasInfos() {
        // Also covers a null list set through setPhotoInfos, so getSize returns 0 and toString
        // returns "" in that case.
        return photoInfos == null || photoInfos.isEmpty() ? false : true;
    }

    public void setDir_name(String dir_name) {
        this.dir_name = dir_name;
    }

    public void setDir_path(String dir_path) {
        this.dir_path = dir_path;
    }

    public void setPhotoInfos(List<EntityPhotoInfo> photoInfos) {
        this.photoInfos = photoInfos;
    }

    /**
     * 把图片添加到实体中
     * 
     * @param photo
     */
    public void setPhotos(EntityPhotoInfo photo) {
        // Appends without any duplicate check; after setPhotoInfos(null) this throws
        // NullPointerException.
        photoInfos.add(photo);
    }

    @Override
    public String toString() {
        String reString = "";
        // An empty or null list yields "" rather than "[]"; two photos give "[{...},{...}]", each
        // element taken from EntityPhotoInfo.toString.
        if (isHasInfos()) {
            String infostr = "";
            for (int i = 0; i < photoInfos.size(); i++) {
                if (TextUtils.isEmpty(infostr)) {
                    infostr += photoInfos.get(i).toString();
                } else {
                    infostr += "," + photoInfos.get(i).toString();
                }
            }
            reString = "[" + infostr + "]";
        }
        return reString;
    }

}
