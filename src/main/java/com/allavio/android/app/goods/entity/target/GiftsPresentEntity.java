/*
 * Holds one gift: a photo, a subject and the buy number, all strings. It does not extend
 * BasicEntity, so it is a plain object with only getters and setters.
 */
package com.allavio.android.app.goods.entity.target;

/** 赠品 */
public class GiftsPresentEntity {
    private String photo;
    private String subject;
    private String buynum;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBuynum() {
        return buynum;
    }

    public void setBuynum(String buynum) {
        this.buynum = buynum;
    }
}
