/*
 * An ExposureItem holding one general card: a background image, a bar below the image, a goods
 * list, a title list, a sub-title, text tags and a notice text with its own background image. It
 * shares TemplateItemBarBelowEntity221 and TemplateNeedSubmitEntity221 with
 * TemplateDataArticleEntity221, so the two card kinds can use the same code for those parts. All
 * list fields are null until set; none of them are created empty.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

import app.tracking.ExposureItem;

public class TemplateDataCommonEntity221 extends ExposureItem {
    private ImagesEntity background;
    private TemplateItemBarBelowEntity221 bar_below_img;
    private List<TemplateItemToolsGoodsEntity221> goods;
    /**
     * Kept as the given text; this class computes no time from it.
     */
    private String left_time_notice;
    private ImagesEntity left_time_notice_bg;
    private TemplateNeedSubmitEntity221 need_submit;
    private String sub_title;
    private List<String> tags;
    /**
     * Each entry is a TemplateItemToolsTitleEntity221, stored alongside the goods list with no
     * index link between the two lists made here.
     */
    private List<TemplateItemToolsTitleEntity221> title_list;

    public ImagesEntity getBackground() {
        return background;
    }

    public TemplateItemBarBelowEntity221 getBar_below_img() {
        return bar_below_img;
    }

    public List<TemplateItemToolsGoodsEntity221> getGoods() {
        return goods;
    }

    public String getLeft_time_notice() {
        return left_time_notice;
    }

    public ImagesEntity getLeft_time_notice_bg() {
        return left_time_notice_bg;
    }

    public TemplateNeedSubmitEntity221 getNeed_submit() {
        return need_submit;
    }

    public String getSub_title() {
        return sub_title;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<TemplateItemToolsTitleEntity221> getTitle_list() {
        return title_list;
    }

    public void setBackground(ImagesEntity background2) {
        background=background2;
    }

    public void setBar_below_img(TemplateItemBarBelowEntity221 barbelowimg) {
        bar_below_img=barbelowimg;
    }

    public void setGoods(List<TemplateItemToolsGoodsEntity221> goods2) {
        goods=goods2;
    }

    public void setLeft_time_notice(String lefttimenotice) {
        left_time_notice=lefttimenotice;
    }

    public void setLeft_time_notice_bg(ImagesEntity lefttimenoticebg) {
        left_time_notice_bg=lefttimenoticebg;
    }

    public void setNeed_submit(TemplateNeedSubmitEntity221 needsubmit) {
        need_submit=needsubmit;
    }

    public void setSub_title(String subtitle) {
        sub_title=subtitle;
    }

    public void setTags(List<String> tags2) {
        tags=tags2;
    }

    public void setTitle_list(List<TemplateItemToolsTitleEntity221> titlelist) {
        title_list=titlelist;
    }
}
