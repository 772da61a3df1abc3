/*
 * Second step of a buy-X-get-Y offer. It shows a paged, pull-to-refresh list of the activity's
 * products, lets the user tick products and set quantities, and adds them to the cart together
 * with the gift parameters from the first page. setRefresh resets PAGENUM to 1 and requests the
 * first page, while pull-up requests the page after the last one that loaded. Each successful
 * reply passes "attr" and the page's "list" to the manager, records the page number and refreshes
 * the view. Adding to the cart posts buytype maxbuy_send, and the confirmation dialog closes the
 * first page and goes to the cart.
 */
package com.allavio.android.app.activity.sale.sales;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sale.sales.MXSYGoodsAdapter;
import com.allavio.android.app.listener.ActivityCallback;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.sales.mxsy.EntityMxsyGoods;
import com.allavio.android.app.manager.sale.sales.MXSYGoodsManager;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.dialog.listener.DialogClickListener;

import org.json.JSONObject;

/**
 * 买X送Y (选中商品)-->加入购物车
 */
public class ActivitySaleMXSYGoods extends BaseRefreshListViewActivity
		implements ActivityCallback, OnRefreshListener2<ListView> {
	/** 加入购物车按钮 */
	private Button btnAddcart;
	/** 活动商品列表适配器 */
	private MXSYGoodsAdapter adapterMxsy;
	/**提示信息条*/
	private TextView txtTip;
	/**管理器*/
	private MXSYGoodsManager manager;
	private MXSYGoodsManager getManager(){
		return manager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_sales_mxsy_list_layout);
		setTitle("买X送Y/挑选商品");
		initViews();
		// Runs after initViews because a reply writes to the manager, the tip and the button that
		// it creates. Passing true shows the loading message for this first load.
		this.setRefresh(true);
	}

	@Override
	public void initViews() {
		super.initViews();
		manager=new MXSYGoodsManager();
		listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
		// BOTH allows pull-down, which reloads page 1, and pull-up, which loads the next page.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		adapterMxsy = new MXSYGoodsAdapter(getLayoutInflater(),
				getManager().getInfos());
		adapterMxsy.setBitmap(getBitmap());
		adapterMxsy.setClickListener(this);
		setAdapter(adapterMxsy);
		txtTip=(TextView)findViewById(R.id.txtMxsyTip);
		txtTip.setText(Html.fromHtml(manager.getTipText()));
		btnAddcart = (Button) findViewById(R.id.btnMxsyAddCart);
		btnAddcart.setOnClickListener(this);
		// Disabled until notifyDataSetChanged finds that canAddCart holds.
		btnAddcart.setEnabled(false);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// The selection is recomputed after the base refresh and before the tip and the button
		// read it.
		getManager().refreshSelected();
		txtTip.setText(Html.fromHtml(manager.getTipText()));
		btnAddcart.setEnabled(getManager().canAddCart());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btnMxsyAddCart:
			// 加入到购物车
			if(getManager().canAddCart()){
				String pam_share=getIntent().getStringExtra("pam1");
				// The first page's gift parameters and this page's selected goods are joined with
				// no separator added here. The result is sent as pam1.
				httpAddCart(pam_share+getManager().getSelectedGoods());
			}else{
				Toast("不满足条件");
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(adapterMxsy!=null){
			adapterMxsy.onDestory();
			adapterMxsy=null;
		}
		if(manager!=null){
			manager.onDestory();
			manager=null;
		}
	}

	// 请求列表回调code
	private final int GET_GOODS_LIST = 0;
	/** Last page number whose request succeeded */
	private int lastLoadedPage = 0;

	@Override
	public void httpInitData() {
		// No loading message is set here. Only setRefresh(true) shows one, so pull-up and
		// pull-down load quietly.
		AfinalHttpUtil fh = new AfinalHttpUtil(this, true);
		fh.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult result, String msg, JSONObject json) {
				CheckResult(result, GET_GOODS_LIST, msg, json);
				// onRefreshComplete runs after CheckResult whatever the outcome, so the pull
				// indicator also stops when a request fails.
				onRefreshComplete();
			}
		});
        fh.addPara("atid",getIntent().getStringExtra("SALE_ACTIVE_ID"));
        // PAGENUM is whatever setRefresh or onPullUpToRefresh last set.
        fh.addPara("page",String.valueOf(PAGENUM));
        fh.Post("appmall/activity/maxbuy_send.html?do=getList");
	}

	@Override
	public void ResultSucceed(JSONObject result, int action, Object... args) {
		switch (action) {
		case GET_GOODS_LIST:
			getManager().setInfo(result.optJSONObject("attr"));
			getManager().setInfos(result.optJSONArray("list"), PAGENUM);
			// Set only on success. For example, if pages 1 and 2 load and page 3 fails, this stays
			// 2.
			lastLoadedPage = PAGENUM;
			notifyDataSetChanged();
			break;
		}
	}

	/* 请求加入购物车回调code */
	private final int ADDTOCART_ID = 24;
	/** 加入到购物车请求HTTP */
	private void httpAddCart(String share) {
		setLoading("加入到购物车 ....");
		AfinalHttpUtil fh = new AfinalHttpUtil(this, true);
		fh.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult result, String msg, JSONObject json) {
				CheckResult(result, ADDTOCART_ID, msg, json);
			}
		});
		// gid is "0". The gifts and goods travel together in pam1.
		fh.addPara("gid", "0");
		// 买X送Y buytype固定为maxbuy_send
		fh.addPara("buytype", "maxbuy_send");
		// 当前活动参与编号
		fh.addPara("pam", getIntent().getStringExtra("SALE_ACTIVE_ID"));
		// 已经选中的赠品的信息
		fh.addPara("pam1", share);
		fh.Post("appmall/cart.html?do=addToCart");
	}

	@Override
	public void ResultConfirm(JSONObject result, int action, Object... args) {
		switch (action) {
		case ADDTOCART_ID:
			// 加入成功之后
			AlertSelect("添加成功", result.optString("msg"), "继续看看", "到购物车",null,
					new DialogClickListener() {

				@Override
				public void Click(BasicDialog mDialog, View vId) {
					// 关闭买X送Y页面
					CloseActivity(ActivitySaleMXSY.class);
					// Only the first step is closed here, because this page is the one that goes
					// on to the cart.
					GocarAfterFinished();
				}

			});
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Reloads from page 1 without the loading message.
		this.setRefresh(false);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// The requested page follows the last page that loaded successfully, so a failed page is
		// requested again.
		PAGENUM = lastLoadedPage + 1;
		this.httpInitData();
	}
	@Override
	public void setRefresh(boolean showLoading) {
		super.setRefresh(showLoading);
		if (showLoading) {
			setLoading("正在加载 ....");
		}
		// PAGENUM is reset to 1 before every request made through this path.
		PAGENUM = 1;
		httpInitData();
	}

	@Override
	public void Click(int key, int position, Object... values) {
		switch(key){
		case 0:
			EntityMxsyGoods sample=getManager().getInfos().get(position);
			GoGoodsDetial(sample.getGid(), 2, sample.getSubject(), String.valueOf(sample.getSale_price()));
			break;
		case 1:
			// values[0] becomes the quantity. Text that is not a number makes Integer.parseInt
			// throw NumberFormatException.
			int nums=Integer.parseInt(values[0].toString());
			EntityMxsyGoods current=getManager().getInfos().get(position);
			current.setBuynum(nums);
			notifyDataSetChanged();
			break;
		default:
			break;
		}

	}

	@Override
	public void ItemClick(AdapterView<?> parent, View v, int position, long id) {
		// 切换状态
		EntityMxsyGoods currentEntityMxsyGoods= getManager().getInfos().get(position);
		// position indexes getInfos directly. After the check state changes, the refresh
		// re-evaluates the tip and the button.
		currentEntityMxsyGoods.setAutoCheck();
		notifyDataSetChanged();
	}

}
