/*
 * Top level of the template 227 data tree: background, decorate and header images, one heat-rank
 * block and a list of ranking groups. Each ranking group is a TemplateDataEntity227Rank whose
 * entries hold their own goods lists, so the structure nests four levels down to single goods. All
 * fields are private and start as null.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

public class TemplateDataEntity227 {
    private ImagesEntity back_img;
    private ImagesEntity decorate_img;
    private ImagesEntity header_img;
    /**
     * A single object, not a list, unlike ranklist below.
     */
    private TemplateDataEntity227HeatRank heatRank;
    private List<TemplateDataEntity227Rank> ranklist;
    public ImagesEntity getBack_img() {
        return back_img;
    }
    public ImagesEntity getDecorate_img() {
        return decorate_img;
    }
    public ImagesEntity getHeader_img() {
        return header_img;
    }
    public TemplateDataEntity227HeatRank getHeatRank() {
        return heatRank;
    }
    public List<TemplateDataEntity227Rank> getRanklist() {
        return ranklist;
    }
    public void setBack_img(ImagesEntity back_img) {
        this.back_img = back_img;
    }
    public void setDecorate_img(ImagesEntity decorate_img) {
        this.decorate_img = decorate_img;
    }
    public void setHeader_img(ImagesEntity header_img) {
        this.header_img = header_img;
    }
    public void setHeatRank(TemplateDataEntity227HeatRank heatRank) {
        this.heatRank = heatRank;
    }
    public void setRanklist(List<TemplateDataEntity227Rank> ranklist) {
        this.ranklist = ranklist;
    }
}
