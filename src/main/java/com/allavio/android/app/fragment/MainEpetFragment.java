/*
 * Shows the user centre screen: avatar, nickname, unread count, order counters, daily sign-in
 * button and the phone and email binding flags, all filled from the shared EpetCenterManager.
 * setRefresh posts to the user endpoint. CheckResult then routes the reply by request code to
 * ResultSucceed or ResultFailed, where success stores the JSON in the manager and redraws the
 * views. A receiver registered in onResume for "change_epet_state" reports login changes through
 * epetChanged. Pull-to-refresh, a login result and onChange all start a reload, and when there is
 * no centre info the views fall back to a logged-out look.
 */
package com.allavio.android.app.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.myreply.ActivityMyReplys;
import com.allavio.android.app.activity.myepet.order.ActivityMyorderList;
import com.allavio.android.app.activity.myepet.setting.ActivitySetting;
import com.allavio.android.app.basic.BaseFragment;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeJson;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.myepet.EntityCenterInfo;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.manager.image.ImagePreviewManager;
import com.allavio.android.app.manager.myepet.center.EpetCenterManager;
import com.allavio.android.app.manager.myepet.center.EpetChangeListener;
import com.allavio.android.app.manager.myepet.center.EpetRefreshReceiver;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshScrollView;
import com.allavio.android.app.view.mytab.epetorder.MyTabCenterOrder;
import com.allavio.android.app.view.mytab.epetorder.OnOrdersClickListener;

import org.json.JSONObject;

