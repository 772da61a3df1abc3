/*
 * A general web container activity that loads a URL described by an encrypted "pam1" extra.
 * initViews registers the activity on the event bus, decrypts and parses that extra into the
 * shared webParam, sets up the header and loads webParam's URL. webParam also drives the header
 * buttons, the screen reopened in finish and the page tracker in onStart. The header drop-down
 * calls back into refresh, share and open-in-browser. onActivityResult hands file-chooser results
 * to whichever upload callback the WebView is waiting on. Bus events place a phone call or pass
 * share parameters into the page, and onDestroy unregisters from the bus and tears the WebView
 * down.
 */
package com.allavio.android.app.activity.utilactivity.web;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.activity.myepet.order.ActivityOrderList;
import com.allavio.android.app.api.childui.BaseWebActivity;
import com.allavio.android.app.base.entity.EntityWebParam;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ClickEventByPhone;
import com.allavio.android.app.library.pic_library.ImagePicker;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.permission.MPermissionUtils;
import com.allavio.android.app.webview.MyWebViewWithProgress;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.squareup.otto.Subscribe;

import app.analytics.SoftInputResizer;

import app.util.AesUtil;
import app.util.AppPrefs;
import app.util.CouponManager;
import app.util.LogUtils2;
import app.util.PermissionHelper;

import app.sharepopup.HeadDropDownPopup;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import share.WebPageTracker;

import event.ShareEvent;

/**
 * 自定义浏览器
 */
@Route(path = "web")
public class ActivityWebView extends BaseWebActivity implements HeadDropDownPopup.HeadDropDownListener {
	/**
	 * Request code for the page's file chooser, checked by both onActivityResult and
	 * onActivityResultAboveL.
	 */
	private static final int FILECHOOSER_RESULTCODE = 1;
	/**
	 * A screen started with this code that returns RESULT_OK makes onActivityResult reload the
	 * page.
	 */
	public static final int REQUEST_CODE_RELOAD = 10000;
	final EntityWebParam webParam = new EntityWebParam();
	/**
	 * Kept in a field so the permission callback, which may run later, can read the number.
	 */
	String phoneNumber = "";
	private static final int REQUEST_CODE_CAMERA_AUTHORITY = 2;
	protected HeadDropDownPopup webViewHead;

	protected int getLayout() {
		return R.layout.activity_mywebview;
	}

