/*
 * Shows one order's details. onCreateView requests the order by orderid, and ResultSucceed parses
 * the reply through OrderDetialManager, fills the text fields and the goods, payment-log and
 * related-order lists, then sets which action buttons show. The buttons cancel the order (a
 * confirm dialog, then a delete request), open order tracking, or pay in ActivityOrderPay. A
 * successful delete or payment sets isfresh, so that leaving through OnbackPress refreshes the
 * parent MyorderFragment. setOrderid and setMyorderFragment must be called before the view is
 * created, since onCreateView requests the order straight away.
 */
package com.allavio.android.app.activity.myepet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.library.pay.ActivityOrderPay;
import com.allavio.android.app.entity.myepet.OrderDetialInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.fragment.childFragment.GoodsDetialFragment;
import com.allavio.android.app.fragment.manager.OrderDetialManager;
import com.allavio.android.app.util.AfinalHttpUtil;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONObject;

/**
 * <pre>
 * 订单详情页面
 * </pre>
 */
public class OrderDetialFragment extends BaseFragment {

	/**
	 * Header, payment summary and delivery text views, all written by LoadUI from the parsed
	 * order.
	 */
	private TextView o_d_code, o_d_state, o_d_time, o_d_P_should_money,
			o_d_o_totle_money, o_d_d_should_pay, o_d_o_my_balance,
			o_d_p_name, o_d_p_phone, o_d_p_address, o_d_p_order_msg,
			o_d_p_goods_money, o_d_p_yunfei, o_d_p_order_money;

	private ImageButton order_d_cancel_btn, order_d_back_btn;

	private Button order_follow_btn,go_pay_btn;
	
	private LinearLayout goods_list_linear, payfor_logs_linear,share_order_linear;
	private TextView share_order_tip;
	//关联订单布局中固有子控件的数量
	private int shareOrderFixedCount;

	/**
	 * Request ids passed to CheckResultForView and returned to ResultSucceed as opearnid, which
	 * tells the detail load apart from the delete.
	 */
	private final int ORDER_DETIAL_CODE = 1, DELETE_ORDER_CODE = 2;

	private OrderDetialManager detialManager;

	/**
	 * Last parsed order, null until the first detail reply; the follow and pay buttons read its
	 * oid and payoid.
	 */
	private OrderDetialInfo orderDetialInfo;

	private FinalBitmap finalBitmap;
	//用于判断是否影响上级列表
	private boolean isfresh = false;

	/**
	 * The order id defaults to "0" until setOrderid is called.
	 */
	public OrderDetialFragment() {
		orderid = "0";
	}

	/**
	 * Parent list, refreshed on the way back only when isfresh is set.
	 */
	private MyorderFragment myorderFragment;

	public void setMyorderFragment(MyorderFragment myorderFragment) {
		this.myorderFragment = myorderFragment;
	}

	private String orderid;

