/*
 * Shows a two-column exchange screen: the left list shows the activity's redemption tiers, and the
 * wider right list shows paged goods for the chosen tier's trid. The tier response is parsed as a
 * whole into one EntityTotalPInfo, and its hovtrid picks both the initially selected row and the
 * first goods request. Goods pages go through JXNewproC to LoadCList, which replaces the list for
 * page 1 and appends for later pages; PAGENUM_C and currenttrid are shared with LoadMore and the
 * failure rollback. A buy tap arrives via the adapter's Buy callback and posts an add-to-cart
 * request. After a confirmed add, onPause asks the injected MainCarFragment to reload the cart.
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

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AdapterTotalC;
import com.allavio.android.app.adapter.AdapterTotalP;
import com.allavio.android.app.entity.EntityTotalCInfo;
import com.allavio.android.app.entity.EntityTotalPInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.fragment.MainCarFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 总动力活动兑换
 */
public class FragmentTotalChange extends BaseFragment implements
		LoadMoreListView.LoadDataListener, AdapterTotalC.ChangeBuy {
	/**
	 * Set only when an add-to-cart is confirmed and never cleared here, so every later onPause
	 * reloads the cart.
	 */
	private boolean isRefreshCar = false;//是否需要刷新购物车
	/**
	 * Must be supplied through setCarFragment before onPause runs after a purchase, because
	 * onPause calls it directly.
	 */
	private MainCarFragment carFragment;
	private ImageButton back_btn;
	private LoadMoreListView totalchange_c_list;
	private ListView totalchange_p_list;
	private FinalBitmap bitmap;
	private final int GET_TOTALCHANGE_P = 0;// 总动力列表信息
	private final int GET_TOTALCHANGE_C = 1;// 兑换商品
	/**
	 * Handled in ResultConfirm rather than ResultSucceed, since only the confirm path reads the
	 * server message.
	 */
	private final int ADD_BUY_CAR = 2;
	/**
	 * One object holding all tiers, the server's hovtrid and the current selection index.
	 */
	private EntityTotalPInfo infos_p;// 总动力列表数据
	/**
	 * Stays null until the first non-empty page 1, which is why LoadCList clears it only when the
	 * adapter exists.
	 */
	private List<EntityTotalCInfo> infos_c;// 兑换商品数据
	private int currenttrid = 0;// 请求兑换商品数据的参数
	private boolean isAutoLoadc = true;// 是否需要自动加载第一页数据
	private int PAGENUM_C = 1;// 兑换商品当前页数
	private AdapterTotalP pAdapter_p = null;// 总动力列表适配器
	private AdapterTotalC cAdapter_C = null;// 兑换商品适配器
	/**
	 * Index 0 is the content view whose tag holds the row's redem, which onItemClick reads for its
	 * trid.
	 */
	private final int[] viewid_p = { R.id.total_p_content,
			R.id.total_p_rightimage, R.id.total_p_back };// 总动力列表列表ID组
	/**
	 * Index 1 is the subject view whose tag holds the goods entity; index 4 is the exchange
	 * button.
	 */
	private final int[] viewid_c = { R.id.total_photo, R.id.total_subject,
			R.id.total_price, R.id.total_price_old, R.id.atonce_change_btn };// 兑换商品列表ID组
	/**
	 * LoadPlist aligns this with the hovtrid row, so tapping the preselected tier does not reload
	 * it.
	 */
	private int selectPosiP = 0;// 总动力列表选中项

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_totalchange_layout, null);
		initUI();
		getTotalChangeP();// 访问总动力列表
		return view;
	}

	public void setCarFragment(MainCarFragment carFragment) {
		this.carFragment = carFragment;
	}

	private void initUI() {
		bitmap = FinalBitmap.create(context);
		back_btn = (ImageButton) view.findViewById(R.id.totalchange_back_btn);
		totalchange_p_list = (ListView) view
				.findViewById(R.id.total_change_p_list);
		totalchange_c_list = (LoadMoreListView) view
				.findViewById(R.id.total_change_c_list);

		totalchange_p_list.setOnItemClickListener(this);
		totalchange_c_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> ada, View v, int posi,
					long id) {
				EntityTotalCInfo cinfo = (EntityTotalCInfo) v.findViewById(
						viewid_c[1]).getTag();
				GoodsDetialFragment saveFragment = new GoodsDetialFragment();
				saveFragment.setGid(cinfo.getGid());
				managers.IntentFragment(saveFragment, "goodsDetial");
			}
		});
		totalchange_c_list.setOnLoaddataListener(this);
		setWidth(totalchange_p_list, screenWidth / 4);
		setWidth(totalchange_c_list, screenWidth / 4 * 3);

		back_btn.setOnClickListener(this);
	}

	/**
	 * 设置ListView的宽度
	 * 
	 * @param list
	 * @param width
	 */
	private void setWidth(ListView list, int width) {
		ViewGroup.LayoutParams params = list.getLayoutParams();
		params.width = width;
		list.setLayoutParams(params);
	}

	@Override
	public void onItemClick(AdapterView<?> ada, View v, int posi, long id) {
		super.onItemClick(ada, v, posi, id);
		if (selectPosiP != posi) {
			selectPosiP = posi;
			// The selection is stored on the shared EntityTotalPInfo given to the adapter, then
			// the adapter is notified.
			infos_p.setSelection(selectPosiP);
			pAdapter_p.notifyDataSetChanged();

			PAGENUM_C = 1;// 当切换到另外一个总动力项的时候，置兑换商品列表为第一页
			EntityTotalPInfo.redem info = (EntityTotalPInfo.redem) v
					.findViewById(viewid_p[0]).getTag();
			currenttrid = info.getTrid();// 保存当前总动力列表选中项的trid
			// The trid int is turned into a string because request parameters are passed as
			// strings.
			getTotlac(PAGENUM_C, currenttrid + "");
		}
	}

	/**
	 * 获取总动力列表信息
	 */
	private void getTotalChangeP() {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GET_TOTALCHANGE_P, true);
				Cancel();
			}
		});
		String url = "http://api.shop.example/appmall/activity/total_redemp.html";
		httpUtil.Excute(url);
	}

	/**
	 * 获取兑换商品列表信息
	 * 
	 * @param pagenum
	 * @param trid
	 */
	private void getTotlac(final int pagenum, String trid) {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GET_TOTALCHANGE_C,
						pagenum == 1 ? true : false);
				Cancel();
			}
		});
		httpUtil.addPara("trid", trid);
		httpUtil.addPara("page", pagenum + "");
		String url = "http://api.shop.example/appmall/activity/total_redemp.html?do=getList";
		httpUtil.Excute(url);
	}

	/**
	 * 加入购物车
	 * 
	 * @param Gid
	 */
	private void addBuycar(String Gid) {
		Alert(toString(R.string.add_car_ing));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, ADD_BUY_CAR, false);
				Cancel();
			}
		});
		httpUtil.addPara("gid", Gid);
		// Every buy tap adds one unit under the fixed "total_redemp" buy type.
		httpUtil.addPara("buytype", "total_redemp");
		httpUtil.addPara("buynum", "1");
		String url = "http://api.shop.example/appmall/cart.html?do=addToCart";
		httpUtil.Excute(url);
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid);
		switch (opearnid) {
		case GET_TOTALCHANGE_C:
			totalchange_c_list.setDefault();// 数据失败，重置下拉加载更多
			// Undoes LoadMore's increment so the same page is retried, e.g. 3 back to 2; page 1 is
			// never lowered.
			if (PAGENUM_C > 1) {
				PAGENUM_C--;
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid);
		EntityTotalPInfo info;
		JSONArray ja;
		switch (opearnid) {
		case GET_TOTALCHANGE_P:
			// The whole response object is parsed, not a nested array, because hovtrid,
			// mycart_total and redems sit at the top level.
			info = JXTotalP(result);
			LoadPlist(info);
			break;
		case GET_TOTALCHANGE_C:
			try {
				// Resets the load-more footer before parsing, so it is cleared even if "list" is
				// missing.
				totalchange_c_list.setDefault();
				ja = result.getJSONArray("list");
				List<EntityTotalCInfo> infos = JXNewproC(ja);
				LoadCList(infos, PAGENUM_C);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void ResultConfirm(JSONObject result, int opearnid, Object... obj) {
		super.ResultConfirm(result, opearnid, obj);
		switch (opearnid) {
		case ADD_BUY_CAR:// 添加到购物车成功
			isRefreshCar = true;
			// Uses the local resource text unless the response has its own "msg".
			String msg = resources.getString(R.string.add_car_succeed_msg_);
			try {
				msg = result.getString("msg");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// GoJieS is passed as the second listener and leaves this screen; the first listener
			// is null.
			AlertSelect(
					resources.getString(R.string.add_car_succeed_title),
					msg,
					resources.getString(R.string.add_car_succeed_sure_btn),
					resources.getString(R.string.add_car_succeed_cancel_btn),
					null, GoJieS);
			break;
		default:
			break;
		}
	}

	/**
	 * 解析总动力列表数据
	 * 
	 * @param jo
	 * @return
	 */
	private EntityTotalPInfo JXTotalP(JSONObject jo) {
		// A null response gives null; if parsing fails partway, the fields set before the failure
		// stay and the object is still returned.
		EntityTotalPInfo info = new EntityTotalPInfo();
		if (jo == null) {
			info = null;
		} else {
			try {
				info.setHovtrid(jo.getInt("hovtrid"));
				info.setMycart_total(jo.getString("mycart_total"));
				info.setRedems(JXRedem(jo.getJSONArray("redems")));
				// Records which row matches hovtrid so the tier adapter can show it as selected.
				info.setSelection(getSelection(info.getRedems(), info.getHovtrid()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return info;
	}
	
	/**
	 * Finds the index of the first tier whose trid matches by a linear search, and falls back to
	 * 0, e.g. trids [5,8,9] with 8 give 1 and with 7 give 0.
	 */
	private int getSelection(List<EntityTotalPInfo.redem> list,int trid){
		int posi=0;
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getTrid()==trid){
				posi=i;
				break;
			}
		}
		return posi;
	}
	
	public List<EntityTotalPInfo.redem> JXRedem(JSONArray ja){
		List<EntityTotalPInfo.redem> list = null;
		if (ja == null || ja.length() < 0) {
			list = null;
		} else {
			list = new ArrayList<EntityTotalPInfo.redem>();
			for (int i = 0; i < ja.length(); i++) {
				// redem is an inner class, so each element needs an enclosing EntityTotalPInfo
				// instance and a throwaway one is made here.
				EntityTotalPInfo temp=new EntityTotalPInfo();
				EntityTotalPInfo.redem info = temp.new redem();
				JSONObject jo;
				try {
					jo = ja.getJSONObject(i);
					info.setTrid(jo.getInt("trid"));
					// Reading price through toString accepts either a JSON number or a string.
					info.setPrice(jo.get("price").toString());
					info.setName(jo.getString("name"));
					list.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	/**
	 * 解析兑换商品数据
	 * 
	 * @param ja
	 * @return
	 */
	private List<EntityTotalCInfo> JXNewproC(JSONArray ja) {
		List<EntityTotalCInfo> list = null;
		if (ja == null || ja.length() < 0) {
			list = null;
		} else {
			list = new ArrayList<EntityTotalCInfo>();
			for (int i = 0; i < ja.length(); i++) {
				EntityTotalCInfo info = new EntityTotalCInfo();
				JSONObject jo;
				try {
					jo = ja.getJSONObject(i);
					info.setGid(jo.getString("gid"));
					info.setSubject(jo.getString("subject"));
					info.setSale_price(jo.getString("sale_price"));
					info.setDelprice(jo.getString("delprice"));
					info.setPhoto(jo.getString("photo"));
					list.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	/**
	 * 加载总动力列表数据
	 * 
	 * @param info
	 */
	private void LoadPlist(EntityTotalPInfo info) {
		if (info == null) {
			Toast(toString(R.string.data_load_failed));
		} else {
			infos_p = info;
			pAdapter_p = new AdapterTotalP(inflater,
					R.layout.item_total_playout, viewid_p, infos_p, resources);
			totalchange_p_list.setAdapter(pAdapter_p);
			// The first load selects the server's hovtrid tier, not the first row, and requests
			// its page 1.
			if (isAutoLoadc == true) {
				currenttrid = info.getHovtrid();
				selectPosiP = getSelection(info.getRedems(), info.getHovtrid());
				getTotlac(PAGENUM_C,info.getHovtrid()+"");// 自动加载第一页
				isAutoLoadc = false;
			}
		}
	}

	/**
	 * 加载兑换商品列表数据
	 * 
	 * @param infos
	 */
	private void LoadCList(List<EntityTotalCInfo> infos, int pagenum) {
		if (infos == null || infos.isEmpty()) {
			if (pagenum == 1) {
				// The adapter and infos_c exist together, so the check also keeps clear() off a
				// null list.
				if (cAdapter_C != null) {
					infos_c.clear();
					cAdapter_C.notifyDataSetChanged();
				}
				Toast(toString(R.string.sales_active_goods_over));
			} else {
				
				Toast(toString(R.string.ales_active_goods_finish));// 没数据了
			}
			// Marks the list finished in both empty cases, so scrolling stops calling LoadMore.
			totalchange_c_list.setLoadOver();
		} else {
			if (pagenum == 1) {
				infos_c = infos;
				cAdapter_C = new AdapterTotalC(bitmap, inflater,
						R.layout.item_total_goods_layout, viewid_c, infos_c,
						resources);
				// Registers this fragment for buy taps; only page 1 builds an adapter, so this
				// runs once per tier switch.
				cAdapter_C.setChangeBuy(this);
				totalchange_c_list.setAdapter(cAdapter_C);
			} else {
				infos_c.addAll(infos);
				cAdapter_C.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.totalchange_back_btn:
			managers.BackPress(this);
			break;
		default:
			break;
		}
	}

	/**
	 * Goes back from this screen when the second dialog button is chosen.
	 */
	private DialogInterface.OnClickListener GoJieS = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			managers.BackPress(FragmentTotalChange.this);
		}
	};

	@Override
	public void onPause() {
		if (isRefreshCar) {
			// Runs before super.onPause, so the cart reload is triggered while this screen is
			// leaving.
			carFragment.getCarDate();
		}
		super.onPause();
	}

	@Override
	public void LoadMore() {
		// Raised before the request so ResultSucceed and LoadCList see the new page number.
		PAGENUM_C++;
		getTotlac(PAGENUM_C, currenttrid+"");// 拖动到底部就自动加载
	}

	@Override
	public void Buy(String gid) {
		addBuycar(gid);
	}
}
