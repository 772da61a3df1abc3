/*
 * Shows a two-column screen: a narrow left list of new-arrival batches and a wider, paged right
 * list of the products in the selected batch. onCreateView requests the batches, and ResultSucceed
 * sends that response through JXNewproP to LoadPlist, which on the first load requests page 1 for
 * the first batch's uptime. Product pages come back through JXNewproC to LoadCList, which replaces
 * the list for page 1 and appends for later pages. PAGENUM_C and currentUptime are shared by the
 * batch click, LoadMore and the failure rollback. Tapping a product opens GoodsDetialFragment for
 * its gid.
 */
package com.allavio.android.app.fragment.childFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AdapterNewProductC;
import com.allavio.android.app.adapter.AdapterNewProductP;
import com.allavio.android.app.entity.NewProductCInfo;
import com.allavio.android.app.entity.NewProductPInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentNewProduct extends BaseFragment implements LoadMoreListView.LoadDataListener{
	private ImageButton back_btn;
	private LoadMoreListView newproduct_c_list;
	private ListView newproduct_p_list;
	private FinalBitmap bitmap;
	/**
	 * Operation ids given to CheckResultForView and matched in ResultSucceed and ResultFailed to
	 * tell the two responses apart.
	 */
	private final int GET_NEWPRODUCT_P=0;//上新列表信息
	private final int GET_NEWPRODUCT_C=1;//新产品列表
	private List<NewProductPInfo> infos_p=new ArrayList<NewProductPInfo>();//上新列表数据
	private List<NewProductCInfo> infos_c=new ArrayList<NewProductCInfo>();//新产品数据
	/**
	 * Stays empty until LoadPlist or a batch click sets it, and LoadMore reuses it for every later
	 * page.
	 */
	private String currentUptime="";//请求新产品数据的参数
	/**
	 * Makes only the first successful batch load trigger the automatic page-1 request, so a later
	 * reload does not reset the right list.
	 */
	private boolean isAutoLoadc=true;//是否需要自动加载第一页数据
	/**
	 * LoadMore raises this before requesting, ResultFailed lowers it again, and a batch switch
	 * resets it to 1.
	 */
	private int PAGENUM_C = 1;//新产品当前页数
	private AdapterNewProductP pAdapter_p=null;//上新列表适配器
	private AdapterNewProductC cAdapter_C=null;//新产品适配器
	/**
	 * Index 0 is the time view whose tag holds the row's NewProductPInfo, which onItemClick reads.
	 */
	private final int[] viewid_p={R.id.newp_p_time,R.id.newp_P_num,R.id.newproduct_right_power_img,R.id.newproduct_back};//上新列表ID组
	/**
	 * Index 1 is the subject view whose tag holds the row's NewProductCInfo, which the product
	 * click handler reads.
	 */
	private final int[] viewid_c={R.id.newp_c_photo,R.id.newp_c_subject_text,R.id.newp_c_price,R.id.newp_c_price_gry};//新产品列表ID组
	/**
	 * Starts at 0 to match the first batch that LoadPlist auto-loads, so tapping that row again
	 * does not reload it.
	 */
	private int selectPosiP = 0;//上新列表选中项

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_newproduct_layout,null);
		initUI();
		// Only the batch list is requested here; the product list waits until the batch response
		// gives an uptime.
		getNewproP();//访问上新列表
		return view;
	}

	private void initUI() {
		bitmap=FinalBitmap.create(context);
		back_btn=(ImageButton) view.findViewById(R.id.newproduct_back_btn);
		newproduct_p_list=(ListView) view.findViewById(R.id.newproduct_p_list);
		newproduct_c_list=(LoadMoreListView) view.findViewById(R.id.newproduct_c_list);
		
		newproduct_p_list.setOnItemClickListener(this);
		newproduct_c_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> ada, View v, int posi,
					long id) {
				// The entity comes from the tag on the subject view, not from the adapter
				// position.
				NewProductCInfo cinfo=(NewProductCInfo) v.findViewById(viewid_c[1]).getTag();
				GoodsDetialFragment saveFragment = new GoodsDetialFragment();
				saveFragment.setGid(cinfo.getGid());
				managers.IntentFragment(saveFragment, "goodsDetial");
			}
		});
		newproduct_c_list.setOnLoaddataListener(this);
		// Integer division splits the screen 1:3, e.g. 1080 px gives 270 and 810; with 1081 px the
		// same widths leave 1 px unused.
		setWidth(newproduct_p_list, screenWidth/4);
		setWidth(newproduct_c_list, screenWidth/4*3);

		back_btn.setOnClickListener(this);
	}
	/**
	 * 设置ListView的宽度
	 * @param list
	 * @param width
	 */
	private void setWidth(ListView list,int width){
		// Changes the list's existing layout params in place, so the list must already have params
		// from the inflated layout.
		ViewGroup.LayoutParams params=list.getLayoutParams();
		params.width=width;
		list.setLayoutParams(params);
	}
	
	@Override
	public void onItemClick(AdapterView<?> ada, View v, int posi, long id) {
		super.onItemClick(ada, v, posi, id);
		// Tapping the batch that is already selected does nothing, so no duplicate page-1 request
		// is sent.
		if (selectPosiP != posi) {
			selectPosiP = posi;
			pAdapter_p.setSelectposition(posi);
			pAdapter_p.notifyDataSetChanged();
			
			PAGENUM_C=1;//当切换到另外一个上新列表的时候，置新产品列表为第一页
			NewProductPInfo info = (NewProductPInfo) v.findViewById(
					viewid_p[0]).getTag();
			currentUptime=info.getUptime();//保存当前上新列表选中项的UpTime
			// The page-1 result replaces the product list, because LoadCList sees PAGENUM_C as 1.
			getNewproC(PAGENUM_C,currentUptime);
		}
	}
	/**
	 * 获取上新列表信息
	 */
	private void getNewproP() {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context,false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GET_NEWPRODUCT_P, true);
				Cancel();
			}
		});
		String url="http://api.shop.example/appmall/newgoods.html?do=getLtime";
		httpUtil.Excute(url);
	}
	/**
	 * 获取新产品列表信息
	 * @param pagenum
	 * @param uptime
	 */
	private void getNewproC(final int pagenum,String uptime) {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context,true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			
			@Override
			public void dealResult(JSONObject result) {
				// Only the first page passes true here, the same flag the batch request uses;
				// later pages pass false.
				CheckResultForView(result, GET_NEWPRODUCT_C, pagenum==1?true:false);
				Cancel();
			}
		});
		httpUtil.addPara("uptime", uptime);
		httpUtil.addPara("page", pagenum+"");
		String url="http://api.shop.example/appmall/newgoods.html";
		httpUtil.Excute(url);
	}
	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid);
		switch (opearnid) {
			case GET_NEWPRODUCT_C:
				newproduct_c_list.setDefault();//数据失败，重置下拉加载更多
				// Undoes LoadMore's increment so the same page is asked for again, e.g. 2 goes to
				// 3, fails and returns to 2; page 1 is never lowered.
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
		JSONArray ja;
		switch (opearnid) {
		case GET_NEWPRODUCT_P:
			try {
				ja = result.getJSONArray("ltime");
				List<NewProductPInfo> infos=JXNewproP(ja);
				LoadPlist(infos);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case GET_NEWPRODUCT_C:
			try {
				// Resets the load-more footer before parsing, so it is cleared even if the array
				// is missing and parsing throws.
				newproduct_c_list.setDefault();
				ja=result.getJSONArray("list");
				List<NewProductCInfo> infos=JXNewproC(ja);
				// LoadCList chooses between replacing and appending from the current PAGENUM_C.
				LoadCList(infos,PAGENUM_C);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * 解析上新列表数据
	 * @param ja
	 * @return
	 */
	private List<NewProductPInfo> JXNewproP(JSONArray ja) {
		List<NewProductPInfo> list=null;
		// A null array gives a null list, which LoadPlist treats as a failed load; an element that
		// fails to parse is skipped, so the list can be shorter than the array.
		if (ja == null||ja.length()<0) {
			list = null;
		}else{
			list=new ArrayList<NewProductPInfo>();
			for (int i = 0; i < ja.length(); i++) {
				NewProductPInfo info=new NewProductPInfo();
				JSONObject jo;
				try {
					jo = ja.getJSONObject(i);
					info.setUptime(jo.getString("uptime"));
					// Reading "num" through toString accepts either a JSON number or a numeric
					// string.
					info.setNum(Integer.parseInt(jo.get("num").toString()));
					info.setDate(jo.getString("date"));
					list.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}
	/**
	 * 解析新产品数据
	 * @param ja
	 * @return
	 */
	private List<NewProductCInfo> JXNewproC(JSONArray ja) {
		List<NewProductCInfo> list=null;
		if (ja == null||ja.length()<0) {
			list = null;
		}else{
			list=new ArrayList<NewProductCInfo>();
			for (int i = 0; i < ja.length(); i++) {
				NewProductCInfo info=new NewProductCInfo();
				JSONObject jo;
				try {
					jo = ja.getJSONObject(i);
					info.setGid(jo.getString("gid"));
					info.setSubject(jo.getString("subject"));
					info.setSale_price(jo.getString("sale_price"));
					info.setMarket_price(jo.getString("market_price"));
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
	 * 加载上新列表数据
	 * @param infos
	 */
	private void LoadPlist(List<NewProductPInfo> infos) {
		// On null or empty data only a toast is shown, and any batch list already on screen stays.
		if (infos == null||infos.isEmpty()) {
			Toast(toString(R.string.data_load_failed));
		} else {
			infos_p = infos;
			pAdapter_p = new AdapterNewProductP(inflater,
					R.layout.item_newproduct_playout, viewid_p, infos_p,resources);
			newproduct_p_list.setAdapter(pAdapter_p);
			// Auto-loads page 1 of the first batch, matching selectPosiP's starting value of 0.
			if(isAutoLoadc==true){
				currentUptime=infos.get(0).getUptime();
				getNewproC(PAGENUM_C, currentUptime);//自动加载第一页
				isAutoLoadc=false;
			}
		}
	}
	
	/**
	 * 加载新产品列表数据
	 * @param infos
	 */
	private void LoadCList(List<NewProductCInfo> infos,int pagenum){
		if (infos == null||infos.isEmpty()) {
			// An empty first page clears the shown products, while an empty later page only
			// reports that there is nothing more.
			if(pagenum==1){
				Toast(toString(R.string.type_no_goods));
				infos_c.clear();
				if (cAdapter_C != null) {
					cAdapter_C.notifyDataSetChanged();
				}
			}else{
				Toast(toString(R.string.type_finish_goods));//没数据了
			}
			// Marks the list as finished in both empty cases, so scrolling stops calling LoadMore.
			newproduct_c_list.setLoadOver();
		}else{
			if(pagenum==1){
				// A new adapter is built over the fresh list; later pages append to this same list
				// object and only notify.
				infos_c=infos;
				cAdapter_C = new AdapterNewProductC(bitmap,
						inflater,
						R.layout.item_newproduct_goods_layout,
						viewid_c, infos_c,resources);
				newproduct_c_list.setAdapter(cAdapter_C);
			}else{
				infos_c.addAll(infos);
				cAdapter_C.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.newproduct_back_btn:
			managers.BackPress(this);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void LoadMore() {
		// Raised before the request so ResultSucceed and LoadCList see the new page number.
		PAGENUM_C ++;
		getNewproC(PAGENUM_C, currentUptime);//拖动到底部就自动加载
	}
}
