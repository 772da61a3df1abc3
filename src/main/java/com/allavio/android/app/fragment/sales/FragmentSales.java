/*
 * Lists promotions in two tabs, running ("in") and finished ("out"), pages through them, and opens
 * the tapped one. onCreateView requests page 1 of the current tab, and responses arrive through
 * ResultSucceed or ResultFailed under GET_SALES_CODE. Parsing is handed to
 * SalesActiveManager.JXSales, and LoadSales then builds a new adapter for page 1 or appends later
 * pages. Switching tabs resets the page counter and reloads, and tapping a row passes its buy mode
 * and id to the manager.
 */
package com.allavio.android.app.fragment.sales;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AdapterSalesTypes;
import com.allavio.android.app.entity.sales.EntitySalesInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.fragment.manager.SalesActiveManager;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.AfinalHttpUtil.onPostResult;
import com.allavio.android.app.view.LoadMoreListView;
import com.allavio.android.app.view.LoadMoreListView.LoadDataListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSales extends BaseFragment implements LoadDataListener,
		OnCheckedChangeListener {
	private LoadMoreListView salesgoodslist;
	private ImageButton back_btn;
	/**
	 * Values sent as the "tp" request parameter for the running and finished tabs.
	 */
	private final String RUNING = "in";
	private final String COMPLETE = "out";
	private final int GET_SALES_CODE = 0;
	/**
	 * The current tab, shared by the first load, LoadMore, tab switches and the adapter's running
	 * flag.
	 */
	private String currenttp = RUNING;
	private RadioGroup radioGroup;
	private List<EntitySalesInfo> salesInfos;
	private int PAGENUM = 1;
	private AdapterSalesTypes salesGoods;
	/**
	 * viewid[1] is also the view whose tag onItemClick reads to get the row's entity.
	 */
	private final int viewid[] = { R.id.sale_top_image, R.id.sale_title_text,
			R.id.sale_time_text, R.id.sale_complete_image };
	private SalesActiveManager activeManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_sales_layout, null);
		activeManager = SalesActiveManager.getInstance(context);
		initUI();
		getSalesGoods(currenttp, PAGENUM);
		return view;
	}

	private void initUI() {
		back_btn = (ImageButton) view.findViewById(R.id.sales_back_btn);
		salesgoodslist = (LoadMoreListView) view
				.findViewById(R.id.sales_goods_list);
		salesgoodslist.setOnItemClickListener(this);
		salesgoodslist.setOnLoaddataListener(this);
		salesgoodslist.setSelector(new ColorDrawable(0));
		back_btn.setOnClickListener(this);
		radioGroup = (RadioGroup) view.findViewById(R.id.sales_radiogroup);
		radioGroup.setOnCheckedChangeListener(this);
	}

	private void getSalesGoods(String tp, final int pagenum) {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// pagenum is final so the callback can report whether this response is for the
				// first page.
				CheckResultForView(result, GET_SALES_CODE, pagenum == 1);
				Cancel();
			}
		});
		httpUtil.addPara("tp", tp);
		httpUtil.addPara("page", pagenum + "");
		httpUtil.Excute("http://api.mall.example/appmall/promotions.html");
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid);
		switch (opearnid) {
		case GET_SALES_CODE:
			// Undoes LoadMore's increment so the same page is asked for again; page 1 stays at 1.
			if (PAGENUM > 1) {
				PAGENUM--;
			}
			salesgoodslist.setDefault();
			break;

		}
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid);
		switch (opearnid) {
		case GET_SALES_CODE:
			try {
				salesgoodslist.setDefault();
				// If "list" is missing, the JSONException skips LoadSales, and the list is only
				// reset to its default state.
				List<EntitySalesInfo> infos = activeManager.JXSales(result
						.getJSONArray("list"));
				LoadSales(infos, PAGENUM);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			break;

		}
	}

	/**
	 * 加载数据
	 */
	private void LoadSales(List<EntitySalesInfo> infos, int pageNum) {
		// An empty page stops further loading. On page 1 the adapter is also cleared, so rows from
		// the previous tab disappear.
		if (infos == null || infos.isEmpty()) {
			salesgoodslist.setLoadOver();
			if (pageNum == 1) {
				salesgoodslist.setAdapter(null);
				Toast(toString(R.string.sales_active_over));
			} else {
				Toast(toString(R.string.ales_active_finish));
			}
		} else {
			if (pageNum == 1) {
				salesInfos = infos;
				salesGoods = new AdapterSalesTypes(context, inflater,
						R.layout.item_sales_layout, viewid, salesInfos,
						currenttp.equals(RUNING), resources);
				salesgoodslist.setAdapter(salesGoods);
			} else {
				// Appends to the list the adapter holds, so notifying it shows the new rows.
				salesInfos.addAll(infos);
				salesGoods.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void LoadMore() {
		// Raised before the request; ResultFailed lowers it again if the request fails.
		PAGENUM++;
		getSalesGoods(currenttp, PAGENUM);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sales_back_btn:
			managers.BackPress(this);
			break;

		}
	}

	/**
	 * 进行中活动已完成活动切换
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.runing_radio_btn:
			currenttp = RUNING;
			break;
		case R.id.complete_radio_btn:
			currenttp = COMPLETE;
			break;
		}
		// Going back to page 1 and calling setDefault lets the list load more again after an
		// earlier setLoadOver; page 1 then builds a fresh adapter.
		PAGENUM = 1;
		salesgoodslist.setDefault();
		getSalesGoods(currenttp, PAGENUM);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int posi, long id) {
		super.onItemClick(parent, v, posi, id);
		// The entity comes from the tag on the row's title view rather than from posi.
		EntitySalesInfo info = (EntitySalesInfo) v.findViewById(viewid[1])
				.getTag();
		String buymode = info.getBuymode();
		// Hands the buy mode, the fragment manager and the promotion id to SalesActiveManager to
		// open the promotion.
		activeManager.IntentActive(buymode, managers, info.getAtid());
	}

}
