/*
 * Reads one cart cycle-goods block out of JSON into text fields and optional image entities.
 * Nested objects supply the price (price.value) and the subscription data (subscribe.min plus the
 * logo, instalments and safe_price images). FormatByJSON fills every field through the setters or
 * by building ImagesEntity instances, and the getters return what was stored. Text fields start as
 * empty strings and image fields as null.
 */
package com.allavio.android.app.entity.cart;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class EnitiyCartCycleGoodsInfo extends BasicEntity {
    /**
     * Each image stays null unless its key appears in the JSON, so callers must check for null
     * before using it.
     */
    private ImagesEntity photo, subscribeLogo,instalments,safe_price;
    private String subject = "", price = "";
    private String title = "", subscribePrice = "";

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // A null json leaves every field at its current value, apart from whatever the base class
        // parse changes.
        if (json != null) {
            setTitle(json.optString("title"));
            setSubject(json.optString("subject"));
            JSONObject priceObj = json.optJSONObject("price");
            // Without a price object the price keeps its previous value, which is "" on a new
            // instance.
            if (priceObj != null) {
                setPrice(priceObj.optString("value"));
            }
            JSONObject subscribeObj = json.optJSONObject("subscribe");
            // The subscribe object drives four fields, the minimum subscription price and up to
            // three images; when it is missing none of them are touched.
            if (subscribeObj != null) {
                setSubscribePrice(subscribeObj.optString("min"));
                // has() only checks that the key exists; the nested object is then handed to a
                // fresh ImagesEntity, which replaces any earlier one.
                if(subscribeObj.has("logo")){
                    this.subscribeLogo = new ImagesEntity();
                    this.subscribeLogo.FormatByJSON(subscribeObj.optJSONObject("logo"));
                }
                if(subscribeObj.has("instalments")){
                    this.instalments = new ImagesEntity();
                    this.instalments.FormatByJSON(subscribeObj.optJSONObject("instalments"));
                }
                if(subscribeObj.has("safe_price")){
                    this.safe_price = new ImagesEntity();
                    this.safe_price.FormatByJSON(subscribeObj.optJSONObject("safe_price"));
                }
            }
            // photo sits at the top level of the block, unlike the three subscription images.
            if(json.has("photo")){
                this.photo = new ImagesEntity();
                this.photo.FormatByJSON(json.optJSONObject("photo"));
            }
        }
    }

    public ImagesEntity getInstalments() {
        return instalments;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public ImagesEntity getSafe_price() {
        return safe_price;
    }

    public String getSubject() {
        return subject;
    }

    public ImagesEntity getSubscribeLogo() {
        return subscribeLogo;
    }

    public String getSubscribePrice() {
        return subscribePrice;
    }

    public String getTitle() {
        return title;
    }

    public void setInstalments(ImagesEntity instalments) {
        this.instalments = instalments;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSafe_price(ImagesEntity safe_price) {
        this.safe_price = safe_price;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubscribeLogo(ImagesEntity subscribeLogo) {
        this.subscribeLogo = subscribeLogo;
    }

    public void setSubscribePrice(String subscribePrice) {
        this.subscribePrice = subscribePrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
