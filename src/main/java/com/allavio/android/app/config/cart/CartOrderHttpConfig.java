/*
 * Wraps the cart checkout calls to the server. Each static method builds a POST XHttpUtils bound
 * to the caller's request code, context and listener, adds its form fields plus the site value
 * under SystemConfig.HK_PARAM_KEY, and sends it to a fixed path under /cart/order.html or
 * /cart/order410.html. Results reach the caller only through the OnPostResultListener passed in.
 * Order submission is different: httpPostOrder is an instance method because it builds the inner
 * class TJXHttpUtils, which handles ALERT responses itself before falling back to the normal
 * handling.
 */
package com.allavio.android.app.config.cart;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog;
import com.widget.library.dialog.OnDialogBtnClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 专属于购物车中下单流程请求的处理
 */
public class CartOrderHttpConfig {

	/**
	 * 初始化下单流程
	 * 
	 * @param requestCode
	 * @param mContext
	 * @param listener
	 * @param hk
	 *            站点参数 SystemConfig.HK_PARAM_KEY 的值
	 */
	public static void httpInitOrderData(final int requestCode, final Context mContext, final OnPostResultListener listener, final String hk) {
		// Loads the checkout data with only the site field, and the listener gets the result under
		// requestCode.
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/cart/order410.html");
	}

	public static void httpRefreshInvince(final int requestCode, final Context mContext, final OnPostResultListener listener, final String hk) {
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/cart/order.html?do=refreshRequest");
	}

	/**
	 * isUse is sent exactly as given, with no conversion, unlike httpPostOrder, which turns its
	 * booleans into "1" or "0".
	 */
	public static void httpRefreshRedRainPay(final int requestCode, final Context mContext, String isUse, final OnPostResultListener listener, final String hk) {
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara("isUse", isUse);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/cart/order.html?do=redRainPay");
	}

	public static void httpRefreshSecret(final int requestCode, final Context mContext, String isUse, final OnPostResultListener listener, final String hk) {
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara("isUse", isUse);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/cart/order.html?do=SetPrivacy");
	}

	public static void httpRefreshCancelLeftPay(final int requestCode, final Context mContext, final OnPostResultListener listener, final String hk) {
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/cart/order.html?do=cancelLeftPay");
	}

	/**
	 * 更新地址
	 * 
	 * @param requestCode
	 * @param mContext
	 * @param listener
	 * @param adid
	 * @param hk
	 */
	public static void httpUpdateAddress(final int requestCode, final Context mContext, final OnPostResultListener listener, String adid, final String hk) {
		// adid is sent as-is to the changeAddress action of order410.html, the same page that
		// httpInitOrderData loads.
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara("adid", adid);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/cart/order410.html?do=changeAddress");
	}

	// 更换支付方式
	public static void httpUpdatePayway(final int requestCode, final Context mContext, final OnPostResultListener listener, String payStyle, String hk) {
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara("payWay", payStyle);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/cart/order.html?do=changePayWay");
	}

	// 选择某个送货方式
	public static void httpChoosedSendWay(final int requestCode, final Context mContext, final OnPostResultListener listener, String wid, String swid, String time, String hk) {
		// wid and swid are always added, even when null or empty, and only sendTime is optional.
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara("wid", wid);
		mXHttpUtils.addPara("swid", swid);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		if (!TextUtils.isEmpty(time)) {
			mXHttpUtils.addPara("sendTime", time);// 发货时间，仅在传入时提交
		}
		mXHttpUtils.send("/cart/order.html?do=changeSendWay");
	}

	// 余额抵扣
	public static void httpChoosedEmoney(final int requestCode, final Context mContext, final OnPostResultListener listener, String balance, String hk) {
		// The amount travels as the payNum string unchanged, so any formatting of the balance is
		// up to the caller.
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara("payNum", balance);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/cart/order410.html?do=emoneyPay");
	}

	// 优惠码代码
	public static void httpChoosedCodePost(final int requestCode, final Context mContext, final OnPostResultListener listener, boolean isShop, String value, String hk) {
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara("Codes", value);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/cart/order.html?do=CodePay");

	}

