/*
 * One goods_list element of TemplateEntity28, read from a flat JSON object into photo,
 * begin_times, notice_content, choose_pie, sale_price, subscription_price and target.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

/**
 * <p>Description: 最近浏览的商品</p>
 *
 */
public class TemplateItemGoodsEntity28 extends BasicEntity {

    /**
     * No field has an initializer, so every getter returns null until FormatByJSON runs on a
     * non-null object. After that the strings are never null, because optString yields "" for a
     * missing key.
     */
    private ImagesEntity photo;
    private String begin_times;
    private String notice_content;
    private String choose_pie;
    private String sale_price;
    private String subscription_price;
    private EntityAdvInfo target;

    /**
     * Reads every key from the top level after the base parse. photo and target are built on each
     * call even when their keys are missing. Both prices are kept as the strings optString
     * returns, with no numeric parsing here, so any formatting or arithmetic is left to the
     * caller.
     */
    @Override
    public void FormatByJSON(JSONObject response) {
        super.FormatByJSON(response);
        if(response!=null){
            photo = new ImagesEntity(response.optJSONObject("photo"));
            begin_times = response.optString("begin_times");
            notice_content = response.optString("notice_content");
            choose_pie = response.optString("choose_pie");
            sale_price = response.optString("sale_price");
            subscription_price = response.optString("subscription_price");
            target = new EntityAdvInfo(response.optJSONObject("target"));
        }
    }

    public String getBegin_times() {
        return begin_times;
    }

    public String getChoose_pie() {
        return choose_pie;
    }

    public String getNotice_content() {
        return notice_content;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSubscription_price() {
        return subscription_price;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setBegin_times(String begin_times) {
        this.begin_times = begin_times;
    }

    public void setChoose_pie(String choose_pie) {
        this.choose_pie = choose_pie;
    }

    public void setNotice_content(String notice_content) {
        this.notice_content = notice_content;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSubscription_price(String subscription_price) {
        this.subscription_price = subscription_price;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
