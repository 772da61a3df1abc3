/*
 * Shows the user's saved shipping addresses in a list and lets them add, edit, delete or choose a
 * default one. Each server request (load, delete, set default) hands its JSON reply to
 * CheckResultForView with its own operation id, and ResultSucceed switches on those same ids. A
 * load rebuilds addressEsInfos and attaches a fresh adapter, while a delete or default change sets
 * IS_BACK_ORDERMSG and then either reloads or closes the page. Adding and editing open
 * AddOrUpdataAddressActivity with request code 36. Once the flag is set, onBackPressed returns
 * ADDRESS_MANAGER_CODE with ISREFRESH true, so the caller learns that the addresses changed.
 */
package com.allavio.android.app.activity.buycar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.entity.AddressEsInfo;
import com.allavio.android.app.util.AfinalHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @TODO 功能描述：选择或修改发货地址界面
 */
public class AdressSettigActivity extends BaseActivity
{
	/**
	 * 获取地址标识
	 */
	private final int GET_ADDRESS_CODE = 1;
	
	/**
	 * 删除地址标识
	 */
	private final int DELETE_ADDRESS_CODE = 2;
	
	/**
	 * 设置默认地址标识
	 */
	private final int SET_DEFAULT_ADDRESS_CODE = 3;
	
	/**
	 * 添加或选择地址返回码
	 */
	public static final int ADDRESS_MANAGER_CODE = 4;
	
	/**
	 * 是否保存页面
	 */
	private boolean issavepage = true;
	
	/**
	 * 是否保存页面的参数名
	 */
	public static final String ISSAVEPAGE = "issavepage";
	
	/**
	 * 刷新标识
	 */
	public static final String ISREFRESH = "isfresh";
	
	/**
	 * onBackPressed是否回调标识
	 */
	private boolean IS_BACK_ORDERMSG = false;
	
	/**
	 * 添加地址按钮
	 */
	private ImageButton add_address_btn;
	
	/**
	 * 后退按钮
	 */
	private ImageButton address_back_btn;
	
	/**
	 * 地址列表
	 */
	private ListView address_es_list;
	
