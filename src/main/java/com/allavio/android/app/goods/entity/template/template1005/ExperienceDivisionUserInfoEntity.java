/*
 * Holds the author header of an experience card: a nickname, an avatar, the left and right texts
 * of the second line, and tags. Like the other types in this package, it parses nothing itself and
 * only stores what its setters are given.
 */
package com.allavio.android.app.goods.entity.template.template1005;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class ExperienceDivisionUserInfoEntity extends BasicEntity{
    /*昵称*/
    private String name;
    /*头像*/
    private ImagesEntity avatar;
    /*第二行左内容*/
    private String sub_title_left;
    /*第二行右内容*/
    private String sub_title_right;
    /*标签*/
    private TagsEntity tags;

    public ImagesEntity getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getSub_title_left() {
        return sub_title_left;
    }

    public String getSub_title_right() {
        return sub_title_right;
    }

    /**
     * Returns a single TagsEntity rather than a list, and returns null until setTags has been
     * called.
     */
    public TagsEntity getTags() {
        return tags;
    }

    public void setAvatar(ImagesEntity avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSub_title_left(String sub_title_left) {
        this.sub_title_left = sub_title_left;
    }

    public void setSub_title_right(String sub_title_right) {
        this.sub_title_right = sub_title_right;
    }

    public void setTags(TagsEntity tags) {
        this.tags = tags;
    }
}
