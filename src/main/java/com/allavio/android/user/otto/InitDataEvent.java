/*
 * Holds a UserInfoEntity as an event payload: the constructor sets it, and the setter can replace
 * it at any time.
 */
package com.allavio.android.user.otto;

import com.allavio.android.user.entity.basic.UserInfoEntity;

public class InitDataEvent {
    private UserInfoEntity userInfoEntity;

    public InitDataEvent(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }
}
