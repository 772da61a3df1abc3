/*
 * Carries one product item for display: an id, two images, an EntityAdvInfo target, and text
 * fields for the sale, little and reduced prices, discount, brand name and subject. Besides the
 * fields EntityGoodInfo209 has, it adds reduce_price, discount, brandName and subject. It has no
 * logic and no constructor, so every field stays null until its setter runs.
 */
package com.allavio.android.home.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.entity.basic.ImagesEntity;

public class EntityGoodInfo235 extends BasicEntity {
    private String gid;
    /**
     * All price and discount values stay as the strings received; nothing here checks or converts
     * them.
     */
    private String sale_price;
    private ImagesEntity image;
    private ImagesEntity discount_img;
    /**
     * setTarget stores the reference it is given; this class neither builds a target nor copies
     * one.
     */
    private EntityAdvInfo target;
    private String little_price;
    private String reduce_price;
    /**
     * discount is separate from discount_img. Each is set on its own, and neither is derived from
     * the other.
     */
    private String discount;
    private String brandName;
    private String subject;

    public String getGid() {
        return this.gid;
    }

    public void setGid(String str) {
        this.gid = str;
    }

    public String getSale_price() {
        return this.sale_price;
    }

    public void setSale_price(String str) {
        this.sale_price = str;
    }

    public ImagesEntity getImage() {
        return this.image;
    }

    public void setImage(ImagesEntity imagesEntity) {
        this.image = imagesEntity;
    }

    public ImagesEntity getDiscount_img() {
        return this.discount_img;
    }

    public void setDiscount_img(ImagesEntity imagesEntity) {
        this.discount_img = imagesEntity;
    }

    public void setTarget(EntityAdvInfo entityAdvInfo) {
        this.target = entityAdvInfo;
    }

    public EntityAdvInfo getTarget() {
        return this.target;
    }

    public String getLittle_price() {
        return this.little_price;
    }

    public void setLittle_price(String str) {
        this.little_price = str;
    }

    public String getReduce_price() {
        return this.reduce_price;
    }

    public void setReduce_price(String str) {
        this.reduce_price = str;
    }

    public String getDiscount() {
        return this.discount;
    }

    public void setDiscount(String str) {
        this.discount = str;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public void setBrandName(String str) {
        this.brandName = str;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String str) {
        this.subject = str;
    }
}
