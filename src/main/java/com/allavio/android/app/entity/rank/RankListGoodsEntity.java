/*
 * Holds the goods data for one item in a ranking list: target, subject, price and sale text,
 * images, spec strings, promotion labels, and group-buy and subscription sub-objects. Its fields
 * are the goods-only subset of RankListEntity's, without rank_label, sort_img, top_img, title,
 * image or the right-side sale pair. No parsing happens here. Each field is null until its setter
 * runs, and getters return the stored reference unchanged.
 */
package com.allavio.android.app.entity.rank;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

public class RankListGoodsEntity extends  BasicEntity{
	private EntityAdvInfo target;
	//////////////////////基本的条目信息///////
	private String good_subject;
	/**
	 * Kept as text exactly as set; convert it before comparing or computing with it.
	 */
	private String sale_price;
	private String sale_text;
	private ImagesEntity sale_img;
	/**
	 * Stored by reference and null when unset, so check it before iterating.
	 */
	private List<String> norms;
	private ImagesEntity bottom_img;
	/**
	 * Promotion labels come as a list at the first level and as one object at the second.
	 */
	private List<FirstLabelRankListGoodsEntity> first_promotion_label;
	private SecondLabelRankListGoodsEntity second_promotion_label;
	private ImagesEntity featured_image;
	private String featured_left_label;
	/**
	 * good_img and featured_image are independent fields; setting one does not fill the other.
	 */
	private ImagesEntity good_img;
	private String featured_right_label;
	private GroupBuyRankListGoodsEntity group_buy;
	/**
	 * Null until set; it holds the subscription image and price in its own class.
	 */
	private SubscriptionRankListGoodsEntity subscription_promotion;

	public ImagesEntity getBottom_img() {
		return bottom_img;
	}

	public ImagesEntity getFeatured_image() {
		return featured_image;
	}

	public String getFeatured_left_label() {
		return featured_left_label;
	}

	public String getFeatured_right_label() {
		return featured_right_label;
	}

	public List<FirstLabelRankListGoodsEntity> getFirst_promotion_label() {
		return first_promotion_label;
	}

	public ImagesEntity getGood_img() {
		return good_img;
	}

	public String getGood_subject() {
		return good_subject;
	}

	public GroupBuyRankListGoodsEntity getGroup_buy() {
		return group_buy;
	}

	public List<String> getNorms() {
		return norms;
	}

	public ImagesEntity getSale_img() {
		return sale_img;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSale_text() {
		return sale_text;
	}

	public SecondLabelRankListGoodsEntity getSecond_promotion_label() {
		return second_promotion_label;
	}

	public SubscriptionRankListGoodsEntity getSubscription_promotion() {
		return subscription_promotion;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public void setBottom_img(ImagesEntity bottom_img) {
		this.bottom_img = bottom_img;
	}

	public void setFeatured_image(ImagesEntity featured_image) {
		this.featured_image = featured_image;
	}

	public void setFeatured_left_label(String featured_left_label) {
		this.featured_left_label = featured_left_label;
	}

	public void setFeatured_right_label(String featured_right_label) {
		this.featured_right_label = featured_right_label;
	}

	/**
	 * The caller's list is kept as is, so edits made to it later are visible through the getter.
	 */
	public void setFirst_promotion_label(List<FirstLabelRankListGoodsEntity> first_promotion_label) {
		this.first_promotion_label = first_promotion_label;
	}

	public void setGood_img(ImagesEntity good_img) {
		this.good_img = good_img;
	}

	public void setGood_subject(String good_subject) {
		this.good_subject = good_subject;
	}

	public void setGroup_buy(GroupBuyRankListGoodsEntity group_buy) {
		this.group_buy = group_buy;
	}

	public void setNorms(List<String> norms) {
		this.norms = norms;
	}

	public void setSale_img(ImagesEntity sale_img) {
		this.sale_img = sale_img;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSale_text(String sale_text) {
		this.sale_text = sale_text;
	}

	public void setSecond_promotion_label(SecondLabelRankListGoodsEntity second_promotion_label) {
		this.second_promotion_label = second_promotion_label;
	}

	public void setSubscription_promotion(SubscriptionRankListGoodsEntity subscription_promotion) {
		this.subscription_promotion = subscription_promotion;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}
}
