/*
 * Holds a user's profile values as public strings. The getters and setters store and return them
 * with no conversion or checks, so any parsing is up to callers.
 */
package com.allavio.android.app.entity.myepet;

import com.allavio.android.app.basic.api.BasicEntity;

/**
 * 我的消息实体
 * 
 */
public class EntityMymsgInfo extends BasicEntity {

    // 手机
    public String username = "";
    // 1-手机号码已经验证
    public String username_lock = "1";
    // 昵称
    public String realname = "";
    // 性别
    public String gender = "0";
    // 生日
    public String birth = "";
    // 最后喂食时间
    public String feed_time = "";
    // 邮箱
    public String email = "";


    public String getBirth() {
        return birth;
    }

    public String getEmail() {
        return email;
    }

    public String getFeed_time() {
        return feed_time;
    }

    public String getGender() {
        // Starts as "0" rather than empty, so an unset gender reads the same as one explicitly set
        // to "0".
        return gender;
    }

    public String getRealname() {
        return realname;
    }

    public String getUsername() {
        return username;
    }

    public String getUsername_lock() {
        // Defaults to "1", so a new object reports the phone number as verified until another
        // value is set.
        return username_lock;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeed_time(String feed_time) {
        this.feed_time = feed_time;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsername_lock(String username_lock) {
        this.username_lock = username_lock;
    }
}
