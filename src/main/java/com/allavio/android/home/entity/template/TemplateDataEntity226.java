/*
 * Holds the display data for one product card of template 226 as plain fields, with one getter and
 * one setter per field and no logic of its own. The fields are public, so callers may read or
 * write them directly, and the accessors reach the same storage. Lists and images are held by
 * reference, so a list obtained from a getter and changed by the caller also changes this entity.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.ArrayList;
import java.util.List;

public class TemplateDataEntity226{
    public ImagesEntity activity_photo; //竖排商品类型标识图
    /**
     * Price, rate and the sales description are kept as text, not numbers, so any formatting or
     * arithmetic is left to the caller.
     */
    public String price;
    public String rate;
    public String sale_num_desc;
    /**
     * No initializer creates an empty list here, so this may be null until set and readers should
     * check it before iterating.
     */
    public List<BuyListEntity> buy_list; //购买记录
    public ImagesEntity good_photo; //商品图片
    public String subject;
    public ImagesEntity country_photo; //进口国旗
    /**
     * Kept as an int flag rather than a boolean; this class does not interpret its values, so the
     * meaning of each value lies with the code that reads it.
     */
    public int is_subscription; //预售限时购显示样式
    public String pet_name; //预售限时购定金商品名称
    public String activity_desc; //预售限时购活动副标题
    public ImagesEntity subscription_logo; //预售限时购定金标识
    public String subscription_price; //预售限时购定金商品价格
    /**
     * Like is_subscription, this is a raw int type code that this class stores without checking
     * its range.
     */
    public int activity_desc_type; //活动说明类型
    public List<EndorseEntity> endorse_intro; //背书
    public ImagesEntity btn; //预售按钮
    /**
     * A list of string lists; both the outer list and each inner list may be null or empty,
     * because nothing here fills or checks them.
     */
    public ArrayList<ArrayList<String>> avatar_list;
    public String getActivity_desc() {
        return activity_desc;
    }
    public int getActivity_desc_type() {
        return activity_desc_type;
    }
    public ImagesEntity getActivity_photo() {
        return activity_photo;
    }
    public ArrayList<ArrayList<String>> getAvatar_list() {
        return avatar_list;
    }
    public ImagesEntity getBtn() {
        return btn;
    }
    public List<BuyListEntity> getBuy_list() {
        return buy_list;
    }
    public ImagesEntity getCountry_photo() {
        return country_photo;
    }
    public List<EndorseEntity> getEndorse_intro() {
        return endorse_intro;
    }
    public ImagesEntity getGood_photo() {
        return good_photo;
    }
    public int getIs_subscription() {
        return is_subscription;
    }
    public String getPet_name() {
        return pet_name;
    }
    public String getPrice() {
        return price;
    }
    public String getRate() {
        return rate;
    }
    public String getSale_num_desc() {
        return sale_num_desc;
    }
    public String getSubject() {
        return subject;
    }
    public ImagesEntity getSubscription_logo() {
        return subscription_logo;
    }
    public String getSubscription_price() {
        return subscription_price;
    }
    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }
    public void setActivity_desc_type(int activity_desc_type) {
        this.activity_desc_type = activity_desc_type;
    }
    public void setActivity_photo(ImagesEntity activity_photo) {
        this.activity_photo = activity_photo;
    }
    public void setAvatar_list(ArrayList<ArrayList<String>> avatar_list) {
        this.avatar_list = avatar_list;
    }
    public void setBtn(ImagesEntity btn) {
        this.btn = btn;
    }
    public void setBuy_list(List<BuyListEntity> buy_list) {
        this.buy_list = buy_list;
    }
    public void setCountry_photo(ImagesEntity country_photo) {
        this.country_photo = country_photo;
    }
    public void setEndorse_intro(List<EndorseEntity> endorse_intro) {
        this.endorse_intro = endorse_intro;
    }
    public void setGood_photo(ImagesEntity good_photo) {
        this.good_photo = good_photo;
    }
    public void setIs_subscription(int is_subscription) {
        this.is_subscription = is_subscription;
    }
    public void setPet_name(String pet_name) {
        this.pet_name = pet_name;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public void setRate(String rate) {
        this.rate = rate;
    }
    public void setSale_num_desc(String sale_num_desc) {
        this.sale_num_desc = sale_num_desc;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public void setSubscription_logo(ImagesEntity subscription_logo) {
        this.subscription_logo = subscription_logo;
    }
    public void setSubscription_price(String subscription_price) {
        this.subscription_price = subscription_price;
    }
}
