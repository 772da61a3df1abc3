/*
 * Parses one goods card of list template 1002 from JSON: text fields, several image entities, a
 * raw target object and a subscription. It also collects display tags into the coupon list. Tags
 * come from coupon notices, activity labels, list_tag images, the gGroup image and the
 * subscription image, and the analysis helpers cap them at four entries. analysisTag rebuilds that
 * list from a separate tag object and reuses the gGroup parsed by FormatByJSON, so gGroup appears
 * there only after FormatByJSON has run. Image fields start as empty ImagesEntity objects and are
 * filled in place only when their key is present.
 */
package com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.view.TagType;
import com.allavio.android.app.base.view.BackgroundStyleProvider;
import com.allavio.android.app.goods.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class GoodsListTemplateItemEntity1002 extends BasicEntity {

    private String gid;
    private String extend_pam;
    private String subject;
    private String pre_subject;
    private ImagesEntity photo = new ImagesEntity();
    private String has_video;

    private String sale_price;
    private String market_price;
    private String unit_price;
    private String comment;
    private String sold;
    private String history_tip;
    private String tag;

    /**
     * Rebuilt by analysisFormats on every FormatByJSON call, so it never carries entries from an
     * earlier parse.
     */
    private List<String> formats = new ArrayList<>();
    private List<GoodsActivityEntity> activity = new ArrayList<>();
    /**
     * Ordered display tags, text or image, shared by all the analysis helpers. The helpers add
     * only while it holds fewer than four entries.
     */
    private List<BackgroundStyleProvider> coupon = new ArrayList<>();
    private ImagesEntity sub_photo = new ImagesEntity();
    /**
     * Null until a gGroup key is parsed. Once set, it survives later parses and is reused by
     * analysisTag.
     */
    private ImagesEntity gGroup;
    private SubscriptionEntity subscription;
    private ImagesEntity ejia_image = new ImagesEntity();
    private ImagesEntity title_image = new ImagesEntity();
    private ImagesEntity country_image = new ImagesEntity();
    private ImagesEntity photo_top_right_img = new ImagesEntity();
    private EntityAdvInfo cart_target;

    /**
     * Kept as the raw target object, or null when the key is missing or not an object.
     */
    private JSONObject target;
    /**
     * Is 0 when the key is missing or cannot be read as a number.
     */
    private int has_scan_buy;
    private String notice_str;

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (null != obj) {
            // These optString reads turn missing keys into empty strings, so the text fields are
            // non-null after a parse.
            gid = obj.optString("gid");
            extend_pam = obj.optString("extend_pam");
            subject = obj.optString("subject");
            pre_subject = obj.optString("pre_subject");
            if (obj.has("photo")) {
                photo.FormatByJSON(obj.optJSONObject("photo"));
            }
            has_video = obj.optString("has_video");

            sale_price = obj.optString("sale_price");
            market_price = obj.optString("market_price");
            unit_price = obj.optString("unit_price");
            comment = obj.optString("comment");
            sold = obj.optString("sold");
            history_tip = obj.optString("history_tip");
            tag = obj.optString("tag");

            // Coupons are parsed before activities, so coupon notices claim the four slots first.
            // coupon is not cleared here, so a second FormatByJSON on the same item adds to the
            // tags of the first parse.
            analysisFormats(obj.optJSONArray("formats"));
            analysisCoupon(obj.optJSONArray("coupon"));
            analysisActivity(obj.optJSONArray("activity"));

            if (obj.has("sub_photo")) {
                sub_photo.FormatByJSON(obj.optJSONObject("sub_photo"));
            }
            if (obj.has("ejia_image")) {
                ejia_image.FormatByJSON(obj.optJSONObject("ejia_image"));
            }
            if (obj.has("title_image")) {
                title_image.FormatByJSON(obj.optJSONObject("title_image"));
            }
            if (obj.has("country_image")) {
                country_image.FormatByJSON(obj.optJSONObject("country_image"));
            }

            if (obj.has("photo_top_right_img")) {
                photo_top_right_img.FormatByJSON(obj.optJSONObject("photo_top_right_img"));
            }

            // The gGroup tag, like the subscription tag below, is appended here without checking
            // the list size.
            if (obj.has("gGroup")) {
                gGroup = new ImagesEntity();
                gGroup.FormatByJSON(obj.optJSONObject("gGroup"));
                coupon.add(new TagEntity(gGroup, TagType.IMAGE));
            }
            target = obj.optJSONObject("target");

            has_scan_buy = obj.optInt("has_scan_buy");
            notice_str = obj.optString("notice_str");
            if (obj.has("subscription")) {
                subscription = new SubscriptionEntity();
                subscription.FormatByJSON(obj.optJSONObject("subscription"));
            }

            // Checks the field rather than the key, so a subscription kept from an earlier parse
            // is added again. Its image may be null when sub_img had no img_url.
            if (subscription != null) {
                coupon.add(new TagEntity(subscription.getSub_img(), TagType.IMAGE));
            }
        }
    }

    /**
     * Clears and rebuilds the tag list in a fixed order: coupon notices, activity labels, list_tag
     * images, then gGroup and subscription images while room remains. For example, two coupons A
     * and B and three activities X, Y, Z give B, A, X, Y. Z, every list_tag entry and gGroup are
     * dropped because the list already holds four.
     */
    public void analysisTag(JSONObject obj) {
        coupon.clear();
        if (null != obj) {
            analysisCoupon(obj.optJSONArray("coupon"));
            analysisActivity(obj.optJSONArray("activity"));
            analysisListTag(obj.optJSONArray("list_tag"));

            if (coupon.size() < 4 && gGroup != null) {
                coupon.add(new TagEntity(gGroup, TagType.IMAGE));
            }
            // A new subscription is parsed, and replaces the stored one, only when room remains.
            // With four tags, the earlier subscription object is kept.
            if (obj.has("subscription") && coupon.size() < 4) {
                subscription = new SubscriptionEntity();
                subscription.FormatByJSON(obj.optJSONObject("subscription"));
                coupon.add(new TagEntity(subscription.getSub_img(), TagType.IMAGE));
            }
        }
    }

    /**
     * Empty strings are skipped, so formats holds only non-empty values, in array order.
     */
    private void analysisFormats(JSONArray jsonArray) {
        formats.clear();
        if (!StringUtils.isEmptyArray(jsonArray)) {
            String value;
            for (int i = 0; i < jsonArray.length(); i++) {
                value = jsonArray.optString(i);
                if (null != value && !TextUtils.isEmpty(value)) {
                    formats.add(value);
                }
            }
        }
    }

    /**
     * Each non-empty code_notice is inserted at the front, so the last coupon in the array ends up
     * first. All coupon tags share the same style string and the coupon background drawable.
     */
    private void analysisCoupon(JSONArray jsonArray) {
        if (!StringUtils.isEmptyArray(jsonArray)) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String tagStr = jsonArray.optJSONObject(i).optString("code_notice");
                if (!TextUtils.isEmpty(tagStr) && coupon.size() < 4) {
                    coupon.add(0, new TagEntity(tagStr, "哈哈哈", R.drawable.coupon_bg, TagType.TEXT));
                }
            }
        }
    }

    /**
     * Labels are appended in array order without an emptiness check, so an empty label still takes
     * one of the four slots.
     */
    private void analysisActivity(JSONArray jsonArray) {
        if (!StringUtils.isEmptyArray(jsonArray)) {
            String tagStr;
            for (int i = 0; i < jsonArray.length(); i++) {
                if (coupon.size() < 4) {
                    tagStr = jsonArray.optJSONObject(i).optString("label");
                    coupon.add(new TagEntity(tagStr, "哈哈哈", R.drawable.shape_goods_list_discounts_ff5757_r3, TagType.TEXT));
                }
            }
        }
    }

    /**
     * Each list_tag entry becomes an image tag built from its JSON object. Entries are appended in
     * array order while fewer than four tags exist.
     */
    private void analysisListTag(JSONArray jsonArray) {
        if (!StringUtils.isEmptyArray(jsonArray)) {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (coupon.size() < 4) {
                    coupon.add(new TagEntity(new ImagesEntity(jsonArray.optJSONObject(i)), TagType.IMAGE));
                }
            }
        }
    }

    public List<GoodsActivityEntity> getActivity() {
        return activity;
    }

    /**
     * Returns a new empty EntityAdvInfo on each call while no target is set, so callers never get
     * null. This class sets cart_target only through setCart_target.
     */
    public EntityAdvInfo getCart_target() {
        return cart_target == null ? new EntityAdvInfo() : cart_target;
    }

    public String getComment() {
        return comment;
    }

    public ImagesEntity getCountry_image() {
        return country_image;
    }

    public List<BackgroundStyleProvider> getCoupon() {
        return coupon;
    }

    public ImagesEntity getEjia_image() {
        return ejia_image;
    }

    public String getExtend_pam() {
        return extend_pam;
    }

    public List<String> getFormats() {
        return formats;
    }

    public String getGid() {
        return gid;
    }

    public int getHas_scan_buy() {
        return has_scan_buy;
    }

    public String getHas_video() {
        return has_video;
    }

    /**
     * history_tip and sold return empty strings instead of null. Null can only occur before
     * parsing, or after a setter stores null.
     */
    public String getHistory_tip() {
        return history_tip == null ? "" : history_tip;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getNotice_str() {
        return notice_str;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public ImagesEntity getPhoto_top_right_img() {
        return photo_top_right_img;
    }

    public String getPre_subject() {
        return pre_subject;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSold() {
        return sold == null ? "" : sold;
    }

    public ImagesEntity getSub_photo() {
        return sub_photo;
    }

    public String getSubject() {
        return subject;
    }

    public SubscriptionEntity getSubscription() {
        return subscription;
    }

    public String getTag() {
        return tag;
    }

    public JSONObject getTarget() {
        return target;
    }

    public ImagesEntity getTitle_image() {
        return title_image;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public ImagesEntity getgGroup() {
        return gGroup;
    }

    public void setActivity(List<GoodsActivityEntity> activity) {
        this.activity = activity;
    }

    public void setCart_target(EntityAdvInfo cart_target) {
        this.cart_target = cart_target;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCountry_image(ImagesEntity country_image) {
        this.country_image = country_image;
    }

    public void setCoupon(List<BackgroundStyleProvider> coupon) {
        this.coupon = coupon;
    }

    public void setEjia_image(ImagesEntity ejia_image) {
        this.ejia_image = ejia_image;
    }

    public void setExtend_pam(String extend_pam) {
        this.extend_pam = extend_pam;
    }

    public void setFormats(List<String> formats) {
        this.formats = formats;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setHas_scan_buy(int has_scan_buy) {
        this.has_scan_buy = has_scan_buy;
    }

    public void setHas_video(String has_video) {
        this.has_video = has_video;
    }

    public void setHistory_tip(String history_tip) {
        this.history_tip = history_tip;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setNotice_str(String notice_str) {
        this.notice_str = notice_str;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public void setPhoto_top_right_img(ImagesEntity photo_top_right_img) {
        this.photo_top_right_img = photo_top_right_img;
    }

    public void setPre_subject(String pre_subject) {
        this.pre_subject = pre_subject;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public void setSub_photo(ImagesEntity sub_photo) {
        this.sub_photo = sub_photo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubscription(SubscriptionEntity subscription) {
        this.subscription = subscription;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTarget(JSONObject target) {
        this.target = target;
    }

    public void setTitle_image(ImagesEntity title_image) {
        this.title_image = title_image;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setgGroup(ImagesEntity gGroup) {
        this.gGroup = gGroup;
    }
}
