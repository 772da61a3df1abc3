/*
 * Stores one goods tile of a ranking section: its goods id, main photo, a small top image and a
 * custom text line. Values come only through setters, so each field is null until it is set.
 */
package com.allavio.android.app.entity.goods.rank;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class EntityGoodsDataListGoodList extends BasicEntity{

    /**
     * gid : 14400452
     * photo : {"img":"","width":"382","height":"382"}
     * top_img : {"img":"","width":"94","height":"28"}
     * custom_text : 商品描述文字
     */

    private String gid;
    /**
     * Per the sample, photo and top_img each carry img, width and height, with the sizes given as
     * strings.
     */
    private ImagesEntity photo;
    private ImagesEntity top_img;
    private String custom_text;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public ImagesEntity getTop_img() {
        return top_img;
    }

    public void setTop_img(ImagesEntity top_img) {
        this.top_img = top_img;
    }

    public String getCustom_text() {
        return custom_text;
    }

    public void setCustom_text(String custom_text) {
        this.custom_text = custom_text;
    }

}
