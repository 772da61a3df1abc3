/*
 * The lowest level of the template 227 tree: one good with its id, a custom text, a photo and a
 * top image. The id gid is held as a String, so no numeric parsing happens here, and every field
 * stays null until its setter runs.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

public class TemplateDataEntity227RankListGood {
    private String custom_text;
    private String gid;
    private ImagesEntity photo;
    private ImagesEntity top_img;
    public String getCustom_text() {
        return custom_text;
    }
    public String getGid() {
        return gid;
    }
    public ImagesEntity getPhoto() {
        return photo;
    }
    public ImagesEntity getTop_img() {
        return top_img;
    }
    public void setCustom_text(String custom_text) {
        this.custom_text = custom_text;
    }
    public void setGid(String gid) {
        this.gid = gid;
    }
    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }
    public void setTop_img(ImagesEntity top_img) {
        this.top_img = top_img;
    }
}
