/*
 * Base Fragment that mirrors the activity base: it records its lifecycle stage in CURRENT_LIFE,
 * logs each callback under CLASSNAME, and gates alerts, notices and the loading dialog on
 * isOnTop(). Most helpers work through context, which is set only in onCreate, so they need the
 * fragment to be created first. CLASSNAME is set earlier, in onAttach. Notice popups are anchored
 * to the fragment's own view and closed in onPause.
 */
package com.allavio.android.app.basic.api.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.basic.util.ModeLife;
import com.allavio.android.app.entity.system.EntityNoticeInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.util.NetworkUtil;
import app.util.ToastUtils;
import com.widget.library.dialog.LoadingDialog;
import com.allavio.android.app.view.dialog.alert.AlertMessageDialog;
import com.allavio.android.app.view.dialog.notice.NoticeDialog;
import com.allavio.android.app.view.dialog.notice.NoticePopup;
import com.allavio.android.app.view.dialog.notice.OnNoticeListener;
import com.allavio.android.app.view.dialog.select.OnSelectListener;
import com.allavio.android.app.view.dialog.select.SelectDialog;

public abstract class BasicFragment extends Fragment {

	/**
	 * The host activity, captured in onCreate; it is null before then.
	 */
	public Context context;
	public String CLASSNAME = "";
	public ModeLife CURRENT_LIFE = ModeLife.CREATE;
	public boolean isCanOpearn = true;
	public boolean isLoadData = false;

	private NoticePopup popupNotice;
	private BaseApplication baseApplication;

	public LoadingDialog progressDialog;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Uses the full class name, unlike the activity bases, which use the local name.
		CLASSNAME = this.getClass().getName();
		AppLog.logInfo(CLASSNAME + "：" + "onAttach");

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getActivity() is available here because onAttach has already run.
		baseApplication = (BaseApplication) getActivity().getApplication();
		context = getActivity();
		CURRENT_LIFE = ModeLife.CREATE;

		AppLog.logInfo(CLASSNAME + "：" + "onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		AppLog.logInfo(CLASSNAME + "：" + "onCreateView");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();

		CURRENT_LIFE = ModeLife.START;

		AppLog.logInfo(CLASSNAME + "：" + "onStart");
	}

	@Override
	public void onResume() {
		super.onResume();

		CURRENT_LIFE = ModeLife.RESUME;

		AppLog.logInfo(CLASSNAME + "：" + "onResume");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		AppLog.logInfo(CLASSNAME + "：" + "onDestroyView");
	}

	@Override
	public void onPause() {
		super.onPause();

		CURRENT_LIFE = ModeLife.PAUSE;

		AppLog.logInfo(CLASSNAME + "：" + "onPause");

		NoticeDismiss();
	}

