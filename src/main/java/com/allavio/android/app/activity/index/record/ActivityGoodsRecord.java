/*
 * Shows the user's goods browsing history. initUI reads the stored id string from preferences and
 * posts it to the getViewed endpoint; the reply is matched by GET_GOODS_CODE in ResultSucceed,
 * which fills the manager from "list" and binds an adapter over that same list. If no ids are
 * stored, or the reply has no items, the screen shows a toast and closes. Row clicks open the
 * goods detail, and the adapter's buy button comes back through Click to post an add-to-cart
 * request.
 */
package com.allavio.android.app.activity.index.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.GoodsRecordAdapter;
import com.allavio.android.app.listener.ActivityCallback;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.goods.EntityGoodsRecordInfo;
import com.allavio.android.app.manager.mall.goods.GoodsRecordManager;

import org.json.JSONObject;

/**
 * 商品浏览记录
 */
public class ActivityGoodsRecord extends BaseActivity implements
		ActivityCallback {

	private ListView listView;
	private GoodsRecordManager managerGoodsRecords;
	private GoodsRecordAdapter adapter;
	/**
	 * The same code is passed to CheckResult in httpGetGoods and matched in ResultSucceed, so the
	 * two must stay equal.
	 */
	private final int GET_GOODS_CODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_record_layout);
		setActivityTitle("浏览历史");
		initUI();
	}

	private GoodsRecordManager getManager() {
		return managerGoodsRecords;
	}

	/**
	 * 加入购物车
	 * 
	 * @param gid
	 */
	private void addBuycar(String gid) {
		setLoading("正在加入购物车 ....");
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
		httpUtil.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult mr, String where, JSONObject jsObj) {
				CheckResult(mr,24,where,jsObj);
			}
		});
		httpUtil.addPara("gid", gid);
		httpUtil.Post("appmall/cart.html?do=addToCart");
	}


	/**
	 * 根据商品id拼装字符串获取浏览过的商品
	 * 
	 * @param gids
	 */
	private void httpGetGoods(String gids) {
		setLoading("正在加载 ....");
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
		httpUtil.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult mr, String where, JSONObject jsObj) {
				CheckResult(mr, GET_GOODS_CODE,where, jsObj);
			}
		});
		httpUtil.addPara("gids", gids);
		httpUtil.Post("appmall/list.html?do=getViewed");
	}

	/**
	 * 初始化视图变量
	 */
	private void initUI() {
		managerGoodsRecords = new GoodsRecordManager();
		// An empty or missing id string means nothing was viewed, so no request is sent and the
		// activity closes before listView is looked up.
		String gids = getShareperferences().getGoodsRecord();
		if (TextUtils.isEmpty(gids)) {
			Toast("还没有浏览过任何商品");
			onBackPressed();
		} else {
			listView = (ListView) findViewById(R.id.activity_listview_id);
			// Row taps go to this activity's onItemClick.
			listView.setOnItemClickListener(this);
			httpGetGoods(gids);
		}
	}

	@Override
	public void Click(int type, int state, Object... objs) {
		switch (type) {
		case 0:// 购买
			addBuycar(objs[0].toString());
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		// position is used directly as the index into the list the adapter was built from; the
		// pull-to-refresh list in ActivityDBbyZero subtracts one instead.
		EntityGoodsRecordInfo info = getManager().getInfos().get(position);
		GoGoodsDetial(info.getGid(),0,info.getSubject(),info.getSale_price());
	}

	@Override
	public void ResultSucceed(JSONObject jsObj, int command, Object... objs) {
		switch (command) {
		case GET_GOODS_CODE:
			// The manager's items are replaced from the reply's "list" array, and isHasInfos
			// decides between binding and closing.
			getManager().setInfos(jsObj.optJSONArray("list"));
			if (getManager().isHasInfos()) {
				adapter = new GoodsRecordAdapter(getLayoutInflater(),
						getManager().getInfos());
				adapter.setBitmap(getBitmap());
				// The adapter reports its button taps through Click; type 0 carries the goods id
				// in objs[0], which addBuycar posts as "gid".
				adapter.setClickListener(this);
				listView.setAdapter(adapter);
			} else {
				Toast("还没有浏览过任何商品");
				onBackPressed();
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// adapter exists only after a non-empty reply, so it can be null here if the screen closed
		// early.
		if (adapter != null) {
			adapter.onDestory();
			adapter = null;
		}
		if (managerGoodsRecords != null) {
			managerGoodsRecords.onDestory();
			managerGoodsRecords = null;
		}
	}
}
