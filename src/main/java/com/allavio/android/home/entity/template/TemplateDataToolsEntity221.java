/*
 * Data for one template 221 tools block: a submit payload, a bar below the title, tags, background
 * and center images, and a list of titles. It extends ExposureItem from app.tracking, so an
 * instance can be passed to code that takes an ExposureItem. Each field has one getter and one
 * setter and starts as null.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

import app.tracking.ExposureItem;

public class TemplateDataToolsEntity221 extends ExposureItem {
    /**
     * need_submit	        需要提交的数据
     * bar_below_title	    头部背景
     * tags	                头部标签
     * background_img	    背景图
     * center_img	        中间展示图
     * title_list	        文字列表
     */
    private TemplateNeedSubmitEntity221 need_submit;
    private TemplateItemBarBelowEntity221 bar_below_title;
    /**
     * Plain strings; the list is stored by reference, so adding tags through the returned list
     * changes this object.
     */
    private List<String> tags;
    private ImagesEntity background_img;
    private ImagesEntity center_img;
    /**
     * Each title is a TemplateItemToolsTitleEntity221, and the list keeps the order it was given
     * in.
     */
    private List<TemplateItemToolsTitleEntity221> title_list;

    public ImagesEntity getBackground_img() {
        return background_img;
    }

    public TemplateItemBarBelowEntity221 getBar_below_title() {
        return bar_below_title;
    }

    public ImagesEntity getCenter_img() {
        return center_img;
    }

    public TemplateNeedSubmitEntity221 getNeed_submit() {
        return need_submit;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<TemplateItemToolsTitleEntity221> getTitle_list() {
        return title_list;
    }

    public void setBackground_img(ImagesEntity background_img) {
        this.background_img = background_img;
    }

    public void setBar_below_title(TemplateItemBarBelowEntity221 bar_below_title) {
        this.bar_below_title = bar_below_title;
    }

    public void setCenter_img(ImagesEntity center_img) {
        this.center_img = center_img;
    }

    public void setNeed_submit(TemplateNeedSubmitEntity221 need_submit) {
        this.need_submit = need_submit;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle_list(List<TemplateItemToolsTitleEntity221> title_list) {
        this.title_list = title_list;
    }
}
