/*
 * Has the same icon and times pair as WatchEntity, plus a liked string, all exposed through plain
 * getters and setters. liked is kept as a String, so callers compare its text rather than read a
 * boolean.
 */
package com.allavio.android.goods.entity.template.template1005;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class LikeEntity extends BasicEntity {


    private ImagesEntity icon;
    private String times;
    private String liked;

    public ImagesEntity getIcon() {
        return icon;
    }

    public void setIcon(ImagesEntity icon) {
        this.icon = icon;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

}
