/*
 * Shows the user's saved goods as a paged list and lets the user delete one item or all loaded
 * items. getCollect posts a page number, and the reply for MY_COLLECT is parsed into MyCollectInfo
 * objects. Page 1 replaces the list and adapter, and later pages append. A delete sends item gids,
 * joined by commas, to the delete request, and a successful delete restarts paging from page 1 so
 * the list matches the server. PAGENUM is shared by requests and results: LoadMore raises it and a
 * failed later page lowers it. Tapping a row opens the goods detail screen for that gid.
 */
package com.allavio.android.app.activity.myepet;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.MyCollectListAdapter;
import com.allavio.android.app.entity.myepet.MyCollectInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.fragment.childFragment.GoodsDetialFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏
 *
 */
public class MyCollectFragment extends BaseFragment implements
		MyCollectListAdapter.onDeleteListener,LoadMoreListView.LoadDataListener {
	private LoadMoreListView co_listview;
	/**
	 * Operation ids that ResultSucceed and ResultFailed use to tell a page fetch from a delete.
	 */
	private static final int MY_COLLECT = 1;
	private static final int DELETE_COLLECT = 3;
	
	private List<MyCollectInfo> myCollectInfos;
	private MyCollectListAdapter myCollectListAdapter;
	private ImageButton back_btn, btn_clear;
	/**
	 * Row view ids for MyCollectListAdapter. onItemClick reads index 1, the title view, to find
	 * the row's data.
	 */
	private static final int[] viewid = { R.id.my_collect_image,
			R.id.mycollect_title_text, R.id.mycollect_time_text,
			R.id.mycollect_price_text, R.id.mycollect_delete_btn };
	
	/**
	 * Shared by fetch, parsing and rollback; a successful delete resets it to 1.
	 */
	private int PAGENUM = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_mycollect_layout, null);
		initUI();
		getCollect(PAGENUM);
		return view;
	}

	private void initUI() {
		back_btn = (ImageButton) view.findViewById(R.id.my_collect_back_btn);
		btn_clear = (ImageButton) view.findViewById(R.id.btn_clear);
		back_btn.setOnClickListener(this);
		btn_clear.setOnClickListener(this);
		co_listview = (LoadMoreListView) view.findViewById(R.id.my_collect_list);
		co_listview.setSelector(new ColorDrawable(0));
		co_listview.setOnLoaddataListener(this);
		co_listview.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		super.onItemClick(parent, v, position, id);
		// The row's viewid[1] view must carry its MyCollectInfo as its tag. The gid taken from it
		// is passed to the detail fragment as a string.
		View title_text = v.findViewById(viewid[1]);
		MyCollectInfo myCollectInfo = (MyCollectInfo) title_text.getTag();
		GoodsDetialFragment saveFragment = new GoodsDetialFragment();
		saveFragment.setGid(new StringBuilder().append(myCollectInfo.getGid()).toString());
		managers.IntentFragment(saveFragment, "goodsDetial");
	}

	/**
	 * 网络请求 获取我的收藏
	 *
	 */
	private void getCollect(final int pagenum) {
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// True only for page 1. pagenum is final, so the callback keeps the page this
				// request was for.
				CheckResultForView(result, MY_COLLECT, pagenum == 1);
				Cancel();
			}
		});
		httpUtil.addPara("page", new StringBuilder().append(pagenum).toString());
		httpUtil.Excute("http://api.mall.example/appmall/user/favorites.html");
	}

	private void DeleteCollect(String Gid) {
		Alert(getString(R.string.opearn_img));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// A delete passes false for the flag that fetches set only for page 1.
				CheckResultForView(result, DELETE_COLLECT, false);
				Cancel();
			}
		});
		// ids holds one gid, or several gids joined by commas as getArray builds them. The same
		// request serves both single and clear-all deletes.
		httpUtil.addPara("ids", Gid);
		httpUtil.Excute("http://api.mall.example/appmall/user/favorites.html?do=del");
	}

	private List<MyCollectInfo> getCollect(JSONArray ja) {
		// Returns null for a null or empty array. An entry whose fields fail to read is skipped,
		// and because add comes after every setter, no partial entry is kept.
		List<MyCollectInfo> list = null;
		if (ja != null && ja.length() > 0) {
			list = new ArrayList<MyCollectInfo>();
			for (int i = 0; i < ja.length(); i++) {
				MyCollectInfo collectInfo = new MyCollectInfo();
				try {
					JSONObject jo = ja.getJSONObject(i);
					collectInfo.setFid(Integer.parseInt(jo.get("fid")
							.toString()));
					collectInfo.setGid(Integer.parseInt(jo.get("gid")
							.toString()));
					collectInfo.setSubject(jo.getString("subject"));
					collectInfo.setPrice(jo.getString("price"));
					collectInfo.setPhoto(jo.getString("photo"));
					collectInfo.setTime(jo.getString("addtime"));
					list.add(collectInfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			return null;
		}
		return list;
	}

	private void LoadCollect(List<MyCollectInfo> infos, int pageNum) {
		// Only null counts as no data here; getCollect returns null for a null or empty array.
		if (infos == null) {
			co_listview.setLoadOver();
			if (pageNum == 1) {
				// On page 1 the fields are cleared along with the adapter. After everything is
				// deleted, getArray then finds null and the clear button sends nothing.
				myCollectInfos = null;
				myCollectListAdapter = null;
				co_listview.setAdapter(null);
				Toast(toString(R.string.type_no_goods));
			} else {
				Toast(toString(R.string.type_finish_goods));
			}
		} else {
			// Page 1 also arrives after each delete, so the adapter and its delete listener are
			// rebuilt. Later pages append to myCollectInfos, which needs page 1 to have loaded.
			if (pageNum == 1) {
				myCollectInfos = infos;
				myCollectListAdapter = new MyCollectListAdapter(context,
						R.layout.item_mycollect_layout, viewid, myCollectInfos,
						resources);
				myCollectListAdapter.setOndeleteListener(this);
				co_listview.setAdapter(myCollectListAdapter);
			} else {
				myCollectInfos.addAll(infos);
				myCollectListAdapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void Delete(final String gid) {
		// Reached through the listener registered on the adapter in LoadCollect with a single gid.
		// Unlike clear-all, no confirmation is asked here.
		DeleteCollect(gid);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.my_collect_back_btn:
			managers.BackPress(this);
			break;
		case R.id.btn_clear://清空
			// Clearing asks for confirmation first. Only the sure button has a listener, and it
			// deletes every loaded item.
			AlertSelect(
					toString(R.string.warm_title),
					toString(R.string.are_u_sure_clear_collect),
					toString(R.string.sure),
					toString(R.string.cancel),
					onSureListener, null
					);
			break;

		}
	}

	private DialogInterface.OnClickListener onSureListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Uses myCollectInfos as loaded so far, so items on pages not yet fetched are not
			// included.
			getArray(myCollectInfos);
		}
	};

	public void getArray(List<MyCollectInfo> infos) {
		// 尚未加载到收藏时无可删除内容
		if (infos == null) {
			return;
		}
		// Joins gids with commas and no trailing comma: gids 12, 7 and 30 give "12,7,30", and a
		// single gid 5 gives "5".
		String ids = "";
		for (int i = 0; i < infos.size(); i++) {
			String gid = new StringBuilder().append(infos.get(i).getGid()).toString();
			if (i == infos.size()-1) {
				ids = new StringBuilder().append(ids).append(gid).toString();
			} else {
				ids = new StringBuilder().append(ids).append(gid).append(",").toString();
			}
		}
		DeleteCollect(ids);
	}

	/**
	 * 登录回调
	 */
	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		PAGENUM = 1;
		getCollect(PAGENUM);

	}

	/**
	 * 网络请求成功回调
	 *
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
		if (opearnid == MY_COLLECT) {
			co_listview.setDefault();
			Omycollect(result);
		} else if (DELETE_COLLECT == opearnid) {
			// After a delete the list restarts from page 1 so it matches the server. The older
			// pages are dropped when page 1 replaces the adapter.
			PAGENUM = 1;
			Toast(toString(R.string.caozuo_succeed));
			getCollect(PAGENUM);
		}

	}

	/**
	 * 出错方法回调
	 *
	 */
	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		// Only a failed page fetch undoes LoadMore's increment, e.g. a failure on page 3 returns
		// PAGENUM to 2. A failed delete leaves PAGENUM alone.
		if (opearnid == MY_COLLECT && PAGENUM > 1) {
			PAGENUM--;
		}
		co_listview.setDefault();
	}

	private void Omycollect(JSONObject result) {
		try {
			// A reply without "favors" throws here, and the list stays as it was.
			JSONArray ja = result.getJSONArray("favors");
			List<MyCollectInfo> infos = getCollect(ja);
			LoadCollect(infos, PAGENUM);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void LoadMore() {
		// Raised before sending; ResultFailed lowers it if this page fails.
		PAGENUM++;
		getCollect(PAGENUM);
	}

}
