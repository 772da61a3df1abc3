/*
 * Holds the list of TemplateItemVideoInfoEntity211 entries; the getter returns the stored list
 * itself, which is null until it is set.
 */
package com.allavio.android.home.entity.template;

import java.util.ArrayList;

/***
 * 视频的数据
 */
public class TemplateDataEntity211 {
    private  ArrayList<TemplateItemVideoInfoEntity211> videos;

    public ArrayList<TemplateItemVideoInfoEntity211> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<TemplateItemVideoInfoEntity211> videos) {
        this.videos = videos;
    }
}
