/*
 * Holds one brand-sale card: the logo and top-right images, the title and subtitle, the
 * goods-on-sale text, and the navigation target. No JSON parsing is defined in this class, so its
 * values arrive only through the setters. The getters return exactly what was stored, so a field
 * that was never set reads back as null.
 */
package com.allavio.android.app.goods.entity.template.template1006;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 品牌特卖的实体
 */
public class BrandEntity extends BasicEntity {

    /**
     * Logo
     */
    private ImagesEntity brand_logo;
    /**
     * Kept as a raw String and returned unchanged; no numeric parsing or formatting happens here.
     */
    private String goods_on_sale;
    /**
     * 副标题
     */
    private String sub_title;
    /**
     * 跳转的目标
     */
    private EntityAdvInfo target;
    /**
     * 标题
     */
    private String title;
    /**
     * 右侧的提示
     */
    private ImagesEntity top_right_img;

    public ImagesEntity getBrand_logo() {
        return brand_logo;
    }

    public String getGoods_on_sale() {
        return goods_on_sale;
    }

    public String getSub_title() {
        return sub_title;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public ImagesEntity getTop_right_img() {
        return top_right_img;
    }

    public void setBrand_logo(ImagesEntity brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setGoods_on_sale(String goods_on_sale) {
        this.goods_on_sale = goods_on_sale;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_right_img(ImagesEntity top_right_img) {
        this.top_right_img = top_right_img;
    }
}
