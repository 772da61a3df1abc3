/*
 * Holds a single goods item for a template: id, image, reason text, two prices, a subtitle and a
 * target string, layered on BasicTemplateEntity. Every value is stored exactly as given to its
 * setter, with no formatting or checks.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.home.entity.basic.BasicTemplateEntity;

/**
 * 显示单个商品模板
 */

public class TemplateItemGoodsInfoEntity224 extends BasicTemplateEntity {
    private String gid;
    private ImagesEntity img;
    private String reason;

    /**
     * Both sale_price and sub_price are Strings and nothing here relates them, so a caller that
     * compares the two must parse each first and handle null.
     */
    private String sale_price;
    private String sub_price;
    private String sub_title;
    /**
     * The target is a plain String here rather than a navigator or EntityAdvInfo object.
     */
    private String target;
    public String getGid() {
        return gid;
    }

    public ImagesEntity getImg() {
        return img;
    }

    public String getReason() {
        return reason;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSub_price() {
        return sub_price;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTarget() {
        return target;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSub_price(String sub_price) {
        this.sub_price = sub_price;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
