/*
 * Goods header for a subscription order, filled from one JSON object: title and subject strings, a
 * list price taken from a nested price object, a subscription price and optional logo and
 * instalment images from a nested subscribe object, and an optional photo. The string fields start
 * as empty strings and the images as null, and FormatByJSON overwrites only what the JSON
 * provides.
 */
package com.allavio.android.user.entity.mycycle;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

//订单头部商品信息
public class EnitiyMyCartCycleGoodsInfo extends BasicEntity {
    //商品标题
    private String title = "";
    //子标题
    private String subject = "";
    //原价
    private String price = "";
    //折扣价
    private String subscribePrice = "";

    /**
     * These three images stay null unless their keys appear in the JSON, so readers must check
     * before use.
     */
    private ImagesEntity instalments;
    private ImagesEntity photo;
    private ImagesEntity subscribeLogo;

    /**
     * Runs the base parse first, then reads the fields; a null object leaves every default in
     * place.
     */
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject != null){
            setTitle(jsonObject.optString("title"));
            setSubject(jsonObject.optString("subject"));
            // The price sits one level down, as price.value; for
            // {"price":{"value":"99"},"subscribe":{"min":"79"}} this sets price to "99" and
            // subscribePrice to "79".
            JSONObject priceJSON = jsonObject.optJSONObject("price");
            if(priceJSON != null){
                setPrice(priceJSON.optString("value"));
            }
            JSONObject subscribe = jsonObject.optJSONObject("subscribe");
            if(subscribe != null) {
                setSubscribePrice(subscribe.optString("min"));
                // Only the key's presence is tested, so a key whose value is not an object still
                // creates an ImagesEntity, parsed from null.
                if(subscribe.has("logo") ) {
                    subscribeLogo = new ImagesEntity();
                    subscribeLogo.FormatByJSON(subscribe.optJSONObject("logo"));
                }
                if(subscribe.has("instalments") ){
                    instalments = new ImagesEntity();
                    instalments.FormatByJSON(subscribe.optJSONObject("instalments"));
                }
            }

            // photo is read from the top level, while the logo and instalment images come from
            // inside subscribe.
            if(jsonObject.has("photo")){
                photo = new ImagesEntity();
                photo.FormatByJSON(jsonObject.optJSONObject("photo"));
            }
        }
    }

    public ImagesEntity getInstalments() {
        return instalments;
    }

    public void setInstalments(ImagesEntity instalments) {
        this.instalments = instalments;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubscribePrice() {
        return subscribePrice;
    }

    public void setSubscribePrice(String subscribePrice) {
        this.subscribePrice = subscribePrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImagesEntity getSubscribeLogo() {
        return subscribeLogo;
    }

    public void setSubscribeLogo(ImagesEntity subscribeLogo) {
        this.subscribeLogo = subscribeLogo;
    }
}
