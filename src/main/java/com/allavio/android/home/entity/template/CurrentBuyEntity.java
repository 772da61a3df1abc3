/*
 * Describes one buyer entry: an avatar image, a nickname, a pet type name and a description.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

public class CurrentBuyEntity {
    /**
     * The fields are public, so callers can read or assign them directly and skip the getters and
     * setters, which add no logic.
     */
    public ImagesEntity avatar;
    public String nick_name;
    public String pet_type_name;
    public String description;

    public ImagesEntity getAvatar() {
        return avatar;
    }

    public void setAvatar(ImagesEntity avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPet_type_name() {
        return pet_type_name;
    }

    public void setPet_type_name(String pet_type_name) {
        this.pet_type_name = pet_type_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
