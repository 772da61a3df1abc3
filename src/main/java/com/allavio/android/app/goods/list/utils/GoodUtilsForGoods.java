/*
 * Sends add-to-cart requests. Both addCart overloads build a parameter map with quantity 1 and the
 * goods id, take the current activity as the result listener, and pass everything to
 * GoHttpAddCart. GoHttpAddCart adds path tracking parameters and posts the request. If the chosen
 * activity is not a BaseActivity, nothing is sent.
 */
package com.allavio.android.app.goods.list.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.SensorsTracker;

public class GoodUtilsForGoods {

	/**
	 * 网络请求 加入购物车
	 * 
	 * @param code
	 * @param mcontext
	 * @param listener
	 * @param extend_pam
	 *            请求参数
	 */
	public static void GoHttpAddCart(int code, final Context mcontext,
			OnPostResultListener listener, HashMap<String, String> extend_pam) {
		XHttpUtils utils = new XHttpUtils(code, mcontext, HttpRequest.HttpMethod.POST,
				listener);
		// Each map entry becomes a request parameter; a null or empty map sends only the tracking
		// parameters.
		if (extend_pam != null && !extend_pam.isEmpty()) {
			Set<String> strings = extend_pam.keySet();
			for (String string : strings) {
				utils.addPara(string, extend_pam.get(string));
			}
		}

		//构造扩展路径参数，
		SensorsTracker.getInstance().addPathParams(utils);

		// 加入购物车
		utils.send("/cart.html?do=addToCart");
	}

	/**
	 * 商品详情加载更多商品列表时的加入购物车拼装数据
	 *
	 * @param context
	 * @param data
	 * @param globalValues
	 */
	public static void addCart(Context context, GoodsListTemplateItemEntity1002 data, JSONObject globalValues) {
		HashMap<String, String> addCartPamMaps = new HashMap<>();
		addCartPamMaps.put("buynum", "1");
		addCartPamMaps.put("gid", data.getGid());

		// extend_pam goes in as one string value, while the other overload spreads a JSON object
		// into separate keys.
		addCartPamMaps.put("extend_pam", data.getExtend_pam());

		// Prefers the foreground activity; the fallback cast throws ClassCastException if the
		// context is not an Activity.
		Activity mActivity = MyActivityManager.getInstance().getCurrentActivity();
		if (mActivity == null) {
			mActivity = (Activity) context;
		}
		if (mActivity instanceof BaseActivity) {
			// Both overloads pass request code 24, so their responses reach the listener with the
			// same code.
			GoodUtilsForGoods.GoHttpAddCart(24, context,
					(BaseActivity) mActivity, addCartPamMaps);
		}
	}

	/**
	 * 加入购物车的拆分
	 *
	 * @param data
	 * @param searchKeywords
	 * @param globalValues
	 */
	public static void addCart(Context context, String data, String searchKeywords, String globalValues) {
		HashMap<String, String> addCartPamMaps = new HashMap<>();
		addCartPamMaps.put("buynum", "1");
		addCartPamMaps.put("gid", data);
		// 搜索的关键字
		addCartPamMaps.put("search_keywords", searchKeywords);

		// Each top-level key in globalValues becomes its own parameter, and a matching key
		// replaces buynum, gid or search_keywords; for example, {"from":"list"} adds from=list.
		if (!TextUtils.isEmpty(globalValues)) {
			try {
				JSONObject extendObject = new JSONObject(globalValues);
				Iterator<String> iterator = extendObject.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					addCartPamMaps.put(key, extendObject.optString(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		Activity mActivity = MyActivityManager.getInstance().getCurrentActivity();
		if (mActivity == null) {
			mActivity = (Activity) context;
		}
		if (mActivity instanceof BaseActivity) {
			GoHttpAddCart(24, context, (BaseActivity) mActivity, addCartPamMaps);
		}
	}
}
