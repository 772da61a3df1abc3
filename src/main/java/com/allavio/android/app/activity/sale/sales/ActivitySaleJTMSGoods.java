/*
 * Lists the goods of one sale activity page by page and lets the user pick items and quantities
 * until the activity's condition is met, then adds the picks to the cart. ManagerSalesJtms holds
 * the list and the selection; the adapter is built on the manager's getInfos list, and Click and
 * ItemClick read items from it by position. Every change (a page load, a quantity change, an item
 * tap) goes through notifyDataSetChanged, which reruns calculate and refreshes the tip, completion
 * text and add-to-cart button. The cart reply is tagged 24 and handled in ResultConfirm.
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
import com.allavio.android.app.adapter.sale.goods.AdapterSalesJtmsGoods;
import com.allavio.android.app.listener.OnAdapterClickListener;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.sales.jtms.EntitySalesjtmsGoods;
import com.allavio.android.app.manager.sale.sales.ManagerSalesJtms;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.dialog.listener.OnDialogClickListener;

import org.json.JSONObject;

public class ActivitySaleJTMSGoods extends BaseRefreshListViewActivity
		implements OnAdapterClickListener, OnRefreshListener2<ListView> {
	/**
	 * Created in initViews and released in onDestroy, so getManager returns null after onDestroy.
	 */
	private ManagerSalesJtms salesJtms;
	/**
	 * 集体满省的商品列表
	 */
	private AdapterSalesJtmsGoods salesGoodsadapter;

	private TextView txtTip;
	/**
	 * 未完成的提示文字
	 */
	private TextView txtIscomplete;
	/**
	 * 按钮：加入购物车
	 */
	private Button btnAddCart;

	/**
	 * Request id for the goods-list post, matched in ResultSucceed.
	 */
	private final int GET_GOODS_LIST = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentViews(R.layout.activity_sales_jtms_list_layout);
		setTitle("集体满省/挑选商品");
		initViews();
		// Passing true shows the loading dialog for the first load; pull-down refresh passes
		// false.
		setRefresh(true);
	}

	public ManagerSalesJtms getManager() {
		return salesJtms;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != salesJtms) {
			salesJtms.onDestory();
			salesJtms = null;
		}
		if (null != salesGoodsadapter) {
			salesGoodsadapter.onDestory();
			salesGoodsadapter = null;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Restarts from page 1 without the loading dialog.
		setRefresh(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// ResultSucceed passes PAGENUM to setInfos, so after two pull-ups the reply is handed over
		// as page 3.
		PAGENUM += 1;
		httpInitData();
	}

	@Override
	public void setRefresh(boolean dialog) {
		if (dialog) {
			this.setLoading("正在加载 ....");
		}
		// Resetting paging before the request makes the reply count as page 1.
		PAGENUM = 1;
		httpInitData();
	}

	@Override
	public void ResultSucceed(JSONObject json, int id, Object... pam) {
		switch (id) {
		case GET_GOODS_LIST:
			// Both reads use the org.json opt methods, so a reply without list or attr hands null
			// to the manager.
			getManager().setInfos(json.optJSONArray("list"), PAGENUM);
			getManager().setInfo(json.optJSONObject("attr"));
			this.notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void httpInitData() {
		AfinalHttpUtil ajax = new AfinalHttpUtil(this, true);
		ajax.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult modeResult, String url,
					JSONObject result) {
				CheckResult(modeResult, GET_GOODS_LIST, url, result);
				// Called after CheckResult on every reply to this request, so the pull indicator
				// stops whether or not the data was accepted.
				onRefreshComplete();
			}
		});
		ajax.addPara("atid", this.getIntent().getStringExtra("SALE_ACTIVE_ID"));
		ajax.addPara("page", PAGENUM + "");
		ajax.Post("appmall/activity/multi_dis.html?do=getList");
	}

	@Override
	public void initViews() {
		super.initViews();
		salesJtms = new ManagerSalesJtms();
		listView = (PullToRefreshListView) this
				.findViewById(R.id.activity_listview_id);
		listView.setMode(Mode.BOTH);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		salesGoodsadapter = new AdapterSalesJtmsGoods(this.getLayoutInflater(),
				getManager().getInfos());
		salesGoodsadapter.setBitmap(this.getBitmap());
		salesGoodsadapter.setClickListener(this);
		this.setAdapter(salesGoodsadapter);

		txtTip = (TextView) findViewById(R.id.txtSaleJtmsTip);
		// Filled from the freshly built manager so the label has text before the first reply.
		txtTip.setText(Html.fromHtml(salesJtms.getTip()));

		txtIscomplete = (TextView) findViewById(R.id.less_than_tipmsg);
		txtIscomplete.setText("未满足条件");

		btnAddCart = (Button) findViewById(R.id.btnJtmsAddcart);
		btnAddCart.setOnClickListener(this);
		// Stays disabled until notifyDataSetChanged finds the manager complete.
		btnAddCart.setEnabled(false);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Runs before the reads below so the tip, button state and completion text follow the
		// change just made.
		getManager().calculate();
		txtTip.setText(Html.fromHtml(getManager().getTip()));
		btnAddCart.setEnabled(getManager().isComplete());
		txtIscomplete.setText(Html.fromHtml(getManager().getCompleteTip()));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btnJtmsAddcart:
			// Re-checks completion at click time; the selected gids go to the cart request as one
			// string.
			if (getManager().isComplete()) {
				httpaddBuycar(getManager().getSelectedGids());
			} else {
				Toast("未满足条件");
			}
			break;
		}
	}

	@Override
	public void Click(int id, int position, Object... pam) {
		switch (id) {
		// 商品点击事件
		case 0:
			EntitySalesjtmsGoods goodsInfo = getManager()
					.getInfos().get(position);
			GoGoodsDetial(goodsInfo.getGid(), 2, goodsInfo.getSubject(),
					goodsInfo.getSale_price());
			break;
		// 购买点击事件
		case 1:
			// pam[0] carries the new quantity and its text must parse as an int, e.g. "3" sets
			// buynum to 3; the recount below then updates tip and button.
			int numBuy = Integer.parseInt(pam[0].toString());
			getManager().getInfos().get(position)
					.setBuynum(numBuy);
			notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void ItemClick(AdapterView<?> parent, View view, int position, long itemId) {
		// The selection is kept in the manager; notifyDataSetChanged then redraws and recounts.
		getManager().selectItem(position);
		notifyDataSetChanged();
	}

	/**
	 * 加入购物车
	 * 
	 * @param gids
	 *            选择的商品的gid
	 */
	private void httpaddBuycar(String gids) {
		// The cart post sends gid as "0" and buytype multi_dis, with the activity id in pam and
		// the selected gids in pam1.
		this.setLoading("添加到购物车 ....");
		AfinalHttpUtil ajax = new AfinalHttpUtil(this, true);
		ajax.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult modeResult, String url,
					JSONObject result) {
				// Id 24 ties this reply to the case handled in ResultConfirm.
				CheckResult(modeResult, 24, url, result);
				onRefreshComplete();
			}
		});
		ajax.addPara("gid", "0");
		ajax.addPara("buytype", "multi_dis");
		ajax.addPara("pam", this.getIntent().getStringExtra("SALE_ACTIVE_ID"));
		ajax.addPara("pam1", gids);
		ajax.Post("appmall/cart.html?do=addToCart");
	}

	@Override
	public void ResultConfirm(JSONObject json, int id, Object... pam) {
		switch (id) {
		case 24:
			AlertSelect("添加成功", json.optString("msg"), "继续看看", "去购物车", null,
					new OnDialogClickListener() {

						@Override
						public void Click(BasicDialog basicDialog, View view) {
							// Choosing the cart option closes the ActivitySaleJTMS rule page
							// before GocarAfterFinished runs.
							CloseActivity(ActivitySaleJTMS.class);
							GocarAfterFinished();
						}
					});
			break;
		}
	}

}
