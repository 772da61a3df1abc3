/*
 * Groups the content part of an experience card: a cover image, a title, and the like, watch and
 * comment counters, each of them its own entity. The class has no parser, only getters and
 * setters, so the nested objects come from outside and any of them may be null.
 */
package com.allavio.android.app.goods.entity.template.template1005;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class ExperienceDivisionDetailEntity extends BasicEntity{
    /*图片*/
    private ImagesEntity image;
    /*标题*/
    private String title;
    /*点赞*/
    private LikeEntity like;
    /*观看人数*/
    private WatchEntity watch;
    /*评论*/
    private ExperienceDivisionCommentEntity comment;

    /**
     * Returns null until setComment has been called.
     */
    public ExperienceDivisionCommentEntity getComment() {
        return comment;
    }

    public ImagesEntity getImage() {
        return image;
    }

    public LikeEntity getLike() {
        return like;
    }

    public String getTitle() {
        return title;
    }

    public WatchEntity getWatch() {
        return watch;
    }

    public void setComment(ExperienceDivisionCommentEntity comment) {
        this.comment = comment;
    }

    public void setImage(ImagesEntity image) {
        this.image = image;
    }

    public void setLike(LikeEntity like) {
        this.like = like;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWatch(WatchEntity watch) {
        this.watch = watch;
    }
}
