/*
 * Holds an image URL and its size string as plain fields with accessors; the size is kept
 * unparsed, so callers must split the ratio themselves.
 */
package com.allavio.android.app.goods.list.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

/** 商品列表图片：地址与宽高比（如 "1:1"） */
public class ImageEntityForGoodsList extends BasicEntity {
    private String img_url;
    private String img_size;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_size() {
        return img_size;
    }

    public void setImg_size(String img_size) {
        this.img_size = img_size;
    }
}
