/*
 * Shows a paged list of goods for a buy-more-get-free promotion, lets the user pick quantities,
 * works out which free-gift step the selection reaches, and posts the selection to the cart.
 * onCreateView requests page 1; the response comes back through ResultSucceed or ResultFailed
 * keyed by GET_GOODS_LIST, is parsed by JXjtmsInfo, and LoadData either builds the adapter or
 * appends to it. Adapter callbacks update the shared salesmxsyInfo list and call JSPrice, which
 * stores Can_select_num for SelectZp to read. setAtid must be called before the view is created,
 * and setPam1 and setIsone before the add-to-cart button is used.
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
import com.allavio.android.app.adapter.AdapterSalesMXSYGoods;
import com.allavio.android.app.adapter.AdapterSalesMXSYGoods.onMxsyChangeNum;
import com.allavio.android.app.adapter.AdapterSalesMXSYGoods.onMxsySelectGoods;
import com.allavio.android.app.entity.EntitySalesmxsyInfo;
import com.allavio.android.app.entity.EntitySalesmxsyInfo.SalesMXSYGoods;
import com.allavio.android.app.entity.EntitySalesmxsyInfo.stepsInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.AfinalHttpUtil.onPostResult;
import com.allavio.android.app.util.SystemUtil;
import com.allavio.android.app.view.LoadMoreListView;
import com.allavio.android.app.view.LoadMoreListView.LoadDataListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 满送商品列表布局
 */