	/**
	 * Must be set before the view is created; onCreateView and LoginSucceed both request the order
	 * with this id.
	 */
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_orderdetial_layout, null);
		detialManager = OrderDetialManager.getInstance(context);
		// initUI must run before getOrder, because the reply handler writes into the views found
		// there.
		initUI();
		getOrder(orderid);
		return view;
	}

	private void initUI() {
		finalBitmap = FinalBitmap.create(context);
		o_d_code = (TextView) view.findViewById(R.id.order_d_code);
		o_d_state = (TextView) view.findViewById(R.id.order_d_state);
		o_d_time = (TextView) view.findViewById(R.id.order_d_time);
		o_d_P_should_money = (TextView) view
				.findViewById(R.id.order_d_pay_should_totle_money);
		o_d_o_totle_money = (TextView) view
				.findViewById(R.id.order_d_o_order_totle_money);
		o_d_d_should_pay = (TextView) view
				.findViewById(R.id.order_d_o_should_totle_money);
		o_d_o_my_balance = (TextView) view
				.findViewById(R.id.order_d_o_order_my_balance);

		o_d_p_name = (TextView) view.findViewById(R.id.order_d_p_name);
		o_d_p_phone = (TextView) view.findViewById(R.id.order_d_p_phone);
		o_d_p_address = (TextView) view.findViewById(R.id.order_d_p_address);
		o_d_p_order_msg = (TextView) view.findViewById(R.id.order_d_p_ordermsg);
		o_d_p_goods_money = (TextView) view
				.findViewById(R.id.order_d_p_goods_totle_money);
		o_d_p_yunfei = (TextView) view.findViewById(R.id.order_d_p_yunfei);
		o_d_p_order_money = (TextView) view
				.findViewById(R.id.order_d_p_order_totle_money);
		order_d_cancel_btn = (ImageButton) view
				.findViewById(R.id.btn_order_cancel);
		order_follow_btn = (Button) view.findViewById(R.id.btn_order_follow);
		go_pay_btn = (Button) view.findViewById(R.id.btn_go_pay);
		order_d_back_btn = (ImageButton) view.findViewById(R.id.order_d_back_btn);
		goods_list_linear = (LinearLayout) view
				.findViewById(R.id.goods_list_linear);
		payfor_logs_linear = (LinearLayout) view
				.findViewById(R.id.payfor_logs_linear);
		share_order_linear = (LinearLayout) view.findViewById(R.id.share_order_linear);
		// Taken before any rows are added, so it counts only the layout's own children. LoadUI
		// deletes everything after this index before adding rows: with 2 fixed children, 3 orders
		// and 2 separators give 7 children, and removeViews(2, 5) clears them on reload.
		shareOrderFixedCount = share_order_linear.getChildCount();
		share_order_tip = (TextView) view.findViewById(R.id.share_order_tip);

		// The fragment itself handles the clicks; onClick dispatches on the view id.
		order_d_cancel_btn.setOnClickListener(OrderDetialFragment.this);
		order_follow_btn.setOnClickListener(OrderDetialFragment.this);
		go_pay_btn.setOnClickListener(OrderDetialFragment.this);
		order_d_back_btn.setOnClickListener(OrderDetialFragment.this);
	}

	/**
	 * 设置按钮状态
	 * @param detialInfo
	 */
	private void setState(OrderDetialInfo detialInfo) {
		if(detialInfo==null){
			return;
		}
		// A deleted order hides all three action buttons. Otherwise the follow button always
		// shows, and cancel shows only while stats is 0. Pay shows for payed_stats 0 and hides for
		// 1; any other payed_stats leaves the pay button as it was.
		int paystate=detialInfo.getPayed_stats();
		boolean isDel=detialInfo.isDel();
		int stats=detialInfo.getStats();
		if(isDel){
			order_d_cancel_btn.setVisibility(View.GONE);
			order_follow_btn.setVisibility(View.GONE);
			go_pay_btn.setVisibility(View.GONE);
		}else{
			order_follow_btn.setVisibility(View.VISIBLE);
			
			if(stats==0){
				order_d_cancel_btn.setVisibility(View.VISIBLE);
			}else{
				order_d_cancel_btn.setVisibility(View.GONE);
			}
			
			switch(paystate){
			case 0:
				go_pay_btn.setVisibility(View.VISIBLE);
				break;
			case 1:
				go_pay_btn.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Routes each successful reply by its request id. A detail reply is parsed, drawn and sets the
	 * buttons. A delete reply shows a toast, marks the list for refresh and leaves the page.
	 */
	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case ORDER_DETIAL_CODE:
			// If getData yields null, LoadUI shows a load-failed toast and setState returns
			// without changing the buttons.
			orderDetialInfo = detialManager.getData(result);
			LoadUI(orderDetialInfo);
			setState(orderDetialInfo);
			break;
		case DELETE_ORDER_CODE:
			Toast(getString(R.string.caozuo_succeed));
			// Set before OnbackPress so that the parent list reloads without the deleted order.
			isfresh=true;
			OnbackPress();
			break;
		}

	}

	/**
	 * 获取订单详情
	 * 
	 * @param oid
	 */
	private void getOrder(String oid) {
		// Shows a loading dialog and posts the order id; the reply goes to CheckResultForView
		// under ORDER_DETIAL_CODE before the dialog closes. This is called on create, after login
		// and after a successful payment.
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, ORDER_DETIAL_CODE, true);
				Cancel();
			}
		});
		httpUtil.addPara("oid", oid);
		httpUtil.Excute("http://api.mall.example/appmall/user/orders.html?do=view");
	}

	/**
	 * 加载页面
	 * 
	 * @param orderDetialInfo
	 */
	private void LoadUI(OrderDetialInfo orderDetialInfo) {
		if (orderDetialInfo == null) {
			Toast(getString(R.string.data_load_failed));
		} else {
			o_d_code.setText((orderDetialInfo.getOid()));
			o_d_state.setText(orderDetialInfo.getStats_name());
			o_d_time.setText(orderDetialInfo.getGettime());
			// The amount due fills both the top line and the summary line.
			o_d_P_should_money.setText("￥" + orderDetialInfo.getNeed_pay());
			o_d_o_totle_money.setText("￥" + orderDetialInfo.getSummoney());
			o_d_d_should_pay.setText("￥" + orderDetialInfo.getNeed_pay());
			o_d_o_my_balance.setText("￥" + orderDetialInfo.getLeftmoney());

			o_d_p_name.setText(orderDetialInfo.getRealname());
			o_d_p_phone.setText(orderDetialInfo.getPhone());
			o_d_p_address.setText(orderDetialInfo.getAddress());
			o_d_p_order_msg.setText(orderDetialInfo.getMarkstr());
			o_d_p_goods_money.setText("￥" + orderDetialInfo.getDgmoney());
			o_d_p_yunfei.setText("￥" + orderDetialInfo.getYfmoney());
			o_d_p_order_money.setText("￥" + orderDetialInfo.getSummoney());

			// 加载购买的商品
			List<OrderDetialInfo.good> goods = orderDetialInfo.getGoods();
			// An order without goods gets a toast and the goods section is hidden.
			if (goods == null || goods.isEmpty()) {
				Toast(getString(R.string.order_is_no_goods));
				goods_list_linear.setVisibility(View.GONE);
			} else {
				goods_list_linear.setVisibility(View.VISIBLE);
				// Clears rows from an earlier load so a refresh does not duplicate them.
				goods_list_linear.removeAllViews();
				for (int i = 0; i < goods.size(); i++) {
					// Final so that the row's click listener can read the item's gid.
					final OrderDetialInfo.good name = goods.get(i);
					View v = inflater.inflate(
							R.layout.item_orderdetial_goods_layout, null);
					TextView od_goodsid, od_goodsname, od_goods_num, od_goods_price;
					ImageView od_goods_photo;
					od_goodsid = (TextView) v
							.findViewById(R.id.order_detial_goodsid);
					od_goodsname = (TextView) v
							.findViewById(R.id.order_detial_goodsname);
					od_goods_price = (TextView) v
							.findViewById(R.id.order_detial_goods_price);
					od_goods_num = (TextView) v
							.findViewById(R.id.order_detial_goods_num);
					od_goods_photo = (ImageView) v
							.findViewById(R.id.order_detial_goods_photo);

					od_goodsid.setText((name.getGid()));
					od_goodsname.setText(name.getSubject());
					od_goods_price.setText(name.getPrice());
					od_goods_num.setText(name.getBuynum());
					// FinalBitmap fills the image view from the photo path with the fixed suffix
					// appended.
					finalBitmap.display(od_goods_photo, name.getPhoto() + "-100-100-c.png");
					
					// Tapping a goods row opens GoodsDetialFragment for that item's gid.
					v.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							GoodsDetialFragment saveFragment=new GoodsDetialFragment();
							saveFragment.setGid(name.getGid());
							managers.IntentFragment(saveFragment, "goodsDetial");
						}
					});
					goods_list_linear.addView(v);
				}
			}

			// 加载支付记录
			List<OrderDetialInfo.paylog> paylogs = orderDetialInfo.getPaylogs();
			if (paylogs == null || paylogs.isEmpty()) {
				payfor_logs_linear.setVisibility(View.GONE);
			} else {
				payfor_logs_linear.setVisibility(View.VISIBLE);
				// Drops log rows left from an earlier load before adding the new ones.
				payfor_logs_linear.removeAllViews();
				for (int i = 0; i < paylogs.size(); i++) {
					OrderDetialInfo.paylog name = paylogs.get(i);
					View v_pay = inflater.inflate(
							R.layout.item_orderdetial_paylogs_layout, null);
					TextView pay_id, pay_msg;
					pay_id = (TextView) v_pay.findViewById(R.id.pay_id_text);
					pay_msg = (TextView) v_pay.findViewById(R.id.pay_msg_text);

					pay_id.setText("支付编号：" + name.getPayid());
					pay_msg.setText(name.getMsg());
					payfor_logs_linear.addView(v_pay);
					//添加分割线
					View line=inflater.inflate(R.layout.view_line_layout, null);
					// A separator is inflated on every pass but added only between rows, so n logs
					// get n-1 lines: with 3 logs, lines follow only the first and second.
					if(i<(paylogs.size()-1)){
						payfor_logs_linear.addView(line);
					}
				}
			}
			//加载关联订单
			OrderDetialInfo.Share share=orderDetialInfo.getShare();
			// The section is hidden when there is no share data or it lists no orders.
			if(share==null||share.getOrders()==null||share.getOrders().isEmpty()){
				share_order_linear.setVisibility(View.GONE);
			}else{
				share_order_tip.setText(share.getMsg());
				List<OrderDetialInfo.shareOrder> orders=share.getOrders();
				share_order_linear.setVisibility(View.VISIBLE);
				// Keeps the layout's own leading children and removes only the rows added by a
				// previous load.
				share_order_linear.removeViews(shareOrderFixedCount,
						share_order_linear.getChildCount() - shareOrderFixedCount);
				View v;
				int [] viewid={R.id.share_order_name,R.id.share_order_id,R.id.share_order_totle,R.id.share_send_tip};
				for(int i=0;i<orders.size();i++){
					OrderDetialInfo.shareOrder order=orders.get(i);
					v=inflater.inflate(R.layout.view_shareorder_layout, null);
					TextView name,oid,summoney,tip;
					name=(TextView) v.findViewById(viewid[0]);
					oid=(TextView) v.findViewById(viewid[1]);
					summoney=(TextView) v.findViewById(viewid[2]);
					tip=(TextView) v.findViewById(viewid[3]);
					// Related orders are numbered from 1 in display order.
					name.setText("订  单   "+(i+1)+":");
					oid.setText(order.getOid());
					summoney.setText(order.getSummoney());
					tip.setText(order.getTip());
					
					share_order_linear.addView(v);
					//添加分割线
					View line=inflater.inflate(R.layout.view_line_layout, null);
					if(i<(orders.size()-1)){
						share_order_linear.addView(line);
					}
				}
			}
		}
	}

	/**
	 * 删除订单操作
	 * 
	 * @param oid
	 *            订单编号
	 */
	private void DeleteOrder(String oid) {
		// Shows a progress dialog and posts the order id for deletion; success comes back to
		// ResultSucceed as DELETE_ORDER_CODE.
		Alert(getString(R.string.opearn_img));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, DELETE_ORDER_CODE, false);
				Cancel();
			}
		});
		httpUtil.addPara("oid", oid);
		httpUtil.Excute("http://api.mall.example/appmall/user/orders.html?do=delOrder");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.order_d_back_btn://返回
			OnbackPress();
			break;
		case R.id.btn_order_cancel://取消订单
			// This only asks for confirmation; the delete request is sent from onSureListener when
			// the user confirms.
			AlertSelect(getString(R.string.warm_title),
					getString(R.string.cancel_order_tip),
					getString(R.string.sure),
					getString(R.string.cancel),
					onSureListener, null);
			break;
		case R.id.btn_order_follow:
			Intent intent_follow=new Intent(context, FollowOrderActivity.class);
			// Uses the oid from the last detail reply, not the orderid field.
			intent_follow.putExtra("OIDNAME", orderDetialInfo.getOid());
			startActivity(intent_follow);
			((Activity)context).overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_to_left);
			break;
		case R.id.btn_go_pay://支付
			Intent intent=new Intent(context,ActivityOrderPay.class);
			// The pay id is passed as a string, and the screen is started with request code 11.
			intent.putExtra("oids", ""+orderDetialInfo.getPayoid());
			startActivityForResult(intent, 11);
			((Activity)context).overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_to_left);
			break;
		}
	}

	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		getOrder(orderid);
	}

	/**
	 * 删除订单弹出窗的确定事件
	 */
	private DialogInterface.OnClickListener onSureListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Deletes the order named by the orderid field.
			DeleteOrder(orderid);
		}
	};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on the result code. For 11, PAYFOR_RESULT true reloads the order and marks the
		// list for refresh, while false only shows a failure toast; other codes do nothing.
		switch (resultCode) {
		case 11:
			// 支付后刷新页面
			if(data.getBooleanExtra("PAYFOR_RESULT", false)){
				Toast("支付成功！");
				getOrder(orderid);
				isfresh=true;
			}else{
				Toast("支付失败！");
			}	
			break;
		default:
			break;
		}
	}

	/**
	 * 回退处理,是否需要更新订单列表
	 */
	private void OnbackPress() {
		// The parent list refreshes only if this page changed the order and a parent was set; then
		// the fragment manager pops this page.
		if(isfresh&&myorderFragment!=null){
			myorderFragment.Refresh();
		}
		managers.BackPress(this);
	}
	
}