	/**
	 * 地址集合
	 */
	private List<AddressEsInfo> addressEsInfos;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list_layout);
		// Defaults to true when the caller passes no extra. When it is false, choosing a default
		// address returns to the caller instead of reloading the list.
		issavepage = getIntent().getBooleanExtra(ISSAVEPAGE, true);
		initUI();
		getAddress();
	}
	
	private void initUI()
	{
		add_address_btn = (ImageButton)findViewById(R.id.add_address_btn);
		address_back_btn = (ImageButton)findViewById(R.id.address_back_btn);
		address_es_list = (ListView)findViewById(R.id.address_es_list);
		// A transparent selector keeps tapped rows from showing a highlight.
		address_es_list.setSelector(new ColorDrawable(Color.TRANSPARENT));
		add_address_btn.setOnClickListener(this);
		address_back_btn.setOnClickListener(this);
		address_es_list.setOnItemClickListener(this);
	}
	
	@Override
	public void ResultSucceed(JSONObject result,int opearnid,Object...obj)
	{
		super.ResultSucceed(result, opearnid,obj);
		// opearnid is the id that the request passed to CheckResultForView, so each case matches
		// one of the three request methods.
		switch (opearnid)
		{
			case GET_ADDRESS_CODE:
				try
				{
					addressEsInfos = getAddresses(result.getJSONArray("addrs"));
					// Both branches attach a new adapter. With a null or empty list, getCount
					// returns 0, so the old rows are cleared and a toast is also shown.
					if(addressEsInfos==null || addressEsInfos.isEmpty()){
						Toast("没有地址信息！");
						address_es_list.setAdapter(new AddressListAdapter());
					}else{
						address_es_list.setAdapter(new AddressListAdapter());
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
				}

				break;
			case DELETE_ADDRESS_CODE:
				// After a delete, the list is reloaded and the change is marked, so backing out
				// later reports a refresh to the caller.
				getAddress();
				IS_BACK_ORDERMSG = true;
				break;
			case SET_DEFAULT_ADDRESS_CODE:
				IS_BACK_ORDERMSG = true;
				// With issavepage true (the default), the page stays and reloads so the radio
				// buttons show the new default. With false, it goes straight back, and the flag
				// set just above makes the result carry ISREFRESH.
				if(issavepage){
					getAddress();
				}else{
					onBackPressed();
				}
				break;

		}
	}
	
	/**
	 * 获取地址数据
	 */
	private void getAddress()
	{
		Alert(getRString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult()
		{
			@Override
			public void dealResult(JSONObject result)
			{
				CheckResultForView(result, GET_ADDRESS_CODE,true);
				// Cancel runs after the result has been handled and pairs with the Alert made at
				// the start of the request.
				Cancel();
			}
		});
		httpUtil.Excute("http://api.shop.example/appmall/address.html?do=getList");	
	}
	
	
	/**
	 * 设置默认地址
	 * @param adid
	 */
	private void SetDefault(String adid)
	{
		Alert(getRString(R.string.opearn_img));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult()
		{
			@Override
			public void dealResult(JSONObject result)
			{
				CheckResultForView(result, SET_DEFAULT_ADDRESS_CODE,false);
				Cancel();
			}
		});
		// adid names the address on the server, taken from the row whose radio button was tapped.
		httpUtil.addPara("adid", adid);
		httpUtil.Excute("http://api.shop.example/appmall/address.html?do=selectAddress");	
		
	}
	
	/**
	 * 删除地址
	 * @param adid
	 */
	private void DeleteAddrss(String adid)
	{
		Alert(getRString(R.string.opearn_img));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult()
		{
			@Override
			public void dealResult(JSONObject result)
			{
				CheckResultForView(result, DELETE_ADDRESS_CODE,false);
				Cancel();
			}
		});
		httpUtil.addPara("adid", adid);
		httpUtil.Excute("http://api.shop.example/appmall/address.html?do=delAddress");
	}
	
	/**
	 * 获取地址集合
	 * @param ja
	 * @return
	 */
	private List<AddressEsInfo> getAddresses(JSONArray ja)
	{
		// Returns null rather than an empty list for a null or empty array. The caller checks for
		// both.
		List<AddressEsInfo> infos = null;
		if(ja!=null && ja.length()>0){
			infos = new ArrayList<AddressEsInfo>();
			for (int i = 0; i < ja.length(); i++){
				AddressEsInfo addressEsInfo = new AddressEsInfo();
				// A row missing any of the three keys is skipped after its stack trace is printed,
				// so the result can be shorter than the array.
				try
				{
					JSONObject jo = ja.getJSONObject(i);
					addressEsInfo.setDefault(jo.getString("defalut"));
					addressEsInfo.setAddress(jo.getString("address"));
					addressEsInfo.setAdid(jo.getString("adid"));
					infos.add(addressEsInfo);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		return infos;
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.address_back_btn:
				onBackPressed();
				break;
			case R.id.add_address_btn:
				Intent intent = new Intent(this,AddOrUpdataAddressActivity.class);
				intent.putExtra("add_or_update", "add_new_address");
				// Update uses the same request code 36. onActivityResult checks only the result
				// code, not the request code.
				startActivityForResult(intent, 36);
				overridePendingTransition(R.anim.slide_in_from_right,
						R.anim.slide_out_to_left);
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result code of 36 with ISREFRESH true triggers a reload. Any other return leaves
		// the list as it is.
		if(resultCode==36 && data.getBooleanExtra(AdressSettigActivity.ISREFRESH, false)){
			getAddress();
			IS_BACK_ORDERMSG = true;
		}
	}
	
	@Override
	public void onBackPressed()
	{
		// The flag is set only after a delete, a default change or a refreshing child result.
		// Otherwise no result is set here.
		if(IS_BACK_ORDERMSG){
			Intent data = new Intent();
			data.putExtra(ISREFRESH, true);
			setResult(ADDRESS_MANAGER_CODE, data);
		}
		super.onBackPressed();
	}
	
	/**
	 * 修改地址 
	 */
	private void Update(String adid)
	{
		Intent intent = new Intent(this,AddOrUpdataAddressActivity.class);
		intent.putExtra("add_or_update", "update_address");
		intent.putExtra("update_adid", adid);
		startActivityForResult(intent, 36);
		overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
	}
	
	/**
	 * Reads the activity's addressEsInfos directly. Each load assigns a new list and a new
	 * adapter, so rows always match the latest reply.
	 */
	class AddressListAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			return addressEsInfos == null? 0:addressEsInfos.size();
		}

		@Override
		public Object getItem(int position)
		{
			return addressEsInfos.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			final AddressEsInfo addressEsInfo = addressEsInfos.get(position);
			ViewHolder viewHolder = null;
			// The row layout is inflated only when no recycled view is given, and its child views
			// are cached in the tag so later binds skip findViewById.
			if(convertView==null){
				 convertView = inflater.inflate(R.layout.item_addresses_layout,
						 null);
				 viewHolder = new ViewHolder(); 
				 viewHolder.address_name = (TextView)convertView.
						 findViewById(R.id.address_name_text);
				 viewHolder.radioButton = (RadioButton)convertView.findViewById(R.id.check_address_radio_btn);
				 viewHolder.delete = (Button)convertView.findViewById(R.id.address_delete_btn);
				 viewHolder.update = (Button)convertView.findViewById(R.id.address_update_btn);
				 convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder)convertView.getTag();
			}
			// The default flag arrives as a string and is parsed as an int, so "1" checks the
			// radio and any other number unchecks it. Both branches are needed because a recycled
			// row keeps its old checked state.
			if(Integer.parseInt(addressEsInfo.getDefault())==1){
				viewHolder.radioButton.setChecked(true);
			}else{
				viewHolder.radioButton.setChecked(false);
			}
			viewHolder.address_name.setTag(addressEsInfo);
			viewHolder.address_name.setText(addressEsInfo.getAddress());
			// Listeners are set on every bind, so a recycled row acts on the address it now shows,
			// captured through the final addressEsInfo.
			viewHolder.delete.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					DeleteAddrss(addressEsInfo.getAdid());
				}
			});
			viewHolder.update.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					Update(addressEsInfo.getAdid());
				}
			});
			// Tapping the radio asks the server to make this address the default. The checked
			// state is then redrawn from the reloaded list, or the page closes.
			viewHolder.radioButton.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					SetDefault(addressEsInfo.getAdid());
				}
			});
			return convertView;
		}
		
		class ViewHolder
		{
			public TextView address_name;
			public RadioButton radioButton;
			public Button delete;
			public Button update;
		}
	}
}
