/*
 * Lists the goods of one discount activity page by page, lets the user pick goods and quantities,
 * keeps the totals up to date and sends the picks to the cart. onCreateView requests page 1, and
 * LoadMore increments PAGENUM and requests the next page. ResultSucceed parses the reply and hands
 * it to LoadData: page 1 builds the adapter, while later pages append to the same list. The
 * adapter calls ChangeGoodsNum and selectGoods, both of which update the item at posi and rerun
 * JSPrice. JSPrice stores the totals that AddBuycarcheck tests before addBuycar sends gid|num
 * pairs. ResultConfirm answers the cart reply with a two-choice dialog.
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
import com.allavio.android.app.adapter.AdapterSalesGoodsList;
import com.allavio.android.app.adapter.AdapterSalesGoodsList.onSalesChangeNum;
import com.allavio.android.app.adapter.AdapterSalesGoodsList.onSelectGoods;
import com.allavio.android.app.entity.EntitySalesjtmsInfo;
import com.allavio.android.app.entity.EntitySalesjtmsInfo.SalesGoods;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.AfinalHttpUtil.onPostResult;
import com.allavio.android.app.view.LoadMoreListView;
import com.allavio.android.app.view.LoadMoreListView.LoadDataListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSaleJTMSList extends BaseFragment implements
		LoadDataListener, onSalesChangeNum, onSelectGoods {

	/**
	 * Request codes; each is passed to CheckResultForView and matched in the Result* switches.
	 */
	private final int GET_GOODS_LIST = 0;

	private final int ADD_BUY_CAR = 1;

	private String atid = "0";

	/**
	 * Current page, starting at 1. LoadMore raises it before a request and ResultFailed lowers it
	 * again, so a failed page is asked for again next time.
	 */
	private int PAGENUM = 1;

	private ImageButton back_btn;

	private LoadMoreListView salesgoodslist;

	private AdapterSalesGoodsList salesGoodsadapter;

	/**
	 * Holds the page-1 info plus every appended page. The adapter and JSPrice read this same
	 * object, and it stays null until page 1 loads.
	 */
	private EntitySalesjtmsInfo salesjtmsInfo;

	private TextView selected_price;// 已选商品总价
	private TextView less_price;// 已优惠金额
	private TextView should_price;// 应付金额

	private TextView less_than_tipmsg;// 总价未满参与活动的规则限制

	private Button addbuycar;// 添加至购物车

	public void setAtid(String atid) {
		this.atid = atid;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_sales_jtms_list_layout_, null);
		initUI();
		getGoodsList(atid, PAGENUM);
		return view;
	}

	private void initUI() {
		back_btn = (ImageButton) view.findViewById(R.id.sales_jtms_list_btn);
		salesgoodslist = (LoadMoreListView) view
				.findViewById(R.id.sales_jtms_list_list);
		selected_price = (TextView) view.findViewById(R.id.seleteed_price);
		less_price = (TextView) view.findViewById(R.id.less_than_price);
		should_price = (TextView) view.findViewById(R.id.buy_price_price);
		less_than_tipmsg = (TextView) view.findViewById(R.id.less_than_tipmsg);
		addbuycar = (Button) view.findViewById(R.id.add_buy_car_btn);
		salesgoodslist.setOnItemClickListener(this);
		salesgoodslist.setOnLoaddataListener(this);
		back_btn.setOnClickListener(this);
		addbuycar.setOnClickListener(this);
	}

	// 获取商品列表
	private void getGoodsList(String atid, final int pagenum) {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GET_GOODS_LIST, pagenum == 1);
				Cancel();
			}
		});
		httpUtil.addPara("atid", atid);
		httpUtil.addPara("page", pagenum + "");
		httpUtil.Excute("http://api.shop.example/appmall/activity/multi_dis.html?do=getList");
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		switch (opearnid) {
		case GET_GOODS_LIST:
			// Rolls back the increment from LoadMore; page 1 is never taken below 1.
			if (PAGENUM > 1) {
				PAGENUM--;
			}
			salesgoodslist.setDefault();
			break;
		default:
			break;
		}
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case GET_GOODS_LIST:
			salesgoodslist.setDefault();
			EntitySalesjtmsInfo info = JXjtmsInfo(result);
			// Uses the field PAGENUM, which LoadMore set before sending this request.
			LoadData(info, PAGENUM);
			break;
		case ADD_BUY_CAR:
			Toast(toString(R.string.add_car_succeed_msg_));
			break;
		default:
			break;
		}
	}

	@Override
	public void ResultConfirm(JSONObject result, int opearnid, Object... obj) {
		super.ResultConfirm(result, opearnid, obj);
		switch (opearnid) {
		case ADD_BUY_CAR:
			// The string resource is the fallback. If either msg or totalnum is missing, that
			// default is shown and the cart count set through MainManager is left unchanged.
			String msg = resources.getString(R.string.add_car_succeed_msg_);
			try {
				msg = result.getString("msg");
				int totalnum = result.getInt("totalnum");
				MainManager.getInstance().setCarnum(totalnum);
			} catch (JSONException e) {
				e.printStackTrace();
				msg = resources.getString(R.string.add_car_succeed_msg_);
			}
			// 加入购物车二次确认
			AlertSelect(
					resources.getString(R.string.add_car_succeed_title),
					msg,
					resources.getString(R.string.add_car_succeed_sure_btn),
					resources.getString(R.string.add_car_succeed_cancel_btn),
					GoonBuy, GoJieS);
			break;

		default:
			break;
		}
	};

	/**
	 * Listener passed to AlertSelect; it leaves this fragment through managers.BackPress.
	 */
	private DialogInterface.OnClickListener GoonBuy = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			managers.BackPress(FragmentSaleJTMSList.this);
		}
	};

	/**
	 * Listener passed to AlertSelect; it calls GoActivity.GoMainFragment with index 2.
	 */
	private DialogInterface.OnClickListener GoJieS = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			GoActivity.GoMainFragment(2);
		}
	};

	// 解析活动商品列表
	private EntitySalesjtmsInfo JXjtmsInfo(JSONObject result) {
		EntitySalesjtmsInfo info = new EntitySalesjtmsInfo();
		try {
			// The rule values come from "attr", while the goods come from the top-level "list"
			// array.
			JSONObject jo = result.getJSONObject("attr");
			info.setAtid(jo.get("atid").toString());
			info.setDiscount(jo.get("discount").toString());// 小于0时按商品折扣价计算，否则按满减金额计算
			info.setFee_beg(jo.get("fee_beg").toString());// 参与活动的最低总价
			info.setLim_fee(jo.get("lim_fee").toString());// 如果优惠金额为满减金额，则此值为减免的金额

			info.setList(JXjtmsGoods(result.getJSONArray("list")));
		} catch (JSONException e) {
			e.printStackTrace();
			// A missing rule field or a missing "list" makes the whole page null, and LoadData
			// treats that as a failed load.
			return null;
		}
		return info;
	}

	// 解析商品列表
	private List<SalesGoods> JXjtmsGoods(JSONArray ja) {
		if (ja == null || ja.length() < 0) {
			return null;
		}
		List<SalesGoods> list = new ArrayList<SalesGoods>();
		for (int i = 0; i < ja.length(); i++) {
			// SalesGoods is an inner class, so a new EntitySalesjtmsInfo is created only to serve
			// as its enclosing instance.
			EntitySalesjtmsInfo.SalesGoods info = new EntitySalesjtmsInfo().new SalesGoods();
			try {
				JSONObject jo = ja.getJSONObject(i);
				info.setGid(jo.get("gid").toString());
				info.setPhoto(jo.getString("photo"));
				info.setSale_price(jo.get("sale_price").toString());
				info.setSubject(jo.getString("subject"));
				info.setZprice(jo.get("zprice").toString());
				list.add(info);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Child view ids of the item layout, handed to the adapter in this order.
	 */
	private final int[] viewid = { R.id.sales_jtms_goodsImage,
			R.id.sales_jtms_subject_text, R.id.sales_jtms_price_text,
			R.id.sales_jtms_less_btn, R.id.sales_jtms_num_edittext,
			R.id.sales_jtms_add_btn, R.id.sales_jtms_select_btn };

	/**
	 * A null info ends loading, and only page 1 shows the failure toast. An empty list also ends
	 * loading, with a different toast for page 1 and for later pages.
	 */
	private void LoadData(EntitySalesjtmsInfo info, int pagenum) {
		if (info == null) {
			if (pagenum == 1) {
				Toast(toString(R.string.data_load_failed));
			}
			salesgoodslist.setLoadOver();
		} else {
			List<SalesGoods> list = info.getList();
			if (list == null || list.isEmpty()) {
				salesgoodslist.setLoadOver();
				if (pagenum == 1) {
					Toast(toString(R.string.sales_active_goods_over));
				} else {
					Toast(toString(R.string.ales_active_goods_finish));
				}
			} else {
				if (pagenum == 1) {
					// Page 1 replaces the whole state and builds a fresh adapter on it, with this
					// fragment as the quantity and selection listener.
					salesjtmsInfo = info;
					salesGoodsadapter = new AdapterSalesGoodsList(context,
							inflater, R.layout.item_sales_goods_jtms_layout,
							viewid, salesjtmsInfo, resources);
					salesGoodsadapter.setSalesChangeNum(this);
					salesGoodsadapter.setSelectGoods(this);
					salesgoodslist.setAdapter(salesGoodsadapter);
				} else {
					// Later pages are appended to the list the adapter already reads, so only a
					// refresh is needed.
					salesjtmsInfo.getList().addAll(list);
					salesGoodsadapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sales_jtms_list_btn:
			managers.BackPress(this);
			break;
		case R.id.add_buy_car_btn:
			AddBuycarcheck();
			break;
		default:
			break;
		}
	}

	@Override
	public void LoadMore() {
		PAGENUM++;
		getGoodsList(atid, PAGENUM);
	}

	@Override
	public void ChangeGoodsNum(int num, int posi) {
		// posi indexes the merged list of all loaded pages.
		salesjtmsInfo.getList().get(posi).setBuynum(num);
		salesGoodsadapter.notifyDataSetChanged();
		JSPrice();
	}

	@Override
	public void selectGoods(int num, int posi, boolean isbuy) {
		salesjtmsInfo.getList().get(posi).setBuynum(num);
		salesjtmsInfo.getList().get(posi).setIsbuy(isbuy);
		salesGoodsadapter.notifyDataSetChanged();
		JSPrice();
	}

	/**
	 * Recomputes the original total, the saving and the amount to pay from the selected goods. If
	 * discount is below 0, per-item zprice is used. Example: 2 items at sale 50 and zprice 45 with
	 * fee_beg 80 give original 100, pay 90 and saving 10. With fee_beg 120 the saving is 0 and the
	 * amount to pay is 100.
	 */
	private void JSPrice() {
		Float total_old = 0f;// 已选商品总价 原价计
		Float total_less = 0f;// 优惠金额
		Float total_new = 0f;// 优惠后应付金额
		List<SalesGoods> salesGoods = salesjtmsInfo.getList();
		SalesGoods goods;
		if (Float.parseFloat(salesjtmsInfo.getDiscount()) < 0) {
			// 按商品折扣价计算
			for (int i = 0; i < salesGoods.size(); i++) {
				goods = salesGoods.get(i);
				if (goods.isIsbuy()) {
					total_old += (goods.getBuynum() * Float.parseFloat(goods
							.getSale_price()));
					total_new += (goods.getBuynum() * Float
							.parseFloat(goods.getZprice()));
				}
			}
			if (total_old >= Float.parseFloat(salesjtmsInfo
					.getFee_beg())) {
				total_less = total_old - total_new;
			} else {
				total_less = 0f;
				total_new = total_old;
			}
		} else {
			// 满减计算折扣
			for (int i = 0; i < salesGoods.size(); i++) {
				goods = salesGoods.get(i);
				if (goods.isIsbuy()) {
					total_old += (goods.getBuynum() * Float.parseFloat(goods
							.getSale_price()));
					if (total_old >= Float.parseFloat(salesjtmsInfo
							.getFee_beg())) {
						total_less = Float.parseFloat(salesjtmsInfo
								.getLim_fee());
						total_new = total_old - total_less;
					} else {
						total_less = 0f;
						total_new = total_old;
					}
				}
			}
		}
		// Kept for AddBuycarcheck.
		TOTAL_OLD_PRICE = total_old;
		TOTAL_LESS_PRICE = total_less;
		// 填充视图
		DecimalFormat df = new DecimalFormat("##0.00");
		selected_price.setText("￥" + df.format(total_old));
		less_price.setText("￥" + df.format(total_less));

		if (total_old >= Float.parseFloat(salesjtmsInfo.getFee_beg())) {
			less_than_tipmsg.setVisibility(View.GONE);
		} else {
			less_than_tipmsg.setVisibility(View.VISIBLE);
			// fee_beg is printed as a float, e.g. 100 shows as "100.0".
			less_than_tipmsg
					.setText("(总价未满" + Float.parseFloat(salesjtmsInfo.getFee_beg())
							+ ")");
		}
		should_price.setText("￥" + df.format(total_new));
	}

	/**
	 * Written only by JSPrice, so both are 0 until the first quantity or selection change.
	 */
	private Float TOTAL_OLD_PRICE = 0f;
	private Float TOTAL_LESS_PRICE = 0f;

	// 添加至购物车检测
	private void AddBuycarcheck() {
		// Checks in order: nothing selected, then fee_beg not reached (no saving). Only when both
		// pass is the request sent.
		if (TOTAL_OLD_PRICE <= 0) {
			Toast(toString(R.string.need_select_goods));
		} else if (TOTAL_LESS_PRICE <= 0) {
			Toast(toString(R.string.cannot_enought_active_rule));
		} else {
			List<SalesGoods> salesGoods = salesjtmsInfo.getList();
			// 提交 商品ID|数量
			// 如：157813|1,153668|2,851166|3
			String pam1 = "";
			for (int i = 0; i < salesGoods.size(); i++) {
				SalesGoods goods = salesGoods.get(i);
				if (goods.isIsbuy()) {
					String gid = goods.getGid();
					int num = goods.getBuynum();
					// 第一组前不加逗号
					if (pam1.equals(null) || "".equals(pam1)) {
						pam1 += gid + "|" + num;
					} else {
						pam1 += "," + gid + "|" + num;
					}
				}
			}
			// 加入购物车
			addBuycar(pam1);
		}
	}

	private void addBuycar(String pam1) {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, ADD_BUY_CAR, false);
				Cancel();
			}
		});
		// gid is fixed at "0". The activity id goes in pam and the gid|num pairs in pam1.
		httpUtil.addPara("gid", "0");
		httpUtil.addPara("buytype", "multi_dis");
		httpUtil.addPara("pam", atid);
		httpUtil.addPara("pam1", pam1);
		httpUtil.Excute("http://api.shop.example/appmall/cart.html?do=addToCart");
	}
}
