/*
 * Goods line of an order. It reads id, subject, price, photo, buy type and tip on top of the
 * parent's goods parsing, and can copy the shown fields from another instance. Tocompare builds a
 * string key from id, subject, photo and price.
 */
package com.allavio.android.app.entity.myepet.order;

import android.text.TextUtils;

import com.allavio.android.app.entity.EntityGoodsInfo;

import org.json.JSONObject;

public class EntityOrderGoodsInfo extends EntityGoodsInfo {

    private String buytype = "";

    public EntityOrderGoodsInfo(JSONObject jsonObject){
        FormatByJSON(jsonObject);
    }

    /**
     * Leaves every field at its default; fill it afterwards with FormatByJSON or setInfo.
     */
    public EntityOrderGoodsInfo(){

    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        // Fields are read only when the object exists, and a missing key becomes an empty string.
        if (jsonObject!=null){
            setGid(jsonObject.optString("gid"));
            setSubject(jsonObject.optString("subject"));
            setPrice(jsonObject.optString("price"));
            setPhoto(jsonObject.optString("photo"));
            setBuytype(jsonObject.optString("buytype"));
            setTip(jsonObject.optString("tip"));

        }
    }

    @Override
    public String Tocompare() {
        // Example: gid "12", subject "Food", photo "a.jpg" and price "9.9" give
        // "gid:12,subject:Food,photo:a.jpg,sale_price:9.9". Buytype and tip are left out, so items
        // that differ only in those give the same string.
        return "gid:" + getGid() + ",subject:" + getSubject() + ",photo:" + getPhoto() + ",sale_price:" + getPrice();
    }

    @Override
    public String getBuytype() {
        return buytype;
    }

    public boolean isHasTip(){
        // False for a null or empty tip, true otherwise.
        return !TextUtils.isEmpty(getTip());
    }

    @Override
    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    /**
     * Copies five fields from goodsInfo. Buytype is not copied and keeps its current value, and a
     * null argument changes nothing.
     */
    public void setInfo(EntityOrderGoodsInfo goodsInfo){
        if(goodsInfo == null){
            return;
        }
        setGid(goodsInfo.getGid());
        setPhoto(goodsInfo.getPhoto());
        setTip(goodsInfo.getTip());
        setSubject(goodsInfo.getSubject());
        setPrice(goodsInfo.getPrice());



    }
}
