/*
 * Shows a paged list of clearance goods, lets the user add one to the cart, and opens a detail
 * screen when an item is tapped. getClearGoods fetches one page. ResultSucceed then parses it with
 * JXClearGoods, and LoadClearGoods either builds a new adapter for page 1 or appends later pages
 * to the same list. PAGENUM is shared state: LoadMore raises it before fetching, ResultSucceed
 * passes it on, and ResultFailed lowers it so a failed page can be asked for again. Cart adds run
 * from the adapter's addCared callback to Addcar, and the reply reaches ResultConfirm, which
 * updates the cart count and shows a dialog given GoJieS.
 */
package com.allavio.android.app.fragment.childFragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AdapterClearPort;
import com.allavio.android.app.entity.EntityClearportInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentClearDepot extends BaseFragment implements
		LoadMoreListView.LoadDataListener,AdapterClearPort.OnAddCarClear {

	private final int GET_CLEARGOODS_CODE = 0,ADD_CAR_CODE=1;
	private ImageButton back_btn;
	private LoadMoreListView salesgoodslist;
	/**
	 * Page last requested; it starts at 1 and only LoadMore and ResultFailed change it.
	 */
	private int PAGENUM=1;
	/**
	 * Shared with the adapter after page 1; later pages are appended to this same list so
	 * notifyDataSetChanged sees them.
	 */
	private List<EntityClearportInfo> entityClearportInfos;
	private AdapterClearPort adapterClearPort;
	/**
	 * Row view ids passed to AdapterClearPort; onItemClick reads the tag on viewid[1], so the
	 * order of this array matters.
	 */
	private final int[] viewid={R.id.clear_photo,R.id.clear_subject,R.id.clear_price,R.id.clear_price_old,R.id.clear_buy_btn};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_cleardepot_layout, null);
		initUI();
		getClearGoods(PAGENUM);
		return view;
	}

	private void initUI() {
		back_btn = view.findViewById(R.id.clear_back_btn);
		salesgoodslist = view.findViewById(R.id.clear_goods_list);
		salesgoodslist.setOnItemClickListener(this);
		salesgoodslist.setOnLoaddataListener(this);
		salesgoodslist.setSelector(new ColorDrawable(0));
		salesgoodslist.setDefault();
		back_btn.setOnClickListener(this);
	}
	
	/**
	 * 获取清仓商品
	 * @param pagenum 页码
	 */
	private void getClearGoods(final int pagenum) {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil=new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			
			@Override
			public void dealResult(JSONObject result) {
				// Only the first page passes true as the third argument.
				CheckResultForView(result, GET_CLEARGOODS_CODE,pagenum==1);
				Cancel();
			}
		});
		httpUtil.addPara("page", pagenum+"");
		httpUtil.Excute("http://api.shop.example/appmall/activity/clear_ware.html");
		
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid);
		switch (opearnid) {
		case GET_CLEARGOODS_CODE:
			// Undoes LoadMore's increment without going below 1. For example, if page 3 fails,
			// PAGENUM returns to 2 and the next LoadMore asks for 3 again.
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
	public void ResultSucceed(JSONObject result, int opearnid,
			Object... obj) {
		super.ResultSucceed(result, opearnid);
		switch (opearnid) {
		case GET_CLEARGOODS_CODE:
			try {
				// setDefault runs before parsing, so it still happens when the list key is
				// missing.
				salesgoodslist.setDefault();
				List<EntityClearportInfo> infos=JXClearGoods(result.getJSONArray("list"));
				// PAGENUM is read here rather than the pagenum captured in getClearGoods; the two
				// agree only while a single page request is in flight.
				LoadClearGoods(infos, PAGENUM);
			} catch (JSONException e) {
				e.printStackTrace();
				Toast("清仓特价数据解析出错！");
			}
			break;
		case ADD_CAR_CODE:
			Toast("加入成功！");
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public void ResultConfirm(JSONObject result, int opearnid,
			Object... obj) {
		super.ResultConfirm(result, opearnid, obj);
		switch (opearnid) {
		case ADD_CAR_CODE:
			// Fallback text used if the reply lacks msg; if msg parses but totalnum is missing,
			// the catch restores the fallback and the cart count is not updated.
			String msg=resources.getString(R.string.add_car_succeed_msg_);
			try {
				msg=result.getString("msg");
				int num=result.getInt("totalnum");
				MainManager.getInstance().setCarnum(num);
			} catch (JSONException e) {
				e.printStackTrace();
				msg=resources.getString(R.string.add_car_succeed_msg_);
			}
				
			AlertSelect(toString(R.string.add_car_succeed_title), msg, toString(R.string.add_car_succeed_sure_btn), toString(R.string.add_car_succeed_cancel_btn), null, GoJieS);
			break;

		default:
			break;
		}
	}
	
	// 从json中转换成类的数据
			private List<EntityClearportInfo> JXClearGoods(JSONArray ja) {
				if (ja != null && ja.length() >=0) {
					List<EntityClearportInfo> list=new ArrayList<EntityClearportInfo>();
					for (int i = 0; i < ja.length(); i++) {
						EntityClearportInfo info = new EntityClearportInfo();
						try {
							JSONObject jo = ja.getJSONObject(i);
							info.setGid(jo.get("gid").toString());
							info.setSubject(jo.getString("subject"));
							info.setSale_price(jo.get("sale_price").toString());
							info.setDelprice(jo.get("delprice").toString());
							info.setPhoto(jo.getString("photo"));
							list.add(info);
						} catch (JSONException e) {
							// A bad entry is reported with its zero-based index and skipped, and
							// the rest of the page still loads.
							Toast("清仓特价第"+i+"个商品数据出现问题");
							e.printStackTrace();
						}
					}
					return list;
				} else {
					return null;
				}
			}
	/**
	 * 加载适配器
	 */
	private void LoadClearGoods(List<EntityClearportInfo> infos, int pagenum) {
		// An empty page ends paging: page 1 and later pages show different messages, then
		// setLoadOver is called.
		if(infos==null||infos.isEmpty()){
			if(pagenum==1)
			{
				Toast(toString(R.string.clear_port_goods_over));
			}
			else {
				Toast(toString(R.string.clear_port_goods_finish));
			}
			salesgoodslist.setLoadOver();
			return;
		}
		// Page 1 replaces both the list and the adapter, which also covers reloading from the
		// start.
		if (pagenum == 1) {
			entityClearportInfos = infos;
			adapterClearPort=new AdapterClearPort(context, inflater, R.layout.item_clearport_goods_layout
					, viewid, entityClearportInfos, resources);
			adapterClearPort.setOnAddCarClear(this);
			salesgoodslist.setAdapter(adapterClearPort);
		} else {
			entityClearportInfos.addAll(infos);
			adapterClearPort.notifyDataSetChanged();
		}

	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.clear_back_btn:managers.BackPress(this);break;

		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		super.onItemClick(parent, v, position, id);
		// The tapped entity comes from the tag on the row's subject view, not from position, so
		// the adapter must have set that tag.
		EntityClearportInfo info= (EntityClearportInfo) v.findViewById(viewid[1]).getTag();
			GoodsDetialFragment saveFragment = new GoodsDetialFragment();
			saveFragment.setGid(info.getGid());
			saveFragment.setGoodsResouce(1);
			managers.IntentFragment(saveFragment, "goodsDetial");
		
	}
	@Override
	public void LoadMore() {
		// The page counter is raised before the request, and it is lowered again if the request
		// fails.
		PAGENUM++;
		getClearGoods(PAGENUM);
	}
	
	/**
	 * 加入购物车
	 * @param gid 商品id
	 */
	private void Addcar(String gid) {
		Alert(toString(R.string.add_car_ing));
		AfinalHttpUtil httpUtil=new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, ADD_CAR_CODE, false);
				Cancel();
			}
		});
		httpUtil.addPara("gid", gid);
		httpUtil.addPara("buytype","clear_ware");
		httpUtil.Excute("http://api.shop.example/appmall/cart.html?do=addToCart");
		
	}
	
	/**
	 * Dialog listener that switches to main fragment 2 through GoActivity.
	 */
	private DialogInterface.OnClickListener GoJieS=new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			GoActivity.GoMainFragment(2);
		}
	};
	/**
	 * Callback from the adapter, registered in LoadClearGoods; it passes the goods id on to
	 * Addcar.
	 */
	@Override
	public void addCared(String gid) {
		Addcar(gid);
	}
}
