/*
 * Carries out JSON commands sent from a web page, each naming a mode and a param, for an
 * EpetWebView and its EpetWebViewListener. formatJSONByWeb switches on mode. Some cases act
 * directly (toast, alert, image viewer, share, pay result broadcast) and some delegate to the
 * listener (back, addcart, login, payment choice). Unknown modes go to ManagerRoute.jump with the
 * page's epet_site. The optional callback key lets an alert_callback dialog report the user's
 * choice back to the page as a JavaScript call.
 */
package com.allavio.android.app.base.target;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.allavio.android.app.base.activity.ActivityShareToRoutine;
import com.allavio.android.app.base.broadcast.ManagerBroadcast;
import com.allavio.android.app.base.entity.EntityPayByWeb;
import com.allavio.android.app.base.listener.EpetWebViewListener;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.MainChanedListener;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.StringUtils;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.base.view.webview.EpetWebView;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;
import com.widget.library.dialog.OnDialogBtnClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 专题页面数据处理类，主要处理跳转
 *
 *
 */
public class TargetHandler {
	/**
	 * 由web发起的
	 * @param context
	 * @param object
	 */
	public static void formatJSONByWeb(Context context,final EpetWebView myWebView,JSONObject object,final EpetWebViewListener webViewListener){
		// callback is read before the mode check so that alert_callback can pass it on; a null
		// object yields null and then returns.
		String callback = null == object ? null : object.optString("callback");
		if(null == object || !object.has("mode")){
			return;
		}
		String mode=object.optString("mode");
		if(mode.equals("image")){
			showImages(context,object.optJSONArray("param"));
		}else if(mode.equals("back")){
			// Modes that need webViewListener silently do nothing when it is null.
			if(null!=webViewListener){
				webViewListener.finish();
			}
		}else if(mode.equals("close_activity_alert")){
			//不做处理
		}else if(mode.equals("backtohome")){
			// Posts a MainChanedListener(1, 0) event on the bus, then asks MyActivityManager to
			// close everything except the main page.
			BusProvider.getInstance().post(new MainChanedListener(1, 0));	
			MyActivityManager.getInstance().closeAllExcludeMainPage();
		}else if(mode.equals("addcart")){
			if(null!=webViewListener){
				webViewListener.addGoodsToCartByWebParam(object.optJSONObject("param"));
			}
		}else if(mode.equals("toast")){
			ToastUtil.Toast(object.optString("param"));
		}else if(mode.equals("alert")){
			//这是要弹窗
			AlertDialog alertDialog=new AlertDialog(context, object.optString("param"));
			alertDialog.show();
		}else if(mode.equals("alert_callback")){
			//这是要弹窗
			alertDialogWithOption(context,myWebView,callback,object.optJSONObject("param"));
		}else if(mode.equals("synlogin")){
			// Only logs; the page's login state is not synced here.
			EpetLog.w("此处应该是网页同步本地的登录状态：现实是我已经注释了这段代码");
		}else if(mode.equals("login")){
			//通知监听者登录
			if(null!=webViewListener){
				webViewListener.PleaseLogin();
			}
		}else if(mode.equals("shareto")){
			shareToThird(context, object.optJSONObject("param"));
		}else if(mode.equals("paychoose")){
			//选择支付方式
			if(null!=webViewListener){
				// The older paychoose passes param straight through, while new_paychoose goes
				// through webPay, which marks the mode and adds epet_site.
				webViewListener.payChoose(myWebView,new EntityPayByWeb(object.optJSONObject("param")));
			}
		}else if(mode.equals("new_paychoose")){
			webPay(context,myWebView,object,webViewListener);
		}else if(mode.equals("payresult")){
			payResult(context, object,webViewListener);
		}else {
			// Unlike Target, this forwards the page's epet_site along with the route.
			ManagerRoute.jump(context, mode, object.optString("param"),object.optString("epet_site"));
		}
	}
	/**
	 * 网页调用需要选择的
	 * @param myWebView
	 * @param object
	 */
	private static void alertDialogWithOption(Context context,final EpetWebView myWebView,final String callBack,JSONObject object){
		if(null==context||null==object){
			return;
		}
		// The yes and no fields of param label the right and left buttons.
		ConfirmDialog dialog=new ConfirmDialog(context, object.optString("content"));
		dialog.setRightButtonName(object.optString("yes"));
		dialog.setLeftButtonName(object.optString("no"));
		// Without a web view or a callback the dialog still shows, but its buttons report nothing
		// back.
		if(null!=myWebView&&!TextUtils.isEmpty(callBack)){
			dialog.setRightClickListener(new OnDialogButtonListener() {
				@Override
				public void clickDialogButton(BaseDialog dialog, View view) {
					// Calls the page function named by callback with the argument yes; the left
					// button sends no.
					myWebView.callJsFunction(callBack, "yes");
				}
			});
			dialog.setLeftClickListener(new OnDialogButtonListener() {
				@Override
				public void clickDialogButton(BaseDialog dialog, View view) {
					myWebView.callJsFunction(callBack, "no");
				}
			});
		}
		dialog.show();
	}
	/**
	 * 这里的object中需要types类型，与web中确认一下，基本上都是web那边定义的
	 * types: 分享平台
	 * title: 标题，为空时调用系统分享
	 * content: 分享的描述
	 * url: 分享的链接
	 * image: 链接分享的图片
	 * @param object
	 */
	private static void shareToThird(Context context,JSONObject object){
		if(null==context||null==object){
			return;
		}
		final String types=object.optString("types");
		final String title=object.optString("title");
		final String content= object.optString("content");
		final String target=object.optString("url");
		final String imageUrl=object.optString("image");
		// An empty title falls back to the system chooser, which shares only the url.
		if(!TextUtils.isEmpty(title)){
			goShareWebTo(context,types, title, content, target, imageUrl);
		}else{
			shareTextToSystem(context, "分享到", target);
		}
	}
	/**
	 * 分享方法调用
	 * @param context
	 * @param types
	 * @param title
	 * @param content
	 * @param targetUrl
	 * @param imageUrl
	 */
	private static void goShareWebTo(Context context,String types,
									 String title,String content,String targetUrl,String imageUrl){
		EpetLog.w("即将调用分享：分享平台="+types+",title="+title+",content="+content+",targetUrl="+targetUrl+",imageUrl="+imageUrl);
		// Same as Target.goShareWebTo, but without a share_to_params extra.
		Intent intent = new Intent(context, ActivityShareToRoutine.class);
		intent.putExtra("share_to_types", types);
		intent.putExtra("share_to_title", title);
		intent.putExtra("share_to_content", content);
		intent.putExtra("share_to_target_url", targetUrl);
		intent.putExtra("share_to_imageview_url", imageUrl);
		context.startActivity(intent);
	}
	/**
	 * 调用系统分享
	 * @param context
	 * @param title
	 * @param content
	 */
	private static void shareTextToSystem(Context context,String title,String content){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "E宠商城");
		// content, after StringUtils.stripVersionParam, is the only text shared, and title heads
		// the chooser.
		intent.putExtra(Intent.EXTRA_TEXT, StringUtils.stripVersionParam(content));
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, title));
	}
	private static void showImages(Context context,JSONArray param_array){
		// Nothing opens when StringUtil.isEmptyJSONArray reports the array as empty.
		if(!StringUtil.isEmptyJSONArray(param_array)){
			ArrayList<String> images_array=new ArrayList<>();
			for(int i=0;i<param_array.length();i++){
				// Each entry is copied in order as a string, and the viewer opens at index 0, the
				// first image.
				images_array.add(param_array.optString(i));
			}
			ManagerImageViewer.GoImages(context, 0, images_array);
		}
	}
	/**
	 * 结果通知处理方法
	 * @param context
	 * @param object
	 */
	private static void payResult(Context context,JSONObject object,final EpetWebViewListener webViewListener){
		JSONObject param_object=object.optJSONObject("param");
		final String infoString=param_object.optString("tip");
		final String ids=param_object.optString("oids");//这里应该是订单的id列表，可能使用这个来判断订单的支付结果
		String state=param_object.optString("state");
		// Only the string 1 counts as success; a missing state reads as empty and is reported as
		// failure.
		if(state.equals("1")){
			//支付成功
			ManagerBroadcast.sendPayforResult(context,true,infoString,"web");
		}else{
			//支付失败
			ManagerBroadcast.sendPayforResult(context,false,infoString,"web");
		}
		// After the broadcast, the tip is shown in a dialog whose single 知道了 button calls the
		// listener's finish.
		new AlertDialog(context, infoString, "知道了", new OnDialogBtnClickListener() {

			@Override
			public void clickDialogButton(BaseDialog dialog, View view) {
				if(null!=webViewListener){
					webViewListener.finish();
				}
			}
		}).show();
	}

	/**
	 * 网页发起支付
	 * @param context
	 * @param object
	 */
	private static void webPay(Context context,EpetWebView wv,JSONObject object,final EpetWebViewListener webViewListener){
		// Without a listener nothing handles the payment choice, so nothing happens.
		if(null!=webViewListener){
			EntityPayByWeb entityPayByWeb = new EntityPayByWeb(object.optJSONObject("param"));
			//标记为新版支付选择
			entityPayByWeb.setMode("new_paychoose");
			// epet_site is taken from the outer command, not from param.
			entityPayByWeb.setEpet_site(object.optString("epet_site"));
			webViewListener.payChoose(wv,entityPayByWeb);
		}
	}
}
