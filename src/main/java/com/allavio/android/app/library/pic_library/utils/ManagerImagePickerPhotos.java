/*
 * Holds one folder's photos, parsed from a JSON array, along with a list of their paths. Selection
 * is kept in each photo's own check flag. With ChoosePhotosMode false a click checks the clicked
 * photo and unchecks every other one; with it true the click calls only that photo's setAutoCheck.
 * getInfosByChecked collects the checked photos.
 */
package com.allavio.android.app.library.pic_library.utils;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.util.StringUtils;

/**
 * 图片加载类
 */
public class ManagerImagePickerPhotos extends BasicManager {
    public boolean ChoosePhotosMode = false;
    private final List<EntityPhotoInfo> infos = new ArrayList<EntityPhotoInfo>();
    private final ArrayList<String> urls = new ArrayList<String>();
    private final ArrayList<String> CheckedPaths = new ArrayList<String>();
    private final List<EntityPhotoInfo> checked_infos = new ArrayList<EntityPhotoInfo>();

    public ManagerImagePickerPhotos(boolean ChoosePhotosMode) {
        this.ChoosePhotosMode = ChoosePhotosMode;
        CheckedPaths.clear();
    }

    /**
     * In single mode an index out of range simply unchecks every photo; in multi mode the index
     * must be in range.
     */
    public void clickPhotoByposition(int Index) {
        if (isHasInfos()) {
            if (!ChoosePhotosMode) {
                for (int i = 0; i < infos.size(); i++) {
                    infos.get(i).setCheck(i == Index);
                }
            } else {
                infos.get(Index).setAutoCheck();
            }
        }
    }

    @Override
    public List<EntityPhotoInfo> getInfos() {
        return infos;
    }

    public List<EntityPhotoInfo> getInfosByChecked() {
        // Refills one shared list, so a list returned earlier changes on the next call.
        checked_infos.clear();
        if (isHasInfos()) {
            for (EntityPhotoInfo info : infos) {
                if (info.isCheck()) {
                    checked_infos.add(info);
                }
            }
        }
        return checked_infos;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? infos.size() : 0;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    @Override
    public boolean isHasInfos() {
        return null != infos && !infos.isEmpty();
    }

    @Override
    public void onDestory() {
        // Only the photo list is cleared; urls and checked_infos keep their contents.
        if (null != infos)
            infos.clear();
    }

    @Override
    public void setInfos(JSONArray infos) {
        super.setInfos(infos);
        // Both lists are cleared and then refilled together, so urls.get(i) is always the path of
        // infos.get(i).
        this.infos.clear();
        this.urls.clear();
        if (!StringUtils.isEmptyArray(infos)) {
            for (int i = 0; i < infos.length(); i++) {
                EntityPhotoInfo PhotoInfo = new EntityPhotoInfo(infos.optJSONObject(i));
                this.infos.add(PhotoInfo);
                urls.add(PhotoInfo.getPath());
            }
        }
    }
}
