/*
 * Phone contact that adds a number, an optional photo bitmap and a selection flag to its parent's
 * label and value. The photo stays null until set, and check starts false.
 */
package com.allavio.android.app.base.entity;

import android.graphics.Bitmap;

/**
 * 手机通讯录联系人：label 为姓名，value 为联系人ID
 */
public class EntityOSPhone extends EntityValuelabel {

    private String phoneNum = "";
    private Bitmap headPhoto;
    private boolean check = false;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public Bitmap getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(Bitmap headPhoto) {
        this.headPhoto = headPhoto;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
