/*
 * Pays an order from the account balance. Opening the page loads an optional tip from the server,
 * and the header's right button sends the encrypted payment password for checking. Responses come
 * back through ResultSucceed, keyed by request code. A passed check broadcasts the result through
 * CartOrder and closes the page, and after a login the tip is loaded again.
 */
package com.allavio.android.app.activity.buycar.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.manager.cart.order.CartOrder;
import com.pay.library.R;

import app.config.AppConfig;

import org.json.JSONObject;

import app.util.ToastUtils;

import crypto.CryptoUtil;

public class ActivityPayByBalance extends BaseHeadActivity {


	// 初始化数据
	private final int INIT_PAY_CODE = 0;
	// 提交
	private final int POST_PAY_CODE = 1;
	private EditText editPayPwd;
	private TextView txtBalanceTip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_pay_by_balance_layout);
		setTitle("余额支付");
		initViews();
		httpInitData();
	}

	/**
	 * 初始化组件
	 */
	@Override
	public void initViews() {
		super.initViews();
		// Read from the intent and passed on in the success broadcast.
		hkKey = getIntent().getStringExtra(AppConfig.paramKey);
		editPayPwd = (EditText) findViewById(R.id.abpbl_edit_pwd);
		txtBalanceTip = (TextView) findViewById(R.id.abpbl_txt_tip);
	}

	@Override
	public void ResultSucceed(JSONObject json, int code, Object... pams) {
		super.ResultSucceed(json, code, pams);
		switch (code) {
		case INIT_PAY_CODE:
			String tip = json.optString("tip");
			// An empty or missing tip hides the tip view.
			if (!TextUtils.isEmpty(tip)) {
				txtBalanceTip.setVisibility(View.VISIBLE);
				txtBalanceTip.setText(tip);
			} else {
				txtBalanceTip.setVisibility(View.GONE);
			}
			break;
		case POST_PAY_CODE:
			// pams[0] is the encrypted password that httpPostBalance attached with setObjects.
			CartOrder.sendBroadcast(ActivityPayByBalance.this,
					2, pams[0]
							.toString(), "", "", hkKey);
			finish();
			break;
		}
	}

	@Override
	public void RightListener(View view) {
		if (!TextUtils.isEmpty(editPayPwd.getText())) {
			// Only non-empty input is sent, and only in CryptoUtil-encrypted form.
			httpPostBalance(CryptoUtil.encrypt(editPayPwd.getText().toString()));
		}else {
			ToastUtils.showShort("请输入支付密码");
		}
	}

	@Override
	public void LoginSucceed(String newHkKey, String str) {
		super.LoginSucceed(newHkKey, str);
		httpInitData();
	}

	@Override
	public void httpInitData() {
		setLoading("正在加载 ....");
		XHttpUtils ut = new XHttpUtils(INIT_PAY_CODE, ActivityPayByBalance.this,
				this);
		ut.send("/account.html?do=useLeftpay");
	}

	protected void httpPostBalance(String pwd) {
		setLoading("正在提交 ....");
		XHttpUtils ut = new XHttpUtils(POST_PAY_CODE,
				ActivityPayByBalance.this, HttpRequest.HttpMethod.POST, this);
		// setObjects makes this value come back as pams[0] in ResultSucceed.
		ut.setObjects(pwd);
		ut.addPara("pass", pwd);
		ut.send("/cart/order410.html?do=checkLeftPayPass");
	}

	@NonNull
	@Override
	public String getPageName() {
		return "使用余额支付";
	}
}
