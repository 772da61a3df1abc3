/*
 * Data for the top area of a goods page: a video, a gifts image, an image named fuchuang and an
 * array of header images. Each is a plain field with accessors and no default, so each reads null
 * until it is set.
 */
package com.allavio.android.app.goods.entity.main;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;

import java.util.ArrayList;

public class HeaderEntity extends BasicTemplateEntity {



    /*视频*/

    private VideoEntity video ;

    /*赠品*/
    private ImagesEntity gifts ;

    private ImagesEntity fuchuang;

    public ImagesEntity getFuchuang() {
        return fuchuang;
    }

    public void setFuchuang(ImagesEntity fuchuang) {
        this.fuchuang = fuchuang;
    }

    public ImagesEntity getGifts() {
        return gifts;
    }

    /*顶部的图片数组*/

    private ArrayList<ImagesEntity> images ;
    /**
     * The no-argument constructor leaves every field null.
     */
    public HeaderEntity() {

    }

    public ArrayList<ImagesEntity> getImages() {
        return images;
    }

    public void setGifts(ImagesEntity gifts) {
        this.gifts = gifts;
    }

    public void setImages(ArrayList<ImagesEntity> images) {
        this.images = images;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

}
