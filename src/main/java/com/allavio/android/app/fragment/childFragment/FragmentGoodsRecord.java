/*
 * Shows the goods the user has viewed and lets them open a product or add it to the cart. The
 * stored id string from ShareperferencesUitl is sent in one request, and the reply is parsed into
 * rows for AdapterRecordGoods. A row tap reads the row's entity from a view tag and opens the
 * product detail; the adapter's buy callback posts an add-to-cart request. Its confirmation
 * updates the cart count in MainManager and offers a dialog whose listener jumps to the cart tab.
 * The result codes route each base-class callback to the right handler.
 */
package com.allavio.android.app.fragment.childFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AdapterRecordGoods;
import com.allavio.android.app.entity.goods.EntityGoodsRecordInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.ShareperferencesUitl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品浏览记录展示类
 * 
 */
public class FragmentGoodsRecord extends BaseFragment implements AdapterRecordGoods.AtOnceNBuy {
	// 显示商品列表信息
	private ListView listView;
	// 数据适配商品列表信息
	private AdapterRecordGoods goodsListAdapter;
	private List<EntityGoodsRecordInfo> goodsInfos;
	private ShareperferencesUitl shareperferencesUitl;
	private ImageButton back_btn;
	/**
	 * The two result codes tell ResultSucceed (list load) and ResultConfirm (cart add) apart.
	 */
	private final int GET_GOODS_CODE = 1;
	private final int ADD_BUY_CAR = 2;
	/**
	 * Index 1, the subject view, is the one onItemClick reads the row's entity from as a tag.
	 */
	public static final int[] viewId = { R.id.record_goods_photo,
			R.id.record_goods_subject, R.id.record_goods_price,
			R.id.record_buy_btn };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_goods_record_layout, null);
		shareperferencesUitl = ShareperferencesUitl.getInstance(context);
		initUI();
		// The whole stored record is sent as the "gids" parameter.
		getGoods(shareperferencesUitl.getGoodsRecord());
		return view;
	}

	/**
	 * 初始化view
	 */
	private void initUI() {
		back_btn = (ImageButton) view.findViewById(R.id.record_back_btn);
		listView = (ListView) view.findViewById(R.id.goods_record_list);
		listView.setOnItemClickListener(this);
		back_btn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v); // 调用基类
		switch (v.getId()) {
		case R.id.record_back_btn:
			managers.BackPress(this);
			break;
		}
	}

	/**
	 * 请求网络获取数据
	 * 
	 * @param gids
	 */
	private void getGoods(String gids) {
		Alert(this.toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GET_GOODS_CODE, true); // 调用基类
				Cancel();
			}
		});
		httpUtil.addPara("gids", gids);
		httpUtil.Excute("http://api.mall.example/appmall/list.html?do=getViewed");
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		// The extra arguments are not forwarded, unlike in ResultConfirm.
		super.ResultSucceed(result, opearnid);
		switch (opearnid) {
		case GET_GOODS_CODE:
			try {
				goodsInfos = JXGoods(result.getJSONArray("list"));
				LoadList(goodsInfos);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		}
	}

	@Override
	public void ResultConfirm(JSONObject result, int opearnid, Object... obj) {
		super.ResultConfirm(result, opearnid, obj);
		switch (opearnid) {
		case ADD_BUY_CAR:
			// Default text, used when the reply has no "msg" or no "totalnum".
			String msg = resources.getString(R.string.add_car_succeed_msg_);
			try {
				msg = result.getString("msg");
				// If "msg" parses but "totalnum" is missing, the catch puts the default text back
				// and the cart count stays unchanged.
				int num = result.getInt("totalnum");
				MainManager.getInstance().setCarnum(num);
			} catch (JSONException e) {
				e.printStackTrace();
				msg = resources.getString(R.string.add_car_succeed_msg_);
			}
			// Only GoJieS is given as a button listener; the other listener slot is null.
			AlertSelect(
					resources.getString(R.string.add_car_succeed_title),
					msg,
					resources.getString(R.string.add_car_succeed_sure_btn),
					resources.getString(R.string.add_car_succeed_cancel_btn),
					null, GoJieS);
			break;
		}

	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid); // 调用基类
	}

	private List<EntityGoodsRecordInfo> JXGoods(JSONArray ja) {
		// Always returns a list; an entry missing a key is skipped, so the list can be shorter
		// than the array.
		List<EntityGoodsRecordInfo> list = new ArrayList<EntityGoodsRecordInfo>();
		for (int i = 0; i < ja.length(); i++) {
			EntityGoodsRecordInfo info = new EntityGoodsRecordInfo();
			try {
				JSONObject jo = ja.getJSONObject(i);
				// Concatenating with "" turns a numeric or string gid into text alike.
				info.setGid(jo.get("gid") + "");
				info.setSubject(jo.getString("subject"));
				info.setSale_price(jo.get("sale_price") + "");
				info.setPhoto(jo.getString("photo"));
				list.add(info);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return list;
	}

	private void LoadList(List<EntityGoodsRecordInfo> infos) {
		// On an empty result only a toast is shown; any adapter already set stays in place.
		if (infos == null || infos.isEmpty()) {
			Toast(this.toString(R.string.no_nothing_goods));

			return;
		}
		// A new adapter is built on each load, and this fragment is registered as its buy
		// callback.
		goodsListAdapter = new AdapterRecordGoods(context, inflater,
				R.layout.item_record_goods_layout, viewId, infos, resources);
		goodsListAdapter.setOnceBuy(this);
		listView.setAdapter(goodsListAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		super.onItemClick(parent, v, position, id);
		// The cast expects the adapter to have tagged the subject view with the row's
		// EntityGoodsRecordInfo.
		EntityGoodsRecordInfo goodsInfo = (EntityGoodsRecordInfo) v
				.findViewById(viewId[1]).getTag();
		GoodsDetialFragment saveFragment = new GoodsDetialFragment();
		saveFragment.setGid(goodsInfo.getGid() + "");
		managers.IntentFragment(saveFragment, "goodsDetial");

	}

	@Override
	public void Buy(String gid) {
		// Called from the adapter's buy button with the product id of that row.
		addBuycar(gid);
	}

	/**
	 * 加入购物车信息
	 * 
	 * @param gid
	 */
	private void addBuycar(String gid) {
		// The dialog is closed by Cancel in the callback once CheckResultForView has routed the
		// reply.
		Alert(this.toString(R.string.add_car_ing));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, ADD_BUY_CAR, false);// 调用基类
				Cancel();
			}
		});
		httpUtil.addPara("gid", gid);
		httpUtil.Excute("http://api.mall.example/appmall/cart.html?do=addToCart");
	}

	/**
	 * Goes to the cart tab of the main tab screen.
	 */
	private DialogInterface.OnClickListener GoJieS = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			GoActivity.GoMainFragment(2);

		}
	};
}
