/*
 * Holds a goods list of EntityTemplete210Goods plus two single images, more and big_image. Each
 * field stays null when the data does not supply it, so callers must check before use.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.ImagesEntity;

import java.util.ArrayList;

public class TemplateDataEntity210 {
    private  ArrayList<EntityTemplete210Goods> goods;//商品数据
    private  ImagesEntity more;//更多
    private  ImagesEntity big_image;//大图


    public ImagesEntity getBig_image() {
        return big_image;
    }

    public ArrayList<EntityTemplete210Goods> getGoods() {
        return goods;
    }

    public ImagesEntity getMore() {
        return more;
    }

    public void setBig_image(ImagesEntity big_image2) {
        big_image=big_image2;
    }

    public void setGoods(ArrayList<EntityTemplete210Goods> goods2) {
        goods=goods2;
    }

    public  void setMore(ImagesEntity more2){
        more=more2;
    }
}