public class FragmentSaleMXSYList extends BaseFragment implements
		LoadDataListener, onMxsyChangeNum, onMxsySelectGoods {
	private LoadMoreListView jtmzgoodslist;
	private ImageButton back_btn;
	/**
	 * Request codes that let the shared Result* callbacks tell the goods-list response (0) from
	 * the add-to-cart response (1).
	 */
	private final int GET_GOODS_LIST = 0;
	private final int ADD_CAR_CODE = 1;
	private FinalBitmap bitmap;
	/**
	 * Read in onCreateView for the first page, and sent again as "pam" in addCar.
	 */
	private String atid = "0";
	private String pam1 = "";
	/**
	 * When true, SelectZp puts "|" and Can_select_num right after pam1.
	 */
	private boolean isone = true;

	/**
	 * Set from the page-1 response and extended by later pages. The adapter, JSPrice and SelectZp
	 * all work on this one object, so it stays null until a non-empty first page arrives.
	 */
	private EntitySalesmxsyInfo salesmxsyInfo;

	/**
	 * 1-based page counter. LoadMore raises it before the request, and ResultFailed lowers it
	 * again.
	 */
	private int PAGENUM = 1;
	private AdapterSalesMXSYGoods jtmzGoodsadapter;
	/**
	 * Item-layout view ids handed to the adapter, in the order it binds them.
	 */
	private final int viewid[] = { R.id.sales_jtms_goodsImage,
			R.id.sales_jtms_subject_text, R.id.sales_jtms_price_text,
			R.id.sales_jtms_less_btn, R.id.sales_jtms_num_edittext,
			R.id.sales_jtms_add_btn, R.id.sales_jtms_select_btn };

	private Float TOTAL_OLD_PRICE = 0f;

	private TextView selected_price, can_song_count, tip_msg;

	private Button mxsy_addcar_btn;

	// 继续购物：返回上一页
	private DialogInterface.OnClickListener GoonBuy = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Pops this fragment off the back stack.
			managers.BackPress(FragmentSaleMXSYList.this);
		}
	};

	// 去结算：切换到购物车页
	private DialogInterface.OnClickListener GoJieS = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Switches the main screen to fragment index 2.
			GoActivity.GoMainFragment(2);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_sales_mxsy_list_layout, null);
		initUI();
		// Uses whatever atid was set before the view was created; the default "0" is used
		// otherwise.
		getGoodsList(atid, PAGENUM);
		return view;
	}

	public void setAtid(String atid) {
		this.atid = atid;
	}

	public void setPam1(String pam1) {
		this.pam1 = pam1;
	}

	public void setIsone(boolean isone) {
		this.isone = isone;
	}

	private void initUI() {
		bitmap = FinalBitmap.create(context);
		back_btn = (ImageButton) view.findViewById(R.id.sales_mxsy_list_btn);
		jtmzgoodslist = (LoadMoreListView) view
				.findViewById(R.id.sales_mxsy_list_list);
		selected_price = (TextView) view.findViewById(R.id.mxsy_seleteed_price);
		can_song_count = (TextView) view.findViewById(R.id.can_song_count);
		tip_msg = (TextView) view.findViewById(R.id.mxsy_tip_msg);
		mxsy_addcar_btn = (Button) view.findViewById(R.id.mxsy_add_car_btn);
		// This fragment is the item-click, load-more and button-click listener, so LoadMore and
		// onClick below receive these events.
		jtmzgoodslist.setOnItemClickListener(this);
		jtmzgoodslist.setOnLoaddataListener(this);
		back_btn.setOnClickListener(this);
		mxsy_addcar_btn.setOnClickListener(this);
	}

	private void getGoodsList(String atid, final int pagenum) {
		// The loading dialog is dismissed in dealResult, after CheckResultForView has handled the
		// response.
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// pagenum is final so the callback can report whether this response is for the
				// first page.
				CheckResultForView(result, GET_GOODS_LIST, pagenum == 1);
				Cancel();
			}
		});
		httpUtil.addPara("atid", atid);
		httpUtil.addPara("page", pagenum + "");
		httpUtil.Excute("http://api.mall.example/appmall/activity/maxbuy_send.html?do=getList");
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		switch (opearnid) {
		case GET_GOODS_LIST:
			jtmzgoodslist.setDefault();
			// Lowering the counter makes the next LoadMore ask for the same page again; page 1 is
			// never lowered below 1.
			if (PAGENUM > 1)
				PAGENUM--;
			break;

		}
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case GET_GOODS_LIST:
			jtmzgoodslist.setDefault();
			EntitySalesmxsyInfo info = JXjtmsInfo(result);
			// Passes the field PAGENUM, not the page the request was built with.
			LoadData(info, PAGENUM);
			break;

		}
	}

	@Override
	public void ResultConfirm(JSONObject result, int opearnid, Object... obj) {
		super.ResultConfirm(result, opearnid, obj);
		switch (opearnid) {
		case ADD_CAR_CODE:
			// Default text, used when "msg" or "totalnum" is missing.
			String msg = resources.getString(R.string.add_car_succeed_msg_);
			int num;
			try {
				msg = result.getString("msg");
				// If "msg" is present but "totalnum" is missing, the catch resets msg to the
				// default, so the server text is dropped.
				num = result.getInt("totalnum");
				MainManager.getInstance().setCarnum(num);
			} catch (JSONException e) {
				e.printStackTrace();
				msg = resources.getString(R.string.add_car_succeed_msg_);
			}

			AlertSelect(
					resources.getString(R.string.add_car_succeed_title),
					msg,
					resources.getString(R.string.add_car_succeed_sure_btn),
					resources.getString(R.string.add_car_succeed_cancel_btn),
					GoonBuy, GoJieS);
			break;

		}
	}

	private EntitySalesmxsyInfo JXjtmsInfo(JSONObject result) {
		EntitySalesmxsyInfo info = new EntitySalesmxsyInfo();
		try {
			// Expects "attr" holding "atid" and "steps", plus a top-level "list". The first
			// JSONException stops parsing, so a missing "steps" also leaves the goods list unset.
			JSONObject jo = result.getJSONObject("attr");
			info.setAtid(jo.get("atid").toString());
			info.setSteps(JXjtmzsteps(jo.getJSONArray("steps")));// 解析阶梯规则
			info.setList(JXjtmzGoods(result.getJSONArray("list")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * 解析结果分析
	 * 
	 * @param ja
	 * @return
	 */
	private List<SalesMXSYGoods> JXjtmzGoods(JSONArray ja) {
		List<SalesMXSYGoods> list = null;
		// Any non-null array gives a list, empty when it has no elements; only a null array gives
		// null.
		if (ja != null && ja.length() >= 0) {
			list = new ArrayList<SalesMXSYGoods>();
			for (int i = 0; i < ja.length(); i++) {
				// The item type is an inner class, so a fresh outer entity is made just to create
				// each item.
				SalesMXSYGoods info = (new EntitySalesmxsyInfo()).new SalesMXSYGoods();
				try {
					// An entry missing any field is skipped and the rest are kept; gid and
					// sale_price may be numbers or strings because get().toString() accepts both.
					JSONObject jo = ja.getJSONObject(i);
					info.setGid(jo.get("gid").toString());
					info.setPhoto(jo.getString("photo"));
					info.setSale_price(jo.get("sale_price").toString());
					info.setSubject(jo.getString("subject"));
					list.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
		return list;
	}

	/**
	 * 解析阶梯规则
	 * 
	 * @param ja
	 * @return
	 */
	private List<stepsInfo> JXjtmzsteps(JSONArray ja) {
		List<stepsInfo> list = null;
		if (ja != null && ja.length() >= 0) {
			list = new ArrayList<stepsInfo>();
			for (int i = 0; i < ja.length(); i++) {
				stepsInfo info = (new EntitySalesmxsyInfo()).new stepsInfo();
				try {
					JSONObject jo = ja.getJSONObject(i);
					// A non-numeric buynum or sendnum throws NumberFormatException, which this
					// catch does not handle.
					info.setBuynum(Integer.parseInt(jo.get("buynum").toString()));
					info.setSendnum(Integer.parseInt(jo.get("sendnum")
							.toString()));
					list.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
		return list;
	}

	private void LoadData(EntitySalesmxsyInfo info, int pagenum) {
		if (info == null) {
			Toast(toString(R.string.data_load_failed));
			if (pagenum == 1)
				jtmzgoodslist.setLoadOver();
			return;
		}
		List<SalesMXSYGoods> list = info.getList();

		// An empty page stops further loading. Page 1 shows the "no goods" message and later pages
		// show the "all loaded" message.
		if (list == null || list.isEmpty()) {
			if (pagenum == 1) {
				Toast(toString(R.string.sales_active_goods_over));
			} else {
				Toast(toString(R.string.ales_active_goods_finish));
			}
			jtmzgoodslist.setLoadOver();
		} else {
			if (pagenum == 1) {
				// Page 1 replaces the whole entity, steps included; later pages keep page 1's
				// steps and only append goods.
				salesmxsyInfo = info;
				jtmzGoodsadapter = new AdapterSalesMXSYGoods(bitmap, context,
						inflater, R.layout.item_sales_goods_jtms_layout,
						viewid, salesmxsyInfo, resources);
				jtmzGoodsadapter.setSalesChangeNum(this);
				jtmzGoodsadapter.setSelectGoods(this);
				jtmzgoodslist.setAdapter(jtmzGoodsadapter);
			} else {
				// Appends to the list the adapter was built with, so notifying it is enough to
				// show the new rows.
				salesmxsyInfo.getList().addAll(list);
				jtmzGoodsadapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sales_mxsy_list_btn:
			managers.BackPress(this);
			break;
		case R.id.mxsy_add_car_btn:
			SelectZp();
			break;
		}
	}

	@Override
	public void LoadMore() {
		// Incremented before the request; the failure path rolls it back.
		PAGENUM++;
		getGoodsList(atid, PAGENUM);
	}

	/**
	 * Number of free items the current selection earns; it stays 0 until JSPrice runs, and
	 * SelectZp refuses to add to the cart while it is 0.
	 */
	private int Can_select_num = 0;

	/**
	 * 商品数量改变 触发事件
	 */
	@Override
	public void ChangeGoodsNum(int num, int posi) {
		// posi indexes salesmxsyInfo's list, which matches the adapter rows because both share
		// that list.
		salesmxsyInfo.getList().get(posi).setBuynum(num);
		jtmzGoodsadapter.notifyDataSetChanged();
		JSPrice();
	}

	/**
	 * 是否选中
	 */
	@Override
	public void selectGoods(int num, int posi, boolean isbuy) {
		salesmxsyInfo.getList().get(posi).setBuynum(num);
		salesmxsyInfo.getList().get(posi).setIsbuy(isbuy);
		jtmzGoodsadapter.notifyDataSetChanged();
		JSPrice();
	}

	/**
	 * Only selected goods count. For example, 2 at "9.5" and 1 at "20" give a total of 39.0 shown
	 * as "￥39.00" and a Totalbuymum of 3.
	 */
	private void JSPrice() {
		Float total_old = 0f;
		int Totalbuymum = 0;
		List<SalesMXSYGoods> salesGoods = salesmxsyInfo.getList();
		for (int i = 0; i < salesGoods.size(); i++) {
			SalesMXSYGoods goods = salesGoods.get(i);
			if (goods.isIsbuy()) {
				total_old += (goods.getBuynum() * Float.parseFloat(goods
						.getSale_price()));
				Totalbuymum += goods.getBuynum();
			}
		}

		TOTAL_OLD_PRICE = total_old;
		DecimalFormat format = new DecimalFormat("##0.00");
		selected_price.setText("￥" + format.format(TOTAL_OLD_PRICE));
		// nums holds the free count earned, the items still needed for the next step, and the free
		// count at that next step.
		Object nums[] = CheckShouldZS(Totalbuymum);

		// The add-to-cart button is enabled only when the selection has reached a step whose
		// sendnum is positive.
		if (Integer.parseInt(nums[0].toString()) > 0) {
			mxsy_addcar_btn.setEnabled(true);
		} else if (Integer.parseInt(nums[0].toString()) <= 0) {
			mxsy_addcar_btn.setEnabled(false);
		}

		Can_select_num = Integer.parseInt(nums[0].toString());
		can_song_count.setText(Can_select_num + "");
		// The tip line shows how many more items are needed and how many would then be free.
		tip_msg.setText("再买" + nums[1] + "件，就可以赠送" + nums[2] + "件");
	}

	/**
	 * 检查所选商品对应的赠品
	 * 
	 * @param buynum
	 * @return
	 */
	private Object[] CheckShouldZS(int buynum) {
		// Splits step thresholds into met (buynum at or above the threshold) and unmet. It takes
		// sendnum from the last sorted met threshold and from the first sorted unmet one. With an
		// ascending sort and steps 3→1, 5→2, 10→5, buying 6 gives {2, 4, 5}.
		int Cha_price;
		int should_zs = 0;
		int Should_zs_cha = 0;
		List<stepsInfo> steps = salesmxsyInfo.getSteps();
		// Without steps, the result is all zeros, which disables the add-to-cart button.
		if (steps == null || steps.isEmpty()) {
			Toast(toString(R.string.data_load_failed));
			return getParame(0, 0, 0);
		}
		List<Integer> ints_true = new ArrayList<Integer>();
		List<Integer> ints_false = new ArrayList<Integer>();

		for (int i = 0; i < steps.size(); i++) {
			stepsInfo info = steps.get(i);
			if (buynum >= info.getBuynum()) {
				ints_true.add(info.getBuynum());
			} else {
				ints_false.add(info.getBuynum());
			}
		}
		if (ints_true == null || ints_true.isEmpty()) {
			should_zs = 0;
		} else {

			int temps_true[] = SystemUtil.getIntegers(ints_true);
			SystemUtil.SortInt(temps_true);
			int num = temps_true[temps_true.length - 1];
			for (int i = 0; i < steps.size(); i++) {
				// If two steps share a buynum, the first one listed supplies sendnum.
				if (steps.get(i).getBuynum() == num) {
					should_zs = steps.get(i).getSendnum();
					break;
				}
			}
		}
		// When every step is met, the tip shows 0 more items for 0 free.
		if (ints_false == null || ints_false.isEmpty()) {
			Should_zs_cha = 0;
			Cha_price = 0;
		} else {
			int temps_false[] = SystemUtil.getIntegers(ints_false);
			SystemUtil.SortInt(temps_false);
			int num = temps_false[0];
			// Holds the number of items still missing, not a price: 10 - 6 = 4 in the example
			// above.
			Cha_price = num - buynum;
			for (int i = 0; i < steps.size(); i++) {
				if (steps.get(i).getBuynum() == num) {
					Should_zs_cha = steps.get(i).getSendnum();
					break;
				}
			}

		}

		return getParame(should_zs, Cha_price, Should_zs_cha);

	}

	/**
	 * Boxes the three ints so that callers can read them back with toString and parseInt.
	 */
	private Object[] getParame(int should_zs, int Cha_price, int Should_zs_cha) {
		Object nums[] = { should_zs, Cha_price, Should_zs_cha };
		return nums;
	}

	/**
	 * 加入购物车
	 */
	private void SelectZp() {
		// Builds pam1, then optionally "|" and the free count, then ",gid|qty" for each selected
		// item. For example, pam1 "A" with isone true, a free count of 2 and selections 11×3 and
		// 12×1 gives "A|2,11|3,12|1".
		if (Can_select_num > 0) {
			String pam2 = "";
			List<SalesMXSYGoods> salesGoods = salesmxsyInfo.getList();
			for (int i = 0; i < salesGoods.size(); i++) {
				SalesMXSYGoods goods = salesGoods.get(i);
				if (goods.isIsbuy()) {
					pam2 += ("," + goods.getGid() + "|" + goods.getBuynum());
				}
			}
			String pam = pam1;
			if (isone)
				pam += "|" + Can_select_num;
			addCar(pam + pam2);
		} else {
			Toast(toString(R.string.cannot_enought_active_rule));
		}
	}

	/**
	 * 加入购物车
	 * 
	 * @param pam1
	 */
	private void addCar(String pam1) {
		// The parameter hides the field pam1 and carries the full string built by SelectZp.
		Alert(toString(R.string.add_car_ing));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, ADD_CAR_CODE, false);
				Cancel();
			}
		});
		// gid is fixed at "0"; the promotion id goes in "pam" and the composed selection in
		// "pam1".
		httpUtil.addPara("gid", "0");
		httpUtil.addPara("buytype", "maxbuy_send");
		httpUtil.addPara("pam", atid);
		httpUtil.addPara("pam1", pam1);
		httpUtil.Excute("http://api.mall.example/appmall/cart.html?do=addToCart");
	}


}
