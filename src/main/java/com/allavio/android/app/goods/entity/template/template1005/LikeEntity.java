/*
 * Holds the like counter of an experience card: an icon, the count as a String, and the liked
 * text. It has no parsing logic; values come in only through the setters, and each getter returns
 * null until its setter has run.
 */
package com.allavio.android.app.goods.entity.template.template1005;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class LikeEntity extends BasicEntity {
    /*icon*/
    private ImagesEntity icon;
    /*点赞数量*/
    private String times;
    /*点赞字体*/
    private String liked;

    public ImagesEntity getIcon() {
        return icon;
    }

    public String getLiked() {
        return liked;
    }

    public String getTimes() {
        return times;
    }

    public void setIcon(ImagesEntity icon) {
        this.icon = icon;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
