/*
 * Lets the user pick goods for a package activity and add the selection to the cart. Selection
 * state lives in SaleMakeGoodsManager, and the list adapter is handed manager.getInfos(). Paging
 * follows the same pattern as the grid screen: setRefresh sets PAGENUM to 1, a pull-up increments
 * it, and each reply passes "selnum" and "list" plus the page number to the manager. Every
 * notifyDataSetChanged recomputes the manager state, both tip texts and the add-to-cart button. A
 * successful add, matched by request code 24 in ResultConfirm, opens a dialog that can close the
 * earlier screens of this flow and go to the cart.
 */
package com.allavio.android.app.activity.sale;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.SaleMakeGoodsAdapter;
import com.allavio.android.app.listener.ActivityCallback;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.sales.make.EntityMakePack4;
import com.allavio.android.app.manager.sales.make.SaleMakeGoodsManager;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.dialog.listener.DialogClickListener;

import org.json.JSONObject;

/**
 * 自制礼包挑选商品(该页面数据 通过manager.getInfos()获取)
 */
public class ActivitySaleMake4 extends BaseRefreshListViewActivity implements ActivityCallback, OnRefreshListener2<ListView> {
	/**
	 * Request code for the goods page; the add-to-cart request uses 24 instead.
	 */
	private final int GET_GOODS_LIST = 0;
	/****************************** 促销管理器 *****************************/
	private SaleMakeGoodsManager manager;
	/****************************** 商品列表适配器 *****************************/
	private SaleMakeGoodsAdapter makeGoodsadapter;
	/****************************** 底部按钮 *****************************/
	private Button btnAddCart;
	/**
	 * Tip texts above the add-to-cart button, rebuilt from the manager on every
	 * notifyDataSetChanged.
	 */
	private TextView txtPriceTip,txtTip;
	
	/**
	 * 获取管理器
	 */
	private SaleMakeGoodsManager getManager(){
		return manager;
	}

