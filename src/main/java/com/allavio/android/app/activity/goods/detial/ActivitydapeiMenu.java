/*
 * Shows combination-purchase packages for a product as an expandable list and adds the chosen
 * goods to the cart. The main product's picture, name and price come from intent extras pam3 to
 * pam5. pam1 identifies the packages to load, and pam2 is the product id sent with the cart
 * request. Loaded groups are wrapped in an adapter and group 0 is expanded; expanding any group
 * collapses every other group and calls clearGroup on it. Child taps record selections in the
 * manager, Addcart posts the selection, and the cart reply closes the screen.
 */
package com.allavio.android.app.activity.goods.detial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.detial.AdapterDpMenu;
import com.allavio.android.app.listener.OnExpandableClickListener;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods;
import com.allavio.android.app.manager.goods.detial.ManagerDpMenu;

import org.json.JSONObject;

/**
 * 商品详情界面_搭配购
 */
public class ActivitydapeiMenu extends BaseActivity implements
		ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupExpandListener, OnExpandableClickListener {

	/**
	 * Tag for the package-list request; the cart request instead uses the literal 24, which
	 * ResultConfirm handles rather than ResultSucceed.
	 */
	private final int GET_DPGOODS_CODE = 1;// 接口标记

	private ExpandableListView listView;// 搭配商品列表
	private AdapterDpMenu goodsDetialdp;// 搭配商品的适配器

	private ManagerDpMenu managerDapei;// 搭配商品数据处理器

	/**
	 * 获取数据处理对象
	 */
	private ManagerDpMenu getManager() {
		return managerDapei;
	}

	@Override
	/**
	 * 创建
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_goods_detialdp_layout);
		setTitle("搭配购买");
		initViews();
		httpInitData();
	}

	@Override
	/**
	 * 销毁
	 */
	protected void onDestroy() {
		super.onDestroy();
		// The adapter exists only after a non-empty list has arrived, hence the null check.
		if (goodsDetialdp != null) {
			goodsDetialdp.onDestory();
			goodsDetialdp = null;
		}

		if (managerDapei != null) {
			managerDapei.onDestory();
			managerDapei = null;
		}
	}

	@Override
	/**
	 * 获取数据
	 */
	public void httpInitData() {
		// Called from onCreate, and again by Addcart when nothing has loaded yet.
		setLoading();
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(ActivitydapeiMenu.this,
				true);
		httpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult modeResult, String code,
					JSONObject jsonObject) {
				CheckResult(modeResult, GET_DPGOODS_CODE, code, jsonObject);
			}
		});
		// The wtids parameter is the pam1 extra supplied by the launching screen.
		httpUtil.addPara("wtids", getIntent().getStringExtra("pam1"));
		httpUtil.Post("appmall/view.html?do=getWithbuyList");
	}

	@Override
	/**
	 * 初始化
	 */
	public void initViews() {
		super.initViews();
		managerDapei = new ManagerDpMenu();
		listView = (ExpandableListView) findViewById(R.id.expan_list_dp_goods);
		listView.setOnChildClickListener(this);
		listView.setOnGroupExpandListener(this);
		// 显示主商品数据
		DisPlayImgGoods(findViewById(R.id.detial_dp_photo),
				getIntent().getStringExtra("pam3"));
		((TextView) findViewById(R.id.txt_detial_dp_subject)).setText(getIntent().getStringExtra("pam4"));
		((TextView) findViewById(R.id.txt_detial_dp_money)).setText(getIntent().getStringExtra("pam5"));
	}

	@Override
	public void ClickGroup(int resultid, int groupPosition, Object... objects) {
	}

	@Override
	/**
	 * 商品的单击事件处理器
	 */
	public void ClickChild(int resultid, int groupPosition,
			int childPosition, Object... objects) {
		// Only resultid 0 is handled. It opens the detail screen of the tapped goods, looked up by
		// group index and then child index in the manager's list, and passes its sale price.
		switch (resultid) {
		case 0:
			EntityDpMenuGoods goodInfos = getManager().getInfos()
					.get(groupPosition).getGoodslist().get(childPosition);
			GoGoodsDetial(
					goodInfos.getGid(),
					0, 
					goodInfos.getSubject(),
					goodInfos.getSale_price());
			break;
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Selection state lives in the manager, so the adapter is refreshed to show it; returning
		// true marks the click as handled.
		getManager().selectGoods(groupPosition, childPosition);
		notifyDataSetChanged();
		return true;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// Guards against an expand that happens before any data has loaded.
		if(!getManager().isHasInfos()){
			return;
		}
		// Records the expanded group, then collapses and clears each other group; for example,
		// with three groups and group 1 expanded, groups 0 and 2 are collapsed and cleared.
		getManager().setCurrentGroup(groupPosition);
		for(int i = 0;i < getManager().getSize(); i++){
			if(i != groupPosition){
				listView.collapseGroup(i);
				getManager().clearGroup(i);
			}
		}
	}

	/**
	 * 加入购物车
	 * @param view
	 */
	public void Addcart(View view) {
		// With data loaded, a non-empty getSelectedGoods string is required before posting; with
		// no data, the tap retries the load instead.
		if(getManager().isHasInfos()){
			String pam1 = getManager().getSelectedGoods();
			if(TextUtils.isEmpty(pam1)){
				Toast("请至少选择一个套餐");
				return;
			} else {
				addCart(pam1);
			}
		} else {
			this.httpInitData();
		}
	}

	/**
	 * 加入购物车动作
	 */
	private void addCart(String pam){
		setLoading();
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(ActivitydapeiMenu.this,true);
		httpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult modeResult, String code,
					JSONObject jsonObject) {
				// 24 is the tag that ResultConfirm matches for this request.
				CheckResult(modeResult, 24, code, jsonObject);
			}
		});
		// The cart request combines the product id from pam2, the buytype withbuy, the selected
		// goods string and the manager's selected ids.
		httpUtil.addPara("gid", getIntent().getStringExtra("pam2"));
		httpUtil.addPara("buytype", "withbuy");
		httpUtil.addPara("pam", pam);
		httpUtil.addPara("pam1", getManager().getSelectedIds());
		
		httpUtil.Post("appmall/cart.html?do=addToCart");
	}
	
	/**
	 * 全部刷新数据
	 */
	public void notifyDataSetChanged(){
		// The adapter is null until the package list has loaded.
		if(goodsDetialdp != null){
			goodsDetialdp.notifyDataSetChanged();
		}
	}
	
	@Override
	/**
	 * 操作结果处理
	 */
	protected void ResultSucceed(JSONObject jsonObject, int resultcode, Object... objects) {
		switch (resultcode) {
		case GET_DPGOODS_CODE:// 搭配商品列表数据获取接口
			// A new adapter is built on each successful load. expandGroup(0) notifies the
			// group-expand listener, so onGroupExpand makes group 0 the current group. With no
			// packages, the screen shows a toast and closes.
			getManager().setInfos(jsonObject.optJSONArray("list"));
			if(getManager().isHasInfos()){
				goodsDetialdp = new AdapterDpMenu(getLayoutInflater(), getManager().getInfos());
				goodsDetialdp.setOnClickListListener(this);
				goodsDetialdp.setFinalBitmap(getBitmap());
				listView.setAdapter(goodsDetialdp);
				listView.expandGroup(0);
			} else {
				Toast("没有搭配套餐");
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void ResultConfirm(JSONObject jsonObject, int resultcode,
			Object... value) {
		switch(resultcode){
			case 24://加入购物车
				// Shows the server's msg and closes the screen whatever that message says.
				Toast(jsonObject.optString("msg"));
				finish();
				break;
		}
	}
}
