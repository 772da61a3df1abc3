/*
 * Base FragmentActivity with the same lifecycle tracking as the plain activity base. Each callback
 * writes its stage to CURRENT_LIFE and logs it under className, and isTop() reads that stage to
 * gate alerts. It carries a smaller set of helpers (application access, screen size, string
 * lookup, network checks, alerts and toasts) and has no loading dialog, notice popup or analytics
 * calls.
 */
package com.allavio.android.app.basic.api.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.basic.util.ModeLife;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.util.NetworkUtil;
import app.util.ToastUtils;
import com.allavio.android.app.view.dialog.alert.AlertMessageDialog;
import com.allavio.android.app.view.dialog.select.OnSelectListener;
import com.allavio.android.app.view.dialog.select.SelectDialog;

public abstract class BasicFragmentActivity extends FragmentActivity {

	public String className = "";

	/**
	 * 当前的生命周期状态
	 */
	public ModeLife CURRENT_LIFE = ModeLife.CREATE;
	/**
	 * Assigned in onCreate; getBasicApplication reads it again if it is still null.
	 */
	protected BaseApplication application = null;
	
	/**
	 * 是否在最上层
	 * @return
	 */
	public boolean isTop(){
		return ModeLife.isTop(CURRENT_LIFE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Removes the title bar before any subclass sets its content view, which the request
		// requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		application = (BaseApplication) this.getApplication();

		CURRENT_LIFE = ModeLife.CREATE;
		className = this.getLocalClassName();
		AppLog.logInfo(className + "：onCreate");
	}

	@Override
	protected void onStart() {
		super.onStart();

		CURRENT_LIFE = ModeLife.START;
		AppLog.logInfo(className + "：onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();

		CURRENT_LIFE = ModeLife.RESUME;
		AppLog.logInfo(className + "：onResume");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() pointing at the newest intent when the activity is reused.
		setIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();

		CURRENT_LIFE = ModeLife.PAUSE;
		AppLog.logInfo(className + "：onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();

		CURRENT_LIFE = ModeLife.STOP;
		AppLog.logInfo(className + "：onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		CURRENT_LIFE = ModeLife.DESTORY;
		AppLog.logInfo(className + "：onDestroy");
	}
	
	/**
	 * 获取全局量
	 * @return
	 */
	public BaseApplication getBasicApplication()
	{
		if(application == null)
		{
			application = (BaseApplication) this.getApplication();
		}
		return application;
	}
	
	/**
	 * 获取屏幕宽度
	 * @return
	 */
	public int getScreenW(){
		return SystemConfig.getScreenW();
	}
	
	/**
	 * 获取屏幕高度
	 * @return
	 */
	public int getScreenH(){
		return SystemConfig.getScreenH();
	}

	/**
	 * 查找资源
	 *
	 * @param id
	 */
	public String findString(int id) {
		// A missing id is not caught, so the resource exception reaches the caller.
		return this.getResources().getString(id);
	}
	
	/**
	 * 判断是不是连接网路
	 * @return
	 */
	public boolean isConnect(){
		return NetworkUtil.isConnected(this);
	}
	
	/**
	 * 判断是不是WiFi连接
	 * @return
	 */
	public boolean isWIFI(){
		return NetworkUtil.isWifi(this);
	}
	
	/**
	 * 只有确认按钮
	 *
	 * @param title
	 * @param message
	 */
	public void Alert(String title, String message) {
		this.Alert(title, message, "", null);
	}

	/**
	 * 只有确认按钮
	 *
	 * @param title
	 * @param message
	 * @param btName
	 * @param listener
	 */
	public void Alert(String title, String message, String btName,
			OnSelectListener listener) {

		// Dropped when the screen is not on top or when the message is null or empty.
		if(!isTop()){
			//如果当前程序已经不再最上层
			return ; 
		}
		
		if (TextUtils.isEmpty(message)) {
			return;
		}

		new AlertMessageDialog(this, title, message, btName, listener).show();
	}
	
	/**
	 * 带有选择的提示窗
	 *
	 * @param title
	 * @param message
	 * @param listener1
	 * @param listener2
	 */
	public void AlertSelect(String title, String message, String btLeftName,
			String btRightName, OnSelectListener listener1, OnSelectListener listener2) {
		
		// Only the on-top check applies here; the message is not checked.
		if(!isTop()){
			return ;
		}

		new SelectDialog(this, title, message, btLeftName, btRightName, listener1,
				listener2).show();
	}

	
	/**
	 * 显示在Toast中
	 *
	 * @param message
	 */
	public void Toast(String message) {
		// Null or empty messages are not shown.
		if (!TextUtils.isEmpty(message)) {
			ToastUtils.showShort(message);
		}
	}
}
