/*
 * Starts payments and fetches payable-account data for orders. The two httpGet methods post to
 * getPayAccount with order ids, amounts and optional extension fields. httpInitPay and
 * httpInitPayEpetSites map a pay_type string, by its position in payTypes, to a payment action URL
 * and to one of the INIT_* constants, which becomes the request code the listener sees. Lakala
 * instead opens a web page through GoActivity and sends no request. Extension parameters arrive as
 * a JSON object string whose keys are copied into the request one by one.
 */
package com.allavio.android.app.config.cart;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.R;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.api.http.url.EntityUrlMode;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.HttpUrlUtil;
import com.allavio.android.app.manager.jump.GoActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专供支付中用到的请求处理
 */
public class PayHttpConfig {

	/** 支付按钮点击事件类型定义 **/
	public static final int INIT_ALIPAY_DATA = 2;// 支付宝支付
	public static final int INIT_ALIPAY_TRADE_DATE = 3;// 支付宝境外支付
	public static final int INIT_WXPAY_CODE = 4;// 微信支付
	public static final int INIT_UNION_CODE = 5;// 银联支付
	public static final int INIT_UNION_KJ_CODE = 6;// 银联快捷支付
	public static final int INIT_JD_CODE = 7;// 京东支付

	/**
	 * payWaySize is derived from payIcos, so it changes whenever that array does.
	 */
	public static final int[] payIcos = new int[] { R.drawable.payway_alipay, R.drawable.payway_wx, R.drawable.payway_union, R.drawable.payway_lakla, R.drawable.payway_alipay_trade, };
	public static final int payWaySize = payIcos.length;
	/**
	 * Order matters here, because the payment methods compare pay_type against fixed indexes. For
	 * example, index 5 "upop" selects upopKjAppPay, so inserting or moving entries changes the
	 * routing.
	 */
	public static final String[] payTypes = new String[] { "alipay", "weixin", "chinapay", "lakala", "alipaytrade", "upop", "alipayfq", "jdpay", "chinapay", "jdoverseapay" };

