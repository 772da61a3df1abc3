/*
 * Lists every package type in one ListView, and opens FragmentMakepackegtypegrid for the tapped
 * type, passing that type's typeid. The type list is fetched once, with no parameters, when the
 * view is created. The reply's "types" array is parsed into EntityPackTypeInfo items and handed to
 * AdapterMakePackage. A missing or empty array ends in a message instead of a list.
 */
package com.allavio.android.app.fragment.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AdapterMakePackage;
import com.allavio.android.app.entity.EntityPackTypeInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择套餐种类列表:泳道形式
 */
public class FragmentMakepackegtypelist extends BaseFragment {
	private ListView allListview;
	private final int GET_TYPE_CODE = 0x01;
	/**
	 * Only the first id is read, both by the adapter's rows and by onItemClick to find the tagged
	 * view.
	 */
	public static final int[] viewId = { R.id.content_text, };
	private AdapterMakePackage listAdapter;
	private List<EntityPackTypeInfo> typeInfos;
	private ImageButton back_btn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_make_packeg_layout, null);
		initUI();
		getType();
		return view;
	}

	private void initUI() {
		allListview = (ListView) view.findViewById(R.id.mack_packeg_list);
		back_btn = (ImageButton) view.findViewById(R.id.make_packeg_back);
		allListview.setOnItemClickListener(this);
		back_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.make_packeg_back:
			managers.BackPress(this);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		// The entity comes from the tag on the row's viewId[0] view, so the adapter must set it
		// there; position is not used.
		EntityPackTypeInfo info = (EntityPackTypeInfo) v
				.findViewById(viewId[0]).getTag();
		FragmentMakepackegtypegrid makepackegList = new FragmentMakepackegtypegrid();
		makepackegList.setTypeid(info.getTypeid());
		managers.IntentFragment(makepackegList, "FragmentMakepackegList");
	}

	/**
	 * 获取所有列表
	 */
	private void getType() {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				// No page is involved here, so the third argument is always false.
				CheckResultForView(result, GET_TYPE_CODE, false);
				Cancel();
			}
		});
		httpUtil.Excute("http://api.mall.example/appmall/activity/packages.html");
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid);
		switch (opearnid) {
		case GET_TYPE_CODE:
			try {
				// If the reply has no "types" array, the exception skips loadList entirely, and
				// the list and typeInfos keep their earlier state.
				typeInfos = getEntitys(result.getJSONArray("types"));
				loadList(typeInfos);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	private List<EntityPackTypeInfo> getEntitys(JSONArray ja) {
		// An empty array returns null, so loadList shows the "over" message.
		if (ja == null || ja.length() <= 0) {
			return null;
		}
		List<EntityPackTypeInfo> list = new ArrayList<EntityPackTypeInfo>();
		for (int i = 0; i < ja.length(); i++) {
			EntityPackTypeInfo info = new EntityPackTypeInfo();
			try {
				JSONObject jo = ja.getJSONObject(i);
				info.setLabel(jo.get("label").toString());
				info.setTypeid(jo.get("typeid").toString());
				list.add(info);
			} catch (JSONException e) {
				e.printStackTrace();
				// One toast for each row that fails; that row is left out of the list.
				Toast("资源出现错误！");
			}
		}
		return list;
	}

	/**
	 * 加载列表
	 */
	private void loadList(List<EntityPackTypeInfo> infos) {
		// Both null and empty lead to the same message, and no adapter is set.
		if (infos == null || infos.isEmpty()) {
			Toast(toString(R.string.sales_active_over));
			return;
		}
		listAdapter = new AdapterMakePackage(inflater,
				R.layout.item_alltype_layout, viewId, infos);
		allListview.setAdapter(listAdapter);

	}

}
