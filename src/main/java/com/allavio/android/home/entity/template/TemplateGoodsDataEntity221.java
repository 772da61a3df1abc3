/*
 * A goods item that fastjson binds from one goods element of the TemplateEntity221 item list, so
 * each property name must match its JSON key, suffixes such as tags_v490 included. After binding,
 * parseRelatedList gives it item type code 0 through the setItemType it has from ExposureItem.
 * Nested objects map onto other 221 entity classes, and the remaining fields are strings, string
 * lists, an int or images.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

import app.tracking.ExposureItem;

/**
 *
 * TemplateGoodsDataEntity
 * 商品实体
 */
public class TemplateGoodsDataEntity221 extends ExposureItem {

    private String gid;
    /**
     * Kept as the raw int from JSON; unlike TemplateMenuDataEntity221.selected, no accessor turns
     * it into a boolean, so callers compare the value themselves.
     */
    private int has_video;
    private String title;
    private String recommend_reason;
    /**
     * This ImagesEntity comes from the app.base.entity package, not the home.entity.basic one used
     * by TemplateItemGoodEntity and TemplateItemToolsGoodsEntity221, so the two image types cannot
     * be swapped.
     */
    private ImagesEntity img;
    private ImagesEntity left_top_flag_img;
    /**
     * These lists get no default value, so they stay null rather than empty when the key is
     * absent.
     */
    private List<String> goods_properties;
    /**
     * The property name carries the suffix from the JSON key; renaming this field's setter stops
     * fastjson from filling it.
     */
    private List<TemplateItemTagEntity221> tags_v490;
    private TemplateItemRankDetailEntity221 rank_detail;
    private List<String> activity_tags;
    /**
     * left_top_tag and sub_title share one text style class, so a change to that class affects
     * both.
     */
    private TemplateItemTextStyleEntity221 left_top_tag;
    private TemplateItemNormalPriceEntity221 normal_price;
    private TemplateItemTextStyleEntity221 sub_title;
    private TemplateNeedSubmitEntity221 need_submit;
    private TemplateItemSubscribeEntity221 subscribe;
    private TemplateItemGroupBuyEntity221 group_buy;

    public List<String> getActivity_tags() {
        return activity_tags;
    }

    public String getGid() {
        return gid;
    }

    public List<String> getGoods_properties() {
        return goods_properties;
    }

    public TemplateItemGroupBuyEntity221 getGroup_buy() {
        return group_buy;
    }

    public int getHas_video() {
        return has_video;
    }

    public ImagesEntity getImg() {
        return img;
    }

    public ImagesEntity getLeft_top_flag_img() {
        return left_top_flag_img;
    }

    public TemplateItemTextStyleEntity221 getLeft_top_tag() {
        return left_top_tag;
    }

    public TemplateNeedSubmitEntity221 getNeed_submit() {
        return need_submit;
    }

    public TemplateItemNormalPriceEntity221 getNormal_price() {
        return normal_price;
    }

    public TemplateItemRankDetailEntity221 getRank_detail() {
        return rank_detail;
    }

    public String getRecommend_reason() {
        return recommend_reason;
    }

    public TemplateItemTextStyleEntity221 getSub_title() {
        return sub_title;
    }

    public TemplateItemSubscribeEntity221 getSubscribe() {
        return subscribe;
    }

    public List<TemplateItemTagEntity221> getTags_v490() {
        return tags_v490;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Fastjson fills the private fields through these setters during JSON.parseObject, so renaming
     * any of them silently drops its key from binding.
     */
    public void setActivity_tags(List<String> activity_tags) {
        this.activity_tags = activity_tags;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGoods_properties(List<String> goods_properties) {
        this.goods_properties = goods_properties;
    }

    public void setGroup_buy(TemplateItemGroupBuyEntity221 group_buy) {
        this.group_buy = group_buy;
    }

    public void setHas_video(int has_video) {
        this.has_video = has_video;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public void setLeft_top_flag_img(ImagesEntity left_top_flag_img) {
        this.left_top_flag_img = left_top_flag_img;
    }

    public void setLeft_top_tag(TemplateItemTextStyleEntity221 left_top_tag) {
        this.left_top_tag = left_top_tag;
    }

    public void setNeed_submit(TemplateNeedSubmitEntity221 need_submit) {
        this.need_submit = need_submit;
    }

    public void setNormal_price(TemplateItemNormalPriceEntity221 normal_price) {
        this.normal_price = normal_price;
    }

    public void setRank_detail(TemplateItemRankDetailEntity221 rank_detail) {
        this.rank_detail = rank_detail;
    }

    public void setRecommend_reason(String recommend_reason) {
        this.recommend_reason = recommend_reason;
    }

    public void setSub_title(TemplateItemTextStyleEntity221 sub_title) {
        this.sub_title = sub_title;
    }

    public void setSubscribe(TemplateItemSubscribeEntity221 subscribe) {
        this.subscribe = subscribe;
    }

    public void setTags_v490(List<TemplateItemTagEntity221> tags_v490) {
        this.tags_v490 = tags_v490;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
