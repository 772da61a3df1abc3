/*
 * Carries one product item: an id, two price strings, a main image, a discount image and an
 * EntityAdvInfo target. It has no logic, and every field starts null until its setter fills it.
 */
package com.allavio.android.home.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.entity.basic.ImagesEntity;

public class EntityGoodInfo209 extends BasicEntity {
    private String gid;
    /**
     * Prices are kept as the strings received. Nothing here parses or formats them, so a caller
     * that needs numbers must convert them itself.
     */
    private String little_price;
    private String sale_price;
    private ImagesEntity image;
    private ImagesEntity discount_img;
    private EntityAdvInfo target;

    public String getGid() {
        return this.gid;
    }

    public void setGid(String str) {
        this.gid = str;
    }

    public String getLittle_price() {
        return this.little_price;
    }

    public void setLittle_price(String str) {
        this.little_price = str;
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
}
