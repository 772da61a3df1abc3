/*
 * Holds one order record as string fields, each defaulting to an empty string, and builds an HTML
 * line showing the success count.
 */
package com.allavio.android.app.entity.sales.onedis;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntityOneDisOrder extends BasicEntity {
    public String uid="";
    public String photo="";
    public String username="";
    public String num="";

    public String getNum() {
        return num;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTip() {
        // The count is inserted exactly as stored, e.g. num 3 shows 3 in orange, and an unset num
        // leaves the orange span empty.
        return "成功秒杀：<font color='#FF5B00'>"+getNum()+"</font>次";
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
