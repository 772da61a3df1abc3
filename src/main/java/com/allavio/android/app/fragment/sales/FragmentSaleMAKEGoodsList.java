/*
 * Shows the goods of one package activity as a paged list, lets the user pick up to the number the
 * server sends as selnum, keeps the original total, the package total and the saving on screen,
 * and posts the picked goods to the cart. onCreateView requests page 1, and each response is
 * routed by CheckResultForView to ResultSucceed, ResultFailed or ResultConfirm by its operation
 * code. For the list request, JXMakeInfo parses the response and LoadData either builds the
 * adapter or appends to its list. The adapter calls selectGoods for each tap, which runs
 * CheckSelect and then JSPrice on the shared salesmakeInfo. The add button joins the picked gids
 * and sends them with atid to the cart endpoint.
 */
package com.allavio.android.app.fragment.sales;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AdapterSalesmakeGoods;
import com.allavio.android.app.entity.EntitySalesmakeInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSaleMAKEGoodsList extends BaseFragment implements LoadMoreListView.LoadDataListener, AdapterSalesmakeGoods.onMakeSelectGoods {

	/**
	 * Operation codes passed to CheckResultForView; they pick the branch in ResultSucceed,
	 * ResultFailed and ResultConfirm.
	 */
	private final int GET_GOODS_LIST = 0;
	private final int ADD_BUY_CAR_CODE = 1;
	/**
	 * Must be set through setAtid before the view is created, because onCreateView sends it at
	 * once; it is sent as "atid" for the list and as "pam" for the cart.
	 */
	private String atid = "0";
	/**
	 * Starts at 1, is advanced by LoadMore and stepped back when a later page fails; a page number of 1 is what marks a
	 * fresh list everywhere below.
	 */
	private int PAGENUM = 1;
	private FinalBitmap bitmap;

	private LoadMoreListView makegoodslist;
	private ImageButton back_btn;
	private TextView tip_msg;
	private TextView make_less_than_price;
	private TextView totle_price;
	private Button select_zs_btn;

	private EntitySalesmakeInfo salesmakeInfo;
	private AdapterSalesmakeGoods makeGoodsadapter;
	/**
	 * View ids handed to the adapter as one array, so their order is the order the adapter
	 * receives them in.
	 */
	private final int[] viewid = { R.id.sales_jtmz_goodsImage, R.id.sales_jtmz_subject_text, R.id.sales_jtmz_price_text, R.id.sales_jtmz_count_text, R.id.sales_jtmz_select_btn };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_sales_make_list_layout, null);
		initUI();
		// PAGENUM is still 1 here, so this first request is treated as a fresh list by its
		// callback and by LoadData.
		getGoodsList(atid, PAGENUM);
		return view;
	}

	public FragmentSaleMAKEGoodsList() {
	}

	public void setAtid(String atid) {
		this.atid = atid;
	}

	private void initUI() {
		bitmap = FinalBitmap.create(context);
		bitmap.configLoadingImage(R.drawable.epet_photo_small_bg);

		back_btn = (ImageButton) view.findViewById(R.id.sales_make_list_btn);
		makegoodslist = (LoadMoreListView) view.findViewById(R.id.sales_make_list_list);
		make_less_than_price = (TextView) view.findViewById(R.id.make_less_than_price);
		totle_price = (TextView) view.findViewById(R.id.totle_price);
		tip_msg = (TextView) view.findViewById(R.id.make_tip_msg);
		select_zs_btn = (Button) view.findViewById(R.id.make_addcar_btn);

		makegoodslist.setOnItemClickListener(this);
		makegoodslist.setOnLoaddataListener(this);

		back_btn.setOnClickListener(this);
		select_zs_btn.setOnClickListener(this);
	}

	/**
	 * 获取mkt活动商品
	 * 
	 */
	private void getGoodsList(String atid, final int pagenum) {
		// The loading alert stays up until dealResult has dispatched the response and calls
		// Cancel.
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject json) {
				// pagenum is captured per request, so the callback knows whether it answers the
				// first page even after PAGENUM has moved on.
				CheckResultForView(json, GET_GOODS_LIST, pagenum == 1);
				Cancel();
			}
		});
		httpUtil.addPara("atid", atid);
		httpUtil.addPara("page", "" + pagenum);
		httpUtil.Excute("http://api.mall.example/appmall/activity/packages.html?do=getPackageGoodsList");
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		switch (opearnid) {
		case GET_GOODS_LIST:
			// Resets the list footer so it can load again after a failure.
			makegoodslist.setDefault();
			// Stepping back makes the next LoadMore ask for the same page again, e.g. page 3
			// fails, PAGENUM becomes 2, and the next LoadMore requests 3 again; a failed page 1
			// stays at 1.
			if (PAGENUM > 1) {
				PAGENUM--;
			}
			break;
		}
	}

	@Override
	public void ResultSucceed(JSONObject json, int opearnid, Object... obj) {
		super.ResultSucceed(json, opearnid, obj);
		switch (opearnid) {
		case GET_GOODS_LIST:
			// The footer is reset before parsing, so it is back to normal even when LoadData then
			// marks the list as fully loaded.
			makegoodslist.setDefault();
			EntitySalesmakeInfo mkinfo = JXMakeInfo(json);
			// LoadData gets the field PAGENUM, not the page this response was for, so the two
			// match only while one list request is in flight.
			LoadData(mkinfo, PAGENUM);
			break;

		case ADD_BUY_CAR_CODE:
			Toast("加入成功！");
			break;
		}
	}

	@Override
	public void ResultConfirm(JSONObject json, int opearnid, Object... obj) {
		super.ResultConfirm(json, opearnid, obj);

		switch (opearnid) {
		case ADD_BUY_CAR_CODE:	
			// The default message is used when the response has no "msg"; if "totalnum" is missing
			// the catch also falls back to it, even when "msg" was read, and the cart count is
			// left unchanged.
			String msg = resources.getString(R.string.add_car_succeed_msg_);
			try {
				msg = json.getString("msg");
				int buy_num= json.getInt("totalnum");
				// Updates the cart count held by the MainManager singleton.
				MainManager.getInstance().setCarnum(buy_num);		
			} catch (JSONException e) {
				e.printStackTrace();
				msg = resources.getString(R.string.add_car_succeed_msg_);
			}
			
			// The confirm button runs GoonBuy and the cancel button runs GoJieS.
			AlertSelect(resources.getString(R.string.add_car_succeed_title), msg, resources.getString(R.string.add_car_succeed_sure_btn), resources.getString(R.string.add_car_succeed_cancel_btn), GoonBuy, GoJieS);
			break;
		}
	}

	/**
	 * Pops this fragment off the stack through the fragment manager.
	 */
	private DialogInterface.OnClickListener GoonBuy = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 继续购买
			managers.BackPress(FragmentSaleMAKEGoodsList.this);
		}
	};

	/**
	 * Passes 2 to GoActivity.GoMainFragment.
	 */
	private DialogInterface.OnClickListener GoJieS = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 查看购物车
			GoActivity.GoMainFragment(2);
		}
	};

	/**
	 * 解析商品
	 * 
	 * @param json
	 * @return
	 */
	private EntitySalesmakeInfo JXMakeInfo(JSONObject json) {
		// Filled only when both selnum and list parse; selnum may arrive as a number or a numeric
		// string, since it is read through toString.
		EntitySalesmakeInfo mkinfo = new EntitySalesmakeInfo();
		try {
			// If selnum or list is missing, null is returned so LoadData reports a load failure.
			mkinfo.setSelnum(Integer.parseInt(json.get("selnum").toString()));
			mkinfo.setList(JXmakeGoods(json.getJSONArray("list")));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return mkinfo;
	}

	private List<EntitySalesmakeInfo.SalesMAKEGoods> JXmakeGoods(JSONArray ja) {
		List<EntitySalesmakeInfo.SalesMAKEGoods> list = null;
		// A null array gives a null list and an empty array an empty list; LoadData treats both as
		// no goods.
		if (ja == null || ja.length() < 0) {
			return list;
		}
		list = new ArrayList<EntitySalesmakeInfo.SalesMAKEGoods>();
		for (int i = 0; i < ja.length(); i++) {
			EntitySalesmakeInfo mkinfo = new EntitySalesmakeInfo();
			// SalesMAKEGoods is an inner class, so each item needs an enclosing
			// EntitySalesmakeInfo instance to be created from.
			EntitySalesmakeInfo.SalesMAKEGoods goods = mkinfo.new SalesMAKEGoods();
			try {
				// An item missing any field throws before list.add, so it is skipped and the rest
				// of the page is kept.
				JSONObject jo = ja.getJSONObject(i);
				goods.setGid(jo.get("gid").toString());
				goods.setPhoto(jo.getString("photo"));
				goods.setSale_price(jo.get("sale_price").toString());
				goods.setSubject(jo.getString("subject"));
				goods.setZprice(jo.get("zprice").toString());						
				goods.setLeftnum(Integer.parseInt(jo.get("leftnum").toString()));				
				list.add(goods);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * 为view中的控件赋值
	 * 
	 * @param mkinfo
	 */
	private void LoadData(EntitySalesmakeInfo mkinfo, int pagenum) {		
		
		// setLoadOver stops further load-more requests; the failure toast appears only on the
		// first page, so a later bad page just ends the list.
		if (mkinfo == null) {
			makegoodslist.setLoadOver();
			if (pagenum == 1) {
				Toast(toString(R.string.data_load_failed));
			}
			return;
		}
		List<EntitySalesmakeInfo.SalesMAKEGoods> list = mkinfo.getList();
		if (list == null || list.isEmpty()) {

			// An empty first page means the activity has no goods; an empty later page means every
			// page has been loaded.
			if (pagenum == 1) {
				Toast(toString(R.string.sales_active_goods_over));
			} else {
				Toast(toString(R.string.ales_active_goods_finish));
			}
			makegoodslist.setLoadOver();
			return;
		}

		// The adapter is given salesmakeInfo itself, so later pages are appended to that same list
		// and notifyDataSetChanged is enough; selnum comes from page 1 only, and later pages'
		// selnum is dropped.
		if (pagenum == 1) {
			salesmakeInfo = mkinfo;
			// 设置适配器
			makeGoodsadapter = new AdapterSalesmakeGoods(bitmap, inflater, R.layout.item_make_goods_layout, viewid, salesmakeInfo, resources);
			makeGoodsadapter.setSelectGoods(this);
			makegoodslist.setAdapter(makeGoodsadapter);
		} else {
			salesmakeInfo.getList().addAll(list);
			makeGoodsadapter.notifyDataSetChanged();
		}
	}

	@Override
	public void LoadMore() {
		// PAGENUM advances only after a first page has loaded; until then each LoadMore asks for
		// page 1 again.
		if (salesmakeInfo != null) {
			PAGENUM++;
		}
		getGoodsList(atid, PAGENUM);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sales_make_list_btn:
			managers.BackPress(FragmentSaleMAKEGoodsList.this);
			break;

		case R.id.make_addcar_btn:
			AddCar();
			break;
		}
	}

	@Override
	public void selectGoods(int posi, boolean isbuy) {
		CheckSelect(posi, isbuy);
		JSPrice();
	}

	/**
	 * 验证是否可以选择商品
	 * 
	 * @param posi
	 * @param isbuy
	 */
	private void CheckSelect(int posi, boolean isbuy) {
		// The count is taken before the change; e.g. selnum 3 with 2 picked gives cha_num 1, so
		// one more pick is allowed, and with 3 picked cha_num is 0, so picking is refused while
		// unpicking still goes through.
		int totle_buynun = TotleSelectNum();
		int cha_num = salesmakeInfo.getSelnum() - totle_buynun;
		
		// An item with leftnum 0 or less cannot be changed at all, so it can be neither picked nor
		// unpicked.
		if(salesmakeInfo.getList().get(posi).getLeftnum()<=0){
			Toast(toString(R.string.not_enoughselect));
		}else if (isbuy && cha_num <= 0) {
			Toast("已经达到最大购买数！");
		}else {		
			salesmakeInfo.getList().get(posi).setIsbuy(isbuy);
			makeGoodsadapter.notifyDataSetChanged();		
		}
	}

	/**
	 * 计算总共选择数量
	 * 
	 * @return
	 */
	private int TotleSelectNum() {
		// Counts picked flags over every loaded item across all pages, not just the visible ones.
		int total_buynum = 0;
		List<EntitySalesmakeInfo.SalesMAKEGoods> salesGoods = salesmakeInfo.getList();
		for (int i = 0; i < salesGoods.size(); i++) {
			EntitySalesmakeInfo.SalesMAKEGoods goods = salesGoods.get(i);
			if (goods.isIsbuy()) {
				total_buynum++;
			}
		}
		return total_buynum;
	}

	/**
	 * 计算价格
	 */
	private void JSPrice() {
		// sale_price is summed as the original total and zprice as the package total, both parsed
		// from their strings with Float.parseFloat.
		Float total_old = 0.0f;
		Float total_new = 0.0f;
		int total_buynum = 0;
		List<EntitySalesmakeInfo.SalesMAKEGoods> salesGoods = salesmakeInfo.getList();
		for (int i = 0; i < salesGoods.size(); i++) {
			EntitySalesmakeInfo.SalesMAKEGoods goods = salesGoods.get(i);
			if (goods.isIsbuy()) {
				total_old = total_old + Float.parseFloat(goods.getSale_price());
				total_new = total_new + Float.parseFloat(goods.getZprice());
				total_buynum++;
			}
		}
		// Two decimals with at least one integer digit; e.g. picks at 30/25 and 20/15 give a
		// saving of ￥10.00 and a total of ￥40.00, and 0.5 prints as 0.50.
		DecimalFormat format = new DecimalFormat("##0.00");
		make_less_than_price.setText("￥" + format.format(total_old - total_new));
		totle_price.setText("￥" + format.format(total_new));

		/**
		 * 提示语
		 */
		int cha_num = salesmakeInfo.getSelnum() - total_buynum;
		// The button is enabled only while the picked count reaches selnum.
		if (cha_num > 0) {
			select_zs_btn.setEnabled(false);
			tip_msg.setText("还需要挑选" + cha_num + "件，就满足条件！");
		} else {
			select_zs_btn.setEnabled(true);
			tip_msg.setText("已满足条件！");
		}
	}

	/**
	 * 加入购物车
	 */
	private void AddCar() {
		// Picked gids are joined in list order with commas, e.g. "12,15,20"; the first gid goes in
		// without a comma because pam1 is still empty.
		List<EntitySalesmakeInfo.SalesMAKEGoods> salesGoods = salesmakeInfo.getList();
		String pam1 = "";
		for (int i = 0; i < salesGoods.size(); i++) {
			EntitySalesmakeInfo.SalesMAKEGoods goods = salesGoods.get(i);
			if (!goods.isIsbuy()) {
				continue;
			}
			String gid = goods.getGid();
			if (pam1.equals(null) || "".equals(pam1)) {
				pam1 = pam1 + gid;
			} else {
				pam1 = pam1 + "," + gid;
			}
		}
		addBuycar(pam1);
	}

	private void addBuycar(String pam1) {
		Alert(toString(R.string.add_car_ing));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject json) {
				// Unlike the page-1 list request, false is passed here; the reply reaches
				// ResultSucceed or ResultConfirm under ADD_BUY_CAR_CODE.
				CheckResultForView(json, ADD_BUY_CAR_CODE, false);
				Cancel();
			}
		});
		// The goods are identified through pam1, with gid fixed at "0", buytype "package" and the
		// activity id sent as pam.
		httpUtil.addPara("gid", "0");
		httpUtil.addPara("buytype", "package");
		httpUtil.addPara("pam", atid);
		httpUtil.addPara("pam1", pam1);
		httpUtil.Excute("http://api.mall.example/appmall/cart.html?do=addToCart");
	}
}
