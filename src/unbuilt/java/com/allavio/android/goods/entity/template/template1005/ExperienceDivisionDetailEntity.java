/*
 * Groups the content of one experience entry: a title, an image, and three nested records for
 * watch, comment and like, each made of an icon and a times value. There are only getters and
 * setters and no FormatByJSON override, so the nested objects stay null until assigned. Callers
 * reading them should expect null.
 */
package com.allavio.android.goods.entity.template.template1005;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 试用报告 & 心得分享
 */
public class ExperienceDivisionDetailEntity extends BasicEntity {


    private String title;//试用报告 & 心得
    private ImagesEntity image;
    private WatchEntity watch;
    private ExperienceDivisionCommentEntity comment;
    private LikeEntity like;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImagesEntity getImage() {
        return image;
    }

    public void setImage(ImagesEntity image) {
        this.image = image;
    }

    public WatchEntity getWatch() {
        return watch;
    }

    public void setWatch(WatchEntity watch) {
        this.watch = watch;
    }

    public ExperienceDivisionCommentEntity getComment() {
        return comment;
    }

    public void setComment(ExperienceDivisionCommentEntity comment) {
        this.comment = comment;
    }

    public LikeEntity getLike() {
        return like;
    }

    public void setLike(LikeEntity like) {
        this.like = like;
    }
}