	/**
	 * 用来获取账户余额信息
	 * 
	 * @param mContext
	 * @param requestCode
	 * @param postResultListener
	 * @param money_charge
	 */
	public static void httpGetChargeListInitData(final Context mContext, final int requestCode, final OnPostResultListener postResultListener, final String money_charge) {
		// Fetches account data for a top-up: oids is fixed to "0" and the amount goes in need_pay.
		// Unlike the order variant, no site field is added.
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, postResultListener);
		mXHttpUtils.addPara("oids", "0");
		mXHttpUtils.addPara("need_pay", money_charge);
		mXHttpUtils.send("/payment.html?do=getPayAccount");
	}

	/**
	 * 初始化订单列表数据
	 * 
	 * @param mContext
	 * @param requestCode
	 * @param listener
	 * @param orderids
	 * @param fromtype
	 * @param sename
	 * @param extends_params
	 * @param hk
	 */
	public static void httpGetOrderPayListData(final Context mContext, final int requestCode, final OnPostResultListener listener, final String orderids, final String fromtype, final String sename, String extends_params, final String hk) {
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		// oids is optional, and an empty value leaves the field out.
		if (!TextUtils.isEmpty(orderids))
			mXHttpUtils.addPara("oids", orderids);
		if (!TextUtils.isEmpty(extends_params)) {// 使用扩展参数
			try {
				// Invalid JSON throws here, before any key is added. A bad string therefore adds
				// no extension fields, and the request still goes out.
				JSONObject jsonObject = new JSONObject(extends_params);
				Iterator<String> keys = jsonObject.keys();
				String key = null;
				while (keys.hasNext()) {
					key = keys.next();
					mXHttpUtils.addPara(key, jsonObject.optString(key));
				}
				// When neither the JSON nor the fromtype argument gives a non-empty fromtype,
				// "other" is added. For example, extends {"a":"1"} with an empty fromtype adds a=1
				// and fromtype=other. This default only applies when extends_params is non-empty
				// and parses.
				if (!(jsonObject.has("fromtype") && !TextUtils.isEmpty(jsonObject.optString("fromtype"))) && TextUtils.isEmpty(fromtype)) {
					mXHttpUtils.addPara("fromtype", "other");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// sename is skipped when it is empty or equal to "noplay".
		if (!TextUtils.isEmpty(sename) && !"noplay".equals(sename)) {
			mXHttpUtils.addPara("sename", sename);
		}
		if (!TextUtils.isEmpty(fromtype)) {
			mXHttpUtils.addPara("fromtype", fromtype);
		}
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/payment.html?do=getPayAccount");
	}

	/**
	 * 
	 * @param mContext
	 * @param listener
	 * @param pay_type
	 * @param oids
	 * @param need_pay
	 * @param isSingle
	 * @param extends_params
	 */
	public static void httpInitPay(Context mContext, OnPostResultListener listener, final String pay_type, final String oids, final String need_pay, final String isSingle, String extends_params) {
		// Delegates with an empty params string, so no params field is sent.
		httpInitPay(mContext, listener, pay_type, oids, need_pay, isSingle, "", extends_params);
	}

	public static void httpInitPayEpetSite(Context mContext, OnPostResultListener listener, final String pay_type, final String oids, final String need_pay, final String isSingle, String extends_params, String epet_site) {
		// Delegates with an empty params string and passes epet_site through unchanged.
		httpInitPayEpetSites(mContext, listener, pay_type, oids, need_pay, isSingle, "", extends_params, epet_site);
	}

	/**
	 * 初始化支付
	 * 
	 * @param mContext
	 * @param listener
	 * @param pay_type
	 * @param oids
	 * @param need_pay
	 * @param isSingle
	 * @param params
	 * @param extends_params
	 */
	public static void httpInitPay(Context mContext, OnPostResultListener listener, final String pay_type, final String oids, final String need_pay, final String isSingle, String params, String extends_params) {
		// url stays empty for lakala or an unknown pay_type, which makes the block below skip
		// sending, and then nothing calls the listener. A null pay_type throws
		// NullPointerException at the first equals.
		String url = "";
		int type = INIT_ALIPAY_DATA;

		if (pay_type.equals(payTypes[0])) {// 支付宝
			type = INIT_ALIPAY_DATA;
			url = "/payment.html?do=useNewAlipayAppPay";
		} else if (pay_type.equals(payTypes[1])) {// 微信
			type = INIT_WXPAY_CODE;
			url = "/payment.html?do=useWeChatAppPay";
		} else if (pay_type.equals(payTypes[2])) {// 银联
			type = INIT_UNION_CODE;
			url = "/payment.html?do=upopAppPay";
		} else if (pay_type.equals(payTypes[5])) {// 银联快捷
			type = INIT_UNION_KJ_CODE;
			url = "/payment.html?do=upopKjAppPay";
		} else if (pay_type.equals(payTypes[3])) {
			// Lakala uses no request code because it opens a web page directly instead of posting.
			type = 0;
			EntityUrlMode entityUrlMode = HttpUrlUtil.getInstance().formatHttpurlBysuffix("/payment.html?do=lakalaApp");
			// If the URL helper returns null, neither a page nor a request follows.
			if (entityUrlMode != null) {
				String url_apps;
				// Example: oids "12" and isSingle "1" give "<base>&oid=12&singlepay=1". With no
				// oids, only singlepay is appended.
				if (!TextUtils.isEmpty(oids))
					url_apps = String.format("%s&oid=%s&singlepay=%s", entityUrlMode.getUrl(), oids, isSingle);
				else
					url_apps = String.format("%s&singlepay=%s", entityUrlMode.getUrl(), isSingle);
				if (!TextUtils.isEmpty(extends_params)) {// 使用扩展参数
					try {
						JSONObject jsonObject = new JSONObject(extends_params);
						Iterator<String> keys = jsonObject.keys();
						String key = null;
						while (keys.hasNext()) {
							key = keys.next();
							// Each extension key is appended to the page URL as a plain key=value
							// pair, so {"x":"y"} adds "&x=y".
							url_apps += "&" + key + "=" + jsonObject.optString(key);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				GoActivity.GoDetialWeb(mContext, url_apps);
			}
		} else if (pay_type.equals(payTypes[4])) {// 阿里海外支付
			type = INIT_ALIPAY_TRADE_DATE;
			url = "/payment.html?do=useAlipayOverseaAppPay";
		} else if (pay_type.equals(payTypes[6])) {// 花呗分期支付，走支付宝接口
			// Shares the alipay action and request code, so the listener handles the result as an
			// alipay result.
			type = PayHttpConfig.INIT_ALIPAY_DATA;
			url = "/payment.html?do=useNewAlipayAppPay";
		} else if (pay_type.equals(payTypes[8]) || pay_type.equals(payTypes[7]) || pay_type.equals(payTypes[9])) {// 京东支付
			type = PayHttpConfig.INIT_JD_CODE;
			url = "/payment.html?do=useJdpay";
		}
		if (!TextUtils.isEmpty(url)) {
			// type is passed as the request code, so the listener receives an INIT_* constant
			// rather than a caller-chosen code.
			XHttpUtils mXHttpUtils = new XHttpUtils(type, mContext, HttpRequest.HttpMethod.POST, listener);
			if (!TextUtils.isEmpty(isSingle))
				mXHttpUtils.addPara("singlepay", isSingle);// 单笔充值为1
			if (!TextUtils.isEmpty(params))
				mXHttpUtils.addPara("params", params);
			if (!TextUtils.isEmpty(oids))
				mXHttpUtils.addPara("oid", oids);
			// need_pay is always added, even when empty.
			mXHttpUtils.addPara("need_pay", need_pay);
			// Extension keys are added after the fixed fields. Bad JSON is printed, and the
			// request is sent without them.
			if (!TextUtils.isEmpty(extends_params)) {// 使用扩展参数
				try {
					JSONObject jsonObject = new JSONObject(extends_params);
					Iterator<String> keys = jsonObject.keys();
					String key = null;
					while (keys.hasNext()) {
						key = keys.next();
						mXHttpUtils.addPara(key, jsonObject.optString(key));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			mXHttpUtils.send(url);
		}
	}

	/**
	 * 初始化支付
	 * 
	 * @param mContext
	 * @param listener
	 * @param pay_type
	 * @param oids
	 * @param need_pay
	 * @param isSingle
	 * @param params
	 * @param extends_params
	 * @param epet_site
	 */
	public static void httpInitPayEpetSites(Context mContext, OnPostResultListener listener, final String pay_type, final String oids, final String need_pay, final String isSingle, String params, String extends_params, String epet_site) {
		// Uses the same routing as httpInitPay, but resolves the lakala URL against epet_site and
		// adds the site field for HK.
		String url = "";
		int type = INIT_ALIPAY_DATA;

		if (pay_type.equals(payTypes[0])) {// 支付宝
			type = INIT_ALIPAY_DATA;
			url = "/payment.html?do=useNewAlipayAppPay";
		} else if (pay_type.equals(payTypes[1])) {// 微信
			type = INIT_WXPAY_CODE;
			url = "/payment.html?do=useWeChatAppPay";
		} else if (pay_type.equals(payTypes[2])) {// 银联
			type = INIT_UNION_CODE;
			url = "/payment.html?do=upopAppPay";
		} else if (pay_type.equals(payTypes[5])) {// 银联快捷
			type = INIT_UNION_KJ_CODE;
			url = "/payment.html?do=upopKjAppPay";
		} else if (pay_type.equals(payTypes[3])) {// 拉卡拉
			type = 0;
			// In this method lakala appends only oid and singlepay, and extends_params is not
			// used.
			EntityUrlMode entityUrlMode = HttpUrlUtil.getInstance().formatHttpurlBysuffix("/payment.html?do=lakalaApp", epet_site);
			if (entityUrlMode != null) {
				if (!TextUtils.isEmpty(oids))
					GoActivity.GoDetialWeb(mContext, String.format("%s&oid=%s&singlepay=%s", entityUrlMode.getUrl(), oids, isSingle));
				else
					GoActivity.GoDetialWeb(mContext, String.format("%s&singlepay=%s", entityUrlMode.getUrl(), isSingle));
			}
		} else if (pay_type.equals(payTypes[4])) {// 阿里海外支付
			type = INIT_ALIPAY_TRADE_DATE;
			url = "/payment.html?do=useAlipayOverseaAppPay";
		} else if (pay_type.equals(payTypes[6])) {// 花呗分期支付，走支付宝接口
			type = PayHttpConfig.INIT_ALIPAY_DATA;
			url = "/payment.html?do=useNewAlipayAppPay";
		} else if (pay_type.equals(payTypes[7]) || pay_type.equals(payTypes[8]) || pay_type.equals(payTypes[9])) {// 京东支付
			type = PayHttpConfig.INIT_JD_CODE;
			url = "/payment.html?do=useJdpay";
		}
		if (!TextUtils.isEmpty(url)) {
			XHttpUtils mXHttpUtils = new XHttpUtils(type, mContext, HttpRequest.HttpMethod.POST, listener);
			if (!TextUtils.isEmpty(isSingle))
				mXHttpUtils.addPara("singlepay", isSingle);// 单笔充值为1
			if (!TextUtils.isEmpty(params))
				mXHttpUtils.addPara("params", params);
			// The site key is added, with SystemConfig.HK_PARAM_VALUE, only when epet_site equals
			// SystemConfig.HK. Other sites send no site field.
			if (SystemConfig.HK.equals(epet_site)) {
				mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, SystemConfig.HK_PARAM_VALUE);
			}
			if (!TextUtils.isEmpty(extends_params)) {// 使用扩展参数
				try {
					JSONObject jsonObject = new JSONObject(extends_params);
					Iterator<String> keys = jsonObject.keys();
					String key = null;
					while (keys.hasNext()) {
						key = keys.next();
						mXHttpUtils.addPara(key, jsonObject.optString(key));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Unlike httpInitPay, oid and need_pay are added here after the extension keys.
			if (!TextUtils.isEmpty(oids))
				mXHttpUtils.addPara("oid", oids);
			mXHttpUtils.addPara("need_pay", need_pay);
			mXHttpUtils.send(url);
		}
	}

}
