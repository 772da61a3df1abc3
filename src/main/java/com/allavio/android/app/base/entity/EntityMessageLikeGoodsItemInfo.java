/*
 * Models a goods card with a title, id, sold count, prices, main image, rank badge, subtitle and
 * target, all parsed from JSON in FormatByJSON. Nested objects become ImagesEntity or
 * EntityAdvInfo instances. A "detail" child is parsed first by recursing into FormatByJSON, and
 * the outer object's own fields then overwrite or keep those values.
 */
package com.allavio.android.app.base.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public final class EntityMessageLikeGoodsItemInfo extends BasicEntity {
    private String gid;
    private ImagesEntity img;
    private String market_price;
    private String price;
    private String price_prefix;
    private ImagesEntity rank_detail_bg_img;
    private ImagesEntity rank_detail_bg_img_right;
    private ImagesEntity rank_detail_icon_img;
    private String rank_detail_message;
    private String sold;
    private ImagesEntity sub_title_bg;
    private String sub_title_content;
    private ImagesEntity sub_title_logo;
    private EntityAdvInfo target;
    private String title;

    public EntityMessageLikeGoodsItemInfo(JSONObject detail) {
        super(1);
        // Sold starts empty rather than null, so the optString fallback in FormatByJSON keeps an
        // empty string when the key is absent.
        sold = "";
        FormatByJSON(detail);
    }

    public final String getGid() {
        return gid;
    }

    public final ImagesEntity getImg() {
        return img;
    }

    public final String getMarket_price() {
        return market_price;
    }

    public final String getPrice() {
        return price;
    }

    public final String getPrice_prefix() {
        return price_prefix;
    }

    public final ImagesEntity getRank_detail_bg_img() {
        return rank_detail_bg_img;
    }

    public final ImagesEntity getRank_detail_bg_img_right() {
        return rank_detail_bg_img_right;
    }

    public final ImagesEntity getRank_detail_icon_img() {
        return rank_detail_icon_img;
    }

    public final String getRank_detail_message() {
        return rank_detail_message;
    }

    public final String getSold() {
        return sold;
    }

    public final ImagesEntity getSub_title_bg() {
        return sub_title_bg;
    }

    public final String getSub_title_content() {
        return sub_title_content;
    }

    public final ImagesEntity getSub_title_logo() {
        return sub_title_logo;
    }

    public final EntityAdvInfo getTarget() {
        return target;
    }

    public final String getTitle() {
        return title;
    }

    public final void setGid(String str) {
        gid = str;
    }

    public final void setImg(ImagesEntity imagesEntity) {
        img = imagesEntity;
    }

    public final void setMarket_price(String str) {
        market_price = str;
    }

    public final void setPrice(String str) {
        price = str;
    }

    public final void setPrice_prefix(String str) {
        price_prefix = str;
    }

    public final void setRank_detail_bg_img(ImagesEntity imagesEntity) {
        rank_detail_bg_img = imagesEntity;
    }

    public final void setRank_detail_bg_img_right(ImagesEntity imagesEntity) {
        rank_detail_bg_img_right = imagesEntity;
    }

    public final void setRank_detail_icon_img(ImagesEntity imagesEntity) {
        rank_detail_icon_img = imagesEntity;
    }

    public final void setRank_detail_message(String str) {
        rank_detail_message = str;
    }

    public final void setSold(String str) {
        sold = str;
    }

    public final void setSub_title_bg(ImagesEntity imagesEntity) {
        sub_title_bg = imagesEntity;
    }

    public final void setSub_title_content(String str) {
        sub_title_content = str;
    }

    public final void setSub_title_logo(ImagesEntity imagesEntity) {
        sub_title_logo = imagesEntity;
    }

    public final void setTarget(EntityAdvInfo entityAdvInfo) {
        target = entityAdvInfo;
    }

    public final void setTitle(String str) {
        title = str;
    }

    /**
     * The nested detail is applied first, so a top-level value wins over the same value inside
     * detail. Title, gid and sold fall back to their current value, so an absent key keeps what
     * detail supplied. For example, a detail with title "A" and an outer object without a title
     * leave "A". A detail that holds its own detail recurses again.
     */
    public void FormatByJSON(JSONObject format) {
        if (format != null) {
            formatDetail(format.optJSONObject("detail"));
            formatTag(format.optJSONObject("tag"));
            // Target is replaced only when the key exists, and the new EntityAdvInfo gets whatever
            // optJSONObject returns, which is null when the value is not an object.
            if (format.has("target")) target = new EntityAdvInfo(format.optJSONObject("target"));
            title = format.optString("title", title);
            gid = format.optString("gid", gid);
            sold = format.optString("sold", sold);
            JSONObject normalPrice = format.optJSONObject("normal_price");
            // The three price fields are set together from normal_price. When normal_price is
            // absent, values from detail stay; when it is present, a missing sub-key becomes an
            // empty string.
            if (normalPrice != null) {
                price = normalPrice.optString("price");
                market_price = normalPrice.optString("market_price");
                price_prefix = normalPrice.optString("price_prefix");
            }
            // This checks only that the key exists, not its type, so an "img" holding a non-object
            // still yields a fresh ImagesEntity parsed from null.
            if (format.has("img")) {
                ImagesEntity imagesEntity = new ImagesEntity();
                imagesEntity.FormatByJSON(format.optJSONObject("img"));
                img = imagesEntity;
            }
            JSONObject rankDetail = format.optJSONObject("rank_detail");
            // Each image gets a new ImagesEntity even when its sub-object is missing; its
            // FormatByJSON then receives null.
            if (rankDetail != null) {
                rank_detail_message = rankDetail.optString("message");
                ImagesEntity iconImg = new ImagesEntity();
                iconImg.FormatByJSON(rankDetail.optJSONObject("icon_img"));
                rank_detail_icon_img = iconImg;
                ImagesEntity bgImg = new ImagesEntity();
                bgImg.FormatByJSON(rankDetail.optJSONObject("bg_img"));
                rank_detail_bg_img = bgImg;
                ImagesEntity bgImgRight = new ImagesEntity();
                bgImgRight.FormatByJSON(rankDetail.optJSONObject("bg_img_right"));
                rank_detail_bg_img_right = bgImgRight;
            }
            JSONObject subTitle = format.optJSONObject("sub_title");
            // As with rank_detail, the subtitle images are recreated whenever sub_title exists,
            // and the logo comes from bg_img_left_logo.
            if (subTitle != null) {
                sub_title_content = subTitle.optString("content");
                ImagesEntity subTitleBg = new ImagesEntity();
                subTitleBg.FormatByJSON(subTitle.optJSONObject("bg_img"));
                sub_title_bg = subTitleBg;
                ImagesEntity subTitleLogo = new ImagesEntity();
                subTitleLogo.FormatByJSON(subTitle.optJSONObject("bg_img_left_logo"));
                sub_title_logo = subTitleLogo;
            }
        }
    }

    /**
     * Receives the "detail" child, and null skips it, so recursion happens only for objects that
     * contain a detail.
     */
    public final void formatDetail(JSONObject detail) {
        if (detail != null) {
            FormatByJSON(detail);
        }
    }

    public final void formatTag(JSONObject tag) {
    }
}
