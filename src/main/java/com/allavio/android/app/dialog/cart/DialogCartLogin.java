/*
 * Offers login or registration from a small dialog: each button tap opens the matching screen,
 * then closes the dialog and reports the click to analytics.
 */
package com.allavio.android.app.dialog.cart;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;

public class DialogCartLogin extends BaseDialog implements View.OnClickListener {
	private TextView btnLogin, btnRegister;
	public DialogCartLogin(Context context) {
		super(context);
		// Layout and listeners are set up here, before the dialog can be shown.
		initViews(context);
	}

	@Override
	protected void initViews(Context context) {
		super.initViews(context);
		setContentView(R.layout.dialog_cart_login);
		btnLogin = (TextView) findViewById(R.id.btnLogin);
		btnLogin.setOnClickListener(this);
		btnRegister = (TextView) findViewById(R.id.btnRegister);
		btnRegister.setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnRegister: {
				// Registration needs an Activity, so the manager's current one is used, falling
				// back to the tab activity's static instance when it is null.
				Activity activity = MyActivityManager.getInstance()
						.getCurrentActivity();
				if (activity == null) {
					activity = TabActivity.instance;
				}
				GoActivity.GoEpetRegister(activity);
			}
			break;
			case R.id.btnLogin: {
				GoActivity.GoLogin(this.getContext());
			}
			break;


		}
		// Reached after every click, so the dialog closes whichever button was pressed.
		this.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
