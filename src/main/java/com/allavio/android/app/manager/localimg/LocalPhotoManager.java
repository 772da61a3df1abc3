/*
 * Holds the photos of one local folder, parsed from a JSON array into photo entities, and reports
 * which are ticked. getChoosedPhotos returns each ticked photo as its toString text, while
 * getPhotos returns every path in list order for the large-image viewer.
 */
package com.allavio.android.app.manager.localimg;

import com.allavio.android.app.entity.localimg.EntityPhotoInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一个本地文件夹中的图片：由目录实体的JSON数组读出，记录勾选
 */
public class LocalPhotoManager {
    private final List<EntityPhotoInfo> infos = new ArrayList<EntityPhotoInfo>();

    public void setInfos(JSONArray array) {
        // The old list is cleared first, so a null array leaves it empty.
        infos.clear();
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (json != null) {
                infos.add(new EntityPhotoInfo(json));
            }
        }
    }

    public List<EntityPhotoInfo> getInfos() {
        return infos;
    }

    /**
     * 已勾选的图片，每张为它的JSON字符串（与单选时发送的格式相同）
     */
    public ArrayList<String> getChoosedPhotos() {
        ArrayList<String> choosed = new ArrayList<String>();
        for (EntityPhotoInfo info : infos) {
            if (info.isCheck()) {
                // The order follows the folder's list, not the order in which photos were ticked.
                choosed.add(info.toString());
            }
        }
        return choosed;
    }

    /**
     * 所有图片的路径，供大图浏览
     */
    public List<String> getPhotos() {
        List<String> photos = new ArrayList<String>();
        for (EntityPhotoInfo info : infos) {
            photos.add(info.getPath());
        }
        return photos;
    }

    public void onDestory() {
        infos.clear();
    }
}
