/*
 * Holds one product shown on a subscription card: its image, title, price and quantity, all set
 * through setters.
 */
package com.allavio.android.user.entity.subscribe.list.v485;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 订阅卡片中的商品：图片、标题、价格、数量
 */
public class GoodsListEntity extends BasicEntity {
    /**
     * Null until setImage is called.
     */
    private ImagesEntity image;
    private String goods_title;
    /**
     * Price and quantity are kept as strings and shown as given; nothing here turns them into
     * numbers.
     */
    private String price;
    private String buy_num;

    public ImagesEntity getImage() {
        return image;
    }

    public void setImage(ImagesEntity image) {
        this.image = image;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }
}
