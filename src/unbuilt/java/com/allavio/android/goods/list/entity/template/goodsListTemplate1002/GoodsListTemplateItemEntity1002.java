/*
 * Holds one goods card of the 1002 list template and parses it from JSON. FormatByJSON copies the
 * text fields, fills the image entities in place and rebuilds the corner formats list. It also
 * appends tag entries to coupon from the coupon and activity arrays and from gGroup and
 * subscription. analysisTag can later replace those tags from a separate tag object, clearing
 * coupon first and rebuilding it under a four-entry limit. The coupon list holds
 * ZLTagIconView.ZLTagEntity items, mixing text tags and image tags built as TagEntity.
 */
package com.allavio.android.goods.list.entity.template.goodsListTemplate1002;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.widget.ZLTagIconView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsListTemplateItemEntity1002 extends BasicEntity {


    /**
     * 商品的gid,唯一
     * gid
     * 商品额外参数
     * extend_pam
     * 商品title
     * subject
     * 对应主预告情况，传有值，没有则传空字符串
     * pre_subject
     * 商品的主图
     * photo
     * 是否有视频
     * has_video
     * 一口价
     * sale_price
     * 单价
     * unit_price
     * 评论条数
     * comment
     * 销量
     * sold
     * 历史价格
     * history_tip
     * 商品的标签
     * tag
     * 角标
     * formats
     */
    private String gid,extend_pam,subject,pre_subject,has_video,sale_price, unit_price,comment,sold,history_tip,tag;
    /**
     * Created up front and filled in place by FormatByJSON, so it is non-null unless replaced
     * through the setter; the same holds for the other ImagesEntity fields except gGroup.
     */
    private ImagesEntity photo = new ImagesEntity();
    //上方角标集合
    private List<String> formats = new ArrayList<>();

    //(优惠券／跨境禁运／商品标签（秒杀、促销、拼团等活动）)
    private List<ZLTagIconView.ZLTagEntity> coupon = new ArrayList<>();
    //活动数据
    private List<GoodsActivityEntity> activity = new ArrayList<>();

    //副图
    private ImagesEntity sub_photo = new ImagesEntity();
    //ejia_image
    private ImagesEntity ejia_image = new ImagesEntity();
    //title_image
    private ImagesEntity title_image = new ImagesEntity();
    //country_image
    private ImagesEntity country_image = new ImagesEntity();

    /**
     * Created only when the JSON has a gGroup key, and kept so analysisTag can add it again as an
     * image tag.
     */
    private ImagesEntity gGroup;

    private String market_price;
    //所有的商品的动作，
    private JSONObject target;
    /**
     * optInt gives 0 when the key is missing.
     */
    private int has_scan_buy;

    private String notice_str;

    /**
     * Created only when the JSON has a subscription key; its sub image then becomes an image tag.
     */
    private SubscriptionEntity subscription;

    //加入购物车的target
    private EntityAdvInfo cart_target;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getExtend_pam() {
        return extend_pam;
    }

    public void setExtend_pam(String extend_pam) {
        this.extend_pam = extend_pam;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public String getHas_video() {
        return has_video;
    }

    public void setHas_video(String has_video) {
        this.has_video = has_video;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSold() {
        // The field is null only before parsing or after a null setter call, since optString gives
        // an empty string for missing keys; callers always get a string.
        if(sold == null){
            return "";
        }
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public String getHistory_tip() {
        if(history_tip == null){
            return "";
        }
        return history_tip;
    }

    public void setHistory_tip(String history_tip) {
        this.history_tip = history_tip;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<String> getFormats() {
        return formats;
    }

    public void setFormats(List<String> formats) {
        this.formats = formats;
    }

    public ImagesEntity getSub_photo() {
        return sub_photo;
    }

    public void setSub_photo(ImagesEntity sub_photo) {
        this.sub_photo = sub_photo;
    }

    public ImagesEntity getEjia_image() {
        return ejia_image;
    }

    public void setEjia_image(ImagesEntity ejia_image) {
        this.ejia_image = ejia_image;
    }

    public ImagesEntity getTitle_image() {
        return title_image;
    }

    public void setTitle_image(ImagesEntity title_image) {
        this.title_image = title_image;
    }

    public ImagesEntity getCountry_image() {
        return country_image;
    }

    public void setCountry_image(ImagesEntity country_image) {
        this.country_image = country_image;
    }

    public JSONObject getTarget() {
        return target;
    }

    public void setTarget(JSONObject target) {
        this.target = target;
    }

    public int getHas_scan_buy() {
        return has_scan_buy;
    }

    public void setHas_scan_buy(int has_scan_buy) {
        this.has_scan_buy = has_scan_buy;
    }

    public List<GoodsActivityEntity> getActivity() {
        return activity;
    }

    public void setActivity(List<GoodsActivityEntity> activity) {
        this.activity = activity;
    }

    public SubscriptionEntity getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionEntity subscription) {
        this.subscription = subscription;
    }

    public String getPre_subject() {
        return pre_subject;
    }

    public void setPre_subject(String pre_subject) {
        this.pre_subject = pre_subject;
    }

    public String getNotice_str() {
        return notice_str;
    }

    public void setNotice_str(String notice_str) {
        this.notice_str = notice_str;
    }

    public List<ZLTagIconView.ZLTagEntity> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<ZLTagIconView.ZLTagEntity> coupon) {
        this.coupon = coupon;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    @Override
    public void FormatByJSON(JSONObject jo) {
        super.FormatByJSON(jo);
        if(jo != null){
            // optString turns missing keys into empty strings, so every text field read in this
            // method is non-null afterwards.
            gid = jo.optString("gid");
            extend_pam = jo.optString("extend_pam");
            subject = jo.optString("subject");
            pre_subject = jo.optString("pre_subject");
            // Images are parsed only when their key exists, so an absent key leaves earlier image
            // data as it was.
            if(jo.has("photo")){
                photo.FormatByJSON(jo.optJSONObject("photo"));
            }
            has_video = jo.optString("has_video");
            sale_price = jo.optString("sale_price");
            market_price = jo.optString("market_price");
            unit_price = jo.optString("unit_price");
            comment = jo.optString("comment");
            sold = jo.optString("sold");
            history_tip = jo.optString("history_tip");
            tag = jo.optString("tag");
            // Formats are cleared and rebuilt, but coupon is not cleared here. Coupon notices go
            // in first and activity labels after them, so coupons take priority when the limit of
            // four is reached.
            analysisFormats(jo.optJSONArray("formats"));
            analysisCoupon(jo.optJSONArray("coupon"));
            analysisActivity(jo.optJSONArray("activity"));
            if(jo.has("sub_photo")){
                sub_photo.FormatByJSON(jo.optJSONObject("sub_photo"));
            }
            if(jo.has("ejia_image")){
                ejia_image.FormatByJSON(jo.optJSONObject("ejia_image"));
            }
            if(jo.has("title_image")){
                title_image.FormatByJSON(jo.optJSONObject("title_image"));
            }
            if(jo.has("country_image")){
                country_image.FormatByJSON(jo.optJSONObject("country_image"));
            }
            if(jo.has("gGroup")){
                gGroup = new ImagesEntity();
                gGroup.FormatByJSON(jo.optJSONObject("gGroup"));
                // The gGroup image tag and the subscription tag below are appended without the
                // size check, so after this method coupon can hold more than four entries.
                coupon.add(new TagEntity(gGroup, ZLTagIconView.TagType.IMAGE));
            }
            // Null when the key is missing or its value is not an object.
            target = jo.optJSONObject("target");
            has_scan_buy = jo.optInt("has_scan_buy");
            notice_str = jo.optString("notice_str");
            if(jo.has("subscription")){
                subscription = new SubscriptionEntity();
                subscription.FormatByJSON(jo.optJSONObject("subscription"));
            }
            // Also true when subscription was set by an earlier parse or by the setter, even if
            // this JSON has no subscription key.
            if(subscription != null){
                coupon.add(new TagEntity(subscription.getSub_img(), ZLTagIconView.TagType.IMAGE));
            }
        }
    }

    public ImagesEntity getgGroup() {
        return gGroup;
    }

    public void setgGroup(ImagesEntity gGroup) {
        this.gGroup = gGroup;
    }

    /**
     * 由其他地方解析标签
     * @param listTag
     */
    public void analysisTag(JSONObject listTag){
		// Clearing first makes this a full rebuild that replaces the tags from FormatByJSON.
		coupon.clear();
        if(listTag != null){
            /** @name (优惠券／跨境禁运／商品标签（秒杀、促销、拼团等活动）) */
            analysisCoupon(listTag.optJSONArray("coupon"));
            analysisActivity(listTag.optJSONArray("activity"));
            analysisListTag(listTag.optJSONArray("list_tag"));
            // Each source adds a tag only while fewer than four exist, so after this method coupon
            // holds at most four. For example, three coupons and two activities fill it, leaving
            // out list_tag, gGroup and subscription.
            if(coupon.size() < 4 && gGroup != null){
                coupon.add(new TagEntity(gGroup, ZLTagIconView.TagType.IMAGE));
            }
            // A subscription is replaced only when the tag object has the key and there is room;
            // otherwise the earlier subscription stays but adds no tag.
            if(listTag.has("subscription") && coupon.size() < 4){
                subscription = new SubscriptionEntity();
                subscription.FormatByJSON(listTag.optJSONObject("subscription"));
                coupon.add(new TagEntity(subscription.getSub_img(), ZLTagIconView.TagType.IMAGE));
            }
        }
    }

    //解析优惠券
    private void analysisCoupon(JSONArray cJson){
        if(!DensityUtils.isEmpty(cJson)){
            for(int index = 0; index < cJson.length(); index++){
                String code_notice = cJson.optJSONObject(index).optString("code_notice");
                // Each coupon is inserted at the front, which reverses their order: notices A then
                // B end up as B, A. Empty notices and any beyond the fourth tag are skipped, but
                // the loop still visits every element.
                if(!TextUtils.isEmpty(code_notice) && coupon.size() < 4){
                    coupon.add(0, new TagEntity(code_notice, "哈哈哈", R.drawable.coupon_bg, ZLTagIconView.TagType.TEXT));
                }
            }
        }
    }

    //解析前角标集合
    private void analysisFormats(JSONArray fJson){
        // Cleared first so repeated parses do not pile up entries; only non-empty strings are
        // kept, in array order.
        formats.clear();
        if(!DensityUtils.isEmpty(fJson)){
            for(int index = 0; index < fJson.length(); index++){
                String fItem = fJson.optString(index);
                if(!TextUtils.isEmpty(fItem)){
                    formats.add(fItem);
                }
            }
        }
    }

    //解析活动
    private void analysisActivity(JSONArray aJson){
        if(!DensityUtils.isEmpty(aJson)){
            //保存到集合中
            for(int index = 0; index < aJson.length(); index++){
                // The size is checked before each add, so activities fill only the slots the
                // coupons left; a label is added even when it is empty.
                if(coupon.size() >= 4){
                    break;
                }
                String tag = aJson.optJSONObject(index).optString("label");
                coupon.add(new TagEntity(tag, "哈哈哈", R.drawable.shape_goods_list_discounts_ff5757_r3, ZLTagIconView.TagType.TEXT));
            }
        }
    }

    //解析标签
    private void analysisListTag(JSONArray lJson){
        if(!DensityUtils.isEmpty(lJson)){
            //保存到集合中
            for(int index = 0; index < lJson.length(); index++){
                if(coupon.size() >= 4){
                    break;
                }
                // Each element becomes an ImagesEntity built from its JSON object and shown as an
                // image tag.
                coupon.add(new TagEntity(new ImagesEntity(lJson.optJSONObject(index)), ZLTagIconView.TagType.IMAGE));
            }
        }
    }

    public EntityAdvInfo getCart_target() {
        // A missing cart target gives a fresh empty EntityAdvInfo on each call; it is not stored,
        // so changes made to it are not kept.
        if(cart_target == null){
            return new EntityAdvInfo();
        }
        return cart_target;
    }

    public void setCart_target(EntityAdvInfo cart_target) {
        this.cart_target = cart_target;
    }
}
