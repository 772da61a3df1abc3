/*
 * Sends an add-to-cart request for one product through ManagerCart, with an overload for each of
 * two product entity types. Both overloads build a parameter map from the product's gid and
 * extend_pam, find an activity to host the request and pass it with the value 24 to GoHttpAddCart.
 */
package com.allavio.android.app.util.good;

import android.app.Activity;
import android.content.Context;

import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.entity.templeteindex.EntityGoodsInfo;
import com.allavio.android.app.manager.cart.ManagerCart;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 商品处理类
 *
 */
public class GoodUtils {
	
	/**
	 * 加入购物车
	 */
	public static void addCart(Context mContext,GoodsInfo info,JSONObject seriesData){
		HashMap<String, String> map = new HashMap<String, String>();
		// Only this overload sends a quantity, fixed at one; the EntityGoodsInfo overload omits
		// buynum.
		map.put("buynum", "1");
		map.put("gid", info.getGid());
		map.put("extend_pam", info.getExtend_pam());
		Activity currentActivity = MyActivityManager.getInstance()
				.getCurrentActivity();
		// When no current activity is tracked, TabActivity.instance is used instead; if that is
		// null or not a BaseActivity, instanceof is false and no request is sent.
		if (currentActivity == null) {
			currentActivity = TabActivity.instance;
		}
		if (currentActivity instanceof BaseActivity) {
			BaseActivity activity = (BaseActivity) currentActivity;
			ManagerCart.getInstance().GoHttpAddCart(
					24, mContext, activity, map);
		}
	}

	/**
	 * 加入购物车
	 */
	public static void addCart(Context mContext,EntityGoodsInfo info,JSONObject seriesData){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("gid", info.getGid());
		map.put("extend_pam", info.getExtend_pam());
		Activity currentActivity = MyActivityManager.getInstance()
				.getCurrentActivity();
		if (currentActivity == null) {
			currentActivity = TabActivity.instance;
		}
		if (currentActivity instanceof BaseActivity) {
			BaseActivity activity = (BaseActivity) currentActivity;
			ManagerCart.getInstance().GoHttpAddCart(
					24, mContext, activity, map);
		}
	}

}
