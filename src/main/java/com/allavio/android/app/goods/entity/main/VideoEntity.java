/*
 * Holds the goods' main video: the video as a string, a cover image and a time string, all null
 * until set.
 */
package com.allavio.android.app.goods.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

/** 商品主图视频 */
public class VideoEntity extends BasicEntity {
    private String video;
    private ImagesEntity coverImage;
    /**
     * time is text, so any duration maths has to parse it first.
     */
    private String time;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public ImagesEntity getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(ImagesEntity coverImage) {
        this.coverImage = coverImage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
