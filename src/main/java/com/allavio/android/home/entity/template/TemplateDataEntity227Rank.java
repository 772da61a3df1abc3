/*
 * One ranking group in template 227: a main image, a trophy image and a list of ranking entries.
 * Each entry is a TemplateDataEntity227RankList, which in turn holds the goods; all three fields
 * stay null until their setters run.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

public class TemplateDataEntity227Rank {
    private ImagesEntity img;
    private List<TemplateDataEntity227RankList> list;
    private ImagesEntity trophy_img;
    public ImagesEntity getImg() {
        return img;
    }
    public List<TemplateDataEntity227RankList> getList() {
        return list;
    }
    public ImagesEntity getTrophy_img() {
        return trophy_img;
    }
    public void setImg(ImagesEntity img) {
        this.img = img;
    }
    public void setList(List<TemplateDataEntity227RankList> list) {
        this.list = list;
    }
    public void setTrophy_img(ImagesEntity trophy_img) {
        this.trophy_img = trophy_img;
    }
}
