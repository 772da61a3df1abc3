/*
 * Holds one ranked item for display: its target, texts, prices, several images, spec strings,
 * promotion labels, and group-buy and subscription sub-objects. It carries every field of
 * RankListGoodsEntity plus ranking extras: rank_label, sort_img, top_img, title, image and a
 * right-side sale text and image. Unlike EntityWalletCodeInfo it has no JSON parsing of its own,
 * so fields start null and change only through setters. Lists and sub-objects are stored and
 * returned by reference, so a caller that edits a returned list also changes this entity.
 */
package com.allavio.android.app.entity.rank;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

public class RankListEntity extends BasicEntity {
	private EntityAdvInfo target;
	private String good_subject;
	/**
	 * The price is kept as a String, so it is shown exactly as given and must be parsed before any
	 * arithmetic.
	 */
	private String sale_price;
	private String sale_text;
	private ImagesEntity image;
	private ImagesEntity sale_img;
	/**
	 * Null rather than empty when never set, so callers that iterate it must check first.
	 */
	private List<String> norms;
	private ImagesEntity bottom_img;
	private ImagesEntity sort_img;
	/**
	 * Stored as text; nothing in this class sorts or compares items by it.
	 */
	private String rank_label;
	private ImagesEntity top_img;
	/**
	 * The first-level promotion labels come as a list, while the second level below is a single
	 * object.
	 */
	private List<FirstLabelRankListGoodsEntity> first_promotion_label;
	private SecondLabelRankListGoodsEntity second_promotion_label;
	private ImagesEntity featured_image;
	private String title;
	private String featured_left_label;
	private ImagesEntity good_img;
	/**
	 * The right-side sale text and image are separate from sale_text and sale_img; neither side
	 * falls back to the other when empty.
	 */
	private String right_sale_text;
	private String featured_right_label;
	private ImagesEntity right_sale_img;
	/**
	 * Nested holder for group-buy text, count and avatars; null until setGroup_buy is called.
	 */
	private GroupBuyRankListGoodsEntity group_buy;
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

	public ImagesEntity getImage() {
		return image;
	}

	public List<String> getNorms() {
		return norms;
	}

	public String getRank_label() {
		return rank_label;
	}

	public ImagesEntity getRight_sale_img() {
		return right_sale_img;
	}

	public String getRight_sale_text() {
		return right_sale_text;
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

	public ImagesEntity getSort_img() {
		return sort_img;
	}

	public SubscriptionRankListGoodsEntity getSubscription_promotion() {
		return subscription_promotion;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public ImagesEntity getTop_img() {
		return top_img;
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
	 * Keeps the caller's list itself, so later changes to that list show through
	 * getFirst_promotion_label.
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

	public void setImage(ImagesEntity image) {
		this.image = image;
	}

	public void setNorms(List<String> norms) {
		this.norms = norms;
	}

	public void setRank_label(String rank_label) {
		this.rank_label = rank_label;
	}

	public void setRight_sale_img(ImagesEntity right_sale_img) {
		this.right_sale_img = right_sale_img;
	}

	public void setRight_sale_text(String right_sale_text) {
		this.right_sale_text = right_sale_text;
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

	public void setSort_img(ImagesEntity sort_img) {
		this.sort_img = sort_img;
	}

	public void setSubscription_promotion(SubscriptionRankListGoodsEntity subscription_promotion) {
		this.subscription_promotion = subscription_promotion;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTop_img(ImagesEntity top_img) {
		this.top_img = top_img;
	}

}