	@Override
	public void onStop() {
		super.onStop();

		CURRENT_LIFE = ModeLife.STOP;

		AppLog.logInfo(CLASSNAME + "：" + "onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		CURRENT_LIFE = ModeLife.DESTORY;

		AppLog.logInfo(CLASSNAME + "：" + "onDestroy");
	}

	/**
	 * 是否显示在最上层
	 * 
	 * @return
	 */
	public boolean isOnTop() {
		return ModeLife.isTop(CURRENT_LIFE);
	}

	/**
	 * 是否程序销毁
	 * 
	 * @return
	 */
	public boolean isOndestory() {
		return CURRENT_LIFE == ModeLife.DESTORY;
	}

	/**
	 * 判断是不是WiFi连接
	 * 
	 * @return
	 */
	public boolean isWIFI() {
		return NetworkUtil.isWifi(context);
	}

	/**
	 * 判断是不是连接网路
	 * 
	 * @return
	 */
	public boolean isConnect() {
		return NetworkUtil.isConnected(context);
	}

	/**
	 * 加载中
	 */
	public void setLoading() {
		setLoading("");
	}

	/**
	 * 加载中
	 */
	public void setLoading(String message) {
		Cancel();

		// Closes any earlier loading dialog, then shows a new one only while on top. isCanOpearn
		// stays false until Cancel runs.
		if (isOnTop()) {
			isCanOpearn = false;
			progressDialog = new LoadingDialog(context);
			progressDialog.show();
			progressDialog.setContent(message);
		}
	}

	public void Cancel() {
		isCanOpearn = true;
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 跳转页面
	 * 
	 * @param intent
	 */
	public void intentAnimal(Intent intent) {
		// Starts the activity through the host context, so the fragment gets no result back. A
		// null intent or a null context takes the toast branch instead.
		if (intent != null && context != null) {
			context.startActivity(intent);
		} else {
			Toast("");
		}
	}

	/**
	 * 跳转页面
	 * 
	 * @param intent
	 * @param requestCode
	 */
	public void intentAnimal(Intent intent, int requestCode) {
		if (intent != null) {
			// Uses the fragment's own startActivityForResult so the result returns to this
			// fragment. A null intent is ignored without any message.
			startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * 跳转到网页中
	 * 
	 * @param url
	 */
	public void GoWebView(String url) {
		// Empty URLs are rejected before GoActivity.GoDetialWeb is called with the host context.
		if (TextUtils.isEmpty(url)) {
			Toast("");
			return;
		}
		GoActivity.GoDetialWeb(context, url);
	}

	/**
	 * 提示通知<br>
	 * 采用弹出样式
	 * 
	 * @param notice
	 * @param listener
	 */
	public void AlertPopupNotice(EntityNoticeInfo notice, OnNoticeListener listener) {
		if (!isOnTop()) {
			// 如果已经不在最上层，则不在进行操作
			return;
		}

		// 关闭原理的弹出
		NoticeDismiss();

		popupNotice = new NoticePopup(context, notice, listener);
		// The popup is anchored to getView(), which exists only between onCreateView and
		// onDestroyView. If show fails, the notice falls back to a dialog.
		if (!popupNotice.show(getView())) {
			// 如果弹出失败
			AlertDialogNotice(notice, listener);
		}
	}

	/**
	 * 提示通知<br>
	 * 采用Dialog样式
	 * 
	 * @param notice
	 * @param listener
	 */
	public void AlertDialogNotice(EntityNoticeInfo notice, OnNoticeListener listener) {
		new NoticeDialog(context, notice, listener).show();
	}

	/**
	 * 获取全局量
	 * 
	 * @return
	 */
	public BaseApplication getBasicApplication() {
		// Reads the application from the host if onCreate has not yet cached it; this needs the
		// fragment to be attached.
		if (baseApplication == null) {
			baseApplication = (BaseApplication) getActivity().getApplication();
		}
		return baseApplication;
	}

	/**
	 * 获取屏幕宽度
	 * 
	 * @return
	 */
	public int getScreenW() {
		return SystemConfig.getScreenW();
	}

	/**
	 * 获取屏幕高度
	 * 
	 * @return
	 */
	public int getScreenH() {
		return SystemConfig.getScreenH();
	}

	/**
	 * 查找资源
	 * 
	 * @param id
	 */
	public String findString(int id) {
		// Unlike BasicActivity, a missing id is not caught here, so the resource exception reaches
		// the caller.
		return this.getResources().getString(id);
	}

	/**
	 * Empty in this class, so calling it has no effect unless a subclass overrides it.
	 */
	public void notifyDataChanged() {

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

		// Skipped when not on top or when the message is null or empty.
		if (!isOnTop()) {
			return;
		}

		if (TextUtils.isEmpty(message)) {
			return;
		}

		new AlertMessageDialog(context, title, message, btName, listener).show();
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

		// Only the on-top check applies; unlike Alert, an empty message is still shown.
		if (!isOnTop()) {
			return;
		}

		new SelectDialog(context, title, message, btLeftName, btRightName,
				listener1, listener2).show();
	}

	/**
	 * 关闭提示通知
	 */
	public void NoticeDismiss() {
		if (popupNotice != null) {
			popupNotice.dismiss();
		}
	}

	/**
	 * 显示在Toast中
	 * 
	 * @param message
	 */
	public void Toast(String message) {
		if (!TextUtils.isEmpty(message)) {
			ToastUtils.showShort(message);
		}
	}

	/**
	 * Only logs the call; the arguments are not used here.
	 */
	public void onChange(Object... args) {
		AppLog.logInfo(CLASSNAME + "：" + "onChange");
	}
}
