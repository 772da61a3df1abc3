/*
 * An ExposureItem that holds one article card: title, a bar below the title, manually set text
 * tags, a submit block, a top image and user info. It only stores these values; anything it does
 * as an ExposureItem comes from the superclass. Its ImagesEntity is the app.base.entity type.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

import app.tracking.ExposureItem;

public class TemplateDataArticleEntity221 extends ExposureItem {
    private String article_title;
    /**
     * Same TemplateItemBarBelowEntity221 type that TemplateDataCommonEntity221 uses below its
     * image, so both kinds of cards can share the code that reads it.
     */
    private TemplateItemBarBelowEntity221 bar_below_title;
    /**
     * Plain strings kept in the order given; null when absent, not empty.
     */
    private List<String> manual_set_tags;
    private TemplateNeedSubmitEntity221 need_submit;
    private ImagesEntity top_img;
    private TemplateItemUserInfoEntity221 user_info;

    public String getArticle_title() {
        return article_title;
    }

    public TemplateItemBarBelowEntity221 getBar_below_title() {
        return bar_below_title;
    }

    public List<String> getManual_set_tags() {
        return manual_set_tags;
    }

    public TemplateNeedSubmitEntity221 getNeed_submit() {
        return need_submit;
    }

    public ImagesEntity getTop_img() {
        return top_img;
    }

    public TemplateItemUserInfoEntity221 getUser_info() {
        return user_info;
    }

    public void setArticle_title(String articletitle) {
        article_title=articletitle;
    }

    public void setBar_below_title(TemplateItemBarBelowEntity221 barbelowtitle) {
        bar_below_title=barbelowtitle;
    }

    public void setManual_set_tags(List<String> manualsettags) {
        manual_set_tags=manualsettags;
    }

    public void setNeed_submit(TemplateNeedSubmitEntity221 needsubmit) {
        need_submit=needsubmit;
    }

    public void setTop_img(ImagesEntity topimg) {
        top_img=topimg;
    }

    public void setUser_info(TemplateItemUserInfoEntity221 userinfo) {
        user_info=userinfo;
    }
}
