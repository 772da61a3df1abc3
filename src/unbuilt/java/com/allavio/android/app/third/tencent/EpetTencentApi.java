/*
 * Wraps the QQ SDK for login and for sharing web pages to QQ or Qzone, through a lazily created
 * shared instance. startAuth passes this object as the login listener, so its onComplete, onError
 * and onCancel turn the SDK result into a handleSendMsg call tagged "qq", with a success flag and
 * a message. Sharing goes through shareToTencent, and its results go to a separate listener.
 */
package com.allavio.android.app.third.tencent;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.entity.login.EntityQQInfo;
import com.allavio.android.app.g.f_2;
import com.allavio.android.app.manager.broadcast.a;
import com.allavio.android.app.third.BaseEntityThird;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class EpetTencentApi extends BaseEntityThird implements IUiListener{
	public final String tencent_appid="YOUR_QQ_APP_ID";
	public final String tencent_appKey="YOUR_QQ_APP_KEY";
	public static EpetTencentApi instance=null;
	protected Tencent tencentApi;
	
	/**
	 * Share results use their own listener so they are not reported as login results; only
	 * onComplete passes true.
	 */
	private final IUiListener iUiListenerSharetoTencent=new IUiListener() {
		
		@Override
		public void onComplete(Object arg0) {
			a.a(BaseApplication.getMyContext(), true, "QQ", "QQ", "分享到QQ成功!");
		}
		
		@Override
		public void onError(UiError arg0) {
			a.a(BaseApplication.getMyContext(), false, "QQ", "QQ", "分享到QQ失败!");
		}
		
		@Override
		public void onCancel() {
			a.a(BaseApplication.getMyContext(), false, "QQ", "QQ", "您取消了QQ分享!");
		}
	};
	public EpetTencentApi(){
		tencentApi=Tencent.createInstance(tencent_appid, BaseApplication.getMyContext());
	}
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized EpetTencentApi getInstance() {
		if (instance == null) {
			instance = new EpetTencentApi();
		}
		return instance;
	}
	public void setHandle(Handler AuthHandle) {
		this.AuthHandle = AuthHandle;
	}
	public void startAuth(Activity act) {
		if (tencentApi != null) {
			tencentApi.login(act, "all",
					this);
		}
	}

	@Override
	public void onCancel() {
		handleSendMsg("qq", false, "您取消了QQ登录");
	}

	@Override
	public void onComplete(Object arg0) {
		try {
			// The SDK result is parsed as JSON and converted to EntityQQInfo, whose string form
			// becomes the success message; a parse failure is reported as a failed login.
			JSONObject json = new JSONObject(arg0.toString());
			handleSendMsg("qq", true, new EntityQQInfo(json).toString());
		} catch (JSONException e) {
			handleSendMsg("qq", false, "QQ授权失败：JSON Format failed");
		}
	}

	@Override
	public void onError(final UiError arg0) {
		handleSendMsg("qq", false, arg0.errorMessage);
	}

	
	/**
	 * Takes the same path as Qzone sharing except for the cflag value: 2, from the EpetWxAPI
	 * constant, here and 1 for Qzone.
	 */
	public void shareWebToQQ(Activity activity,final String title,final String desc,final String url,final String logourl){
		shareToTencent(activity, title, desc, url, logourl, EpetWxAPI.SHARE_TO_WEIXIN_COLLECT);
	}
	public void shareWebToQzone(Activity activity,final String title,final String desc,final String url,final String logourl){
		
		
		shareToTencent(activity, title, desc, url, logourl, 1);
	}
	public void shareToTencent(Activity activity,final String title,
			final String desc,final String url,final String logourl,int shareTo){
		// Activity, title and url are required; an empty desc is still sent, while imageUrl is
		// left out when logourl is empty.
		if(activity==null || TextUtils.isEmpty(title) || TextUtils.isEmpty(url)){
			f_2.a("shareToTencent:分享到QQ 或者 QQ空间失败：参数不全");
			return;
		}
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary",  desc);
		params.putString("targetUrl",  url);
		if(!TextUtils.isEmpty(logourl)){
			params.putString("imageUrl", logourl);
		}
		params.putString("appName",  "返回Ｅ宠商城");
		params.putInt("cflag",  shareTo);
		
		
		tencentApi.shareToQQ(activity, params, iUiListenerSharetoTencent);
	}
	
 
}
