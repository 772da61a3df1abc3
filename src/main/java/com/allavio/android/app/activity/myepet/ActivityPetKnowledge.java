/*
 * Shows a pull-to-refresh list whose data, refresh handling and item clicks all belong to
 * PetKnowsPresenter. The activity only holds the views and forwards network results to the
 * presenter. It also replaces the title with the server's "center_title" when that is present.
 * initViews and the first onRefresh in onCreate both use mPresenter, so initPresenter must already
 * have run by then.
 */
package com.allavio.android.app.activity.myepet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.collect.CollectKnowsAdapter;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.manager.presenter.myepet.PetKnowsPresenter;
import com.allavio.android.app.view.iview.myepet.IPetKnowsView;
import com.allavio.devin.router.annotation.Route;
import com.lornenor.library.RefreshView;
import com.widget.library.recyclerview.MyRecyclerView;

import org.json.JSONObject;

/**
 * 新宠课堂
 */
@Route(path = "knowledge_list")
public class ActivityPetKnowledge extends BaseHeadActivity implements IPetKnowsView {

	private RefreshView refreshView;
	private Context context;
	private CollectKnowsAdapter collectKnowsAdapter;
	private PetKnowsPresenter mPresenter;
	protected JSONObject epetPageTag;
	private String center_title;

	@Override
	protected void initPresenter() {
		super.initPresenter();
		mPresenter = new PetKnowsPresenter(this, this);
		mPresenter.setResultListener(this);
		// The "param" extra selects what the presenter requests; it is null when the intent has no
		// such extra.
		mPresenter.currentType = getIntent().getStringExtra("param");
	}

	@Override
	public void LoginSucceed(String mAction, String mToken) {
		super.LoginSucceed(mAction, mToken);
		// Reload after a login so the list reflects the signed-in user.
		mPresenter.onRefresh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.common_layout_recycler_refresh);
		// Set before initViews because the refresh listener is registered with this context.
		context = this;
		setTitle("新宠课堂");
		initViews();
		mPresenter.onRefresh();
	}

	@Override
	public void initViews() {
		super.initViews();
		refreshView = (RefreshView) findViewById(R.id.refreshView);
		refreshView.setOnRefreshListener(context, mPresenter);
		// The adapter is given the presenter's own infos list, so nptifyDataChanged shows whatever
		// the presenter has put into it.
		collectKnowsAdapter = new CollectKnowsAdapter(mPresenter, mPresenter.infos);
		collectKnowsAdapter.setOnItemClickListener(mPresenter);
		MyRecyclerView recyclerView = (MyRecyclerView) findViewById(R.id.listRecyclerView);
		recyclerView.setSystemDivider(true);
		recyclerView.setAdapter(collectKnowsAdapter);

	}

	@Override
	public void nptifyDataChanged() {
		collectKnowsAdapter.notifyDataSetChanged();
	}

	@Override
	public void ResultSucceed(JSONObject response, int taskid, Object... obj) {
		super.ResultSucceed(response, taskid, obj);
		// optString yields an empty string when the key is absent, which keeps the default title.
		center_title = response.optString("center_title");
		epetPageTag = response.optJSONObject("epetPageTag");
		if (!TextUtils.isEmpty(center_title))
			setTitle(center_title);
		// The presenter parses the list items after the activity has taken the title and page tag.
		mPresenter.ResultSucceed(response, taskid, obj);
	}

	@Override
	public void ResultFinal(int taskid, Object... obj) {
		super.ResultFinal(taskid, obj);
		// Ends the refresh and load-more indicator once a request has finished.
		refreshView.onFinishFreshAndLoad();
	}
}
