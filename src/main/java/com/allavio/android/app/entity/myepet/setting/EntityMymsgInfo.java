/*
 * Reads a user profile from a JSON object in FormatByJSON and keeps it in fields read through
 * getters. The two integer flags become booleans. Only the lock flag and the nickname can be
 * changed afterwards, through setters.
 */
package com.allavio.android.app.entity.myepet.setting;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 设置页的个人资料（接口 mydata）：头像、用户名（是否已锁定不可再改）、昵称、性别、生日、首次养宠时间、是否管理员
 */
public class EntityMymsgInfo extends BasicEntity {

    private String avatar = "";
    private String username = "";
    private boolean isLock = false;
    private String nickname = "";
    private String sex = "";
    private String birth = "";
    private String feed_time = "";
    private boolean isAdmin = false;

    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        // A null object leaves every field at its default, empty strings and false, after the
        // parent call has run.
        if (object == null) {
            return;
        }
        avatar = object.optString("avatar");
        username = object.optString("username");
        // Only the exact value 1 counts as locked; a missing key gives 0 from optInt, so 0, 2 or
        // an absent field all give false. The same rule sets isAdmin below.
        isLock = object.optInt("username_lock") == 1;
        nickname = object.optString("nickname");
        sex = object.optString("sex");
        birth = object.optString("birth");
        feed_time = object.optString("feed_time");
        isAdmin = object.optInt("is_admin") == 1;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getFeed_time() {
        return feed_time;
    }

    public boolean isAdmin() {
        return isAdmin;
    }
}
