/*
 * Price block of a goods item in template 221, reached through
 * TemplateGoodsDataEntity221.getNormal_price(); every field, the price included, is a string.
 */
package com.allavio.android.home.entity.template;

/**
 * TemplateItemNormalPriceEntity
 * 商品价格实体
 */
public class TemplateItemNormalPriceEntity221 {

    private String price;
    /**
     * Kept as the raw string from JSON; nothing in this class maps it to any display value.
     */
    private String tag_color_flag;
    private String tag_content;
    private String price_prefix;

    public String getPrice() {
        return price;
    }

    public String getPrice_prefix() {
        return price_prefix;
    }

    public String getTag_color_flag() {
        return tag_color_flag;
    }

    public String getTag_content() {
        return tag_content;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_prefix(String price_prefix) {
        this.price_prefix = price_prefix;
    }

    public void setTag_color_flag(String tag_color_flag) {
        this.tag_color_flag = tag_color_flag;
    }

    public void setTag_content(String tag_content) {
        this.tag_content = tag_content;
    }
}
