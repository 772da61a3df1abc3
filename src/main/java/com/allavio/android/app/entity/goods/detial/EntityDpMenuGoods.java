/*
 * Plain holder for one goods item in a menu group, with price, id, photo, subject and other text
 * fields set only through setters; nothing here parses JSON. The selection that EntityDpMenu
 * counts comes from the inherited isCheck, not from the string field checked kept here.
 */
package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.sales.more.EntityMoreySave;

public class EntityDpMenuGoods extends BasicEntity {

    private String zprice;
    private String gid;
    private String sale_price;
    private String reason;
    private String photo;
    private String subject;
    private String checked;
    private EntityMoreySave save_txt;
    private String num;
    private String target;

    /**
     * subject, num and target are not set here and stay null until assigned, unlike the other
     * strings, which start empty.
     */
    public EntityDpMenuGoods() {
        zprice = "";
        gid = "";
        sale_price = "";
        reason = "";
        photo = "";
        checked = "";
        save_txt = null;
    }

    public String getZprice() {
        return zprice;
    }

    public void setZprice(String zprice) {
        this.zprice = zprice;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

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

    public String getChecked() {
        return checked;
    }

    /**
     * Only stores the raw string; this setter does not touch the inherited check state read by
     * isCheck.
     */
    public void setChecked(String checked) {
        this.checked = checked;
    }

    public EntityMoreySave getSave_txt() {
        return save_txt;
    }

    public void setSave_txt(EntityMoreySave save_txt) {
        this.save_txt = save_txt;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
