/*
 * Holds one brand block of list template 1001: brand name, description and tips text, a jump
 * target, a brand image, a "more" image and the goods items shown under the brand. Values enter
 * only through the setters. Strings start empty and the object fields start null, so readers must
 * null-check the images, the target and the goods list.
 */
package com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1001;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.google.gson.Gson;

import java.util.ArrayList;

public class GoodsListTempItemlateEntity1001 extends BasicTemplateEntity {

    private String brand_name = "";
    private String brand_desc = "";
    private String tips = "";
    private EntityAdvInfo target = null;
    private ImagesEntity brand_image = null;
    private ImagesEntity more_image = null;
    /**
     * Stays null until setGoods is called. getGoods hands back this same list instance, so changes
     * made by a caller show up here.
     */
    private ArrayList<GoodsListTempateItemlGoodsEntity1001> goods = null;

    public GoodsListTempItemlateEntity1001() {
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public ImagesEntity getBrand_image() {
        return brand_image;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public ArrayList<GoodsListTempateItemlGoodsEntity1001> getGoods() {
        return goods;
    }

    public ImagesEntity getMore_image() {
        return more_image;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getTips() {
        return tips;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public void setBrand_image(ImagesEntity brand_image) {
        this.brand_image = brand_image;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setGoods(ArrayList<GoodsListTempateItemlGoodsEntity1001> goods) {
        this.goods = goods;
    }

    public void setMore_image(ImagesEntity more_image) {
        this.more_image = more_image;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Serializes the target with a fresh Gson instance on each call. A null target yields an empty
     * string, never the text null.
     */
    public String targetToJsonString() {
        if (target != null) {
            return new Gson().toJson(target);
        }
        return "";
    }
}
