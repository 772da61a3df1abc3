/*
 * Data for one image-and-text item: a cover image, title, describe text, times and favnums
 * strings, and a UserTemplate1 user, each able to carry an EntityAdvInfo target. Values come in
 * only through setters with no checks, so references start null and the int fields start at 0.
 */
package com.allavio.android.opgc.model.template.template1;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 图文Item模块的数据
 */
public class TemplateItemModel1 extends BasicEntity {
    private ImagesEntity cover;
    private String describe;
    private String favnums;
    private int id;
    /**
     * is_fav and is_follow are plain ints that read 0 until set; nothing here limits them to 0 or
     * 1.
     */
    private int is_fav;
    private int is_follow;
    /**
     * This target belongs to the item and is separate from the target inside UserTemplate1, so the
     * item and its user each carry their own EntityAdvInfo.
     */
    private EntityAdvInfo target;
    private String times;
    private String title;
    private UserTemplate1 user;

    public ImagesEntity getCover() {
        return cover;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFavnums() {
        return favnums;
    }

    public int getId() {
        return id;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public UserTemplate1 getUser() {
        return user;
    }

    public void setCover(ImagesEntity cover) {
        this.cover = cover;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFavnums(String favnums) {
        this.favnums = favnums;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(UserTemplate1 user) {
        this.user = user;
    }
}
