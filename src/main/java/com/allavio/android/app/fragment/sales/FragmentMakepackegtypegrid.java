/*
 * Shows a paged two-column grid of packages for one package type, and opens FragmentSaleMAKE for
 * the tapped package. The caller sets typeid before the view is created. Page 1 is requested at
 * once, and each LoadMore callback from the grid increments PAGENUM and fetches the next page.
 * Each reply's "list" array is parsed into EntityMakeModeInfo items. On page 1 these replace the
 * adapter's data; on later pages they are appended. A page with no items marks the grid as fully
 * loaded.
 */
package com.allavio.android.app.fragment.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AdapterMakeMode;
import com.allavio.android.app.entity.EntityMakeModeInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择套餐种类列表:Grid形式
 */
public class FragmentMakepackegtypegrid extends BaseFragment implements
		LoadMoreGridView.GridLoadDataListener {
	private LoadMoreGridView Gridview;
	/**
	 * The page most recently requested. It starts at 1, only goes up, and loadList reads it to
	 * choose between replacing and appending.
	 */
	private int PAGENUM = 1;
	private final int GET_TYPE_CODE = 0x01;
	private String typeid = "";
	public static final int[] viewId = { R.id.content_text, };
	private AdapterMakeMode gridAdapter;
	private List<EntityMakeModeInfo> ModeInfos;
	private ImageButton back_btn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_make_packeg_grid_layout, null);
		initUI();
		getModeInfo(typeid, PAGENUM);
		return view;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	private void initUI() {
		Gridview = (LoadMoreGridView) view
				.findViewById(R.id.mack_packeg_gridview);
		back_btn = (ImageButton) view.findViewById(R.id.make_packeg_gback);
		Gridview.setOnItemclick(this);
		Gridview.setnNumColumn(2);
		Gridview.setHrizontalSpacing(2);
		Gridview.setVerticalSpacing(2);
		back_btn.setOnClickListener(this);
		Gridview.setOnLoaddataListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.make_packeg_gback:
			managers.BackPress(this);
			break;
		}
	}

	/**
	 * 获取套餐数据
	 * 
	 * @param typeid
	 *            套餐种类ID
	 * @param pagenum
	 *            页码数
	 */
	private void getModeInfo(String typeid, final int pagenum) {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				// The third argument is true only for the first page.
				CheckResultForView(result, GET_TYPE_CODE, pagenum == 1);
				Cancel();
			}
		});
		httpUtil.addPara("typeid", typeid);
		httpUtil.addPara("page", pagenum + "");
		httpUtil.Excute("http://api.mall.example/appmall/activity/packages.html?do=getPackageList");
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid);
		switch (opearnid) {
		case GET_TYPE_CODE:
			List<EntityMakeModeInfo> infos;
			try {
				Gridview.setDefault();
				infos = JXModeInfo(result.getJSONArray("list"));
				// Passes the field PAGENUM, not the page the reply belongs to, so the
				// replace-or-append choice follows the latest request.
				loadList(infos, PAGENUM);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	private List<EntityMakeModeInfo> JXModeInfo(JSONArray ja) {
		// An empty array returns null, which loadList treats as the end of the data.
		if (ja == null || ja.length() <= 0) {
			return null;
		}
		List<EntityMakeModeInfo> list = new ArrayList<EntityMakeModeInfo>();
		for (int i = 0; i < ja.length(); i++) {
			EntityMakeModeInfo info = new EntityMakeModeInfo();
			try {
				JSONObject jo = ja.getJSONObject(i);
				info.setAtid(jo.get("atid").toString());
				info.setBuymode(jo.get("buymode").toString());
				info.setPhoto(jo.getString("photo"));
				list.add(info);
			} catch (JSONException e) {
				e.printStackTrace();
				// One toast for each row that fails; that row is skipped.
				Toast("资源出现错误！");
			}
		}
		return list;
	}

	/**
	 * 加载列表
	 */
	private void loadList(List<EntityMakeModeInfo> infos, int pageNum) {
		if (infos == null || infos.isEmpty()) {
			// Only page 1 shows the "over" message. A later empty page just stops further loading.
			if (pageNum == 1) {
				Toast(toString(R.string.sales_active_over));
			}
			Gridview.setLoadOver();
			return;
		}
		if (pageNum == 1) {
			ModeInfos = infos;
			gridAdapter = new AdapterMakeMode(context, ModeInfos, screenWidth);
			Gridview.setAdapter(gridAdapter);
		} else {
			// Appends into the same list object the adapter holds, so notifyDataSetChanged shows
			// the new cells.
			ModeInfos.addAll(infos);
			gridAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		// The entity is read from the tag on the cell's R.id.image view, so the adapter must set
		// it there; position is not used.
		EntityMakeModeInfo info = (EntityMakeModeInfo) v
				.findViewById(R.id.image).getTag();
		FragmentSaleMAKE saleMAKE = new FragmentSaleMAKE();
		saleMAKE.setAtid(info.getAtid());
		managers.IntentFragment(saleMAKE, "fragment_make");
	}

	@Override
	public void LoadMore() {
		// No upper bound is kept here; loading stops only through setLoadOver in loadList.
		PAGENUM++;
		getModeInfo(typeid, PAGENUM);
	}
}
