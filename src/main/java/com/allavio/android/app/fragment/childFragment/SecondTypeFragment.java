/*
 * Shows a paged list of goods for one category or for a keyword search, with sort buttons and a
 * filter screen. Setters called before onCreateView supply the category id, title, keyword and
 * search scope, and onCreateView then builds the views and requests page 1. Every reload goes from
 * LoadData to getAllgoods, and the response comes back through CheckResultForView into
 * ResultSucceed, getDatas and LoadList. Sort order, page number, keyword and filter choices are
 * fields shared by all these paths. Each sort or filter change resets the page to 1 before
 * reloading, while LoadMore advances it.
 */
package com.allavio.android.app.fragment.childFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.SelecttionActivity;
import com.allavio.android.app.adapter.GoodsListAdapter;
import com.allavio.android.app.entity.GoodsInfo;
import com.allavio.android.app.entity.SelectorInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.SerializableUntil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondTypeFragment extends BaseFragment implements
		RadioGroup.OnCheckedChangeListener, LoadMoreListView.LoadDataListener {
	private final int GET_GOODS_CODE = 1;
	private ImageButton sametype_back_btn;// 返回按钮
	private ImageButton select_btn;
	private RadioGroup radioGroup;
	private LoadMoreListView sametype_list;
	private GoodsListAdapter goodsListAdapter;
	private TextView all_goods_text;// 显示当前选择的全部商品按钮
	private RadioButton order_by_price_btn;// 根据价格进行排序
	private List<GoodsInfo> goodsInfos;
	/**
	 * Counts from 1; page 1 replaces the list contents and any higher page is appended to them.
	 */
	private int PAGENUM = 1;// 当前加载商品的页数
	/**
	 * Incremented once per request; a response is passed on only if its captured number still
	 * equals this field, so an older reply that arrives after a newer request is dropped.
	 */
	private int requestSeq = 0;
	private String KEY_WORD = "";// 用来搜索的关键字
	private int iscurrentType = 0;// 搜索类型(是当前类型还是全部类型)
	private String Cateid = "0";// 类型ID
	private String Title_string = "全部商品";// 显示出来的类型名称
	private int RadioBtnId = 0;
	public static final int CURRENT_TYPE = 0;// 在当前的类型下搜索
	public static final int ALL_TYPE = 1;// 在所有类型下搜索
	public static final String ORDER_BY_PRICE_ADD = "price_asc";// 根据价格升序
	public static final String ORDER_BY_PRICE_LESS = "price_desc";// 根据价格降序
	public static final String ORDER_BY_SOLDNUM = "sold_desc";// 根据销量降序
	public static final String ORDER_BY_DEFAULT = "def_desc";// 默认排序
	public static final int SELECT_CODE = 1;
	public static final String RESULT_VALUES = "RESULT_VALUES";
	public static final String ISHAVEPARAME = "ISHAVEPARAME";
	/**
	 * Set from the "typeid" of each goods response and forwarded to the filter screen by Select.
	 */
	private int typeId = 0;// 类型ID
	/**
	 * Direction that the next tap on the price button will pick; see onClick.
	 */
	private boolean price_order_isdown = true;
	public String CURRENT_ORDER_NAME = "def_desc";// 用作排序
	
	/**
	 * Filter choices returned by the selection screen, null until it has returned once; each entry
	 * becomes an extra request parameter.
	 */
	private List<SelectorInfo> selectorInfos = null;

	/*
	 * listview的行数据绑定
	 */
	public static final int viewId[] = { R.id.goodsImage, R.id.Gname_textview,
			R.id.Gprice_textview, R.id.hudong_num_text, R.id.saleNum_textview };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_sametype_layout, null);

		initUI();
		// The setters must run before this, because the first request reads Cateid, KEY_WORD and
		// iscurrentType.
		LoadData(PAGENUM, CURRENT_ORDER_NAME);
		return view;
	}

	/**
	 * 初始化界面元素
	 */
	private void initUI() {
		sametype_back_btn = (ImageButton) view
				.findViewById(R.id.sametype_back_btn);
		order_by_price_btn = (RadioButton) view
				.findViewById(R.id.goods_by_price);
		all_goods_text = (TextView) view.findViewById(R.id.all_goods_text);
		select_btn = (ImageButton) view.findViewById(R.id.select_btn);
		radioGroup = (RadioGroup) view.findViewById(R.id.goods_list_radiogroup);
		sametype_list = (LoadMoreListView) view
				.findViewById(R.id.sametype_list);
		sametype_list.setOnItemClickListener(this);
		sametype_list.setOnLoaddataListener(this);
		sametype_back_btn.setOnClickListener(this);
		order_by_price_btn.setOnClickListener(this);
		select_btn.setOnClickListener(this);
		radioGroup.setOnCheckedChangeListener(this);
		all_goods_text.setText(Title_string);

	}

	/**
	 * 设置所点击的商品的类型id
	 * 
	 * @param cateid
	 */
	public void setCateid(String cateid) {
		Cateid = cateid;
	}

	/**
	 * 设置所点击的商品类型的名称
	 * 
	 * @param title_string
	 */
	public void setTitle_string(String title_string) {
		Title_string = title_string;
	}

	/**
	 * 设置搜索关键字
	 * 
	 * @param kEY_WORD
	 */
	public void setKEY_WORD(String kEY_WORD) {
		KEY_WORD = kEY_WORD;
	}

	/**
	 * 设置搜索类型
	 * 
	 * @param iscurrentType
	 */
	public void setIscurrentType(int iscurrentType) {
		this.iscurrentType = iscurrentType;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reloads only when the checked button differs from the recorded one, except that the
		// price button passes even when it is already recorded.
		if (RadioBtnId != checkedId || RadioBtnId == R.id.goods_by_price) {
			PAGENUM = 1;
			sametype_list.setDefault();
			RadioBtnId = checkedId;
			switch (checkedId) {
			case R.id.goods_by_default:
				// 默认排序
				CURRENT_ORDER_NAME = ORDER_BY_DEFAULT;
				break;
			case R.id.goods_by_salenum:
				// 根据销量排序
				CURRENT_ORDER_NAME = ORDER_BY_SOLDNUM;
				break;
			// The price order is not set here; onClick for goods_by_price flips it between
			// price_asc and price_desc and does the reload, so none is done here.
			case R.id.goods_by_price:
				// 根据价格排序,其中有升序和降序两种方式
				
				return;
			}
			LoadData(PAGENUM, CURRENT_ORDER_NAME);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on resultCode, not requestCode, so any result returned with code 1
		// (SELECT_CODE) is read as filter data.
		switch (resultCode) {
		case SELECT_CODE:
			// 将数据返回
			byte[] values = data.getByteArrayExtra(RESULT_VALUES);
			// 返回筛选类型
			selectorInfos = (List<SelectorInfo>) SerializableUntil
					.getObject(values);
			// 获取根据搜索的关键字
			KEY_WORD = data.getStringExtra("key_word_name");
			iscurrentType = data.getIntExtra("isCurrentTyper", 0);
			// 加载数据
			PAGENUM = 1;
			// Reloads from page 1 with the current sort and the new keyword, scope and filters.
			LoadData(PAGENUM, CURRENT_ORDER_NAME);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sametype_back_btn:
			// 返回前一个界面
			managers.BackPress(SecondTypeFragment.this);
			break;
		case R.id.select_btn:
			// 跳转到筛选
			Select();
			break;
		case R.id.goods_by_price:
			// Example: with the flag true, the tap sets price_asc with the up background and
			// clears the flag; the next tap sets price_desc with the down background and sets it
			// again.
			if (price_order_isdown) {
				order_by_price_btn
						.setBackgroundResource(R.drawable.type_right_up_radio_style);
				CURRENT_ORDER_NAME = ORDER_BY_PRICE_ADD;
				price_order_isdown = false;
			} else {
				order_by_price_btn
						.setBackgroundResource(R.drawable.type_right_down_radio_style);
				price_order_isdown = true;
				CURRENT_ORDER_NAME = ORDER_BY_PRICE_LESS;
			}
			PAGENUM = 1;
			LoadData(PAGENUM, CURRENT_ORDER_NAME);
			break;
		default:
			break;
		}

	}

	/**
	 * 跳到筛选界面进行筛选
	 */
	private void Select() {
		// 显示筛选页面
		Intent Selection = new Intent(context, SelecttionActivity.class);
		// 给筛选页面提供搜索的关键字以及当前的搜索类型
		Selection.putExtra("key_word_name", KEY_WORD);
		Selection.putExtra("isCurrentTyper", iscurrentType);
		// 将当前的类型id
		Selection.putExtra("typeidname", typeId);
		// Defaults to false and is switched to true only when earlier filter choices are sent
		// along as serialized bytes.
		Selection.putExtra(ISHAVEPARAME, false);
		if (selectorInfos != null) {// 之前已经点开，并且有筛选数据
			Selection.putExtra(RESULT_VALUES,SerializableUntil.getByte(selectorInfos));
			Selection.putExtra(ISHAVEPARAME, true);
		}
		startActivityForResult(Selection, SELECT_CODE);
		((Activity) context).overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
	}

	/**
	 * 获取数据
	 */
	private void LoadData(int page, String orderName) {
		getAllgoods(Cateid, page, orderName, KEY_WORD);
	}

	/***
	 * 获取某一个类型下的所有商品,如果是全局搜索的话,那么cateid等于0
	 * 
	 * @param Cateid
	 * @param pageNum
	 * @param orderName
	 * @param keyword
	 */
	private void getAllgoods(String Cateid, int pageNum, String orderName,
			String keyword) {
		Alert(toString(R.string.loading));
		final int pageN = pageNum;
		// Page and sequence number are captured as finals so the callback compares against the
		// state at send time.
		final int seq = ++requestSeq;
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject object) {
				if (seq == requestSeq) {
					// Passes whether this response is for page 1; Cancel below runs for dropped
					// stale responses too.
					CheckResultForView(object, GET_GOODS_CODE, pageN == 1);
				}
				Cancel();
			}
		});
		// 如果keyword不等于null则说明是根据关键字来搜索
		if (!(keyword.equals(null)) && !(keyword.equals(""))) {
			// 根据关键字来搜索,如果根据关键字来搜索的话那么typeid为0,并且keyword设置为相应的值
			httpUtil.addPara("cateid", "0");
			httpUtil.addPara("keyword", keyword);
		} else {
			if (iscurrentType == CURRENT_TYPE) {
				// 在当前的类型下搜索,也就是说cateid就是传递过来的id了
				if (!Cateid.equals(null) && !("".equals(Cateid))) {
					httpUtil.addPara("cateid", Cateid);
				} else {// 如果没有传过来相应的cateid那么也采用0值来进行查询
					httpUtil.addPara("cateid", "0");
				}

			} else {
				// 在全部类型下运行,也就是说cateid的值为0
				httpUtil.addPara("cateid", "0");
			}
		}
		// Each filter adds a parameter keyed by its variable name, with its chosen row id as the
		// value.
		if (selectorInfos != null && !selectorInfos.isEmpty()) {
			for (int i = 0; i < selectorInfos.size(); i++) {
				httpUtil.addPara(selectorInfos.get(i).getVarname(),
						selectorInfos.get(i).getCurrentRowsid() + "");
			}
		}
		// 添加页码
		httpUtil.addPara("page", pageNum + "");
		httpUtil.addPara("orderby", orderName);
		httpUtil.Excute("http://api.shop.example/appmall/list.html");
	}

	@Override
	public void ResultSucceed(JSONObject object, int opearnid, Object... e) {
		super.ResultSucceed(object, opearnid);
		if (opearnid == GET_GOODS_CODE) {
			sametype_list.setDefault();
			try {
				// typeid and redword are read before the list, so a response missing either one
				// ends in the catch and the list stays unchanged.
				typeId = object.getInt("typeid");
				// Handed to the adapter together with the rows.
				String keywords = object.getString("redword");
				// 向listview添加数据
				List<GoodsInfo> infos = getDatas(object.getJSONArray("list"));
				// 加载数据
				LoadList(infos, keywords, PAGENUM);

			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... e) {
		super.ResultFailed(opearnid, failedid);
		sametype_list.setDefault();
	}

	/**
	 * 将解析获取到的数据存入到List<GoodsInfo>中
	 * 
	 * @param ja
	 * @return
	 */
	private List<GoodsInfo> getDatas(JSONArray ja) {
		// Returns null for a missing or empty array, which LoadList treats as no goods.
		if (ja == null || ja.length() <= 0)
			return null;
		List<GoodsInfo> infos = new ArrayList<GoodsInfo>();
		for (int i = 0; i < ja.length(); i++) {
			GoodsInfo info = new GoodsInfo();
			try {
				JSONObject object = ja.getJSONObject(i);
				int gid = object.getInt("gid");
				String Gname = object.getString("subject");
				String photos_url = object.getString("photo");
				// Converted through toString so a price sent as either a JSON number or a string
				// parses.
				float Gprice = Float.parseFloat(object.get("sale_price")
						.toString());
				int Gnum = object.getInt("stock");
				int pinglun_num = object.getInt("replys");
				int wendai_num = object.getInt("asks");
				int SaleNum = object.getInt("sold");
				int hudong_num = object.getInt("comments");
				info.setEntity(gid, Gname, photos_url, Gprice, Gnum,
						pinglun_num, wendai_num, SaleNum, hudong_num);
				infos.add(info);
			} catch (JSONException e) {
				e.printStackTrace();
				Toast("商品列表数据出错,请反馈！");
			}
		}

		return infos;
	}

	/**
	 * 加载listview数据
	 * 
	 * @param infos
	 */
	private void LoadList(List<GoodsInfo> infos, String keywords, int pagenum) {
		
		// An empty result ends loading more; on page 1 it also clears the adapter and shows the
		// no-goods message, and on later pages it shows the end-of-list message.
		if (infos == null || infos.isEmpty()) {
			sametype_list.setLoadOver();
			if(pagenum==1){
				Toast(toString(R.string.type_no_goods));
				sametype_list.setAdapter(null);
			}else{
				// 已经加载完成，没有新的商品
				Toast(toString(R.string.type_finish_goods));
			}
		} else {
			// Page 1 builds a new adapter over this list; later pages append to goodsInfos and
			// notify that adapter.
			if(pagenum==1){
				goodsInfos = infos;
				goodsListAdapter = new GoodsListAdapter(context, inflater,
						R.layout.item_goods_layout, viewId, goodsInfos, keywords,
						resources);
				sametype_list.setAdapter(goodsListAdapter);
			}else{
				goodsInfos.addAll(infos);
				goodsListAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		super.onItemClick(parent, v, position, id);
		// Expects the row's name view (viewId[1]) to carry its GoodsInfo as tag.
		View Gname_textview = v.findViewById(viewId[1]);
		GoodsInfo goodsInfo = (GoodsInfo) Gname_textview.getTag();
		GoodsDetialFragment detialActivity = new GoodsDetialFragment();
		detialActivity.setGid(goodsInfo.getGid()+"");
		managers.IntentFragment(detialActivity, "goodsDetial");
	}

	@Override
	public void LoadMore() {
		// Advances the page before loading, so LoadList appends the response because the page is
		// above 1.
		PAGENUM = PAGENUM + 1;
		LoadData(PAGENUM, CURRENT_ORDER_NAME);
	}

}