public class MainEpetFragment extends BaseFragment implements EpetChangeListener,
		PullToRefreshBase.OnRefreshListener<ScrollView>,OnOrdersClickListener{
	/**
	 * These request codes let ResultSucceed and ResultFailed tell the user-info load (1) apart
	 * from the sign-in request (2).
	 */
	private final int INIT_CENTER_CODE = 1;
	private final int QD_SUCCEED_CODE = 2;
	private EpetCenterManager epetManager;
	private EpetRefreshReceiver refreshReceiver;
	//头像信息
	public View userphoto;
	//个人填写的名称
	private TextView txtuserName;
	//未读消息数量
	private TextView num_unRead_msg;
	//榜单入口
	private View item_menu_bangbox;
	private PullToRefreshScrollView refreshScrollView;
	//每日签到
	public View btn_qiandao;
	//退出/登陆按钮
	public Button exit_login_btn;
	/**
	 * Fetches the manager singleton lazily; every use goes through here, so callers never see
	 * null.
	 */
	final EpetCenterManager getManager() {
		if(this.epetManager==null){
			epetManager = EpetCenterManager.getInstance();
		}
		return this.epetManager;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getManager();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept and reused, so views are bound and the first load is started
		// only once. On later calls the view is detached from its old parent, because a view that
		// still has a parent cannot be attached again.
		if(contentView==null){
			super.contentView = inflater.inflate(R.layout.fragment_main_epet_layout, container, false);
			initViews();
			setRefresh(true);
		}
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if(parent!=null){
			parent.removeView(contentView);
		}
		return contentView;
	}
	/**
	 * 菜单项点击（需要登录）
	 */
	private View.OnClickListener item_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Menu items go to the manager only for logged-in users; everyone else gets the login
			// prompt.
			if(getShareUtil().isLogined()){
				getManager().onItemClick(context,v);
			}else{PleaseLogin();}
		}
	};
	/**
	 * Does nothing until initViews has bound the scroll view.
	 */
	final void onRefreshComplete(){
		if(refreshScrollView!=null){
			refreshScrollView.onRefreshComplete();
		}
	}
	@Override
	protected void httpInitData() {
		// Each load uses a new AfinalHttpUtil. Its callback stops the refresh indicator whatever
		// the outcome.
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, false);
		httpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult mode, String message, JSONObject obj) {
				CheckResult(mode, INIT_CENTER_CODE, message, obj);
				onRefreshComplete();//停止刷新
			}
		});
		httpUtil.Post("appmall/user/");
	}

	/**
	 * 刷新UI显示
	 */
	private void notifyDataSetChanged(){
		// The ranking entry follows the manager on every redraw, even when there is no centre
		// info.
		if(getManager().isShowBangbox()){
			item_menu_bangbox.setVisibility(View.VISIBLE);
		}else{
			item_menu_bangbox.setVisibility(View.GONE);
		}
		//填充数据
		EntityCenterInfo info = getManager().getCenterInfo();
		if(info!=null){
			Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.test_photo);
			// The bundled test photo is passed as both fallback bitmaps for the avatar.
			getBitmap().display(userphoto, getManager().getAvatarUrl(context,100),defaultBitmap, defaultBitmap);
			//显示昵称
			txtuserName.setText(Html.fromHtml(info.getDisName()));
			//设置订单数目变化
			tabCenterOrder.setWaitpaynum(info.getWaitpay());	//待付款
			tabCenterOrder.setWaitgetnum(info.getWaitget());	//待收货
			tabCenterOrder.setWaitreplynum(info.getWait_rpnum());//待评论
			//显示未读消息数量
			if(info.getUnread_msg()>0){
				num_unRead_msg.setVisibility(View.VISIBLE);
				num_unRead_msg.setText(String.valueOf(info.getUnread_msg()));
			}else{
				num_unRead_msg.setVisibility(View.GONE);
				num_unRead_msg.setText("0");
			}
			//是否可以签到
			if(info.isCanSign()){
				btn_qiandao.setVisibility(View.VISIBLE);
			}else{
				btn_qiandao.setVisibility(View.GONE);
			}
			//是否绑定了邮箱和绑定手机
			bind_phone.setChecked(getManager().isBindPhone());
			bind_email.setChecked(getManager().isBindEmail());
			// While logged in, the button is relabelled but kept hidden; it shows only in the
			// logged-out layout.
			exit_login_btn.setText("注销登录");
			exit_login_btn.setVisibility(View.GONE);
		}else{
			notifyDataSetoutLogin();
		}
	}
	/**设置退出状态*/
	private void notifyDataSetoutLogin(){
		// The cast requires the avatar view found in initViews to be an ImageView.
		ImageView srcView = (ImageView) userphoto;
		srcView.setImageResource(R.drawable.test_photo);
		btn_qiandao.setVisibility(View.GONE);
		txtuserName.setText("未登录");
		num_unRead_msg.setText("0");
		num_unRead_msg.setVisibility(View.GONE);
		tabCenterOrder.resetCounts();
		//显示一个登陆按钮
		exit_login_btn.setVisibility(View.VISIBLE);
		exit_login_btn.setText("账号登录");
		bind_phone.setChecked(false);
		bind_email.setChecked(false);
	}
	/**
	 * 签到请求
	 */
	private void httpQiandao(){
		// Unlike the user-info load, this callback does not stop the refresh indicator.
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, false);
		httpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult mode, String message, JSONObject obj) {
				CheckResult(mode, QD_SUCCEED_CODE, message, obj);
			}
		});
		httpUtil.Post("appmall/user/?do=daysign");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.user_photo_image:{
				if(getShareUtil().isLogined()){
					//预览头像
					EntityCenterInfo info = getManager().getCenterInfo();
					if(info!=null){
						ImagePreviewManager.preview(context,info.getAvatar());
					}
				}
				else{ PleaseLogin();}break;
			}
			case R.id.ico_setting://个人设置
				intentAnimal(new Intent(context,ActivitySetting.class));
				break;
			case R.id.btn_epet_qiandao://每日签到
				if(getShareUtil().isLogined()){
					httpQiandao();
				}
				else{ PleaseLogin();}break;
			case R.id.item_menu_bangbox://打开榜单网页
				GoWebView(getManager().getBangboxUrl());
				break;
			// A logged-out user gets the login prompt; for a logged-in user this click does
			// nothing here.
			case R.id.exit_login_btn:{
				if(!getShareUtil().isLogined()){
					PleaseLogin();
				}
				break;
			}
			default:
				break;
		}

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver exists only after onResume, so this check avoids unregistering one that was
		// never registered.
		if(refreshReceiver!=null){
			context.unregisterReceiver(refreshReceiver);
		}
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// A pull gesture reloads without the wait message; initial loads pass true instead.
		setRefresh(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The receiver is registered once and kept until onDestroy, so broadcasts still arrive
		// while the fragment is paused.
		if(refreshReceiver==null){
			refreshReceiver = new EpetRefreshReceiver(getManager());
			refreshReceiver.setEpetChangeListener(this);
			context.registerReceiver(refreshReceiver, new IntentFilter("change_epet_state"));
		}
	}

	@Override
	protected void LoginResult(String userName, String userpass) {
		super.LoginResult(userName, userpass);
		setRefresh(true);
	}

	@Override
	protected void ResultFailed(int resultCode, ModeJson mode, String message,
			Object... extend) {
		super.ResultFailed(resultCode, mode, message, extend);
		// A failed sign-in triggers a reload only when the mode is ALERT. Any other failure,
		// including the user-info load, just stops the refresh indicator.
		switch (resultCode) {
		case QD_SUCCEED_CODE:{
			if(mode.equals(ModeJson.ALERT)){
				//需要重新加载
				setRefresh(true);
			}
			break;
		}
		default:
			onRefreshComplete();
			break;
		}
	}

	@Override
	public void PleaseLogin() {
		// Stopping the spinner first keeps it from running behind the login prompt.
		onRefreshComplete();
		super.PleaseLogin();
	}
	
	@Override
	protected void ResultSucceed(JSONObject result, int resultCode,
			Object... extend) {
		switch (resultCode) {
		case INIT_CENTER_CODE:{
			// A successful user-info reply marks the user as logged in and stores the JSON before
			// the redraw reads it.
			getShareUtil().setLogoState(true);
			getManager().setInfo(result);
			//显示数据
			notifyDataSetChanged();
			smoothScrollToTop();
			break;
		}
		case QD_SUCCEED_CODE:{
			// The button is hidden at once, then a full reload with the wait message fetches the
			// updated state.
			btn_qiandao.setVisibility(View.GONE);
			//需要重新加载
			setRefresh(true);
			break;
		}
		default:
			break;
		}
	}

	private void smoothScrollToTop() {
		if(refreshScrollView!=null){
			refreshScrollView.getRefreshableView().smoothScrollTo(0, 0);
		}
	}

	private CheckBox bind_phone;
	private CheckBox bind_email;
	@Override
	protected void initViews() {
		super.initViews();
		// The fragment itself handles clicks on the avatar, settings, sign-in, ranking entry and
		// login button.
		refreshScrollView = (PullToRefreshScrollView) contentView.findViewById(R.id.epet_scroll_view);
		refreshScrollView.setOnRefreshListener(this);
		userphoto = contentView.findViewById(R.id.user_photo_image);
		userphoto.setOnClickListener(this);
		txtuserName = (TextView) contentView.findViewById(R.id.center_username_text);
		num_unRead_msg = (TextView) contentView.findViewById(R.id.txt_center_num_msg);
		item_menu_bangbox = contentView.findViewById(R.id.item_menu_bangbox);
		// The ranking entry stays hidden until a redraw finds that the manager allows it.
		item_menu_bangbox.setVisibility(View.GONE);
		item_menu_bangbox.setOnClickListener(this);
		//是否绑定手机
		bind_phone = (CheckBox) contentView.findViewById(R.id.ico_epet_bind_phone);
		//是否绑定邮箱
		bind_email = (CheckBox) contentView.findViewById(R.id.ico_epet_bind_email);
		//个人设置
		contentView.findViewById(R.id.ico_setting).setOnClickListener(this);
		//我的订单
		tabCenterOrder = (MyTabCenterOrder) contentView.findViewById(R.id.view_my_orders);
		tabCenterOrder.setOnItemClickListener(this);
		btn_qiandao = contentView.findViewById(R.id.btn_epet_qiandao);
		btn_qiandao.setOnClickListener(this);
		exit_login_btn = (Button) contentView.findViewById(R.id.exit_login_btn);
		exit_login_btn.setOnClickListener(this);
		//管理器提供的菜单项
		for (int resId : getManager().menuItemIds) {
			contentView.findViewById(resId).setOnClickListener(item_click);
		}
		smoothScrollToTop();
		// The screen starts in the logged-out look until the first load succeeds.
		notifyDataSetoutLogin();
	}
	@Override
	public void notifyDataChanged() {
		super.notifyDataChanged();
		// Data-change notices only log here; they start no reload.
		AppLog.log("个人中心不用刷新");
	}

	@Override
	public void onChange(Object... params) {
		super.onChange(params);
		if(getShareUtil().isLogined()){
			// The reload is skipped while isLoadData is set, and it runs without the wait message.
			if(!isLoadData){
				setRefresh(false);
			}
		}else{ PleaseLogin();}
	}
	private MyTabCenterOrder tabCenterOrder;
	/**
	 * 我的订单标签页点击时
	 */
	@Override
	public void OrdersClick(View v,int ClickIndex) {
		if(getShareUtil().isLogined()){
			Intent intent ;
			// Index 1 opens the order list with extra "pam" 1, index 2 with 2 and index 4 with 3.
			// Index 3 opens the reply list, and any other index is ignored.
			switch (ClickIndex) {
				case 1:	//待付款
					intent = new Intent(context,ActivityMyorderList.class);
					intent.putExtra("pam", 1);
					intentAnimal(intent);
					break;
				case 2:	//待收货
					intent = new Intent(context,ActivityMyorderList.class);
					intent.putExtra("pam", 2);
					intentAnimal(intent);
					break;
				case 3:	//待评价
					intentAnimal(new Intent(context,ActivityMyReplys.class));
					break;
				case 4:	//全部订单
					intent = new Intent(context,ActivityMyorderList.class);
					intent.putExtra("pam", 3);
					intentAnimal(intent);
					break;
				default:
					break;
			}
		}else{
			PleaseLogin();
		}
	}
	/**
	 * 登录状态变化时
	 */
	@Override
	public void epetChanged(int status) {
		// Status 2 resets to the logged-out layout and asks for login. Status 1 and any other
		// value reload without the wait message.
		switch (status) {
			case 1:{
				setRefresh(false);
				break;
			}
			case 2:{
				notifyDataSetoutLogin();
				//返回登陆请求
				PleaseLogin();
				break;
			}
			default:
				setRefresh(false);
				break;
		}
	}

	@Override
	public void setRefresh(boolean isInitloadData) {
		super.setRefresh(isInitloadData);
		// The base setRefresh runs first. True adds a wait message, and in both cases httpInitData
		// sends a fresh request.
		if(isInitloadData){
			setLoading("请稍后 ....");
		}
		httpInitData();
	}
}
