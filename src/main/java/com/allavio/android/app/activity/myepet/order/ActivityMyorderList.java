/*
 * Shows the member's orders under four tabs: all, pending payment, pending receipt and pending
 * review. The list is paged and fetched from "/user/orders.html" with page and tp parameters.
 * ManagerOrderList holds the rows and the current tab mode. setRefresh resets pageNum to 1 and
 * reloads, while a pull up increments pageNum and fetches the next page. Row buttons start
 * payment, rebuy, confirm receipt or open the detail page, and results come back through
 * ResultSucceed keyed by request code. The isNeedRefresh flag is set before leaving for pages that
 * may change an order, and onResume consumes it. The payment-result receiver is registered in
 * onResume and unregistered in onDestroy.
 */
package com.allavio.android.app.activity.myepet.order;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.AlertActivityWebViewActivity;
import com.allavio.android.app.adapter.myepet.order.AdapterOrderList;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.config.PublicApi;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderButtom;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderInfo;
import com.allavio.android.app.library.pay.utils.PayResultListener;
import com.allavio.android.app.library.pay.utils.PayforRecever;
import com.allavio.android.app.manager.broadcast.ManagerBroadcast;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.order.ManagerOrderList;
import com.allavio.android.app.order.play.EpetPayutils;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;
import com.allavio.devin.router.annotation.Route;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import app.analytics.Ignored;
import app.util.LogUtils2;
import app.util.StringUtils;
import app.web.OnClickCallback;

import org.json.JSONObject;

import java.util.List;

