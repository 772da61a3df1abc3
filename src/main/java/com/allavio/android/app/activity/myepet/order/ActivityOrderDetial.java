/*
 * Shows one order's details and the actions allowed on it. httpInitData posts the "ORDER_ID_NAME"
 * extra with do=view, OrderDetialManager parses the response, and notifyDataChanged binds every
 * view from the manager. Pay or track, confirm receipt, change or return, rebuy and delete each
 * send a request or open a screen, and ResultSucceed routes the answers by flag. isfresh records
 * any state change so the screen can return result 5, and a PayforRecever broadcast triggers a
 * reload after payment. initViews must run before any request because it creates the manager and
 * the receiver.
 */
package com.allavio.android.app.activity.myepet.order;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.myreply.ActivityMyReplys;
import com.allavio.android.app.activity.myepet.order.cborder.ActivityChangeOrBack;
import com.allavio.android.app.library.pay.ActivityOrderPay;
import com.allavio.android.app.library.pay.utils.PayResultListener;
import com.allavio.android.app.library.pay.utils.PayforRecever;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetial;
import com.allavio.android.app.manager.myepet.order.OrderDetialManager;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener;
import com.allavio.android.app.refresh.PullToRefreshScrollView;
import com.allavio.android.app.view.dialog.listener.DialogClickListener;
import com.allavio.android.app.view.activity.order.PayLogView;
import com.allavio.android.app.view.activity.order.ShareOrderView;

import org.json.JSONObject;

/**
 * 订单详情页面
 * 
 */
