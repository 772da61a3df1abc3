/*
 * One delivery-count option parsed from JSON: the number of deliveries, its label, a price and a
 * discount price, the inherited selection flag and two optional images. EnitiyMyCartCycleInfo
 * builds one for each entry of a 2007 block's subtimes array and later moves the selection with
 * chooseCycleSubtimes.
 */
package com.allavio.android.user.entity.mycycle;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

//周期配送信息
public class EnitiyMyCycleSubtimesInfo extends BasicEntity {
    /**
     * 周期配送次数
     */
    private int subtimes = 0;
    /**
     * 显示的配送次数文字信息
     */
    private String text = "";
    /*
    此次数配送的订阅商品单价
     */
    private double price = 0.0;
    /*
     此次数配送的订阅商品优惠价
     */
    private double discount_price = 0.0;

    /**
     * 图片
     */
    private ImagesEntity img_url;
    /**
     * 底部图片
     */
    private ImagesEntity bottom_img;

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        // The item type is set to 0 before the null check, so even a null object sets it.
        setItemType(0);
        if(jsonObject != null){
            // Missing or non-numeric values fall back to 0 and 0.0; text falls back to an empty
            // string.
            setSubtimes(jsonObject.optInt("subtimes", 0));
            setText(jsonObject.optString("text"));
            setPrice(jsonObject.optDouble("price", 0.0));
            setDiscount_price(jsonObject.optDouble("discount_price", 0.0));
            // The parsed selection is only a starting value; chooseCycleSubtimes in the parent
            // overwrites it.
            setCheck(jsonObject.optInt("is_selected") == 1);
            // The image read from the img key is stored in img_url; both images stay null when
            // their keys are absent.
            if(jsonObject.has("img")){
                img_url = new ImagesEntity();
                img_url.FormatByJSON(jsonObject.optJSONObject("img"));
            }
            if(jsonObject.has("bottom_img")){
                bottom_img = new ImagesEntity();
                bottom_img.FormatByJSON(jsonObject.optJSONObject("bottom_img"));
            }
        }
    }

    public ImagesEntity getBottom_img() {
        return bottom_img;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public ImagesEntity getImg_url() {
        return img_url;
    }

    public double getPrice() {
        return price;
    }

    public int getSubtimes() {
        return subtimes;
    }

    public String getText() {
        return text;
    }

    public void setBottom_img(ImagesEntity bottom_img) {
        this.bottom_img = bottom_img;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public void setImg_url(ImagesEntity img_url) {
        this.img_url = img_url;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSubtimes(int subtimes) {
        this.subtimes = subtimes;
    }

    public void setText(String text) {
        this.text = text;
    }
}