	/**
	 * Needs a CartOrderHttpConfig instance, because TJXHttpUtils is an inner class. The flags
	 * become "1" or "0": for example, isSecret=true, isleftpay=false and isredpay=true give
	 * isSecret=1, leftPayIsUse=0 and redRainPayIsUse=1.
	 */
	public void httpPostOrder(final int requestCode, final Context mContext, final OnPostResultListener listener, boolean isSecret, boolean isleftpay, String leftpaypsw, String remark, boolean isredpay, String hk) {
		TJXHttpUtils mXHttpUtils = new TJXHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara("isSecret", isSecret ? "1" : "0");
		mXHttpUtils.addPara("leftPayIsUse", isleftpay ? "1" : "0");
		mXHttpUtils.addPara("redRainPayIsUse", !isredpay ? "0" : "1");
		// The balance password is added only when it is non-empty, so a null or "" password leaves
		// leftPayPass out of the request.
		if (!TextUtils.isEmpty(leftpaypsw))
			mXHttpUtils.addPara("leftPayPass", leftpaypsw);
		// remark is added unconditionally, even when empty.
		mXHttpUtils.addPara("remark", remark);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/cart/order410.html?do=createOrder");
	}

	/**
	 * 提交订单专用请求，对 ALERT 结果弹出对话框或交给监听处理
	 */
	public class TJXHttpUtils extends XHttpUtils {

		public TJXHttpUtils(int request_code, Context mContext, HttpRequest.HttpMethod httpMethod, OnPostResultListener listener) {
			super(request_code, mContext, httpMethod, listener);
		}

		/**
		 * A missing or empty code is passed to transFormationToJsonMode as "other". Only a code
		 * that maps to ALERT takes the custom path below, and every other code goes to the parent
		 * handling.
		 */
		@Override
		protected void handleResultOnSucceed(JSONObject jsonResultObject) {

			String msg = jsonResultObject.optString("msg");
			JSONModeInfo code = JSONModeInfo.transFormationToJsonMode(TextUtils.isEmpty(jsonResultObject.optString("code")) ? "other" : jsonResultObject.optString("code"));
			switch (code) {
			case ALERT:
				String mTarget = jsonResultObject.optString("target");
				// With a target, the alert is reported to the listener as a failure carrying the
				// request code, msg and target, and no dialog is shown.
				if (!TextUtils.isEmpty(mTarget)) {
					if (httpEngine.postResultListener != null) {
						httpEngine.postResultListener.ResultFailed(httpEngine.current_request_code, msg, mTarget);
					}
				} else {
					try {
						// A dialog needs a live Activity. With a plain Context or a finishing
						// Activity nothing is shown, and in that case the listener is not called
						// either.
						if (httpEngine.mContext instanceof Activity && !((Activity) httpEngine.mContext).isFinishing()) {
							JSONArray alert_target = jsonResultObject.optJSONArray("alert_target");
							// When alert_target is present it supplies the dialog's buttons.
							// Without it, a plain message dialog is shown.
							if (alert_target != null) {
								new AlertDialog(httpEngine.mContext, msg, alert_target, new OnDialogBtnClickListener() {
									@Override
									public void clickDialogButton(BaseDialog mBaseDialog, View mView) {
										// A button's tag string is turned into an EntityAdvInfo
										// and followed. Buttons without a tag only close the
										// dialog.
										if (mView.getTag() != null) {
											EntityAdvInfo mEntityAdvInfo = new EntityAdvInfo(mView.getTag().toString());
											mEntityAdvInfo.Go(httpEngine.mContext);
										}
										mBaseDialog.dismiss();
									}
								}).show();
							} else {
								new AlertDialog(httpEngine.mContext, msg).show();
							}
						}
					} catch (Exception e) {
						// Any failure while building or showing the dialog is printed and
						// swallowed, so handling the response does not crash.
						e.printStackTrace();
					}
				}
				break;
			default:
				super.handleResultOnSucceed(jsonResultObject);
				break;
			}
		}
	}
}
