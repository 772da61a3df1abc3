/*
 * A bottom-sheet variant of the web container that reuses the parent's WebView handling and event
 * subscriptions. setContentViews ignores its argument, installs the dialog layout and makes the
 * background layout a click target, so a tap outside closes the screen through onBackPressed.
 * initViews repeats the parent's decrypt-and-load steps but skips its header, title and coupon
 * setup. finish adds a slide-out-to-bottom exit, and onCreate stretches the window to full size.
 */
package com.allavio.android.app.activity.utilactivity.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AesUtil;

/**
 * 自定义浏览器
 *
 */
@Route(path = "bottom_web")
public class WebDialogBottomActivity extends ActivityWebView {

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every click routed to this listener, including the background layout, acts as a back
		// press.
		onBackPressed();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void finish() {
		super.finish();
		// Applied after finish, with no enter animation and a slide-out-to-bottom exit.
		overridePendingTransition(0, R.anim.slide_out_to_bottom);
	}

	/**
	 * super.initViews is not called, so the parent's header setup, loading title and order-coupon
	 * fill do not run here.
	 */
	@Override
	public void initViews() {
		//注册每次事件
		BusProvider.getInstance().register(this);
		initWebView(R.id.webView);
		String _BaseInfo = getIntent().getStringExtra("pam1");
		if (!TextUtils.isEmpty(_BaseInfo)) {
			_BaseInfo = AesUtil.decrypt(_BaseInfo);
			try {
				webParam.FormatByJSON(new JSONObject(_BaseInfo));
			} catch (JSONException e) {
				e.printStackTrace();
				finish();
			}
			if (!webParam.isEmpty()) {
				httpLoadUrl(webParam.getUrl());
			}
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after the parent's onCreate has already installed the layout through
		// setContentViews, so the window is resized last.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
	}

	@Override
	protected void setContentViews(int layout) {
		// The layout argument is ignored; bgLayout is looked up through the library's R class.
		setContentView(com.allavio.android.app.R.layout.activity_mybottomwebview_dialog);
		findViewById(R.id.bgLayout).setOnClickListener(this);
	}
}