@Route(path = "order_list")
public class ActivityMyorderList extends BaseRefreshListViewActivity implements OnTabSelectedListener,OnClickCallback, PayResultListener,
PullToRefreshBase.OnRefreshListener2<ListView>{
	private AdapterOrderList adapterMyOrder;
	private ManagerOrderList manager;
	private MyTopTabView myTabbar;
	private PayforRecever payforRecever;
	
	@Override
	public void LoginSucceed(String memberID, String member_token) {
		super.LoginSucceed(memberID, member_token);
		// Reload from page 1 once the member is logged in.
		setRefresh(true);
	}
	
	/**
	 * 处理支付回调
	 * @param isSucceed 是否成功
	 */
	@Override
	public void PayforResult(boolean isSucceed, String orderIds,String payMode) {
		//如果支付成功
		if (isSucceed) {
			//更新本页面的数据的同时，发送全局监控变化
			ManagerBroadcast.sendEpetRefresh(this);
			// Other screens are told through the global broadcast, and this list reloads from page
			// 1.
			setRefresh(true);
		}
	}
	
	/**
	 * 回复
	 */
	protected final void goOrderReply(String orderId){
		// onResume will reload the list when the user comes back from the reply page.
		isNeedRefresh=true;
		GoActivity.GoEpetOrderReply(this, orderId);
	}
	
	/**
	 * 定义获取订单列表的标志
	 */
	private final int GET_ORDER_CODE=1;
	//定义确认收货code
	private final int SURE_SHOU_HUO=2;
	
	//获取管理对象
	private ManagerOrderList getManager(){
		return manager;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_myorders_layout);
		setTitle("我的订单");
		initViews();
		// onCreate only starts the first load here when the "pam" extra is absent or "1". For any
		// other value it sends no request itself.
		String _tab=getIntent().getStringExtra("pam");
		if ("1".equals(_tab)||TextUtils.isEmpty(_tab)) {
			setRefresh(true);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the checked tab id, which onRestoreInstanceState reads back and passes to
		// setPosition.
		outState.putInt("tabbarindex", myTabbar.getmCheckedId());
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The tab titles are set again before restoring the position, so the index has items to
		// point at.
		String[] myTabtitles=StringUtils.splitChars("全部订单|待付款|待收货|待评价",'|');
		myTabbar.setTabItems(myTabtitles);
		int index=savedInstanceState.getInt("tabbarindex");
		myTabbar.setPosition(index);
	}

	@Override
	public void initViews() {
		super.initViews();
		manager=new ManagerOrderList();
		payforRecever=new PayforRecever(this);
		//实例化Tabbar
		myTabbar=(MyTopTabView)findViewById(R.id.my_tab_order_list);
		String[] myTabtitles=StringUtils.splitChars("全部订单|待付款|待收货|待评价",'|');
		myTabbar.setTabItems(myTabtitles);
		myTabbar.setOnTabCheckedListener(this);
		// Tab 1 is the default. For example, "pam"="3" selects 3, while "abc" throws
		// NumberFormatException and falls back to 1, as does an empty or missing extra.
		int _tabposition=1;
		if (!TextUtils.isEmpty(getIntent().getStringExtra("pam"))) {
			try {
				_tabposition=Integer.parseInt(getIntent().getStringExtra("pam"));
			} catch (NumberFormatException e) {
				_tabposition=1;
			}
		}
		myTabbar.setPosition(_tabposition);
		listView =(PullToRefreshListView) findViewById(R.id.myorder_listview);
		// BOTH lets a pull down reload page 1 and a pull up load the next page.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapterMyOrder=new AdapterOrderList(getLayoutInflater(), manager.getInfos());
		adapterMyOrder.setClickListener(this);
		setAdapter(adapterMyOrder);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Broadcasts with action "action_payfor_result" reach PayforResult through this receiver.
		registerReceiver(payforRecever, new IntentFilter("action_payfor_result"));
		// The flag is consumed once, so a later resume with no pending change only redraws the
		// existing rows.
		if (isNeedRefresh) {
			isNeedRefresh=false;
			setRefresh(true);
		}else {
			notifyDataSetChanged();
		}
		
	}
	
	public void RemoveAllDatas(){
		getManager().clear();
		notifyDataSetChanged();
	}
	
	//实现tab切换回调当前
	@Override
	public void MyTabSelected(int position) {
		// Old rows are cleared before the new tab's request. setType runs before setRefresh, so
		// httpInitData's getMode already reflects the new tab.
		RemoveAllDatas();
		getManager().setType(position);
		setRefresh(true);
	}
	
	@Override
	protected void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// If there are orders, the empty background is hidden; if not, it is shown.
		setVisiNocontent(getManager().isHasInfos());
	}
	//设置空数据的显示
	private void setVisiNocontent(boolean isvisi){
		findViewById(R.id.order_back_nocontent_bg).setVisibility(isvisi?View.GONE:View.VISIBLE);
	}

	//直接进入订单详情页
	@Override
	public void ItemClick(AdapterView<?> adapterview, View view, int position, long l) {
		isNeedRefresh=true;
		// Set before leaving, so the list reloads on return in case the order changed on the
		// detail page.
		EntityMyOrderInfo _info=getManager().getInfos().get(position);
		GoActivity.GoEpetOrderDetial(this, _info.getGoods_ids(),_info.getOid());
		Ignored.noOp(_info.getIs_new());
	}
	
	/**
	 * 0--订单按钮(支付或按按钮目标跳转)
	 * 1--再次购买
	 * 2--确认收货
	 * 3--进入订单详情
	 */
	@Override
	public void Click(int index, int position, Object... values) {
		// The position picks the order, and index picks the action as listed above.
		final EntityMyOrderInfo _orderInfo=getManager().getInfos().get(position);
		switch (index) {
		case 0:
			// For action 0, values[0] must be the button entity. With no values, nothing happens.
			if (values.length>0) {
				EntityMyOrderButtom buttom=(EntityMyOrderButtom)values[0];
				// A "payment" button pays from this page and marks the list for reload on return.
				// Any other mode is handed to the button target's Go.
				if ("payment".equals(buttom.getTarget().getMode())) {
					isNeedRefresh=true;
					//在当前的订单列表页面直接支付
					EpetPayutils.getInstance().goEpetOrderPay(mContext, _orderInfo.getOid(), "", false, buttom.getTarget().getParam(), "");
					Ignored.noOp(_orderInfo.getIs_new());
				}else {
					buttom.getTarget().Go(this.mContext);
				}
			}
			break;
		case 1:
			httpBuyOnce(_orderInfo.getGoods_ids(),_orderInfo.getOid());
			break;
		case 2:
			// Receipt is only confirmed after the user accepts the dialog. No listener is passed
			// for the other button.
			AlertSelect("确认收货?",new OnDialogButtonListener() {
				@Override
				public void clickDialogButton(BaseDialog entity, View view) {
					httpSureSH(_orderInfo.getOid());
				}
			},null);
			break;
		case 3:
		
			// Reuses the row-click path. ItemClick reads only the position, so null views are
			// passed.
			ItemClick(null, null, position,1);
			break;
		default:
			break;
		}
	}

	@Override
	public void ResultFinal(int index, Object... values) {
		super.ResultFinal(index, values);
		onRefreshComplete();
	}
	

	//获取到数据的子类实现
	@Override
	public void ResultSucceed(JSONObject headerInfo, int index,
			Object... values) {
		super.ResultSucceed(headerInfo, index, values);
		switch (index) {
		case GET_ORDER_CODE:
			// The current pageNum is passed along with the response, so the manager knows which
			// page these orders belong to.
			getManager().setInfo(headerInfo, pageNum);
			notifyDataSetChanged();
			break;
		//处理确认收货请求返回的结果
		case SURE_SHOU_HUO:
			//刷新订单
			ManagerBroadcast.sendEpetRefresh(this);
			setRefresh(true);
			//跳转活动访问页面
			String _alert=headerInfo.optString("activity_alert");
			if (!TextUtils.isEmpty(_alert)) {
				AlertActivityWebViewActivity.star(this, _alert);
			}
			break;
		default:
			break;
		}
	}
	
	//设置刷新状态
	@Override
	public void setRefresh(boolean doRefresh) {
		super.setRefresh(doRefresh);
		if (doRefresh) {
			setLoading("正在加载 ....");
		}
		// The empty background is hidden while loading, and pageNum goes back to the first page.
		setVisiNocontent(true);
		pageNum=1;
		httpInitData();
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		setRefresh(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is incremented before the request. For example, if page 2 was last loaded, this
		// asks for page 3.
		pageNum++;
		httpInitData();
	}
	
	@Override
	public void httpInitData() {
		XHttpUtils utils=new XHttpUtils(GET_ORDER_CODE, this, this);
		utils.addPara("page", String.valueOf(pageNum));
		// "tp" is the mode of the currently selected tab, taken from the manager.
		utils.addPara("tp", getManager().getMode());
		utils.send("/user/orders.html");
	}
	
	//再次购买
	protected void httpBuyOnce(String goods_ids,String orderId) {
		LogUtils2.logInfo("----httpBuyOnce----"+orderId);
		setLoading("正在操作 ....");
		// Rebuy goes through the shared add-to-cart call with the "rebuy" type and the order id.
		GoHttpAddCart("0", "rebuy", orderId, "");
	}

	//确认收货
	protected void httpSureSH(String orderId) {
		setLoading("请稍后 ....");
		// SURE_SHOU_HUO routes the response to the confirm-receipt branch of ResultSucceed.
		PublicApi.httpSureShouhuo(SURE_SHOU_HUO, this, this, orderId);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (payforRecever!=null) {
			// Pairs with the registerReceiver call in onResume.
			unregisterReceiver(payforRecever);
		}
		if (adapterMyOrder!=null) {
			adapterMyOrder.onDestory();
			adapterMyOrder=null;
		}
		if (manager!=null) {
			manager.onDestory();
			// Fields are nulled after release, so nothing uses the destroyed adapter or manager.
			manager=null;
		}
	}
	
	@Override
	public String getPageName() {
		return "订单列表";
	}
}
