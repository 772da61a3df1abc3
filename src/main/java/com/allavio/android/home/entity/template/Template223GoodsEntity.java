/*
 * Holds one goods entry: its image, sale_price, save_money, sure_price and tips, all money values
 * as Strings. Its ImagesEntity comes from the app.base.entity package, not from home.entity.basic
 * as in several sibling classes, so the two types are not interchangeable.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * t3 t4公用的商品类
 */
public class Template223GoodsEntity {
    private ImagesEntity img;
    private String sale_price;
    private String save_money;
    private String sure_price;
    private String tips;

    public ImagesEntity getImg() {
        return img;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSave_money() {
        return save_money;
    }

    public String getSure_price() {
        return sure_price;
    }

    public String getTips() {
        return tips;
    }

    public void setImg(ImagesEntity img2) {
        img=img2;
    }

    public void setSale_price(String saleprice) {
        sale_price=saleprice;
    }

    public void setSave_money(String savemoney) {
        save_money=savemoney;
    }

    public void setSure_price(String sureprice) {
        sure_price=sureprice;
    }

    public void setTips(String tips2) {
        tips=tips2;
    }
}
