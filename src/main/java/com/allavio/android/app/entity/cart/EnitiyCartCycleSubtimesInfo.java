/*
 * Holds one delivery-count option of a cart subscription: the number of deliveries, its label, the
 * regular and discounted prices, the selected flag and two optional images. EnitiyCartCycleInfo
 * creates one per entry of the subtimes array, and chooseCycleSubtimes later rewrites the check
 * flag.
 */
package com.allavio.android.app.entity.cart;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class EnitiyCartCycleSubtimesInfo extends BasicEntity {
    /**
     * Numbers default to 0 and text to "", so an option parsed from sparse JSON still reads as
     * zeros; the two images stay null unless their keys exist.
     */
    private int subtimes = 0;
    private String text ="";
    private double price = 0,discount_price = 0;
    private ImagesEntity img_url,bottom_img;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // Item type is set to 0 before the null test, so even a null json yields an entity of type
        // 0.
        setItemType(0);
        if(json != null){
            setSubtimes(json.optInt("subtimes",0));
            setText(json.optString("text"));
            setPrice(json.optDouble("price",0));
            setDiscount_price(json.optDouble("discount_price",0));
            // Selected only when is_selected is exactly 1; a missing key or any other value reads
            // as unselected.
            setCheck(json.optInt("is_selected")==1?true:false);
            // The JSON key is img, although the field is named img_url.
            if(json.has("img")){
                img_url = new ImagesEntity();
                img_url.FormatByJSON(json.optJSONObject("img"));
            }
            if(json.has("bottom_img")){
                this.bottom_img = new ImagesEntity();
                this.bottom_img.FormatByJSON(json.optJSONObject("bottom_img"));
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