	// Android 5.0 及以上的选取文件回调
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
		// Returns unless this is a file-chooser result and a multi-URI callback is waiting.
		if (requestCode != FILECHOOSER_RESULTCODE || myWebView.getWebView().mUploadCallbackAboveL == null) {
			return;
		}
		Uri[] results = null;
		if (resultCode == RESULT_OK) {
			if (intent != null) {
				String dataString = intent.getDataString();
				ClipData clipData = intent.getClipData();
				// Each item of a multi-selection fills the array, but a data string replaces it
				// with a single URI. For example, a clip of two items plus a data string yields an
				// array of one.
				if (clipData != null) {
					results = new Uri[clipData.getItemCount()];
					for (int i = 0; i < clipData.getItemCount(); i++) {
						ClipData.Item item = clipData.getItemAt(i);
						results[i] = item.getUri();
					}
				}
				if (dataString != null)
					results = new Uri[]{Uri.parse(dataString)};
			}
		}
		// results stays null when the pick was cancelled; the callback is still answered and then
		// cleared so a later chooser can install a new one.
		myWebView.getWebView().mUploadCallbackAboveL.onReceiveValue(results);
		myWebView.getWebView().mUploadCallbackAboveL = null;
		ImagePicker.getInstance().dismiss();
	}

	@Subscribe
	public void EventByPhone(ClickEventByPhone event) {
		if (myWebView != null) {
			//拨打电话
			phoneNumber = event.getMessage();
			// The call is placed only in the granted callback; a denial does nothing.
			PermissionHelper.requestPermissions(this, 1, new String[]{Manifest.permission.CALL_PHONE}, new MPermissionUtils.OnPermissionListener() {
				@Override
				public void onPermissionGranted() {
					GoActivity.CallPhoneBynumber(mContext, phoneNumber);
				}

				@Override
				public void onPermissionDenied() {
				}
			});
		}
	}

	@Subscribe
	public void EventByShareTo(ShareEvent event) {
		if (myWebView != null) {
			// Parameters carried by the share event are passed into the page.
			myWebView.loadJavascriptParams(event.getParams());
		}
	}

	/**
	 * 刷新当前webView页面
	 */
	@Override
	public void OnWebViewRefresh() {
		if (myWebView != null) {
			myWebView.reload();
		}
	}

	/**
	 * 分享
	 */
	@Override
	public void OnWebViewShare() {
		String urlConstant = "javascript:EpetApp.wapShareTo()";
		WebView webView = myWebView.getWebView();
		webView.loadUrl(urlConstant);
		JSHookAop.loadUrl(webView, urlConstant);
	}

	/**
	 * 分享链接
	 */
	@Override
	public void OnWebViewShareBrowser() {
		String url = myWebView.getWebView().getUrl();
		GoActivity.GoBrowser(this, url);
	}

	@Override
	public void RightListener(View v) {
		// With a right-class configured, that class is resolved by name and opened with webParam's
		// extras; a missing class is only logged. Otherwise the right button closes the screen.
		if (webParam.isRight()) {
			try {
				Intent intent = new Intent(this, Class.forName(webParam
						.getRightClass()));// 要跳转的页面
				startActivity(webParam.FormatIntent(intent));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				LogUtils2.logInfo("ActivityWebView.RightListener:参数设置失败，跳转失败！");
			}
		} else {
			finish();
		}
	}

	@Override
	public void RightListener1(View v) {
		// The drop-down only opens when webParam holds parameters.
		if (webParam.isEmpty()) return;

		webViewHead = new HeadDropDownPopup(this, 0);
		webViewHead.setListener(this);
		webViewHead.showAsDropDown(getHeadView().getHead());
	}

	@Override
	public void finish() {
		super.finish();
		// After finishing, webParam's last-activity name decides what reopens: the order list at
		// index 0, or, for the tab activity, the main fragment 3 after this class is removed from
		// the top of the activity stack.
		if (ActivityOrderList.class.getCanonicalName().equals(
				webParam.getLastActivity())
				) {
			GoActivity.GoEpetOrderList(mContext, 0);
		} else if(TabActivity.class.getCanonicalName().equals(webParam.getLastActivity())){
			MyActivityManager.getInstance().removeActivityOnTop(getClass());
			GoActivity.GoMainFragment(3);
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		//注册每次事件
		BusProvider.getInstance().register(this);
		initWebView(R.id.webView);
		String _BaseInfo = getIntent().getStringExtra("pam1");
		// A missing extra closes the screen. The value is decrypted, then parsed; a parse failure
		// calls finish but the steps below still run with whatever webParam holds.
		if (!TextUtils.isEmpty(_BaseInfo)) {
			_BaseInfo = AesUtil.decrypt(_BaseInfo);
			try {
				webParam.FormatByJSON(new JSONObject(_BaseInfo));
			} catch (JSONException e) {
				e.printStackTrace();
				finish();
			}
			// A right-class setup shows text on the right button; otherwise two icons are shown.
			if (webParam.isRight()) {
				this.setRight(webParam.getRightTitle());// 设置右键文字
			} else {
				this.setRightRes(R.mipmap.icon_webhead_home,
						R.mipmap.icon_webhead_more);// 设置右键图片
			}
			if (!webParam.isEmpty()) {
				this.setTitle("加载中...");
				httpLoadUrl(webParam.getUrl());
				//判断是否为订单页，则填充订单优惠
				if (webParam.getUrl().contains("app/orderTopic")) {
					CouponManager.INSTANCE.fillOrderCoupon((ViewGroup) findViewById(R.id.webView));
				}
			}
		} else {
			finish();
		}
	}


	//处理选取文件的回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		LogUtils2.logInfo("选图回调");
		//上传图片
		if (requestCode == FILECHOOSER_RESULTCODE) {
			// Ignored when neither the single-URI nor the multi-URI callback is waiting.
			if (myWebView.getWebView().mUploadMessage == null && myWebView.getWebView().mUploadCallbackAboveL == null)
				return;
			// A cancelled or empty result falls back to the camera file when it exists. It is
			// wrapped in an ACTION_VIEW intent so that onActivityResultAboveL reads it as the data
			// string, which still requires RESULT_OK.
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			if (result == null && myWebView.getWebView().mCameraFilePath != null) {
				File cameraFile = new File(myWebView.getWebView().mCameraFilePath);
				if (cameraFile.exists()) {
					result = Uri.fromFile(cameraFile);
					intent = new Intent(Intent.ACTION_VIEW, result);
				}
			}
			// The multi-URI callback takes precedence; the single-URI one receives one URI or null
			// and is then cleared.
			if (myWebView.getWebView().mUploadCallbackAboveL != null) {
				onActivityResultAboveL(requestCode, resultCode, intent);
			} else if (myWebView.getWebView().mUploadMessage != null) {
				myWebView.getWebView().mUploadMessage.onReceiveValue(result);
				myWebView.getWebView().mUploadMessage = null;
			}
		}

		if (requestCode == REQUEST_CODE_RELOAD && resultCode == RESULT_OK) {
			myWebView.reload();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(getLayout());
		initViews();
		SoftInputResizer.attachTo(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//反注册每次事件
		BusProvider.getInstance().unregister(this);
		// The WebView is detached from its parent and its cache cleared before it is stopped and
		// destroyed.
		WebView webView = myWebView.getWebView();
		if (webView != null) {
			ViewGroup parent = (ViewGroup) webView.getParent();
			parent.removeView(webView);
			webView.clearCache(true);
			webView.stopLoading(); // 停止加载网页
			webView.destroy(); // 销毁内部webview的相关资源
			webView.removeAllViews(); // 移除所有子view
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When myView is set, it is hidden first; in every case the key is then passed to the
			// base class.
			if (myWebView.getWebView().myView != null) {
				myWebView.getWebView().hiddenView();
				return super.onKeyUp(keyCode, event);
			} else {
				return super.onKeyUp(keyCode, event);
			}
		} else
			return super.onKeyUp(keyCode, event);
	}

	public void setBtn1Visibility(boolean visibility) {
		myUIBack.getRightView().setBtn1Visibility(visibility);
	}

	@Override
	protected void onPause() {
		super.onPause();
		myWebView.getWebView().onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first grant result is checked, and only request code 124 leads to showPhoto.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (requestCode == 124) {
				myWebView.getWebView().getMyChromeClient().showPhoto();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		myWebView.getWebView().onResume();
	}

	@Override
	public void sharedAppViewScreen() {

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Tracking starts here and stops in onStop only after the privacy agreement, so both calls
		// depend on the same condition.
		if(AppPrefs.getInstance().isAgreePrivacy()) {
			WebPageTracker.getInstance().share(this, webParam.getUrl());
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(AppPrefs.getInstance().isAgreePrivacy()) {
			WebPageTracker.getInstance().stopListening(this);
		}
	}
}
