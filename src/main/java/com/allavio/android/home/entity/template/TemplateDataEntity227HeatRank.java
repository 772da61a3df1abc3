/*
 * Data for the heat-rank strip of template 227: a left image, one EntityAdvInfo target for the
 * whole strip, and a list of titles. Each title in the list carries its own EntityAdvInfo target,
 * which is separate from the strip's target.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

public class TemplateDataEntity227HeatRank {
    private ImagesEntity left_img;
    private EntityAdvInfo target;
    private List<TemplateDataEntity227HeatRankTitle> title_list;
    public ImagesEntity getLeft_img() {
        return left_img;
    }
    public EntityAdvInfo getTarget() {
        return target;
    }
    public List<TemplateDataEntity227HeatRankTitle> getTitle_list() {
        return title_list;
    }
    public void setLeft_img(ImagesEntity left_img) {
        this.left_img = left_img;
    }
    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
    public void setTitle_list(List<TemplateDataEntity227HeatRankTitle> title_list) {
        this.title_list = title_list;
    }
}
