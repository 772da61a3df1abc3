/*
 * Lists one activity's goods page by page so the user can pick items and quantities, then passes
 * the picks on to ActivitySaleJTMZzpList. ManagerSalesJtmz holds the list and selection and the
 * adapter is built on its getInfos list. Page loads, quantity changes and item taps all end in
 * notifyDataSetChanged, which reruns calculate and refreshes the tip and the button. The button is
 * enabled only while isComplete is true, and on click the activity id, earned count and chosen
 * goods are taken from the manager.
 */
package com.allavio.android.app.activity.sale.sales;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sale.goods.AdapterJtmzGoods;
import com.allavio.android.app.listener.OnAdapterClickListener;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.sales.jtmz.EntityJtmzGoods;
import com.allavio.android.app.manager.sale.sales.ManagerSalesJtmz;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;

import org.json.JSONObject;

public class ActivitySaleJTMZGoods extends BaseRefreshListViewActivity implements
		OnAdapterClickListener, OnRefreshListener2<ListView> {
	/**
	 * Built in initViews and released in onDestroy; getManager returns null afterwards.
	 */
	private ManagerSalesJtmz salesJtmz;

	/**
	 * Request id for the goods-list post, matched in ResultSucceed.
	 */
	private final int GET_GOODS_LIST = 0;
	/**
	 * 集体买赠商品列表的数据适配器
	 */
	private AdapterJtmzGoods jtmzGoodsadapter;

	private TextView txtTip;
	/**
	 * 按钮：去买赠品
	 */
	private Button btnGoselectZp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentViews(R.layout.activity_sales_jtmz_list_layout);
		setTitle("集体买赠/挑选商品");
		initViews();
		// true shows the loading dialog for the first page; pull-down passes false.
		setRefresh(true);
	}

	public ManagerSalesJtmz getManager() {
		return salesJtmz;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter is released before the manager whose list it was built on.
		if (null != jtmzGoodsadapter) {
			jtmzGoodsadapter.onDestory();
			jtmzGoodsadapter = null;
		}
		if (null != salesJtmz) {
			salesJtmz.onDestory();
			salesJtmz = null;
		}
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Reloads from page 1 without the loading dialog.
		setRefresh(false);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Next page; ResultSucceed hands PAGENUM to setInfos, so a second pull-up loads page 3.
		PAGENUM += 1;
		httpInitData();
	}

	@Override
	public void setRefresh(boolean dialog) {
		// Unlike the other goods page, the base class's setRefresh runs first, before paging is
		// reset here.
		super.setRefresh(dialog);
		if (dialog) {
			this.setLoading("正在加载 ....");
		}
		// Reset before the request so the reply is stored as page 1.
		PAGENUM = 1;
		httpInitData();
	}

	@Override
	public void ResultSucceed(JSONObject json, int id, Object... pam) {
		switch (id) {
		case GET_GOODS_LIST:
			// opt reads give null when list or attr is absent, and the manager receives that null.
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
				// Runs after CheckResult on each reply so the pull indicator always stops.
				onRefreshComplete();
			}
		});
		ajax.addPara("atid", this.getIntent().getStringExtra("SALE_ACTIVE_ID"));
		ajax.addPara("page", PAGENUM + "");
		ajax.Post("appmall/activity/multi_send.html?do=getList");
	}

	@Override
	public void initViews() {
		super.initViews();
		salesJtmz = new ManagerSalesJtmz();
		listView = (PullToRefreshListView) this
				.findViewById(R.id.activity_listview_id);
		listView.setMode(Mode.BOTH);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		// Click and ItemClick index the same manager list the adapter shows.
		jtmzGoodsadapter = new AdapterJtmzGoods(this.getLayoutInflater(),
				salesJtmz.getInfos());
		jtmzGoodsadapter.setBitmap(this.getBitmap());
		jtmzGoodsadapter.setClickListener(this);
		this.setAdapter(jtmzGoodsadapter);

		txtTip = (TextView) findViewById(R.id.txtJtmzTip);
		txtTip.setText(Html.fromHtml(salesJtmz.getTip()));
		btnGoselectZp = (Button) findViewById(R.id.btnJtmzSelectZp);
		// Enabled later only by notifyDataSetChanged when the manager is complete.
		btnGoselectZp.setEnabled(false);
		btnGoselectZp.setOnClickListener(this);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Recounts first so the tip and button reflect the latest quantities and selection.
		getManager().calculate();
		txtTip.setText(Html.fromHtml(getManager().getTip()));
		btnGoselectZp.setEnabled(getManager().isComplete());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btnJtmzSelectZp:
			// Re-checked at click time; an incomplete selection only shows a toast.
			if (getManager().isComplete()) {
				Intent intent = new Intent(ActivitySaleJTMZGoods.this,
						ActivitySaleJTMZzpList.class);
				intent.putExtra("SALE_ACTIVE_ID", getManager().getAtid());
				// The gift list reads the number of gifts earned as pam1 (an int) and the chosen
				// goods as pam2, both taken from the manager after calculate.
				intent.putExtra("pam1", getManager().getSendNum());
				intent.putExtra("pam2", getManager().getSelectedGoods());
				intentAnimal(intent);
			} else {
				Toast("选择的商品还未满足条件");
			}
			break;
		}
	}

	@Override
	public void Click(int id, int position, Object... pam) {
		switch (id) {
		// 商品点击事件
		case 0:
			EntityJtmzGoods goodsInfo = getManager().getInfos()
					.get(position);
			GoGoodsDetial(goodsInfo.getGid(), 2, goodsInfo.getSubject(),
					goodsInfo.getSale_price());
			break;
		// 购买点击事件
		case 1:
			// pam[0] holds the new quantity as text that must parse as an int, e.g. "2" sets
			// buynum to 2 before the recount.
			int num = Integer.parseInt(pam[0].toString());
			getManager().getInfos().get(position)
					.setBuynum(num);
			notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void ItemClick(AdapterView<?> parent, View view, int position, long itemId) {
		// Toggling selection goes through the manager, then the recount updates tip and button.
		getManager().selectItem(position);
		notifyDataSetChanged();
	}

}
