/*
 * Base Activity that records its lifecycle stage in CURRENT_LIFE at every callback and uses that
 * stage, through isTop(), to decide whether dialogs, alerts, notices and the loading dialog may be
 * shown. It also wraps common helpers: application and image-loader access, screen size, soft
 * keyboard control, network checks, navigation with a fallback toast, and intent parameter
 * packing. Analytics tracking starts in onStart and stops in onStop, and any notice popup is
 * dismissed in onPause. Subclasses that override these callbacks must therefore call super.
 */
package com.allavio.android.app.basic.api.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.allavio.android.app.adapter.label.LabelKeyAdapter;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.basic.api.adapter.BasicAdapter;
import com.allavio.android.app.basic.util.ModeLife;
import com.allavio.android.app.entity.system.EntityLabelKeyInfo;
import com.allavio.android.app.entity.system.EntityNoticeInfo;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.util.NetworkUtil;
import app.util.ToastUtils;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.widget.library.dialog.LoadingDialog;
import com.allavio.android.app.view.dialog.alert.AlertMessageDialog;
import com.allavio.android.app.view.dialog.list.ListDialog;
import com.allavio.android.app.view.dialog.list.OnListItemListener;
import com.allavio.android.app.view.dialog.notice.NoticeDialog;
import com.allavio.android.app.view.dialog.notice.NoticePopup;
import com.allavio.android.app.view.dialog.notice.OnNoticeListener;
import com.allavio.android.app.view.dialog.select.OnSelectListener;
import com.allavio.android.app.view.dialog.select.SelectDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.allavio.android.app.imageloader.xutils.BitmapUtils;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public abstract class BasicActivity extends Activity {

	/**
	 * Filled in onCreate from getLocalClassName() and used as the prefix of every lifecycle log
	 * line.
	 */
	public String className = "";
	/**
	 * 当前生命周期
	 */
	public ModeLife CURRENT_LIFE = ModeLife.CREATE;
	
	/**
	 * False while the loading dialog from setLoading is up; Cancel sets it back to true.
	 */
	public boolean isCanOpearn = true;
	
	public boolean isLoaded = false;
	
	private LoadingDialog progressDialog;
	
	private BaseApplication application;
	
	private NoticePopup noticePopupNotice;
	
	/**
	 * 获取全局量
	 * @return
	 */
	public BaseApplication getBaseApplication()
	{
		// Lazily cached. onCreate also assigns it, so this branch only matters for calls made
		// before onCreate.
		if(application == null)
		{
			application = (BaseApplication) this.getApplication();
		}
		return application;
	}
	
	/**
	 * 获取图片加载工具（FinalBitmap）
	 * @return
	 */
	public FinalBitmap getBitmap() {
		return FinalBitmap.create(this);
	}
	
	/**
	 * 获取图片加载工具（xUtils）
	 * @return
	 */
	public BitmapUtils getBitmapXUtils() {
		return EpetBitmap.getInstance().getBitmapUtils();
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
	 * 获取本地缓存数据
	 * @return
	 */
	public ShareperferencesUitl getShareperferences() {
		return ShareperferencesUitl.getInstance();
	}
	
	/**
	 * 跳转页面<br>
	 * 需要接受参数
	 * @param intent
	 * @param requestCode
	 */
	public void intentAnimal(Intent intent,int requestCode){
		// A null intent shows a toast instead of starting anything. requestCode is passed through
		// so the result comes back to this activity's onActivityResult.
		if(intent != null){
			startActivityForResult(intent, requestCode);
		}else{
			Toast("\u76ee\u6807\u754c\u9762\u65e0\u6548");
		}
	}
	
	/**
	 * 跳转页面
	 * @param intent
	 */
	public void intentAnimal(Intent intent){
		if(intent != null){
			startActivity(intent);
		}else{
			Toast("\u76ee\u6807\u754c\u9762\u65e0\u6548");
		}
	}
	
	/**
	 * 是否显示在最上层
	 * @return
	 */
	public boolean isTop(){
		return ModeLife.isTop(CURRENT_LIFE);
	}
	
	/**
	 * 是否程序销毁 
	 * @return
	 */
	public boolean isDestory(){
		return CURRENT_LIFE == ModeLife.DESTORY; 
	}
	
	/**
	 * 收起软键盘
	 */
	public void HidenSoftKey()
	{
		// Without a focused view there is no window token to hide the keyboard from. Any failure
		// from the input manager is logged and ignored.
		if (getCurrentFocus() != null) {
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);		
			} catch (Exception e) {
				AppLog.log("");
			}
		}
	}

	/**
	 * 弹出或者关闭软键盘。
	 */
	public void ChangeSoftKey() {
		InputMethodManager inputMgr = null;
		try {
			inputMgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Toggles only while the input method is active, so each call flips the keyboard
			// between shown and hidden.
			if (inputMgr.isActive()) {
				inputMgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
			AppLog.log("");
		}

	}

	/**
	 * 判断是不是WiFi连接
	 * @return
	 */
	public boolean isWIFI(){
		return NetworkUtil.isWifi(this);
	}
	
	/**
	 * 判断是不是连接网路
	 * @return
	 */
	public boolean isConnect(){
		return NetworkUtil.isConnected(this);
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	public Intent setIntentParam(Intent intent, String param)
	{
		return setIntentParam(intent, new String[] { param });
	}
	
	public Intent setIntentParam(Intent intent, String[] param)
	{
		// A null intent, a null array or an empty array leaves the intent unchanged and returns it
		// as given.
		if ((intent == null) || (param == null) || (param.length <= 0))
		{
			return intent;
		}
		// Stores the count, then each element under its 1-based position as a string key; for
		// {"a", "b"} the keys "1" and "2" hold "a" and "b". Every element must be non-null because
		// toString() is called on it.
		intent.putExtra("", param.length);
		for (int i = 0; i < param.length; i++)
		{
			intent.putExtra(String.valueOf(i + 1), param[i].toString());
		}
		return intent;
	}
	
	/**
	 * 取消遮罩
	 */
	public void Cancel(){
		// Re-enables isCanOpearn even when no dialog was showing.
		isCanOpearn = true;
		if(progressDialog != null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	/**
	 * 加载中
	 */
	public void setLoading(){
		setLoading("");
	}
	
	/**
	 * 加载中
	 */
	public void setLoading(String message){
		// Closes any dialog already showing first, so at most one loading dialog is held. When the
		// screen is not on top, nothing new is shown and isCanOpearn stays true.
		Cancel();
		
		if(isTop()){
			isCanOpearn = false;
			progressDialog= new LoadingDialog(this);
			progressDialog.show();
			progressDialog.setContent(message);
		}
	}
	
	/**
	 * 取消全屏
	 */
	public void CloseFullScreen() {
		// 取消设置Window全屏
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first, then the title bar is removed. That request has to come
		// before a subclass sets its content view.
		super.onCreate(savedInstanceState);
		
		//取消标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The keyboard starts hidden, and the window resizes when the keyboard appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		CURRENT_LIFE = ModeLife.CREATE;
		application = (BaseApplication) getApplication();
		
		className = this.getLocalClassName();
		AppLog.logInfo(className + "：onCreate");
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Paired with activityStop in onStop so analytics sees each visible period of the screen.
		EasyTracker.getInstance(this).activityStart(this);
		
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
		// Replaces the stored intent so getIntent() returns the newest one when the running
		// activity is reused.
		setIntent(intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		CURRENT_LIFE = ModeLife.PAUSE;
		AppLog.logInfo(className + "：onPause");
		
		// Closes a notice popup when the screen leaves the foreground.
		NoticeDismiss();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		EasyTracker.getInstance(this).activityStop(this);
		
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
	 * 查找资源
	 *
	 * @param id
	 */
	public String findString(int id) {
		String strRusult = "";
		// Returns an empty string instead of throwing when the id cannot be resolved.
		try {
			strRusult = this.getResources().getString(id);
		} catch (Exception e) {
		}
		return strRusult;
	}

	/**
	 * 提示通知<br>
	 * 采用弹出样式
	 * @param notice
	 * @param listener
	 */
	public void AlertNotice(EntityNoticeInfo notice,OnNoticeListener listener){
		
		// Notices are dropped when the screen is not on top. Otherwise an earlier popup is closed,
		// the new one is anchored to the decor view, and if show reports failure the same notice
		// is shown as a dialog.
		if(!isTop()){
			//如果当前程序已经不再最上层了
			return ; 
		}
		
		NoticeDismiss();
		//首先尝试显示在popup当中
		noticePopupNotice = new NoticePopup(this, notice, listener);
		if(!noticePopupNotice.show(getWindow().getDecorView())){
			//如果显示失败，则显示在Dialog当中
			AlertDialogNotice(notice, listener);
		}
	}
	
	/**
	 * 关闭提示通知
	 */
	public void NoticeDismiss(){
		if(noticePopupNotice != null){
			noticePopupNotice.dismiss();
		}
	}
	
	/**
	 * 提示通知<br>
	 * 采用Dialog样式
	 * @param notice
	 * @param listener
	 */
	public void AlertDialogNotice(EntityNoticeInfo notice,OnNoticeListener listener){
		new NoticeDialog(this,notice,listener).show();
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

		// Alerts are skipped when the screen is not on top or when the message is null or empty.
		if(!isTop()){
			//如果当前的程序已经不在最上层
			return ; 
		}
		
		if (TextUtils.isEmpty(message)) {
			return;
		}

		new AlertMessageDialog(this, title, message, btName, listener).show();
	}

	/**
	 * 列表窗口
	 *
	 * @param title
	 * @param adapter
	 * @param listener
	 */
	public void AlertList(String title, android.widget.ListAdapter adapter,
			OnListItemListener listener) {
		// Both the adapter and the listener are required; if either is null nothing is shown.
		if (adapter == null || listener == null) {
			return;
		}
		new ListDialog(this, title, adapter, listener).show();
	}

	public void AlertList(String title, List<EntityLabelKeyInfo> labels,
			OnListItemListener listener) {
		// Wraps the label list in a LabelKeyAdapter and delegates to the adapter overload, which
		// applies the same null checks.
		LabelKeyAdapter adapter = new LabelKeyAdapter(
				getLayoutInflater(), labels);
		AlertList(title, adapter, listener);
	}

	/**
	 * 带有选择的提示窗
	 *
	 * @param title
	 * @param message
	 * @param listener1
	 * @param listener2
	 */
	public void AlertSelect(String title, String message,
			OnSelectListener listener1, OnSelectListener listener2) {

		this.AlertSelect(title, message, "", "", listener1, listener2);
	}

	/**
	 * 提示
	 *
	 * @param title
	 * @param message
	 * @param listener1
	 * @param listener2
	 */
	public void AlertSelect(String title, String message, String btLeftName,
			String btRightName, OnSelectListener listener1, OnSelectListener listener2) {
		
		// Only the on-top check guards this dialog; title, message and button names are passed
		// through as given.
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
		// Null or empty messages show nothing.
		if (!TextUtils.isEmpty(message)) {
			ToastUtils.showShort(message);
		}
	}

	/**
	 * 显示在Toast中
	 *
	 * @param message
	 */
	public void ToastLong(String message) {
		// As with Toast, null or empty messages are skipped; only the display duration differs.
		if (!TextUtils.isEmpty(message)) {
			ToastUtils.showLong(message);
		}
	}

}
