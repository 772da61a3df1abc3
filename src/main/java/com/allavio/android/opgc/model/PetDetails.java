/*
 * One switchable pet read from JSON: its id, photo, name and a selected flag.
 */
package com.allavio.android.opgc.model;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 内容页可切换的一只宠物：pid、头像、名字，check 为 1 时是当前选中的宠物
 */
public class PetDetails extends BasicEntity {
    private int pid;
    private String photo;
    private String petname;
    /**
     * OpgcManager takes the pid of the entry with check equal to 1. With several such entries the
     * last one wins, and with none the selected pid stays 0.
     */
    private int check;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPetname() {
        return petname;
    }

    public void setPetname(String petname) {
        this.petname = petname;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
