/*
 * Shows the user's prop backpack as a grid filled from "/prop/prop.html". Each response for
 * GET_PACK_CODE replaces the whole infos list in place and then notifies the adapter. Both the
 * reorder request behind the header's right button and the reload after a login send that same
 * task id. Tapping an item fills the detail address with that item's pyid and pcid and opens it in
 * ActivitypackageWeb through the "pam1" extra.
 */
package com.allavio.android.app.activity.myepet.mypackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.mypackage.AdapterMyProp;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.mypackage.EntityMyPropInfo;
import com.allavio.devin.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 宠物背包
 */
@Route(path = "my_prop")
public class ActivityPackageMain extends BaseHeadActivity {

	// 列表数据
	private AdapterMyProp adapterMyProp;
	private GridView gridView;

	/**
	 * Two %s slots: pyid 12 and pcid 3 give "...prop.html?pyid=12&pcid=3".
	 */
	protected final String detial_url = "http://wap.shop.example/prop.html?pyid=%s&pcid=%s";
	private final int GET_PACK_CODE = 1;
	/**
	 * Final and shared with the adapter, so it must be changed in place (clear/addAll) rather than
	 * reassigned.
	 */
	protected final List<EntityMyPropInfo> infos = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_epet_package_layout);
		setTitle("我的背包");
		initViews();
		httpInitData();
	}

	@Override
	public void initViews() {
		super.initViews();
		gridView = (GridView) findViewById(R.id.package_gridview);
		gridView.setOnItemClickListener(this);
		adapterMyProp = new AdapterMyProp(getLayoutInflater(), infos, getScreenW());
		gridView.setAdapter(adapterMyProp);
	}

	protected void notifyDataSetChanged() {
		// The adapter exists only after initViews.
		if (null != adapterMyProp)
			adapterMyProp.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int posi,
			long id) {
		super.onItemClick(parent, view, posi, id);
		Intent it = new Intent(this, ActivitypackageWeb.class);
		// posi indexes infos directly, which works because the grid's adapter shows this same
		// list.
		it.putExtra("pam1", String.format(detial_url,
				infos.get(posi).getPyid(), infos.get(posi).getPcid()));
		startActivity(it);
	}

	@Override
	public void LoginSucceed(String mAction, String mToken) {
		super.LoginSucceed(mAction, mToken);
		httpInitData();
	}

	@Override
	public void ResultSucceed(JSONObject response, int taskid, Object... obj) {
		super.ResultSucceed(response, taskid, obj);
		if (taskid == GET_PACK_CODE) {
			// Clear before adding so a response replaces the list instead of appending duplicates.
			infos.clear();
			infos.addAll(JSON.parseArray(response.optString("pages"),
					EntityMyPropInfo.class));
			notifyDataSetChanged();
		}
	}

	@Override
	public void httpInitData() {
		new XHttpUtils(GET_PACK_CODE, this, this).send("/prop/prop.html");
	}

	@Override
	public void RightListener(View v) {
		super.RightListener(v);
		// Reuses GET_PACK_CODE so the reordered list comes back through ResultSucceed and replaces
		// the grid.
		new XHttpUtils(GET_PACK_CODE, this, this).send("/prop/prop.html?do=reorder");
	}
}
