/*
 * Builds one product item for the cart's recommendation list from a JSON object, on top of the
 * parent goods entity. The constructor lets the parent read the JSON, marks the row with item type
 * 22, then runs this class's FormatByJSON. That method copies title and gid into the parent's
 * setters and fills the price, sold count, main image, rank-detail strip and sub-title strip
 * declared here. Price and target are overridden, so they read and write this class's fields
 * instead of the parent's.
 */
package com.allavio.android.app.entity.cart;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

/**
 * 购物车猜你喜欢中，单个商品
 */

public class EntityCartLikeGoodsItemInfo extends EntityCartGoodsInfo {

    /**
     * Backs the overridden getTarget and setTarget, so the parent's own target storage is not used
     * for this row.
     */
    private EntityAdvInfo target;
    private String sold;
    private String market_price;
    private String price;
    private String price_prefix;
    private String rank_detail_message;

    private ImagesEntity img;
    private ImagesEntity rank_detail_icon_img;
    private ImagesEntity rank_detail_bg_img;
    private ImagesEntity rank_detail_bg_img_right;
    private ImagesEntity sub_title_bg;
    private ImagesEntity sub_title_logo;
    private String sub_title_content;

    /**
     * The item type is set between the parent constructor and the parse, so it is in place before
     * FormatByJSON runs.
     */
    public EntityCartLikeGoodsItemInfo(JSONObject jsonObject) {
        super(jsonObject);
        setItemType(22);
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        // A null object leaves every field as it was, which is null on a new instance.
        if(data!=null){
            formatDetail(data.optJSONObject("detail"));
            formatTag(data.optJSONObject("tag"));
            setTarget(new EntityAdvInfo(data.optJSONObject("target")));
            // The JSON "title" is stored as the parent's subject.
            setSubject(data.optString("title"));
            setGid(data.optString("gid"));
            setSold(data.optString("sold"));

            // When "normal_price" is absent, price, market price and prefix are not touched and
            // stay null on a new object.
            JSONObject normPrice = data.optJSONObject("normal_price");
            if (normPrice != null){
                setPrice(normPrice.optString("price"));
                setMarket_price(normPrice.optString("market_price"));
                setPrice_prefix(normPrice.optString("price_prefix"));
            }

            // A new ImagesEntity is created and assigned even when "img" is missing, so getImg is
            // non-null after any parse of non-null data.
            ImagesEntity imagesEntity = new ImagesEntity();
            imagesEntity.FormatByJSON(data.optJSONObject("img"));
            setImg(imagesEntity);

            // The rank message and its three images are set only when "rank_detail" is present;
            // otherwise they keep their previous values.
            JSONObject optJSONObject = data.optJSONObject("rank_detail");
            if (optJSONObject != null){
                setRank_detail_message(optJSONObject.optString("message"));
                ImagesEntity temp = new ImagesEntity();
                temp.FormatByJSON(optJSONObject.optJSONObject("icon_img"));
                setRank_detail_icon_img(temp);

                temp = new ImagesEntity();
                temp.FormatByJSON(optJSONObject.optJSONObject("bg_img"));
                setRank_detail_bg_img(temp);

                temp = new ImagesEntity();
                temp.FormatByJSON(optJSONObject.optJSONObject("bg_img_right"));
                setRank_detail_bg_img_right(temp);
            }

            // The sub-title text and images follow the same rule; the logo is read from the
            // "bg_img_left_logo" key.
            JSONObject optJSONObject1 = data.optJSONObject("sub_title");
            if (optJSONObject1 != null) {
                setSub_title_content(optJSONObject1.optString("content"));
                ImagesEntity temp = new ImagesEntity();
                temp.FormatByJSON(optJSONObject1.optJSONObject("bg_img"));
                setSub_title_bg(temp);

                temp = new ImagesEntity();
                temp.FormatByJSON(optJSONObject1.optJSONObject("bg_img_left_logo"));
                setSub_title_logo(temp);
            }

            setTarget(new EntityAdvInfo(data.optJSONObject("target")));
        }
    }

    private void formatTag(JSONObject tag) {

    }

    private void formatDetail(JSONObject detail) {

    }


    public ImagesEntity getImg() {
        return img;
    }

    public String getMarket_price() {
        return market_price;
    }

    /**
     * Returns the price stored by this class, which parse fills from normal_price.price.
     */
    @Override
    public String getPrice() {
        return price;
    }

    public String getPrice_prefix() {
        return price_prefix;
    }

    public ImagesEntity getRank_detail_bg_img() {
        return rank_detail_bg_img;
    }

    public ImagesEntity getRank_detail_bg_img_right() {
        return rank_detail_bg_img_right;
    }

    public ImagesEntity getRank_detail_icon_img() {
        return rank_detail_icon_img;
    }

    public String getRank_detail_message() {
        return rank_detail_message;
    }

    public String getSold() {
        return sold;
    }

    public ImagesEntity getSub_title_bg() {
        return sub_title_bg;
    }

    public String getSub_title_content() {
        return sub_title_content;
    }

    public ImagesEntity getSub_title_logo() {
        return sub_title_logo;
    }

    /**
     * Returns the EntityAdvInfo built from the JSON "target" object during parse.
     */
    @Override
    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_prefix(String price_prefix) {
        this.price_prefix = price_prefix;
    }

    public void setRank_detail_bg_img(ImagesEntity rank_detail_bg_img) {
        this.rank_detail_bg_img = rank_detail_bg_img;
    }

    public void setRank_detail_bg_img_right(ImagesEntity rank_detail_bg_img_right) {
        this.rank_detail_bg_img_right = rank_detail_bg_img_right;
    }

    public void setRank_detail_icon_img(ImagesEntity rank_detail_icon_img) {
        this.rank_detail_icon_img = rank_detail_icon_img;
    }

    public void setRank_detail_message(String rank_detail_message) {
        this.rank_detail_message = rank_detail_message;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public void setSub_title_bg(ImagesEntity sub_title_bg) {
        this.sub_title_bg = sub_title_bg;
    }

    public void setSub_title_content(String sub_title_content) {
        this.sub_title_content = sub_title_content;
    }

    public void setSub_title_logo(ImagesEntity sub_title_logo) {
        this.sub_title_logo = sub_title_logo;
    }

    @Override
    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
