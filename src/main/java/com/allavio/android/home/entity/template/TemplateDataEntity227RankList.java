/*
 * One ranking entry inside a template 227 group: a title, a subtitle, a bottom image, an
 * EntityAdvInfo target and the goods it ranks. The goods list holds
 * TemplateDataEntity227RankListGood items, the lowest level of the 227 tree, and every field here
 * stays null until set.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

public class TemplateDataEntity227RankList {
    private ImagesEntity buttom_img;
    /**
     * May be null or empty; the list keeps the order it was given in, since nothing here sorts it.
     */
    private List<TemplateDataEntity227RankListGood> goodlist;
    private String subtitle;
    private EntityAdvInfo target;
    private String title;
    public ImagesEntity getButtom_img() {
        return buttom_img;
    }
    public List<TemplateDataEntity227RankListGood> getGoodlist() {
        return goodlist;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public EntityAdvInfo getTarget() {
        return target;
    }
    public String getTitle() {
        return title;
    }
    public void setButtom_img(ImagesEntity buttom_img) {
        this.buttom_img = buttom_img;
    }
    public void setGoodlist(List<TemplateDataEntity227RankListGood> goodlist) {
        this.goodlist = goodlist;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
