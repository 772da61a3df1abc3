/*
 * Sends the cart's two real-name requests. One loads /idcard.html data for an address id, and the
 * other submits front and back image values for that address to idCardVerifySubmit. Both post
 * through XHttpUtils with the site field and report to the given listener.
 */
package com.allavio.android.app.config.cart;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.http.XHttpUtils;

/**
 * 专属于购物车中实名认证用的请求信息
 */
public class RealnameAuthHttpConfig {

	/**
	 * 初始化实名认证页面信息
	 * 
	 * @param requestCode
	 * @param mContext
	 * @param listener
	 * @param adid
	 * @param hk
	 */
	public static void httpInitNameAuth(final int requestCode, final Context mContext, final OnPostResultListener listener, String adid, String hk) {
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara("adid", adid);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/idcard.html");
	}

	/**
	 * 上传信息完成实名认证
	 * 
	 * @param requestCode
	 * @param mContext
	 * @param listener
	 * @param adid
	 * @param frontimage
	 * @param backimage
	 * @param hk
	 */
	public static void httpPostNameAuth(final int requestCode, final Context mContext, final OnPostResultListener listener, String adid, String frontimage, String backimage, String hk) {
		// The images travel as the string values given, with no conversion here, next to the same
		// adid used by httpInitNameAuth.
		XHttpUtils mXHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST, listener);
		mXHttpUtils.addPara("adid", adid);
		mXHttpUtils.addPara("frontimage", frontimage);
		mXHttpUtils.addPara("backimage", backimage);
		mXHttpUtils.addPara(SystemConfig.HK_PARAM_KEY, hk);
		mXHttpUtils.send("/idcard.html?do=idCardVerifySubmit");
	}
}