public class ActivityOrderDetial extends BaseActivity implements
		PayResultListener, OnRefreshListener<ScrollView> {

	private PullToRefreshScrollView refreshScrollView;
	private TextView txtOrderid, txtOrderState, txtOrdertime, txtTotalPrice,
			txtSum, txtUsername, txtRemark;
	private Button btnGopay, btnSure, btnBuyonce;
	private ShareOrderView shareOrderView;
	private PayLogView payLogView;
	private View delete;
	private OrderDetialManager manager;

	/**
	 * Must run after getManager().setInfo, since it only reads the manager's current detail. Each
	 * view's visibility is set both ways so a reload with a new status rebinds correctly.
	 */
	public void notifyDataChanged() {
		EntityOrderDetial detial = getManager().getOrderDetial();
		// A deleted order hides the delete icon whatever its status; otherwise only status 0 shows
		// it.
		if (detial.isDel()) {
			delete.setVisibility(View.GONE);
		} else {
			switch (detial.getStats()) {
			case 0:// 未付款
				delete.setVisibility(View.VISIBLE);
				break;
			case 1:
			case 2:
				delete.setVisibility(View.GONE);
				break;
			case 4:
				delete.setVisibility(View.GONE);
				break;
			default:
				delete.setVisibility(View.GONE);
				break;
			}
		}
		// 订单编号和状态
		txtOrderid.setText(Html.fromHtml(detial.getDisOid()));
		txtOrderState.setText(Html.fromHtml(detial.getStats_name()));
		txtOrdertime.setText(Html.fromHtml(detial.getGettime()));
		// 实付款
		txtTotalPrice.setText(Html.fromHtml(detial.getDisNeedPay()));
		// 总件数和总价格
		txtSum.setText(Html.fromHtml(detial.toString()));
		// The button titles come from the detail, and an empty title hides the button, so the
		// response decides whether it appears.
		if (TextUtils.isEmpty(detial.getBtnPayTitle())) {
			btnGopay.setVisibility(View.GONE);
		} else {
			btnGopay.setVisibility(View.VISIBLE);
			btnGopay.setText(detial.getBtnPayTitle());
		}

		shareOrderView.setInfo(getManager().getShareOrderInfo());

		payLogView.setInfos(getManager().getPayLogs());

		txtUsername.setText(Html.fromHtml(detial.getUserMsg()));

		if (TextUtils.isEmpty(detial.getBtnSureTitle())) {
			btnSure.setVisibility(View.GONE);
		} else {
			btnSure.setVisibility(View.VISIBLE);
			btnSure.setText(detial.getBtnSureTitle());
		}

		if (TextUtils.isEmpty(detial.getMarkstr())) {
			txtRemark.setVisibility(View.GONE);
		} else {
			txtRemark.setVisibility(View.VISIBLE);
			txtRemark.setText(Html.fromHtml(detial.getMarkstr()));
		}

		// 未付款的订单不显示再次购买
		if (detial.getStats() == 0) {
			btnBuyonce.setVisibility(View.GONE);
		} else

		{
			btnBuyonce.setVisibility(View.VISIBLE);
		}

		// Fills linearGoods with the goods rows.
		getManager().showGoods(linearGoods, getLayoutInflater(), getBitmap());

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = null;
		switch (v.getId()) {
		// 去付款钮
		case R.id.btn_go_pay:
			// One button serves two roles. Status 0 opens ActivityOrderPay with the payoid under
			// "oids". Any other status, for example 2, opens ActivityFollowOrder with the detail's
			// oid.
			switch (getManager().getOrderDetial().getStats()) {
			case 0:
				intent = new Intent(this, ActivityOrderPay.class);
				intent.putExtra("pam1", 1);
				intent.putExtra("oids", getManager().getOrderDetial().getPayoid());
				intentAnimal(intent);
				break;
			default:
				intent = new Intent(this, ActivityFollowOrder.class);
				intent.putExtra("ORDER_ID_NAME", getManager().getOrderDetial().getOid());
				intentAnimal(intent);
				break;
			}
			break;
		// 确认收货或退换货
		case R.id.btn_change_or_back:
			// Statuses 1 and 2 confirm receipt after a dialog. Status 4 opens the change-or-return
			// screen only when isRstata is true and otherwise does nothing. Every other status
			// shows a toast.
			switch (getManager().getOrderDetial().getStats()) {
			case 1:
			case 2:
				AlertSelect("收货提示", "请确认您已经收到商品!",
						new DialogClickListener() {
							@Override
							public void Click(BasicDialog Dialog, View v) {
								httpSureOrder();
							}
						}, null);
				break;
			case 4:
				if (getManager().getOrderDetial().isRstata()) {
					intent = new Intent(this, ActivityChangeOrBack.class);
					// Passes on this screen's own intent extra, not the detail's oid.
					intent.putExtra("ORDER_ID_NAME",
							getIntent().getStringExtra("ORDER_ID_NAME"));
					intentAnimal(intent);
				}
				break;
			default:
				Toast("so sorry ! 不能操作");
				break;
			}
			break;
		case R.id.btn_once_buy:
			httpOnceBuy();
			break;
		}
	}

	private OrderDetialManager getManager() {
		return this.manager;
	}

	// 判断是否刷新到订单列表(防止订单状态改变后，订单列表不刷新)
	private boolean isfresh = false;
	/**
	 * Created in initViews, registered in onResume and unregistered in onDestroy.
	 */
	private PayforRecever payforRecever;

	/**
	 * Adds the whole order back to the cart: buytype "rebuy", gid "0" and the order id as "pam".
	 */
	private void httpOnceBuy() {
		setLoading();
		AfinalHttpUtil util = new AfinalHttpUtil(this, true);
		util.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult result, String datas,
					org.json.JSONObject jo) {
				CheckResult(result, 24, datas, jo);
			}
		});

		util.addPara("gid", "0");
		util.addPara("buytype", "rebuy");
		util.addPara("pam", getIntent().getStringExtra("ORDER_ID_NAME"));

		String sign_key = "do=addToCart";
		util.Post("appmall/cart.html?" + sign_key);
	}

	/**
	 * Posts do=delOrder for this order; a success reaches the DELETE_ORDER_CODE branch of
	 * ResultSucceed.
	 */
	final void httpDeleteOrder() {
		setLoading();
		AfinalHttpUtil util = new AfinalHttpUtil(this, true);
		util.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult result, String datas,
					org.json.JSONObject jo) {
				CheckResult(result, DELETE_ORDER_CODE, datas, jo);
			}
		});
		util.addPara("oid", getIntent().getStringExtra("ORDER_ID_NAME"));
		String sign_key = "do=delOrder";
		util.Post("appmall/user/orders.html?" + sign_key);
	}

	/**
	 * Posts do=confirmOrder; a success reaches the SURE_ORDER_CODE branch, which reloads the
	 * detail.
	 */
	final void httpSureOrder() {
		setLoading();
		AfinalHttpUtil util = new AfinalHttpUtil(this, true);
		util.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult result, String datas,
					org.json.JSONObject jo) {
				CheckResult(result, SURE_ORDER_CODE, datas, jo);
			}
		});
		util.addPara("oid", getIntent().getStringExtra("ORDER_ID_NAME"));
		String sign_key = "do=confirmOrder";
		util.Post("appmall/user/orders.html?" + sign_key);
	}

	/**
	 * Stops the pull indicator; the null check covers a call before initViews has found the view.
	 */
	final void onRefreshComplete() {
		if (refreshScrollView != null) {
			refreshScrollView.onRefreshComplete();
		}
	}

	/**
	 * These must stay distinct because ResultSucceed switches on them.
	 */
	private final int ORDER_DETIAL_CODE = 1, DELETE_ORDER_CODE = 2, SURE_ORDER_CODE = 3;

	@Override
	protected void LoginResult(String Action, String Pam1) {
		super.LoginResult(Action, Pam1);
		// Reloads the detail once the base class reports a login.
		httpInitData();
	}

	@Override
	public void PayforResult(boolean ispayfor, String msg, String error) {
		// A successful payment reloads the detail and sets isfresh so that back returns result 5;
		// a failure only shows the message.
		if (ispayfor) {
			httpInitData();
			isfresh = true;
		} else {
			Toast(msg);
		}
	}

	@Override
	public void ResultSucceed(JSONObject datas, int FLAG, Object... Param) {
		switch (FLAG) {
		case ORDER_DETIAL_CODE:
			// The manager must hold the new data before the views are rebound.
			getManager().setInfo(datas);
			notifyDataChanged();
			break;
		case DELETE_ORDER_CODE:
			isfresh = true;
			// The result is set before finish so the calling screen receives code 5 for a deleted
			// order.
			setResult(5);
			finish();
			break;
		case SURE_ORDER_CODE:
			isfresh = true;
			// Reloads to show the status after confirmation, then offers to open ActivityMyReplys.
			httpInitData();
			AlertSelect("温馨提示", "赶快去评价商品吧", new DialogClickListener() {

				@Override
				public void Click(BasicDialog Dialog, View v) {
					intentAnimal(new Intent(ActivityOrderDetial.this,
							ActivityMyReplys.class));
				}
			}, null);
			break;
		}
	}

	/**
	 * The right head button is the delete icon set in onCreate; deletion happens only after the
	 * dialog is confirmed.
	 */
	@Override
	public void RightListener(View v) {
		super.RightListener(v);
		AlertSelect("温馨提示", "确定删除订单?", new DialogClickListener() {
			@Override
			public void Click(BasicDialog Dialog, View v) {
				httpDeleteOrder();
			}
		}, null);
	}

	@Override
	public void httpInitData() {
		setLoading("正在加载 ....");
		AfinalHttpUtil util = new AfinalHttpUtil(this, true);
		util.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult result, String datas,
					org.json.JSONObject jo) {
				CheckResult(result, ORDER_DETIAL_CODE, datas, jo);
				onRefreshComplete();
			}
		});
		util.addPara("oid", getIntent().getStringExtra("ORDER_ID_NAME"));
		String sign_key = "do=view";
		util.Post("appmall/user/orders.html?" + sign_key);
	}

	@Override
	public void initViews() {
		super.initViews();
		// Created first because notifyDataChanged, onClick and ResultSucceed all read it.
		manager = new OrderDetialManager();

		payforRecever = new PayforRecever(this);
		// Payment results arrive through PayResultListener, which is PayforResult on this
		// activity.
		payforRecever.setPayResultListener(this);

		delete = findViewById(R.id.uiHead_right_img);
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.order_detial_scrool);
		refreshScrollView.setOnRefreshListener(this);
		txtOrderid = (TextView) findViewById(R.id.order_d_code);
		txtOrderState = (TextView) findViewById(R.id.order_d_state);
		txtOrdertime = (TextView) findViewById(R.id.order_d_time);
		txtTotalPrice = (TextView) findViewById(R.id.o_d_should_pay);
		txtSum = (TextView) findViewById(R.id.txt_total_msg);

		btnGopay = (Button) findViewById(R.id.btn_go_pay);
		btnGopay.setOnClickListener(this);

		shareOrderView = (ShareOrderView) findViewById(R.id.viewShareOrders);
		payLogView = (PayLogView) findViewById(R.id.viewPaylogs);

		txtUsername = (TextView) findViewById(R.id.o_d_user_msg);
		txtRemark = (TextView) findViewById(R.id.o_d_order_remark);

		btnSure = (Button) findViewById(R.id.btn_change_or_back);
		btnSure.setOnClickListener(this);
		// Hidden until a loaded detail supplies a title.
		btnSure.setVisibility(View.GONE);

		linearGoods = (LinearLayout) findViewById(R.id.view_order_detial_goods);

		btnBuyonce = (Button) findViewById(R.id.btn_once_buy);
		btnBuyonce.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// Set by a delete, a confirmation or a successful payment.
		if (isfresh) {
			// Result code 5 goes out through the back key here; a delete sets it before finish().
			setResult(5);
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_orderdetial_layout);
		setTitle("订单详情");
		setRight(R.drawable.btn_top_delete);
		// Views and the manager have to exist before the first request's callback can bind data.
		initViews();
		httpInitData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (payforRecever != null) {
			// The receiver is registered once in onResume and is unregistered here.
			unregisterReceiver(payforRecever);
		}
		if (manager != null) {
			// Released after the base teardown; later callbacks must not reach getManager.
			manager.onDestory();
			manager = null;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		httpInitData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the first resume registers; later resumes skip it so the receiver is never
		// registered twice.
		if (!receiverRegistered) {
			registerReceiver(payforRecever, new IntentFilter("com_allavio_android_payfor"));
			receiverRegistered = true;
		}
	}

	/**
	 * Guards registration in onResume.
	 */
	private boolean receiverRegistered = false;

	/**
	 * Container that showGoods fills with one row per item.
	 */
	private LinearLayout linearGoods;
}