	/**
	 * 加入购物车
	 */
	private void httpAddCart(String goodList) {
		setLoading("加入到购物车 ....");
		AfinalHttpUtil poster = new AfinalHttpUtil(this, true);
		poster.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult resulttype, String jsondatas, JSONObject datas) {
				// 24 is the code that ResultConfirm matches to show the success dialog.
				CheckResult(resulttype, 24, jsondatas, datas);
			}
		});
	      
		// Sends a fixed gid of "0" and buytype "package", with the activity id as "pam" and the
		// manager's selection string as "pam1".
		poster.addPara("gid","0");
	    poster.addPara("buytype","package");
	    poster.addPara("pam",getIntent().getStringExtra("SALE_ACTIVE_ID"));
	    poster.addPara("pam1",goodList);
	    poster.Post("appmall/cart.html?do=addToCart");
	}

	// 自定义监听事件 实现获取按钮的监听
	@Override
	public void Click(int postion, int pindex, Object... values) {
		// postion picks the action reported by the adapter, and only 0 is handled. It opens the
		// detail of the item at pindex, passing its gid, 2, its subject and its sale price as a
		// string.
		switch (postion) {
		case 0:
			EntityMakePack4 info=getManager().getInfos().get(pindex);
			GoGoodsDetial(info.getGid(),2,info.getSubject(),String.valueOf(info.getSale_price()));
			break;
		}
	}
	@Override
	public void ItemClick(AdapterView<?> parent, View view, int position, long id) {
		//判断是否可以点击
		if(getManager().getInfos().get(position).getLeftnum()<=0){
			// Items whose leftnum is zero or less cannot be selected.
			Toast("该商品已经被抢光");
		}else{
			// Toggles the item's check and then notifies, so the tips and the button reflect the
			// new selection.
			getManager().getInfos().get(position).setAutoCheck();
			notifyDataSetChanged();
		}
	}

	@Override
	public void ResultConfirm(JSONObject object, int requestcode, Object... values) {
		switch (requestcode) {
		case 24:
			// The listener passed here closes the earlier flow screens and goes to the cart; the
			// other button only has the null argument.
			AlertSelect("添加成功", object.optString("msg"), "继续看看", "到购物车", null, new DialogClickListener() {

				@Override
				public void Click(BasicDialog dialog, View view) {
					//关闭前面的界面
					CloseActivity(ActivitySaleMake1.class);
					// These three activities are closed by class, so the back stack no longer
					// holds the steps of this flow.
					CloseActivity(ActivitySaleMake2.class);
					CloseActivity(ActivitySaleMake3.class);
					//关闭后续界面 并且跳转购物车
					GocarAfterFinished();
				}
			});
			break;
		}
	}

	@Override
	public void ResultSucceed(JSONObject object, int requestcode, Object... values) {
		switch (requestcode) {
		case GET_GOODS_LIST:
			// The selected count is stored before the list, and notifyDataSetChanged below reads
			// both through the manager.
			getManager().setSelNum(object.optString("selnum"));
			// The current page number goes along with the list to the manager.
			getManager().setInfos(object.optJSONArray("list"),PAGENUM);
			notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void httpInitData() {
		AfinalHttpUtil poster = new AfinalHttpUtil(this, true);
		poster.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult resulttype, String jsondatas, JSONObject datas) {
				CheckResult(resulttype, GET_GOODS_LIST, jsondatas, datas);
				// Ends the pull indicator after every reply, including failed ones.
				onRefreshComplete();
			}
		});
		poster.addPara("atid",getIntent().getStringExtra("SALE_ACTIVE_ID"));
		poster.addPara("page",String.valueOf(PAGENUM));
		poster.Post("appmall/activity/packages.html?do=getPackageGoodsList");
	}

	@Override
	public void initViews() {
		super.initViews();
		// The manager must exist before the adapter, because the adapter is built from
		// manager.getInfos().
		manager=new SaleMakeGoodsManager();
		listView=(PullToRefreshListView) findViewById(R.id.activity_listview_id);
		// BOTH enables pull-down and pull-up, which drive onPullDownToRefresh and
		// onPullUpToRefresh below.
		listView.setMode(Mode.BOTH);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		makeGoodsadapter=new SaleMakeGoodsAdapter(getLayoutInflater(), manager.getInfos());
            makeGoodsadapter.setBitmap(getBitmap());
		//设置监听事件
		makeGoodsadapter.setClickListener(this);
		setAdapter(makeGoodsadapter);
		
		txtPriceTip=(TextView) findViewById(R.id.txtPackagePriceTip);
		txtTip=(TextView) findViewById(R.id.txtPackageTip);
		btnAddCart=(Button) findViewById(R.id.btnPackageAddCart);
		btnAddCart.setOnClickListener(this);
		// Disabled until notifyDataSetChanged finds the manager ready to add to the cart.
		btnAddCart.setEnabled(false);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		//刷新状态保证 状态始终是同步的
		getManager().refreshState();
		txtPriceTip.setText(Html.fromHtml(getManager().getPriceTipText()));
		txtTip.setText(Html.fromHtml(getManager().getTipText()));
		// The button is enabled exactly when canAddToCart is true, which onClick checks again.
		btnAddCart.setEnabled(getManager().canAddToCart());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btnPackageAddCart:
			//需要判断当前可加入到购物车之后在做操作
			if(getManager().canAddToCart()){
				httpAddCart(getManager().getAddCartParams());
			}else{
				Toast("未满足条件");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_make4_layout);
		setTitle("自制礼包/挑选商品");
		initViews();
		setRefresh(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (manager != null) {
			// The manager is cleaned up before the adapter, and both references are dropped.
			manager.onDestory();
			manager = null;
		}
		if(makeGoodsadapter!=null){
			makeGoodsadapter.onDestory();
			makeGoodsadapter=null;
		}
	}

	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reloads from page 1 without the loading message.
		setRefresh(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Moves to the next page before requesting it; for example, page 1 becomes 2.
		PAGENUM++;
		httpInitData();
	}

	@Override
	public void setRefresh(boolean refreshable) {
		super.setRefresh(refreshable);
		if(refreshable){
			setLoading("正在加载 ....");
		}
		// Every refresh restarts at page 1 before the request goes out.
		PAGENUM=1;
		httpInitData();
	}

	
}
