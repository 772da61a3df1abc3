/*
 * Error screen that picks its background and title from the ERROR_STATE_NAME extra, showing either
 * the no-network or the no-data state. Its back button finishes through BaseActivity's
 * onBackPressed with the slide transition.
 */
package com.allavio.android.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;

/**
 * 无数据，无网络错误页面 <br>
 * ERROR_STATE_NAME=错误状态 外界调用 带 此参数启动此页面 可判断无网络还是无数据 <br>
 * 值只能是 STATE_NO_INTERNET or STATE_NO_DATE <br>
 * STATE_NO_INTERNET == 无网络显示 <br>
 * STATE_NO_DATE == 无数据显示
 */
public class InternetOrNodateActivity extends BaseActivity {
	/** 无网络 */
	public static final String STATE_NO_INTERNET = "state_no_internet";
	/** 无数据 */
	public static final String STATE_NO_DATE = "state_no_date";
	/** 错误状态 */
	public static final String ERROR_STATE_NAME = "error_state_name";
	/**
	 * Replaced by the intent extra in onCreate.
	 */
	private String currentState = "";
	/** 返回 **/
	private ImageButton error_back;
	/** 标题文字 **/
	private TextView error_title;
	/** 背景图 **/
	private View bg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nointernet_nodate_layout);
		// 初始化控件
		bg = findViewById(R.id.warn_bg);
		error_back = (ImageButton) findViewById(R.id.error_back);
		error_title = (TextView) findViewById(R.id.error_title);
		error_back.setOnClickListener(this);
		// 设置标题
		currentState = getIntent().getStringExtra(ERROR_STATE_NAME);
		// The extra must be present, since equals is called on it. A value that matches neither
		// constant leaves the layout's default background and title.
		if (currentState.equals(STATE_NO_INTERNET)) {
			// 无网络
			bg.setBackgroundResource(R.drawable.nointernet_bg);
			error_title.setText("无网络连接");
		} else if (currentState.equals(STATE_NO_DATE)) {
			// 无数据
			bg.setBackgroundResource(R.drawable.nodate_bg);
			error_title.setText("暂无数据");
		}

	}

	@Override
	public void onClick(View v) {
		// BaseActivity's onClick is empty, so this call has no effect of its own.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.error_back:
			// Closes this page through BaseActivity's onBackPressed, using the same slide-right
			// transition as the system back key.
			onBackPressed();
			break;
		}

	}
}
