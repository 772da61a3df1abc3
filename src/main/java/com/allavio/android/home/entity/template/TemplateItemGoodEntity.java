/*
 * A plain bean for one goods entry, with every price held as a string and images typed with the
 * home.entity.basic ImagesEntity. It extends nothing, so it has no setItemType and does not go
 * through parseRelatedList.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.ImagesEntity;

import java.util.List;

/**
 * 商品项实体
 */
public class TemplateItemGoodEntity {

    private String name;
    private String subject;
    private ImagesEntity image;
    /**
     * normal_price and sale_price are strings, so any formatting or arithmetic is left to the
     * caller; nothing here parses them.
     */
    private String normal_price;
    private String sale_price;
    private String sale_price_description;
    /**
     * target is a plain string here, whereas TemplateItemNoticesEntity201 types its target as
     * EntityAdvInfo.
     */
    private String target;
    private ImagesEntity superscript;
    /**
     * No default list is assigned, so labels stays null when absent.
     */
    private List<String> labels;

    public ImagesEntity getImage() {
        return image;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public String getNormal_price() {
        return normal_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSale_price_description() {
        return sale_price_description;
    }

    public String getSubject() {
        return subject;
    }

    public ImagesEntity getSuperscript() {
        return superscript;
    }

    public String getTarget() {
        return target;
    }

    public void setImage(ImagesEntity image) {
        this.image = image;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormal_price(String normal_price) {
        this.normal_price = normal_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSale_price_description(String sale_price_description) {
        this.sale_price_description = sale_price_description;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSuperscript(ImagesEntity superscript) {
        this.superscript = superscript;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
