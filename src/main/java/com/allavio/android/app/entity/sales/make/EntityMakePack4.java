/*
 * Holds one goods entry with prices and stock, turning the price and stock strings into numbers as
 * they are set. The price setters keep the old value on empty input, while the stock setter parses
 * whatever it is given.
 */
package com.allavio.android.app.entity.sales.make;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntityMakePack4 extends BasicEntity {

    private String gid="";
    private String subject="";
    private String photo="";
    private float sale_price=0;
    private float zprice=0;
    private int leftnum=0;
    private int buynum=1;



    public int getBuynum() {
        return buynum;
    }

    public String getGid() {
        return gid;
    }

    public int getLeftnum() {
        return leftnum;
    }

    public String getLeftnumTip(){
        // HTML stock line, e.g. leftnum 5 shows the count 5 in orange.
        return "剩余数量：<font color='#FF5B00'>"+leftnum+"</font>";
    }

    public float getLessPrice(){
        // Difference between the two prices, e.g. 10.5 minus 8 gives 2.5; the result is negative
        // when zprice exceeds sale_price.
        return this.sale_price-zprice;
    }
    public String getPhoto() {
        return photo;
    }

    public float getSale_price() {
        return sale_price;
    }

    public String getSubject() {
        return subject;
    }

    public float getZprice() {
        return zprice;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setLeftnum(String leftnum) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text.
        this.leftnum = Integer.parseInt(leftnum);
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSale_price(String sale_price) {
        // Null or empty input keeps the previous value, 0 by default; non-numeric text makes
        // parseFloat throw.
        if(!TextUtils.isEmpty(sale_price)){
            this.sale_price=Float.parseFloat(sale_price);
        }
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setZprice(String zprice) {
        if(!TextUtils.isEmpty(zprice)){
            this.zprice=Float.parseFloat(zprice);
        }
    }
}
