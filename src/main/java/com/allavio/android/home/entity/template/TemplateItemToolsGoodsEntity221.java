/*
 * A name and image pair for one tools goods entry; its ImagesEntity is the home.entity.basic type,
 * not the app.base.entity one.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.ImagesEntity;

/**
 * TemplateItemToolsGoodsEntity
 * 推荐工具商品项目实体
 */
public class TemplateItemToolsGoodsEntity221 {

    private String name;
    private ImagesEntity img;

    public ImagesEntity getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }
}
