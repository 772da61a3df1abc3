/*
 * Base class for app fragments. It records the lifecycle phase in CURRENT_LIFE, and isOnTop reads
 * that phase to decide whether the loading dialog and alerts may appear. It creates a login
 * broadcast receiver in onCreate, registers it on every resume and unregisters it on destroy.
 * Lifecycle, click and list-item events are forwarded to Sensors analytics. HTTP callbacks dismiss
 * the loading dialog and update the cart count for the add-cart request code. The class also adds
 * one placeholder view (empty, failure or no-network) to a caller's ViewGroup and removes it
 * again.
 */
package com.allavio.android.app.base.basic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.R;
import com.allavio.android.app.base.broadcast.LoginReceiver;
import com.allavio.android.app.base.entity.defaultpage.EntityAction;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.OnTabActivityEvent;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.devin.aoplib.annotation.AddCartBehaviorTrace;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;
import com.widget.library.dialog.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

import app.emptypage.ButtonBuilder;
import app.emptypage.ButtonBuilderBase;
import app.util.LogUtils2;
import app.util.SensorsTracker;
import app.util.ToastUtils;

/**
 * 基类Fragment
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class BaseFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnPostResultListener, LoginReceiver.OnLoginListener {
	/**
	 * 当前页面的生命周期
	 */
	public ModeLife CURRENT_LIFE = ModeLife.CREATE;
	/**
	 * 当前页面的处理类名
	 */
	public String CLASSNAME = "";
	/**
	 * 是否允许响应当前页面事件
	 */
	public boolean isCanOpearn = true;
	/**
	 * 是否初次加载完成
	 */
	protected boolean isLoaded = false;
	/**
	 * 全家通用的Context
	 */
	public Context context;
	/**
	 * 提示信息层
	 */
	private View defaultView;
	/**
	 * 全家的加载框
	 */
	public ProgressDialog progressDialog;
	/**
	 * 用于标识不同class的标识
	 */
	private int classId = (int) (Math.random() * 10000);
	/**
	 * 是否需要刷新当前页
	 */
	public boolean isNeedRefresh = false;
	/**
	 * 页面标题
	 */
	protected String pageTitle = "";
	/**
	 * 页面扩展参数
	 */
	protected String pagePam = "";
	/**
	 * 数据统计Tag
	 */
	private JSONObject epetPageTag;
	// Request code that ResultSucceed and resultOtherMode compare against before storing
	// "totalnum" as the cart count; BaseNewWebFragment sends its add-cart request with this code.
	protected final int HTTP_ADDCART_CODE = 24;
	/**
	 * 当前Fragment是否展示
	 */
	public boolean isShowPage = false;
	// Created in onCreate with this fragment as listener, registered in onResume and unregistered
	// in onDestroy; onPause leaves it registered.
	private LoginReceiver loginReceiver;

	/**
	 * 当隐藏状态或显示状态发生变化时[操作者]
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LogUtils2.logDebug(CLASSNAME + "：onHiddenChanged：" + (hidden ? "隐藏" : "展示"));
		LogUtils2.logDebug(CLASSNAME + "：isHidden：" + isHidden());
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LogUtils2.logDebug(CLASSNAME + "：onViewCreated");
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtils2.logDebug(CLASSNAME + "：onActivityCreated");
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// onCreate replaces this with the host activity when one is available, so dialogs and
		// placeholder views are built on the activity.
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() != null) {
			context = getActivity();
		}
		// CLASSNAME is still empty at this point, so a subclass's initPresenter sees no class name
		// in CLASSNAME.
		initPresenter();
		CURRENT_LIFE = ModeLife.CREATE;
		// The simple name of the concrete subclass prefixes every lifecycle log line.
		CLASSNAME = this.getClass().getSimpleName();
		LogUtils2.logDebug(CLASSNAME + "：onCreate");
		//创建广播
		loginReceiver = new LoginReceiver();
		loginReceiver.setOnLoginListener(this);
	}

	public View contentView = null;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		LogUtils2.logDebug(CLASSNAME + "：onCreateView");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		//分发处理.具体逻辑在子类中编写
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtils2.logInfo("posi:" + position + "，id:" + id);
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
		//分发处理.具体逻辑在子类中编写

	}

	/**
	 * 当前页面处于显示状态时[显示者]
	 */
	@Override
	public void onResume() {
		super.onResume();
		CURRENT_LIFE = ModeLife.RESUME;
		LogUtils2.logDebug(CLASSNAME + "：onResume");
		// Posts 0 on resume and 1 on pause to the event bus, so bus subscribers can follow this
		// fragment's visibility.
		BusProvider.getInstance().post(new OnTabActivityEvent(0));
		// Unregistering first keeps repeated resumes from registering the same receiver twice;
		// unregisterReceiver throws when the receiver is not registered, which happens on the
		// first resume, and that exception is swallowed.
		try {
			getActivity().unregisterReceiver(loginReceiver);
		}catch (Exception e){

		}
		getActivity().registerReceiver(loginReceiver, new IntentFilter("ACTION_EPETMALL_LOGIN"));
		FragmentTrackHelper.trackFragmentResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		CURRENT_LIFE = ModeLife.PAUSE;
		LogUtils2.logDebug(CLASSNAME + "：onPause");
		BusProvider.getInstance().post(new OnTabActivityEvent(1));
		FragmentTrackHelper.trackFragmentPause(this);
	}

	/**
	 * 当前页面处于显示状态时[显示者]
	 */
	@Override
	public void onStart() {
		super.onStart();
		CURRENT_LIFE = ModeLife.START;
		LogUtils2.logDebug(CLASSNAME + "：onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		CURRENT_LIFE = ModeLife.STOP;
		LogUtils2.logDebug(CLASSNAME + "：onStop");
	}

	/**
	 * 当前页面处于释放状态时[释放者]
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses any showing loading dialog before the phase becomes DESTORY, since setLoading
		// will no longer show one once isOnTop is false.
		Cancel();
		CURRENT_LIFE = ModeLife.DESTORY;
		LogUtils2.logDebug(CLASSNAME + "：onDestroy");
		// Swallows the exception thrown when the receiver was never registered, for example when
		// the fragment is destroyed without having resumed.
		try {
			getActivity().unregisterReceiver(loginReceiver);
		}catch (Exception e){

		}
	}

	/**
	 * 当前页面处于释放状态时[被隐藏者]
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtils2.logDebug(CLASSNAME + "：onDestroyView");
	}

	/**
	 * 判断当前界面是否显示在最上层
	 */
	public boolean isOnTop() {
		// ModeLife.isTop decides which lifecycle phases count as top; setLoading, Alert and
		// AlertSelect all depend on this check.
		return ModeLife.isTop(CURRENT_LIFE);
	}

	/**
	 * 判断当前界面是否已经释放
	 */
	public boolean isOndestory() {
		return CURRENT_LIFE == ModeLife.DESTORY;
	}

	protected void initPresenter(){}

	protected void initViews(){}

	protected void httpInitData() {
	}

	public void setStateBarColor() {

	}

	protected void setLoading() {
		setLoading("请稍后 ....");
	}

	public void setLoading(String loadingTxt) {
		LogUtils2.logInfo("当前进度框：" + loadingTxt);
		// Cancel resets isCanOpearn to true and dismisses any showing dialog. When the page is not
		// on top, the method stops here and no dialog is shown.
		Cancel();
		if (isOnTop()) {
			isCanOpearn = false;
			// One dialog is created lazily and reused. After Cancel dismisses it, isShowing is
			// false, so it is shown again with the new text.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(getCurrentActivity());
			}
			if (!progressDialog.isShowing()) {
				Activity activity = getActivity();
				// Showing is skipped for a null or finishing activity, but isCanOpearn stays false
				// and the text is still set until Cancel runs.
				if (activity != null && !activity.isFinishing()) {
					progressDialog.show();
				}
			}
			progressDialog.setContent(loadingTxt);
		}
	}

	// Restores event handling and dismisses the dialog if it is showing. It is called from
	// onDestroy, setLoading, resultFirst and noInternet, and it is harmless when no dialog exists.
	public void Cancel() {
		isCanOpearn = true;
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}

	}

	public final void GoLogin() {
		// Opens the "login" route with empty parameters, using the context from
		// getCurrentActivity.
		ManagerRoute.jump(getCurrentActivity(),"login" , "", "");
	}

	/**
	 * 加入购物车，请求由AddCartBehaviorTrace切面发出
	 */
	@AddCartBehaviorTrace(value = "BaseFragment添加购物车(6个参数)")
	protected void GoHttpAddCart(String gid, int num, String buytype, String pam, String pam1, String extens){}

	private Context getCurrentActivity(){
		// Before onAttach sets context, this falls back to the activity manager's current
		// activity.
		return this.context == null ? MyActivityManager.getInstance().getCurrentActivity() : this.context;
	}


	@Override
	public void ResultFailed(int httpCode, String errorInfo, Object... args) {
		// Shows the server's error text as a short toast; subclasses override this to handle
		// failures another way.
		ToastUtils.showShort(errorInfo);
	}


	@Override
	@CallSuper
	public void ResultSucceed(JSONObject resultJson, int httpCode, Object... args) {
		//登录或某些提示信息，会在ResultOhterMode里给出。此处针对的是真succeed。
		isLoaded = true;
		// Overriders must call super (@CallSuper) so that isLoaded and the cart count are kept.
		// optInt yields 0 when "totalnum" is missing, which resets the stored count to 0.
		if(HTTP_ADDCART_CODE == httpCode){
			MainManager.getInstance().setCarnum(resultJson.optInt("totalnum"));
		}
	}

	@Override
	public void ResultFinal(int httpCode, Object... args) {

	}


	@Override
	public void resultFirst(int httpCode, Object... args) {
		// Dismisses the loading dialog and re-enables events as soon as a response arrives.
		Cancel();
	}

	@Override
	public void onHttpLoading(int httpCode, long pastLength, long totalLength, boolean isUpLoading,  Object... args) {

	}


	@Override
	public void resultOtherMode(JSONObject jsonEntity, int httpCode, Object... args) {
		//根据不同的code执行不同的响应处理方法
		JSONModeInfo modeInfo = JSONModeInfo.transFormationToJsonMode(TextUtils.isEmpty(jsonEntity.optString("code")) ? "other" : jsonEntity.optString("code"));
		// A missing or empty "code" is mapped from "other". Only CONFIRM is acted on: with the
		// add-cart code it updates the cart count and calls ResultAddcart, and with any other code
		// it calls ResultConfirm. All other modes are ignored.
		switch (modeInfo) {
			case CONFIRM:
				if (HTTP_ADDCART_CODE == httpCode) {
					MainManager.getInstance().setCarnum(jsonEntity.optInt("totalnum"));
					ResultAddcart(jsonEntity, httpCode, args);
				}else{
					ResultConfirm(jsonEntity, httpCode, args);
				}
				break;
			default:
				break;
		}
	}

	/***
	 * 添加购物车完成
	 */
	protected void ResultAddcart(JSONObject resultMode, int httpCode, Object... args) {
		//这里可以统一执行一些操作

	}

	protected void ResultConfirm(JSONObject result, int httpCode, Object... args) {

	}


	public void onChangeFragment() {

	}

	/**
	 * 通知Fragment刷新当前数据
	 */
	public void notifyDataChanged() {

	}

	/**
	 * 来自外部的通知
	 *
	 * @param params 外部传递进来的
	 */
	public void onChange(Object... params) {


	}

	public void setTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	public void setPagePam(String pagePam) {
		this.pagePam = pagePam;
	}

	public void showDefaultPage(int type, ViewGroup target, ButtonBuilderBase.ItemClickListener listener) {
		// All variants share one defaultView field. If it is already a child of target, nothing is
		// rebuilt, even when a different placeholder is requested. Showing on a second target
		// moves the reference, so hideDefaultPage then removes only the newest view.
		if (target.indexOfChild(defaultView) == -1) {
			defaultView = new ButtonBuilder(context).setState(type).setEmptyClickListener(listener).createView();
			target.addView(defaultView);
		}
	}

	public void showDefaultPage(int iconId, String title, String subtitle, ViewGroup target, ButtonBuilderBase.ItemClickListener listener) {
		if (target.indexOfChild(defaultView) == -1) {
			defaultView = new ButtonBuilder(context).setImageRes(iconId).setMessage(title).setSubMessage(subtitle).setEmptyClickListener(listener).createView();
			target.addView(defaultView);
		}
	}

	public void showDefaultPage(int iconId, int title, int subtitle, ViewGroup target, ButtonBuilderBase.ItemClickListener listener) {
		if (target.indexOfChild(defaultView) == -1) {
			defaultView = new ButtonBuilder(context).setImageRes(iconId).setMessageRes(title).setSubMessageRes(subtitle).setEmptyClickListener(listener).createView();
			target.addView(defaultView);
		}
	}

	// A null action leaves that side's button text, color and background unset.
	public void showDefaultPage(int iconId, String title, String subtitle, EntityAction action1, EntityAction action2, ViewGroup target, ButtonBuilderBase.ButtonClickListener listener) {
		if (target.indexOfChild(defaultView) == -1) {
			ButtonBuilderBase builderBase = new ButtonBuilder(context).setImageRes(iconId).setMessage(title).setSubMessage(subtitle).setButtonClickListener(listener);
			if (action1 != null) {
				builderBase.setLeftText(action1.getBtnText());
				builderBase.setLeftTextColor(action1.getBtnColor());
				builderBase.setLeftBackground(action1.getBtnBackground());
			}
			if (action2 != null) {
				builderBase.setRightText(action2.getBtnText());
				builderBase.setRightTextColor(action2.getBtnColor());
				builderBase.setRightBackground(action2.getBtnBackground());
			}
			defaultView = builderBase.createView();
			target.addView(defaultView);
		}
	}

	public void loadFailure(ViewGroup target, ButtonBuilderBase.ButtonClickListener listener) {
		// loadFailure, noData and noInternet do nothing for a null target, whereas the
		// showDefaultPage variants call indexOfChild on target directly.
		if (target != null && target.indexOfChild(defaultView) == -1) {
			ButtonBuilderBase builderBase = new ButtonBuilder(context).setState(4);
			builderBase.setLeftBackground(R.drawable.shape_btn_frame_orange_style);
			builderBase.setLeftText("重新加载");
			builderBase.setButtonClickListener(listener);
			defaultView = builderBase.createView();
			target.addView(defaultView);
		}
	}

	public void noData(ViewGroup target) {
		if (target != null && target.indexOfChild(defaultView) == -1) {
			defaultView = new ButtonBuilder(context).setState(2).createView();
			target.addView(defaultView);
		}
	}

	public void noInternet(ViewGroup target, ButtonBuilderBase.ButtonClickListener listener) {
		// Dismisses any loading dialog before the no-network placeholder is shown.
		Cancel();
		if (target != null && target.indexOfChild(defaultView) == -1) {
			ButtonBuilderBase builderBase = new ButtonBuilder(context).setState(3);
			builderBase.setLeftBackground(R.drawable.shape_btn_frame_orange_style);
			builderBase.setLeftText("检查设置");
			builderBase.setRightBackground(R.drawable.shape_btn_frame_green_style);
			builderBase.setRightText("重新加载");
			builderBase.setButtonClickListener(listener);
			defaultView = builderBase.createView();
			target.addView(defaultView);
		}
	}

	public void hideDefaultPage(ViewGroup target) {
		// The reference is kept after removal. Because it is no longer a child of target, the next
		// show call builds a fresh view.
		if (defaultView != null) {
			defaultView.setVisibility(View.GONE);
			target.removeView(defaultView);
		}
	}

	protected void Alert(String message) {
		// Shown only while the page is on top and the message is non-empty. The single button only
		// dismisses the dialog.
		if (isOnTop() && !TextUtils.isEmpty(message)) {
			new CUDialog.CUMessageDialogBuilder(getContext()).setTitle("提示").addMessage(message).addAction("我知道了", new CUDialogAction.ActionListener() {
				@Override
				public void onClick(Dialog dialog, int position) {
					dialog.dismiss();
				}
			}).onCreate().show();
		}
	}

	protected void AlertSelect(String alertString, OnDialogButtonListener leftListener, OnDialogButtonListener rightListener) {
		// Uses fixed labels: the left listener gets "确定" and the right listener gets "取消".
		AlertSelect(alertString, "确定", "取消", leftListener, rightListener);
	}

	protected void AlertSelect(String alertString, String yes, String no, OnDialogButtonListener leftListener, OnDialogButtonListener rightListener) {
		// Nothing is shown when the page is not on top; neither listener is called in that case.
		if (isOnTop()) {
			new ConfirmDialog(context, alertString, yes, no, leftListener, rightListener).show();
		}
	}

	/**
	 * 设置分享屏幕统计
	 */
	public void sharedAppViewScreen() {
		// Sends the tag built by getEpetPageTag, so the page_type, page_pam, $title and
		// $screen_name rules there apply.
		SensorsTracker.getInstance().trackScreenJson(getEpetPageTag());
	}

	public JSONObject getEpetPageTag() {
		// The tag is created lazily. page_type and page_pam are written only when absent, so the
		// first call fixes them: after a call with pageTitle "A", setTitle("B") still leaves
		// page_type "A". An empty pagePam leaves page_pam out. $title and $screen_name are
		// overwritten on every call.
		if (epetPageTag == null) {
			epetPageTag = new JSONObject();
		}
		try {
			if (!epetPageTag.has("page_type")) {
				epetPageTag.put("page_type", pageTitle);
			}
			if (!epetPageTag.has("page_pam")) {
				if (!TextUtils.isEmpty(pagePam)) {
					epetPageTag.put("page_pam", pagePam);
				}
			}
			epetPageTag.put("$title", acTitle);
			epetPageTag.put("$screen_name", getClass().getCanonicalName());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return epetPageTag;
	}

	public void setEpetPageTag(JSONObject tag) {
		// Replaces the whole tag, so a caller's tag keeps its own page_type. Passing null makes
		// the next getEpetPageTag build a new one.
		this.epetPageTag = tag;
	}


	// Set once at construction from Math.random() * 10000, truncated to a value from 0 to 9999.
	// Two instances can receive the same value.
	public int getClassId() {
		return classId;
	}

	protected String acTitle = "";

	public void setRefresh(boolean isRefresh) {

	}

	/**
	 * 获取页面名称
	 */
	public String getPageName() {
		// Returns "BaseFragment" for every subclass unless the subclass overrides it.
		return BaseFragment.class.getSimpleName();
	}

	/**
	 * 来源页面名称
	 */
	public CharSequence getSource() {
		// Prefers acTitle and falls back to pageTitle when acTitle is empty.
		return TextUtils.isEmpty(acTitle) ? getTitle() : acTitle;
	}


	/**
	 * 获取页面标题
	 */
	public String getTitle() {
		return pageTitle;
	}

	public String getAcTitle() {
		return acTitle;
	}

	public void setAcTitle(String acTitle) {
		this.acTitle = acTitle;
	}

	public LayoutInflater getInflater() {
		// Requires an attached activity, because getActivity is dereferenced without a null check.
		return getActivity().getLayoutInflater();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogUtils2.logDebug(CLASSNAME + "：setUserVisibleHint");
		// Passes visibility changes to Sensors so that fragments in pagers are tracked.
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}


	@Override
	public void LoginSucceed(String userName, String password) {
		// Only logs here; subclasses override this to react to login and should call super.
		LogUtils2.logInfo("Fragment:登录成功" + this.getClass().getSimpleName());
	}

}
