/*
 * Shows the list of package activity types fetched from the server and opens the next screen for
 * the tapped type. onCreate runs initViews before httpInitData, because the response handler fills
 * infos and sets an adapter on listView, and both of those are created in initViews. The POST
 * reply is passed to CheckResult tagged with GET_TYPE_CODE, and ResultSucceed switches on that
 * code to rebuild the list. A row tap sends that row's type id to ActivitySaleMake2 under "pam1".
 */
package com.allavio.android.app.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.SaleMakeTypeAdapter;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.sales.make.EntityMakePack1;
import com.allavio.android.app.manager.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 自制礼包活动列表
 */
public class ActivitySaleMake1 extends BaseActivity {
	/**
	 * Request code attached to the type-list request; ResultSucceed handles only responses
	 * carrying this code.
	 */
	private final int GET_TYPE_CODE = 1;

	/****************************** 活动数据集合 *****************************/
	private List<EntityMakePack1> infos;
	/****************************** 活动数据展示 *****************************/
	private ListView listView;

	@Override
	public void ResultSucceed(JSONObject object, int requestcode, Object... values) {
		switch (requestcode) {
		case GET_TYPE_CODE:
			// Clearing before adding means a repeated response replaces the list instead of
			// appending to it.
			infos.clear();
			infos.addAll(JSON.parseArray(object.optJSONArray("types").toString(), EntityMakePack1.class));
			// When the server returns no types, only a toast is shown and no adapter is set, so
			// the list stays blank.
			if (CollectionUtil.isEmpty(infos)) {
				Toast("没有活动信息");
			} else {
				// A new adapter is built on each non-empty response, wrapping the same infos list
				// that onItemClick indexes into.
				listView.setAdapter(new SaleMakeTypeAdapter(getLayoutInflater(), infos));
			}
			break;
		}
	}

	@Override
	public void httpInitData() {
		setLoading("正在加载 ....");
		AfinalHttpUtil poster = new AfinalHttpUtil(this, false);
		poster.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult resulttype, String jsondatas, JSONObject datas) {
				CheckResult(resulttype, GET_TYPE_CODE, jsondatas, datas);
			}
		});
		// The reply comes back through the dealResult callback above, not as a return value.
		poster.Post("appmall/activity/packages.html");

	}

	@Override
	public void initViews() {
		super.initViews();
		infos = new ArrayList<EntityMakePack1>();
		listView = (ListView) findViewById(R.id.activity_listview_id);
		// Row taps are routed to this activity's onItemClick.
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_make1_layout);
		setTitle("自制礼包");
		initViews();
		httpInitData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check guards against infos never having been created.
		if (infos != null) {
			infos.clear();
			infos = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// 打开下一级分类界面
		Intent intent = new Intent(this, ActivitySaleMake2.class);
		// The position indexes infos directly, which matches the adapter because the adapter was
		// built from infos; ActivitySaleMake2 reads "pam1" as its typeid.
		intent.putExtra("pam1", String.valueOf(infos.get(position).getTypeid()));
		intentAnimal(intent);
	}

}
