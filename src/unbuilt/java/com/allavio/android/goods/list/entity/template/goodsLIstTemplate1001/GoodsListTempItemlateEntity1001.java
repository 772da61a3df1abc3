/*
 * Holds one brand block of the 1001 list template: brand name and description, a tips text, a jump
 * target, the brand logo, a second image and the list of goods items shown under the brand. String
 * fields start as empty strings and object fields as null, so a block with nothing set reads as
 * blank text and missing images. Beyond getters and setters, the only behaviour is turning the
 * jump target into a JSON string with Gson so it can be passed on as text.
 */
package com.allavio.android.goods.list.entity.template.goodsLIstTemplate1001;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 列表页的模板数据
 */
public class GoodsListTempItemlateEntity1001 extends BasicTemplateEntity {
    /**
     * 品牌名称
     */
    private String brand_name = "";
    /**
     * 中文名加描述
     */
    private String brand_desc = "";
    /**
     * tips
     */
    private String tips = "";
    /**
     * 跳转
     */
    private EntityAdvInfo target = null;

    /**
     * 品牌的logo
     */
    private ImagesEntity brand_image = null;
    /**
     * 跳转2
     */
    private ImagesEntity more_image = null;
    /**
     * 商品信息
     */
    private ArrayList<GoodsListTempateItemlGoodsEntity1001> goods = null;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public ImagesEntity getBrand_image() {
        return brand_image;
    }

    public void setBrand_image(ImagesEntity brand_image) {
        this.brand_image = brand_image;
    }

    public ImagesEntity getMore_image() {
        return more_image;
    }

    public void setMore_image(ImagesEntity more_image) {
        this.more_image = more_image;
    }

    /**
     * Returns the stored list itself, or null when goods were never set; each element is a
     * GoodsListTempateItemlGoodsEntity1001.
     */
    public ArrayList<GoodsListTempateItemlGoodsEntity1001> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<GoodsListTempateItemlGoodsEntity1001> goods) {
        this.goods = goods;
    }


    /**
     * target转json字符串
     *
     * @return
     */
    public String targetToJsonString() {
        // A missing target yields an empty string rather than JSON text, so callers can test the
        // result for emptiness; a new Gson instance is created on each call.
        if (target != null) {
            return (new Gson()).toJson(target);
        } else {
            return "";
        }
    }

}
