/*
 * Holds a subscription image and a price string for a ranked item. Both are null until set, and
 * the price stays text with no numeric check.
 */
package com.allavio.android.app.entity.rank;

import com.allavio.android.app.base.entity.ImagesEntity;

public class SubscriptionRankListGoodsEntity {
	private ImagesEntity subscription_img;
	private String subscription_price;

	public ImagesEntity getSubscription_img() {
		return subscription_img;
	}

	public String getSubscription_price() {
		return subscription_price;
	}

	public void setSubscription_img(ImagesEntity subscription_img) {
		this.subscription_img = subscription_img;
	}

	public void setSubscription_price(String subscription_price) {
		this.subscription_price = subscription_price;
	}
}
