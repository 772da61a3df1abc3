/*
 * Shows the user's balance: a header with three amounts and, below it, a paged list of balance
 * change records. getBalance posts a page number, and OmyBalance parses a successful reply,
 * filling the record list first and the header amounts after it. PAGENUM is a shared counter:
 * onCreate and the login callback start at page 1, LoadMore raises it, and a failed later page
 * lowers it. Page 1 replaces the list and adapter, and later pages append to balanceInfos.
 */
package com.allavio.android.app.activity.myepet;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.adapter.MybalanceListAdapter;
import com.allavio.android.app.entity.myepet.MyBalanceInfo;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的余额主界面
 *
 */
public class MyBalanceActivity extends BaseActivity implements LoadMoreListView.LoadDataListener {
	private LoadMoreListView balance_listview;
	private List<MyBalanceInfo> balanceInfos;
	private MybalanceListAdapter mybalanceListAdapter;
	private static final int MY_BALANCE = 1;
	private ImageButton back_btn;
	private TextView total_money, cantake_money, cannot_take_money,
			msg_title_text;
	/**
	 * Row view ids handed to MybalanceListAdapter for each record row.
	 */
	private final int[] viewid = { R.id.change_money_text, R.id.water,
			R.id.user_text, R.id.happen_time, R.id.decribe };
	/**
	 * Shared by the request, parsing and the rollback. It never drops below 1.
	 */
	private int PAGENUM = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mybalance_layout);
		initUI();
		getBalance(PAGENUM);
	}

	private void initUI() {
		balance_listview = (LoadMoreListView) findViewById(R.id.my_balance_list);
		balance_listview.setSelector(new ColorDrawable(0));
		balance_listview.setOnLoaddataListener(this);
		// The header is inflated with no parent and holds the title and the three amount views, so
		// those are looked up in v rather than in the activity layout.
		View v = inflater.inflate(R.layout.view_mybalance_header_layout, null);

		msg_title_text = (TextView) v.findViewById(R.id.msg_title_text);

		back_btn = (ImageButton) findViewById(R.id.my_balance_back_btn);
		total_money = (TextView) v.findViewById(R.id.total_money);
		cantake_money = (TextView) v.findViewById(R.id.cantake_money);
		cannot_take_money = (TextView) v.findViewById(R.id.cannot_take_money);

		// addHeaderView runs before any adapter is set, which older ListView versions require.
		balance_listview.addHeaderView(v);
		back_btn.setOnClickListener(this);
	}


	private void getBalance(final int pagenum) {
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// True only for page 1. pagenum is final, so the callback keeps the page of this
				// request.
				CheckResultForView(result, MY_BALANCE, pagenum == 1);
				Cancel();
			}
		});
		httpUtil.addPara("page", new StringBuilder().append(pagenum).toString());
		httpUtil.Excute("http://api.mall.example/appmall/user/balance.html");
	}



	/**
	 * 登录回调
	 */
	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		PAGENUM = 1;
		getBalance(PAGENUM);
	}

	/**
	 * 网络请求成功回调
	 * @param result
	 * 			服务器返回结果
	 *@param opearnid
	 *			接口操作标识
	 *@param obj
	 *			需要处理的内容  一般为更新的界面数据等信息
	 */
	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case MY_BALANCE:
			// setDefault is called before parsing, so it runs even when the reply is malformed.
			balance_listview.setDefault();
			OmyBalance(result);
			break;
		}
	}

	/**
	 * 出错方法回调
	 *
	 */
	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		// A failed later page undoes the increment from LoadMore. A failure on page 4 leaves
		// PAGENUM at 3, so the next LoadMore asks for page 4 again.
		if (opearnid == MY_BALANCE && PAGENUM > 1) {
			PAGENUM--;
		}
		balance_listview.setDefault();
	}

	private void OmyBalance(JSONObject result) {
		try {
			// Records load before the totals are read. A reply missing "logs" updates nothing. A
			// reply missing any of "total", "leftmoney" or "sysmoney" still loads the records but
			// leaves all three header amounts unchanged, because every setText comes after the
			// three reads.
			JSONArray recordsJa = result.getJSONArray("logs");
			List<MyBalanceInfo> infos = getRecords(recordsJa);
			LoadRecord(infos, PAGENUM);
			String totlemoney = result.getString("total");
			String cantakemoney = result.getString("leftmoney");
			String cannotmoney = result.getString("sysmoney");
			// Each amount is the server's string with a currency sign in front, e.g. "12.50"
			// becomes "￥12.50".
			total_money.setText("￥" + totlemoney);
			cantake_money.setText("￥" + cantakemoney);
			cannot_take_money.setText("￥" + cannotmoney);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private List<MyBalanceInfo> getRecords(JSONArray ja) {
		// Returns null for a null or empty array. Entries whose fields fail to read are skipped,
		// so the list can be shorter than the array, or even empty.
		List<MyBalanceInfo> list = null;
		if (ja != null && ja.length() > 0) {
			list = new ArrayList<MyBalanceInfo>();
			for (int i = 0; i < ja.length(); i++) {
				MyBalanceInfo info = new MyBalanceInfo();
				try {
					JSONObject jo = ja.getJSONObject(i);
					info.setRemark(jo.getString("remark"));
					info.setAmount(jo.getString("amount"));
					info.setTemporary(jo.getString("temporary"));
					info.setActer(jo.getString("acter"));
					info.setActtime(jo.getString("acttime"));
					list.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			return null;
		}
		return list;
	}

	private void LoadRecord(List<MyBalanceInfo> infos, int pagenum) {
		// On an empty first page the title is hidden and the adapter removed, so old records do
		// not remain after a reload. On a later page the loaded records stay and only a message is
		// shown.
		if (infos == null || infos.isEmpty()) {
			balance_listview.setLoadOver();
			if (pagenum == 1) {
				Toast(getRString(R.string.change_record_over));
				msg_title_text.setVisibility(View.GONE);
				balance_listview.setAdapter(null);
			} else {
				Toast(getRString(R.string.change_record_finish));
			}
		} else {
			// Any non-empty page shows the title again, undoing an earlier empty first page.
			msg_title_text.setVisibility(View.VISIBLE);
			if (pagenum == 1) {
				// Page 1 replaces the list with a new adapter. Later pages append to balanceInfos,
				// which needs page 1 to have loaded.
				balanceInfos = infos;
				mybalanceListAdapter = new MybalanceListAdapter(this,
						R.layout.item_mybalance_record_layout, viewid,
						balanceInfos);
				balance_listview.setAdapter(mybalanceListAdapter);
			} else {
				balanceInfos.addAll(infos);
				mybalanceListAdapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.my_balance_back_btn:
			onBackPressed();
			break;

		}
	}

	@Override
	public void LoadMore() {
		// Raised before sending; ResultFailed lowers it if the page fails.
		PAGENUM++;
		getBalance(PAGENUM);
	}

}
