/*
 * Holds one goods line with a unit price and a quantity, and derives a line total and a
 * gid|quantity token from them.
 */
package com.allavio.android.app.entity.sales.mxsy;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntityMxsyGoods extends BasicEntity {
    public String gid="";
    public String subject="";
    public float sale_price=0;
    public String photo="";
    public int buynum=1;

    public int getBuynum() {
        return buynum;
    }

    public String getGid() {
        return gid;
    }

    public String getGids(){
        // e.g. gid 42 with buynum 2 gives 42|2; buynum starts at 1.
        return gid+"|"+buynum;
    }

    public String getPhoto() {
        return photo;
    }

    public float getPrices(){
        // Unit price times quantity, e.g. 12.5 times 2 gives 25.0; an entry whose price was never
        // set totals 0.
        return sale_price*buynum;
    }

    public float getSale_price() {
        return sale_price;
    }

    public String getSubject() {
        return subject;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSale_price(String sale_price) {
        // Null or empty input keeps the current price; other non-numeric text makes parseFloat
        // throw.
        if(!TextUtils.isEmpty(sale_price)) {
            this.sale_price = Float.parseFloat(sale_price);
        }
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
