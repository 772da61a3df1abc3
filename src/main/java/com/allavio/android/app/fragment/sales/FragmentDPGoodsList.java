/*
 * Shows the goods that can be bought together with a main product under one combination, lets the
 * user tick some of them, keeps running price totals, and sends the ticked goods to the cart. The
 * caller sets wtid, Gid and MainGoodsPrice through the setters before the view is created, because
 * onCreateView fetches with wtid and initUI shows MainGoodsPrice straight away. The server reply
 * is parsed into detialDPInfo and bound to AdapterSalesdpGoods, which reports each tick back
 * through selectGoods. Ticks only change the isbuy flags in detialDPInfo's goods list, and JSPrice
 * and AddCar both read those flags to get the totals and the cart request.
 */
package com.allavio.android.app.fragment.sales;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AdapterSalesdpGoods;
import com.allavio.android.app.entity.EntityDetialDPInfo;
import com.allavio.android.app.entity.EntityDetialDPInfo.DPGoodsInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组合搭配商品列表
 */
public class FragmentDPGoodsList extends BaseFragment implements
		AdapterSalesdpGoods.onDpSelectGoods {
	private ListView dpgoodslist;
	private ImageButton back_btn;

	/**
	 * Operation codes given to CheckResultForView and matched again in ResultSucceed and
	 * ResultConfirm, so each reply is routed to the request that made it.
	 */
	private final int GET_GOODS_LIST = 0x00;
	private final int ADD_BUY_CAR_CODE = 0x01;
	private FinalBitmap bitmap;
	private String wtid = "0"; // 组合id
	private String Gid = "0"; // 主商品ID
	private Float MainGoodsPrice = 0.0f; // 主商品原价
	/**
	 * Ids of the views inside each item_dpgoods_layout row, handed to the adapter together with
	 * that layout.
	 */
	private final int viewid[] = new int[] { R.id.dp_goodsImage,
			R.id.dp_subject, R.id.dp_old_price, R.id.dp_zprice, R.id.dp_add_car_btn,R.id.dp_goods_tip_text };
	private AdapterSalesdpGoods adapterSalesdpGoods;
	private TextView old_price, new_price, less_than;
	private Button add_car_btn;
	private EntityDetialDPInfo detialDPInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_sales_dplist_layout, null);
		initUI();
		// The request starts right after the views are set up; until its reply arrives,
		// detialDPInfo stays null and no adapter is set.
		getGoodsList(wtid);
		return view;
	}

	public void setGid(String gid) {
		Gid = gid;
	}

	public void setWtid(String wtid) {
		this.wtid = wtid;
	}

	public void setMainGoodsPrice(Float mainGoodsPrice) {
		MainGoodsPrice = mainGoodsPrice;
	}

	private void initUI() {
		bitmap = FinalBitmap.create(context);
		bitmap.configLoadingImage(R.drawable.epet_photo_small_bg);
		back_btn = (ImageButton) view.findViewById(R.id.sales_dplist_btn);
		dpgoodslist = (ListView) view.findViewById(R.id.sales_dplist_list);

		old_price = (TextView) view.findViewById(R.id.dp_old_price);
		new_price = (TextView) view.findViewById(R.id.dp_new_price);
		less_than = (TextView) view.findViewById(R.id.dp_less_than_price);
		add_car_btn = (Button) view.findViewById(R.id.dp_addcar_btn);

		dpgoodslist.setOnItemClickListener(this);
		back_btn.setOnClickListener(this);
		add_car_btn.setOnClickListener(this);
		// Before any tick, the original and the new price both show the main price alone, and the
		// saving is zero. The Float is joined as is, so 100 shows as "￥100.0", whereas JSPrice
		// later formats to two decimals.
		old_price.setText("￥" + MainGoodsPrice);
		new_price.setText("￥" + MainGoodsPrice);
		less_than.setText("￥0.00");
	}

	/**
	 * 获取组合商品列表
	 */
	private void getGoodsList(String wtid) {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				// The third argument is true for this list request and false for the cart request
				// below.
				CheckResultForView(result, GET_GOODS_LIST, true);
				Cancel();
			}
		});
		httpUtil.addPara("wtid", wtid);
		httpUtil.Excute("http://api.mall.example/appmall/view.html?do=getWithbuy");
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case GET_GOODS_LIST:
			EntityDetialDPInfo info = JXDPInfo(result);
			LoadData(info);
			break;
		case ADD_BUY_CAR_CODE:
			Toast("加入成功！");
			break;
		default:
			break;
		}
	}

	@Override
	public void ResultConfirm(JSONObject result, int opearnid, Object... obj) {
		super.ResultConfirm(result, opearnid, obj);
		switch (opearnid) {
		case ADD_BUY_CAR_CODE:
			// Fallback text, used only when the reply has no readable "msg" string.
			String clew = resources.getString(R.string.add_car_succeed_msg_);
			String msg;
			try {
				msg = result.getString("msg");
			} catch (JSONException e) {
				e.printStackTrace();
				msg = clew;
			}
			;
			// The first button runs GoonBuy, which leaves this fragment; the second runs GoJieS.
			AlertSelect(
					resources.getString(R.string.add_car_succeed_title),
					msg,
					resources.getString(R.string.add_car_succeed_sure_btn),
					resources
							.getString(R.string.add_car_succeed_cancel_btn),
					GoonBuy, GoJieS);
			break;
		}
	}

	private DialogInterface.OnClickListener GoonBuy = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			managers.BackPress(FragmentDPGoodsList.this);
		}
	};

	private DialogInterface.OnClickListener GoJieS = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			GoActivity.GoMainFragment(2);
		}
	};

	/**
	 * 解析组合信息
	 */
	private EntityDetialDPInfo JXDPInfo(JSONObject result) {
		EntityDetialDPInfo info = new EntityDetialDPInfo();
		try {
			// A missing field stops parsing at that point and leaves the later fields at their
			// defaults, but info is still returned.
			JSONObject jo = result.getJSONObject("attr");
			// Reading with get().toString() before parsing accepts wtid as either a JSON number or
			// a numeric string.
			info.setWtid(Integer.parseInt(jo.get("wtid").toString()));
			info.setRandomnum(jo.getInt("randomnum"));
			info.setGoodsInfos(JXDPGoods(result.getJSONArray("list")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * 解析组合商品
	 */
	private List<DPGoodsInfo> JXDPGoods(JSONArray ja) {
		List<DPGoodsInfo> list = null;
		if (ja == null || ja.length() < 0) {
			return null;
		}
		list = new ArrayList<DPGoodsInfo>();
		// A row that fails to parse is skipped and the rest are kept, so the list can be shorter
		// than the array.
		for (int i = 0; i < ja.length(); i++) {
			DPGoodsInfo info = new EntityDetialDPInfo().new DPGoodsInfo();
			try {
				JSONObject jo = ja.getJSONObject(i);
				info.setGid(Integer.parseInt(jo.get("gid").toString()));
				info.setPhoto(jo.getString("photo"));
				// Both prices are kept as strings and only turned into floats in JSPrice.
				info.setSale_price(jo.get("sale_price").toString());
				info.setSubject(jo.getString("subject"));
				info.setZprice(jo.get("zprice").toString());
				info.setReason(jo.getString("reason"));
				list.add(info);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return list;
	}

	/**
	 * 加载数据
	 */
	private void LoadData(EntityDetialDPInfo info) {

		if (info == null) {
			Toast(toString(R.string.data_load_failed));
			return;
		}
		List<DPGoodsInfo> list = info.getGoodsInfos();
		// A missing list and an empty list get the same message, and both leave the adapter unset.
		if (list == null || list.isEmpty()) {
			Toast(toString(R.string.sales_active_goods_over));
			return;
		}
		// Stored only after the checks pass, so the selection handlers below always work on a
		// non-empty list.
		detialDPInfo = info;
		adapterSalesdpGoods = new AdapterSalesdpGoods(bitmap, inflater,
				R.layout.item_dpgoods_layout, viewid, detialDPInfo, resources);
		// Ticks in a row come back to this fragment through selectGoods.
		adapterSalesdpGoods.setSelectGoods(this);
		dpgoodslist.setAdapter(adapterSalesdpGoods);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sales_dplist_btn:
			managers.BackPress(this);
			break;
		case R.id.dp_addcar_btn:
			AddCar();
			break;
		}
	}

	@Override
	public void selectGoods(int posi, boolean isbuy) {
		// JSPrice runs even when CheckSelect refuses a tick; it recomputes from the flags, so the
		// totals then stay as they were.
		CheckSelect(posi, isbuy);
		JSPrice();
	}

	/**
	 * 检查选择状态
	 */
	private void CheckSelect(int posi, boolean isbuy) {
		// Allowance left under the combination limit. For example, with randomnum 2 and two goods
		// already ticked, this gives 0, so a third tick is refused. Unticking always passes,
		// because the check applies only when isbuy is true.
		int cha_num = detialDPInfo.getRandomnum() - TotleSelectNum();
		if (isbuy && cha_num <= 0) {
			Toast("已经达到最大购买数！");
			return;
		}
		detialDPInfo.getGoodsInfos().get(posi).setIsbuy(isbuy);
		// Redraws the rows so the changed flag shows up.
		adapterSalesdpGoods.notifyDataSetChanged();
	}

	/**
	 * 获取当前选中商品数量
	 */
	private int TotleSelectNum() {
		int total_buynum = 0;
		List<DPGoodsInfo> salesGoods = detialDPInfo.getGoodsInfos();
		for (int i = 0; i < salesGoods.size(); i++) {
			DPGoodsInfo goods = salesGoods.get(i);
			if (goods.isIsbuy()) {
				total_buynum++;
			}
		}
		return total_buynum;
	}

	/**
	 * 计算总价格
	 */
	private void JSPrice() {
		// Only ticked goods count. sale_price adds to the original total and zprice adds to the
		// combination total.
		Float total_old = 0f, total_new = 0f;
		int total_num = 0;
		List<DPGoodsInfo> salesGoods = detialDPInfo.getGoodsInfos();
		for (int i = 0; i < salesGoods.size(); i++) {
			DPGoodsInfo goods = salesGoods.get(i);
			if (goods.isIsbuy()) {
				total_old = total_old + Float.parseFloat(goods.getSale_price());
				total_new = total_new + Float.parseFloat(goods.getZprice());
				total_num++;
			}
		}
		// Example: main price 100, with ticked goods at sale_price 50 and 30 and zprice 40 and 25.
		// This shows "￥180.00" and "￥165.00" and a saving of "￥15.00". The main price is left out
		// of the saving because it is in both totals.
		DecimalFormat format = new DecimalFormat("##0.00");
		old_price.setText("￥"
				+ format.format(total_old + MainGoodsPrice));
		new_price.setText("￥"
				+ format.format(total_new + MainGoodsPrice));
		less_than.setText("￥"
				+ format.format(total_old - total_new));
		// The cart button is enabled only while at least one item is ticked.
		if (total_num > 0) {
			add_car_btn.setEnabled(true);
		} else {
			add_car_btn.setEnabled(false);
		}
	}

	/**
	 * 加入购物车
	 */
	private void AddCar() {
		List<DPGoodsInfo> salesGoods = detialDPInfo.getGoodsInfos();
		String pam1 = "";
		for (int i = 0; i < salesGoods.size(); i++) {
			DPGoodsInfo goods = salesGoods.get(i);
			if (goods.isIsbuy()) {
				int gid = goods.getGid();
				// Puts commas only between ids. Ticked gids 12 and 34 become "12,34", and with
				// nothing ticked the string stays empty.
				if (pam1.equals(null) || "".equals(pam1)) {
					pam1 = pam1 + gid;
				} else {
					pam1 = pam1 + "," + gid;
				}
			}
		}
		addBuycar(Gid, pam1);
	}

	/**
	 * 加入小车
	 */
	private void addBuycar(String Gid, String pam1) {
		Alert(toString(R.string.add_car_ing));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, ADD_BUY_CAR_CODE, false);
				Cancel();
			}
		});
		// The main product id goes as gid, the ticked companion ids go as pam, and buytype is
		// always "withbuy".
		httpUtil.addPara("gid", Gid);
		httpUtil.addPara("buytype", "withbuy");
		httpUtil.addPara("pam", pam1);
		httpUtil.Excute("http://api.mall.example/appmall/cart.html?do=addToCart");
	}

}
