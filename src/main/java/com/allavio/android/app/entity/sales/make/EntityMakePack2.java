/*
 * Holds three string values, buymode, atid and photo, set only through the setters; nothing here
 * parses JSON, and each field stays null until its setter is called.
 */
package com.allavio.android.app.entity.sales.make;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntityMakePack2 extends BasicEntity {
    private String buymode;
    private String atid;
    private String photo;

    public String getAtid() {
        return atid;
    }

    public String getBuymode() {
        return buymode;
    }

    public String getPhoto() {
        return photo;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    public void setBuymode(String buymode) {
        this.buymode = buymode;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
