/*
 * Shows a paged list of goods in a tiered gift promotion, lets the user pick goods and quantities,
 * and works out which gift tier the chosen total reaches. onCreateView builds the UI and requests
 * page 1; the reply for GET_GOODS_LIST reaches ResultSucceed or ResultFailed and is parsed into
 * EntitySalesjtmzInfo, which either replaces the adapter's data (page 1) or is appended to it. The
 * adapter callbacks change buy counts in the shared salesjtmzInfo list and then call JSPrice,
 * which sums the selected goods and uses CheckShouldZS to set the gift count, the button state and
 * the hint. SelectZp packs the chosen goods into one string and opens the gift list fragment.
 */
package com.allavio.android.app.fragment.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AdapterSalesjtmzGoods;
import com.allavio.android.app.entity.EntitySalesjtmzInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.SystemUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: <品尝多重赠送主界面> 描述该类的功能
 */
public class FragmentSaleJTMZList extends BaseFragment implements LoadMoreListView.LoadDataListener,AdapterSalesjtmzGoods.onJtmzChangeNum,AdapterSalesjtmzGoods.onJtmzSelectGoods{
	private ImageButton back_btn; // 品尝多重赠送界面返回按钮
	private LoadMoreListView jtmzgoodslist; // 加入品尝多重赠送商品列表
	private AdapterSalesjtmzGoods jtmzGoodsadapter; // 品尝多重赠送商品列表适配器
	private FinalBitmap bitmap;
	/**
	 * Request id used by getGoodsList and matched in ResultSucceed and ResultFailed.
	 */
	private final int GET_GOODS_LIST = 0;
	/**
	 * Activity id sent as the "atid" request parameter; setAtid must run before onCreateView for
	 * the first request to use it.
	 */
	private String atid = "0";
	/**
	 * Current page: starts at 1, goes up in LoadMore and back down when a page fails.
	 */
	private int PAGENUM = 1;
	private final int[] viewid = new int[]{R.id.sales_jtms_goodsImage,R.id.sales_jtms_subject_text,R.id.sales_jtms_price_text,R.id.sales_jtms_less_btn,R.id.sales_jtms_num_edittext,R.id.sales_jtms_add_btn,R.id.sales_jtms_select_btn};
	private TextView selected_price; // 选中价格
	private Button select_zs_btn; // 选择赠品
	private TextView can_song_count; // 能送多少件
	private TextView tip_msg; // 提示信息
	//品尝多重赠送商品列表
	private EntitySalesjtmzInfo salesjtmzInfo;
	/**
	 * Gift count the current total allows; written by JSPrice and read by SelectZp.
	 */
	private int Can_select_num = 0;
	// 参加活动商品总金额
	private Float TOTAL_OLD_PRICE = 0f;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_sales_jtmz_list_layout, null);
		initUI();
		// Always starts from page 1 with the atid held when the view is created.
		getGoodsList(atid, PAGENUM);
		return view;
	}

	/**
	 * @param atid the atid to set
	 */
	public void setAtid(String atid) {
		this.atid = atid;
	}

	/**
	 * @Description: <初始化界面> 描述该方法的功能
	 */
	private void initUI(){
		bitmap = FinalBitmap.create(context);
		back_btn = (ImageButton) view.findViewById(R.id.sales_jtmz_list_btn);
		jtmzgoodslist = (LoadMoreListView) view.findViewById(R.id.sales_jtmz_list_list);
		selected_price = (TextView) view.findViewById(R.id.jtmz_seleteed_price);
		can_song_count = (TextView) view.findViewById(R.id.can_song_count);
		tip_msg = (TextView) view.findViewById(R.id.tip_msg);
		select_zs_btn = (Button) view.findViewById(R.id.select_zs_btn);
		// 事件定义区
		jtmzgoodslist.setOnItemClickListener(this);
		jtmzgoodslist.setOnLoaddataListener(this);
		back_btn.setOnClickListener(this);
		select_zs_btn.setOnClickListener(this);
	}

	/**
	 * @Description: <获取品尝多重赠送商品列表> 描述该方法的功能
	 */
	private void getGoodsList(String atid, final int pagenum) {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			
			@Override
			public void dealResult(JSONObject result) {
				// Passes whether this request was for the first page; the loading dialog is closed
				// once the result has been handed on.
				CheckResultForView(result, GET_GOODS_LIST,pagenum == 1);
				Cancel();
			}
		});
		httpUtil.addPara("atid", atid);
		httpUtil.addPara("page", pagenum+"");
		httpUtil.Excute("http://api.shop.example/appmall/activity/multi_send.html?do=getList");
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		switch (opearnid) {
			case GET_GOODS_LIST:
				jtmzgoodslist.setDefault();
				// Rolls the counter back so the failed page is requested again; page 1 is never
				// decremented.
				if (PAGENUM > 1) {
					PAGENUM--;
				}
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
				jtmzgoodslist.setDefault();
				// JXjtmsInfo never returns null, so a parse error shows up as an entity with unset
				// fields, not as null.
				EntitySalesjtmzInfo salesjtmsInfo = JXjtmsInfo(result);
				// Uses the PAGENUM field, not the page captured when the request was sent.
				LoadData(salesjtmsInfo, PAGENUM);
				break;
	
			default:
				break;
		}
	}

	private EntitySalesjtmzInfo JXjtmsInfo(JSONObject result) {
		EntitySalesjtmzInfo salesjtmsInfo = new EntitySalesjtmzInfo();
		try {
			JSONObject jo_attr = result.getJSONObject("attr");
			// get().toString() accepts both a numeric and a string atid.
			salesjtmsInfo.setAtid(jo_attr.get("atid").toString());
			// Steps are parsed before goods, so a missing "attr" or "steps" key jumps to the catch
			// and the goods list is never set; LoadData then treats the page as empty.
			salesjtmsInfo.setSteps(JXjtmzsteps(jo_attr.getJSONArray("steps")));
			salesjtmsInfo.setList(JXjtmzGoods(result.getJSONArray("list")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return salesjtmsInfo;
	}

	private List<EntitySalesjtmzInfo.SalesJTMZGoods> JXjtmzGoods(JSONArray ja) {
		List<EntitySalesjtmzInfo.SalesJTMZGoods> salesjtmzGoodslist = null;
		EntitySalesjtmzInfo.SalesJTMZGoods salesjtmzgoods;
		// A null array gives a null list; an empty array gives an empty list.
		if (ja != null && ja.length() >= 0) {
			salesjtmzGoodslist = new ArrayList<EntitySalesjtmzInfo.SalesJTMZGoods>();
			for (int i = 0; i < ja.length(); i++) {
				 salesjtmzgoods = new EntitySalesjtmzInfo().new SalesJTMZGoods();
				try {
					JSONObject jo = ja.getJSONObject(i);
					salesjtmzgoods.setGid(jo.get("gid").toString());
					salesjtmzgoods.setPhoto(jo.getString("photo"));
					salesjtmzgoods.setSale_price(jo.get("sale_price").toString());
					salesjtmzgoods.setSubject(jo.getString("subject"));
					// An item with a missing key throws before this add, so only that item is
					// dropped.
					salesjtmzGoodslist.add(salesjtmzgoods);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}
		return salesjtmzGoodslist;
	}

	private List<EntitySalesjtmzInfo.stepsInfo> JXjtmzsteps(JSONArray ja) {
		 List<EntitySalesjtmzInfo.stepsInfo> stepsList = null;
		 EntitySalesjtmzInfo.stepsInfo steps_type;
		 if (ja != null && ja.length() >= 0) {
			stepsList = new ArrayList<EntitySalesjtmzInfo.stepsInfo>();
			for (int i = 0; i < ja.length(); i++) {
				 steps_type = new EntitySalesjtmzInfo().new stepsInfo();
				try {
					JSONObject jo = ja.getJSONObject(i);
					steps_type.setFee(jo.get("fee").toString());
					steps_type.setNum(jo.get("num").toString());
					// A step missing "fee" or "num" is dropped; the other steps are kept.
					stepsList.add(steps_type);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		 }
		 return stepsList;
	}

	private void LoadData(EntitySalesjtmzInfo _saleJTMSinfo, int pagenum) {
		if (_saleJTMSinfo == null) {
			if (pagenum == 1) {
				Toast(toString(R.string.data_load_failed));
			}
			jtmzgoodslist.setLoadOver();
		} else {
			List<EntitySalesjtmzInfo.SalesJTMZGoods> _saledata = _saleJTMSinfo
					.getList();
			if (_saledata != null && !_saledata.isEmpty()) {
				if (pagenum == 1) {
					// Page 1 replaces the whole entity, steps included; later pages only append
					// goods, so the tier steps always come from page 1.
					salesjtmzInfo = _saleJTMSinfo;
					// The adapter is built on salesjtmzInfo itself, so changes made to its list by
					// the callbacks below are what it redraws.
					jtmzGoodsadapter = new AdapterSalesjtmzGoods(bitmap, context, inflater, R.layout.item_sales_goods_jtms_layout, viewid,salesjtmzInfo,resources);
					jtmzGoodsadapter.setSalesChangeNum(this);
					jtmzGoodsadapter.setSelectGoods(this);
					jtmzgoodslist.setAdapter(jtmzGoodsadapter);
				} else {
					salesjtmzInfo.getList().addAll(_saledata);
					jtmzGoodsadapter.notifyDataSetChanged();
				}
			} else {
				// An empty or missing page ends paging; the toast differs between the first page
				// and a later one.
				jtmzgoodslist.setLoadOver();
				if (pagenum == 1) {
					Toast(toString(R.string.sales_active_goods_over));
				} else {
					Toast(toString(R.string.ales_active_goods_finish));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.sales_jtmz_list_btn:
				managers.BackPress(this);
				break;
			case R.id.select_zs_btn:
				// 选择赠品(将选中商品的gid,数量传递到赠品列表页面)
				SelectZp();
				break;
			default:
				break;
		}
	}

	@Override
	public void LoadMore() {
		// The page counter is bumped before the request and rolled back in ResultFailed, so a
		// failed page is requested again on the next load.
		PAGENUM++;
		getGoodsList(atid, PAGENUM);
	}

	@Override
	public void ChangeGoodsNum(int num,int posi) {
		// posi indexes salesjtmzInfo's goods list.
		salesjtmzInfo.getList().get(posi).setBuynum(num);
		jtmzGoodsadapter.notifyDataSetChanged();
		JSPrice();
	}

	@Override
	public void selectGoods(int num, int posi, boolean isbuy) {
		salesjtmzInfo.getList().get(posi).setBuynum(num);
		salesjtmzInfo.getList().get(posi).setIsbuy(isbuy);
		jtmzGoodsadapter.notifyDataSetChanged();
		JSPrice();
	}
	
	/**
	 * @Description: <计算价格> 描述该方法的功能
	 */
	private void JSPrice(){
		Float total_old = 0f;
		
		List<EntitySalesjtmzInfo.SalesJTMZGoods> salesGoods = salesjtmzInfo.getList();
		for (int i = 0; i < salesGoods.size(); i++) {
			EntitySalesjtmzInfo.SalesJTMZGoods goods = salesGoods.get(i);
			if(goods.isIsbuy()){
				// Example: 3 of an item priced "12.50" plus 1 priced "5" gives 42.50; a
				// non-numeric price throws NumberFormatException.
				total_old += goods.getBuynum() * Float.parseFloat(goods.getSale_price());
			}
		}
		TOTAL_OLD_PRICE = total_old;
		DecimalFormat format = new DecimalFormat("##0.00");
		// "##0.00" always shows two decimals, so a total of zero reads "￥0.00".
		selected_price.setText("￥"+format.format(TOTAL_OLD_PRICE));
		// num holds the gift count reached, the amount still needed for the next tier, and the
		// gift count at that tier, in that order.
		Object[] num = CheckShouldZS(total_old);
		if(Integer.parseInt(num[0].toString())>0){
			select_zs_btn.setEnabled(true);
		}else if(Integer.parseInt(num[0].toString()) <= 0){
			select_zs_btn.setEnabled(false);
		}
		Can_select_num = Integer.parseInt(num[0].toString());
		can_song_count.setText(Can_select_num+"");
		// When no higher tier exists, num[1] and num[2] are 0, so the hint asks for 0.00 more to
		// get 0 items.
		tip_msg.setText("再买"+format.format(Float.parseFloat(num[1]+""))+"就可以赠送"+num[2]+"件");
	}

	/**
	 * @Description: <检验可以选择的赠品数量和再买多少送多少件> 描述该方法的功能
	 */
	private Object[] CheckShouldZS(Float TotalPrice) {
		// 设置可以赠送的数量
		int should_zs = 0;
		// 设置再买多少
		Float Cha_price = 0f;
		// 设置如果差价达到阶梯后可以赠送的数量
		int Should_zs_cha = 0;
		// Each tier's fee is compared with the total: fee <= total counts as reached, the rest as
		// not reached.
		List<EntitySalesjtmzInfo.stepsInfo> steps = salesjtmzInfo.getSteps();
		if(steps !=null && !steps.isEmpty()){
			List<Float> ints_true = new ArrayList<Float>();
			List<Float> ints_false = new ArrayList<Float>();
			for (int i = 0; i < steps.size(); i++) {
				EntitySalesjtmzInfo.stepsInfo step_info = steps.get(i);
				if(TotalPrice >= Float.parseFloat(step_info.getFee())){
					ints_true.add(Float.parseFloat(step_info.getFee()));
				}else{
					ints_false.add(Float.parseFloat(step_info.getFee()));
				}
			}
			if(ints_true != null && !ints_true.isEmpty()){
				// 计算已达到金额中最大的数值
				Float[] temps_true = SystemUtil.getFloats(ints_true);
				// 对数组进行排序
				SystemUtil.SortFloatt(temps_true);
				// After sorting, the last element is taken as the highest reached fee. Example:
				// tiers 100→1 and 200→3 with a total of 150 give should_zs 1.
				float num = temps_true[temps_true.length-1]; 
				for (int i = 0; i < steps.size(); i++) {
					// If two steps share a fee, the first one in the list sets the count.
					if(Float.parseFloat(steps.get(i).getFee()) == num){
						should_zs = Integer.parseInt(steps.get(i).getNum());
						break;
					}
				}
			}else{
				should_zs = 0;
			}
			if(ints_false != null && !ints_false.isEmpty()){
				// 计算未达到金额中最小的数值
				Float[] temps_false = SystemUtil.getFloats(ints_false);
				// 对数组进行排序
				SystemUtil.SortFloatt(temps_false);
				// The first element is taken as the lowest unreached fee; in the example above it
				// is 200, so Cha_price is 50 and Should_zs_cha is 3.
				float num = temps_false[0]; 
				Cha_price = num - TotalPrice;
				for (int i = 0; i < steps.size(); i++) {
					if(Float.parseFloat(steps.get(i).getFee()) == num){
						Should_zs_cha = Integer.parseInt(steps.get(i).getNum());
						break;
					}
				}
			}else{
				Should_zs_cha = 0;
			}
			return getParame(should_zs, Cha_price, Should_zs_cha);
		}else{
			// With no steps, all three results are zero, so JSPrice disables the gift button.
			Toast(toString(R.string.data_load_failed));
			return getParame(0, 0f, 0);
		}
	}
	
	/**
	 * JSPrice reads these by position and parses each with toString, so the order must match.
	 */
	private Object[] getParame(int should_zs,Float Cha_price,int Should_zs_cha){
		Object[] num = new Object[3];
		num[0] = should_zs;
		num[1] = Cha_price;
		num[2] = Should_zs_cha;
		return num;
	}

	/**
	 * @Description: <选择赠品> 描述该方法的功能
	 */
	private void SelectZp() {
		System.out.println("可赠送："+Can_select_num);
		// Can_select_num comes from the last JSPrice run; before any selection change it is still
		// 0 and only the toast is shown.
		if(Can_select_num  > 0){
			// 获取商品列表
			List<EntitySalesjtmzInfo.SalesJTMZGoods> salesGoods = salesjtmzInfo.getList();
			String pam1 = "";
			for (int i = 0; i < salesGoods.size(); i++) {
				EntitySalesjtmzInfo.SalesJTMZGoods goods = salesGoods.get(i);
				if(goods.isIsbuy()){
					String gid = goods.getGid();
					int num = goods.getBuynum();
					// The comma is added only before the second and later entries; for example gid
					// 7 ×2 and gid 9 ×1 give "7|2,9|1".
					if ((pam1.equals(null) || "".equals(pam1))) {
						pam1 = pam1 + gid +"|"+num;
					}else{
						pam1 = pam1 + "," + gid +"|"+num;
					}
				}
			}
			IntentSelectZp(Can_select_num,atid,pam1);
		}else{
			Toast(toString(R.string.cannot_enought_active_rule));
		}
	}
	
	/**
	 * @Description: <跳转赠品分类列表界面> 描述该方法的功能
	 */
	private void IntentSelectZp(int zp_num,String atid,String pam1){
		FragmentSaleJTMZzpList zpList = new FragmentSaleJTMZzpList();
		// Passes this fragment's atid field, not the atid parsed from the response.
		zpList.setAtid(atid);
		zpList.setSelect_zpnum(zp_num);
		zpList.setPam1(pam1);
		managers.IntentFragment(zpList, "JTMZaddcar_fragment");
	}

}
