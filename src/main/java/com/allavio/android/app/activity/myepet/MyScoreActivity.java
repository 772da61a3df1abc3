/*
 * Shows the user's point total and a paged history of point changes. onCreate sets up the list
 * with a header holding the title and total, then requests page 1. Replies arrive in ResultSucceed
 * under MY_SCORE, where OmysCORE parses the "logs" records and the "credits" total. PAGENUM is
 * shared state: LoadMore raises it before each request, ResultFailed lowers it again, and
 * LoadRecord uses it to replace the adapter on page 1 or append on later pages. A successful login
 * restarts from page 1.
 */
package com.allavio.android.app.activity.myepet;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.adapter.MyscoreListAdapter;
import com.allavio.android.app.entity.myepet.MyScoreInfo;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//我的积分页面
public class MyScoreActivity extends BaseActivity implements LoadMoreListView.LoadDataListener {
	private static final int MY_SCORE = 1;
	// 返回按钮
	private ImageButton back_btn;
	// 我的总积分
	private TextView total_money;
	// 标题文字
	private TextView msg_title_text;
	// 当前页码
	private int PAGENUM = 1;
	// 积分记录列表
	private LoadMoreListView my_myscore_list;
	// 列表项id列表
	private final int[] viewid = { R.id.change_score_text, R.id.type,
			R.id.happen_time, R.id.decribe };
	// 积分记录列表
	private List<MyScoreInfo> myScoreInfos;
	// 适配器
	private MyscoreListAdapter myscoreListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myscore_layout);
		initUI();
		getMyScore(PAGENUM);
	}

	private void initUI() {
		my_myscore_list = (LoadMoreListView) findViewById(R.id.my_myscore_list);
		// A transparent (color 0) selector removes the pressed highlight on rows.
		my_myscore_list.setSelector(new ColorDrawable(0));
		my_myscore_list.setOnLoaddataListener(this);
		// The header is inflated with no parent and added to the list, so the title and total
		// scroll with the records; its children are looked up on v, not on the activity.
		View v = inflater.inflate(R.layout.view_myscore_header_layout, null);
		back_btn = (ImageButton) findViewById(R.id.my_score_back_btn);
		msg_title_text = (TextView) v.findViewById(R.id.msg_title_text);
		total_money = (TextView) v.findViewById(R.id.total_score);
		my_myscore_list.addHeaderView(v);
		back_btn.setOnClickListener(this);
	}

	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		PAGENUM = 1;
		getMyScore(PAGENUM);
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		// Undoes the increment made by LoadMore so the next LoadMore asks for the same page again;
		// page 1 is never lowered to 0.
		if (opearnid == MY_SCORE && PAGENUM > 1) {
			PAGENUM--;
		}
		my_myscore_list.setDefault();
	}

	// 获取积分信息
	private void getMyScore(final int pagenum) {
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// pagenum is captured as final so the callback reports the page that was
				// requested, even if PAGENUM changes before the reply arrives.
				CheckResultForView(result, MY_SCORE, pagenum == 1);
				Cancel();
			}
		});
		httpUtil.addPara("page", pagenum + "");
		httpUtil.Excute("http://api.mall.example/appmall/user/credits.html");
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		// 获取兑换纪录成功
		case MY_SCORE:
			my_myscore_list.setDefault();
			OmysCORE(result);
			break;
		}
	}

	// 获取积分数据
	private void OmysCORE(JSONObject result) {
		try {
			// If "logs" is missing, the exception also skips the total update below, so the header
			// keeps its previous value.
			List<MyScoreInfo> infos = getRecords(result.getJSONArray("logs"));
			LoadRecord(infos, PAGENUM);
			// Using get().toString() accepts the total whether the server sends it as a number or
			// as a string.
			String totlemoney = result.get("credits").toString();
			total_money.setText(totlemoney);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private List<MyScoreInfo> getRecords(JSONArray ja) {
		List<MyScoreInfo> list = null;
		// A missing or empty array yields null, which LoadRecord treats as the end of the data;
		// entries that fail to parse are skipped individually.
		if (ja == null || ja.length() <= 0) {
			list = null;
		} else {
			list = new ArrayList<MyScoreInfo>();
			for (int i = 0; i < ja.length(); i++) {
				MyScoreInfo info = new MyScoreInfo();
				try {
					JSONObject jo = ja.getJSONObject(i);
					info.setCredits(Integer.parseInt(jo.get("credits")
							.toString()));
					info.setType(jo.getString("type"));
					info.setActtime(jo.getString("acttime"));
					info.setRemark(jo.getString("remark"));
					list.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	/**
	 * 载入数据
	 * 
	 * @param infos
	 */
	private void LoadRecord(List<MyScoreInfo> infos, int pagenum) {
		// setLoadOver stops further paging; an empty first page also hides the title and clears
		// the list, while an empty later page only shows the end-of-records toast.
		if (infos == null || infos.isEmpty()) {
			my_myscore_list.setLoadOver();
			if (pagenum == 1) {
				Toast(getRString(R.string.change_record_over));
				msg_title_text.setVisibility(View.GONE);
				my_myscore_list.setAdapter(null);
			} else {
				Toast(getRString(R.string.change_record_finish));
			}

		} else {
			msg_title_text.setVisibility(View.VISIBLE);
			if (pagenum == 1) {
				myScoreInfos = infos;
				myscoreListAdapter = new MyscoreListAdapter(this,
						R.layout.item_myscore_record_layout, viewid,
						myScoreInfos);
				my_myscore_list.setAdapter(myscoreListAdapter);

			} else {

				// Appends to the same list the adapter was built with, so notifyDataSetChanged is
				// enough to show the new rows.
				myScoreInfos.addAll(infos);
				myscoreListAdapter.notifyDataSetChanged();

			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.my_score_back_btn:
			this.onBackPressed();
			break;
		}
	}

	// 加载更多
	@Override
	public void LoadMore() {
		// Incremented before the request; ResultFailed rolls it back if the request fails.
		PAGENUM++;
		getMyScore(PAGENUM);
	}

}
