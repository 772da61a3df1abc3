/*
 * Shows the signed-in user's questions as a paged list that grows as the user scrolls. PAGENUM
 * holds the last page requested: creation and the login callback reset it to 1 and fetch, LoadMore
 * raises it, and a failed later page lowers it again. Each reply is parsed into MyAsksInfo
 * objects. Page 1 builds a new adapter around them, and later pages append to the same list.
 * Tapping a row opens the goods detail screen for that question's gid.
 */
package com.allavio.android.app.activity.myepet;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.MyAsksListAdapter;
import com.allavio.android.app.entity.myepet.MyAsksInfo;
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
 * 我的提问界面
 *
 */
public class MyAsksFragment extends BaseFragment implements LoadMoreListView.LoadDataListener {

	private LoadMoreListView ask_listview;
	private final int GET_MYASKS_CODE = 1;
	private ImageButton back_btn;
	private List<MyAsksInfo> asksInfos;
	private MyAsksListAdapter asksListAdapter;
	/**
	 * Row view ids passed to MyAsksListAdapter. onItemClick reads index 1, the title view, to find
	 * the row's data, so reordering this array changes which view it reads.
	 */
	private static final int[] viewid = { R.id.myasks_photo,
			R.id.my_asks_title, R.id.my_asks_time_text, R.id.my_asks_content_text,
			R.id.myasks_reply_text, R.id.myasks_replyr_text,
			R.id.myasks_replyr_linear};

	/**
	 * Page number shared by the request, the result handler and the failure rollback. It stays at
	 * 1 or above because the rollback only decrements it when it is greater than 1.
	 */
	private int PAGENUM = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_myasks_layout, null);
		initUI();
		getAsks(PAGENUM);
		return view;
	}

	private void initUI() {
		back_btn = (ImageButton) view.findViewById(R.id.my_asks_back_btn);
		back_btn.setOnClickListener(this);
		ask_listview = (LoadMoreListView) view.findViewById(R.id.my_asks_list);
		// Colour 0 is fully transparent, so pressed rows show no highlight.
		ask_listview.setSelector(new ColorDrawable(0));
		ask_listview.setOnLoaddataListener(this);
		ask_listview.setOnItemClickListener(this);
	}

	/**
	 * 登录回调
	 */
	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		PAGENUM = 1;
		getAsks(PAGENUM);
	}

	/**
	 * 网络请求成功回调
	 *
	 * @param result
	 *            服务器返回结果
	 * @param opearnid
	 *            接口操作标识
	 * @param obj
	 *            需要处理的内容  一般为更新的界面数据等信息
	 */
	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
			case GET_MYASKS_CODE:
				// setDefault runs before parsing, so it is reached even when the reply has no
				// "asks" array and getJSONArray throws.
				ask_listview.setDefault();
				try {
					JSONArray ja = result.getJSONArray("asks");
					List<MyAsksInfo> infos = getAsks(ja);
					// The page used here is the current PAGENUM field, not the page captured by
					// the request callback.
					LoadAsks(infos, PAGENUM);
				} catch (JSONException e) {
					e.printStackTrace();
				}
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
		ask_listview.setDefault();
		// LoadMore raised PAGENUM before sending, so a failed later page is undone. If page 3
		// fails, PAGENUM returns to 2 and the next LoadMore asks for page 3 again. A failed first
		// page keeps PAGENUM at 1.
		if (opearnid == GET_MYASKS_CODE && PAGENUM > 1) {
			PAGENUM--;
		}
	}

	/**
	 * 网络请求 获取我的提问
	 *
	 */
	private void getAsks(final int pagenum) {
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// The third argument is true only for the first page. pagenum is a final
				// parameter, so the callback sees the page this request was sent for.
				CheckResultForView(result, GET_MYASKS_CODE, pagenum == 1);
				Cancel();
			}
		});
		// The page is sent as a decimal string, e.g. 2 becomes "2".
		httpUtil.addPara("page", new StringBuilder().append(pagenum).toString());
		httpUtil.Excute("http://api.mall.example/appmall/user/consult.html");
	}

	/**
	 * 解析提问列表
	 *
	 * @param ja
	 * @return
	 */
	private List<MyAsksInfo> getAsks(JSONArray ja) {
		// Returns null for a null or empty array, and otherwise a list that omits any entry whose
		// fields fail to read. Because add comes after every setter, a partly read entry is never
		// added.
		List<MyAsksInfo> list = null;
		if (ja != null && ja.length() > 0) {
			list = new ArrayList<MyAsksInfo>();
			for (int i = 0; i < ja.length(); i++) {
				MyAsksInfo myAsksInfo = new MyAsksInfo();
				try {
					JSONObject jo = ja.getJSONObject(i);
					myAsksInfo.setGid(Integer.parseInt(jo.get("gid").toString()));
					myAsksInfo.setSubject(jo.getString("subject"));
					myAsksInfo.setPhoto(jo.getString("photo"));
					myAsksInfo.setPubtime(jo.getString("pubtime"));
					myAsksInfo.setContent(jo.getString("content"));
					myAsksInfo.setReply(jo.getString("reply"));
					myAsksInfo.setReplyr(jo.getString("replyr"));
					myAsksInfo.setType(jo.getString("type"));
					
					list.add(myAsksInfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		} else {
			return null;
		}
		return list;
	}

	private void LoadAsks(List<MyAsksInfo> infos, int pagenum) {
		// Null and empty both count as no more data. Page 1 and later pages show different
		// messages, and the list already shown is left untouched.
		if (infos == null || infos.isEmpty()) {
			ask_listview.setLoadOver();
			if (pagenum == 1) {
				Toast(toString(R.string.order_asks_over));
			} else {
				Toast(toString(R.string.order_asks_finish));
			}
		} else {
			if (pagenum == 1) {
				// Page 1 replaces the list and adapter outright, which also covers the reload
				// after login. Later pages append to asksInfos, so they depend on page 1 having
				// loaded first.
				asksInfos = infos;
				asksListAdapter = new MyAsksListAdapter(context,
						R.layout.item_myasks_layout, viewid, asksInfos, resources);
				ask_listview.setAdapter(asksListAdapter);

			} else {
				asksInfos.addAll(infos);
				asksListAdapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.my_asks_back_btn:
				managers.BackPress(this);
				break;

			default:
				break;
		}
	}

	/**
	 * listview 点击监听
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		super.onItemClick(parent, v, position, id);
		// The clicked row's viewid[1] view must carry the row's MyAsksInfo as its tag, or the cast
		// and getGid fail. The gid then reaches the detail fragment as a string.
		View content_text = v.findViewById(viewid[1]);
		MyAsksInfo myAsksInfo = (MyAsksInfo) content_text.getTag();
		int gid = myAsksInfo.getGid();
		
		GoodsDetialFragment saveFragment = new GoodsDetialFragment();
		saveFragment.setGid(new StringBuilder().append(gid).toString());
		managers.IntentFragment(saveFragment, "goodsDetial");
	}

	@Override
	public void LoadMore() {
		// Raised before the request is sent; ResultFailed lowers it again if this page fails.
		PAGENUM++;
		getAsks(PAGENUM);
	}

}
