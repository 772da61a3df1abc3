/*
 * Lets the user add a new delivery address or edit a saved one, using a three-level province, city
 * and area picker. In add mode, provinces are requested at once. In update mode, the saved address
 * is fetched first, the form is filled from it, and then provinces are requested. Each level's
 * option list is fetched by getPlace and stored as the tag of that level's button. Tapping a
 * button opens a single-choice dialog over that list, and a pick records the id and requests the
 * next level. Every reply reaches ResultSucceed with a request code, and CURRENT_LEVEL tells it
 * which button a places list belongs to. Submitting validates the form, refuses when nothing
 * changed from the saved address, posts, and on success returns ISREFRESH to the caller and
 * closes.
 */
package com.allavio.android.app.activity.buycar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.entity.AddressInfo;
import com.allavio.android.app.entity.CustomMsgInfo;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.dialog.SingleSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加或修改地址的页面
 */
public class AddOrUpdataAddressActivity extends BaseActivity {
	/**
	 * Request codes passed to CheckResultForView and matched in ResultSucceed to route each reply.
	 */
	private final int INIT_ADDRESS_CODE = 0x01;
	private final int LOAD_ADDRESS_CODE = 0x02;
	private final int POST_ADDRESS_CODE = 0x03;
	private CustomMsgInfo customMsgInfo = null;
	/**
	 * Result code handed to setResult after a successful post, with ISREFRESH set to true in the
	 * result intent.
	 */
	public static final int UPDATE_OR_ADD = 0x24;
	public static final String IS_ADD_OR_UPDATE = "add_or_update";
	public static final String ADD_NEW_ADDRESS = "add_new_address";
	public static final String UPDATE_ADDRESS = "update_address";
	public static final String UPDATE_ADID = "update_adid";
	public static final String ISREFRESH = "isrefresh";
	
	
	/**
	 * Overwritten in onCreate by the IS_ADD_OR_UPDATE extra, whose value picks add or update mode.
	 */
	private String opearnMode = ADD_NEW_ADDRESS;
	private String adid = "";

	// 内容组件
	private ImageButton back_btn;
	private Button Province_btn;
	private Button city_btn;
	private Button area_btn;
	private Button post_btn;

	private EditText Detial_add;
	private EditText Relally_name;
	private EditText Phone_num;

	/**
	 * Ids of the chosen levels. Null or empty means not chosen, and ChechPost requires all three
	 * before posting.
	 */
	private String Province_id;
	private String City_id;
	private String Area_id;

	private SingleSelectDialog singleSelectDialog;
	/**
	 * The three level constants (6, 12 and 18) only serve as distinct markers, compared in
	 * getPlace, LoadProvince and SelectItem.
	 */
	private final int CITY_LEVEL_PROVINCE = 0x06;
	private final int CITY_LEVEL_CITY = 0x0C;
	private final int CITY_LEVEL_AREA = 0x012;
	private int CURRENT_LEVEL = CITY_LEVEL_PROVINCE;
	
	/**
	 * 上传本地设置数据 点击事件
	 */
	private View.OnClickListener postOnclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ChechPost();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		opearnMode = intent.getStringExtra(IS_ADD_OR_UPDATE);
		setContentView(R.layout.activity_setaddress_layout);
		initUI();

		if (opearnMode.equals(ADD_NEW_ADDRESS)) {
			getPlace(CITY_LEVEL_PROVINCE, "");
		} else if (opearnMode.equals(UPDATE_ADDRESS)) {
			// Update mode needs the saved record first. The province list is requested later, from
			// initMsg, once the record has arrived.
			adid = intent.getStringExtra(UPDATE_ADID);
			getOldAddress(adid);
		}
	}

	private void initUI() {
		// 获取组件
		back_btn = (ImageButton) findViewById(R.id.set_address_back_btn);
		Province_btn = (Button) findViewById(R.id.level_province_btn);
		city_btn = (Button) findViewById(R.id.level_city_btn);
		area_btn = (Button) findViewById(R.id.level_area_btn);
		post_btn = (Button) findViewById(R.id.address_set_btn);

		back_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				onBackPressed();
			}
		});

		// Each level button may take a third of the screen width after a 30 px allowance. For
		// example, 1080 gives (1080 - 30) / 3 = 350.
		int btn_w = (screenWidth - 10 * 3) / 3;
		Province_btn.setMaxWidth(btn_w);
		city_btn.setMaxWidth(btn_w);
		area_btn.setMaxWidth(btn_w);

		// The three level buttons share the activity's onClick, which reads the options from the
		// tapped button's tag.
		Province_btn.setOnClickListener(this);
		city_btn.setOnClickListener(this);
		area_btn.setOnClickListener(this);
		post_btn.setOnClickListener(postOnclick);

		Detial_add = (EditText) findViewById(R.id.setadd_add_edit);
		Relally_name = (EditText) findViewById(R.id.setadd_name_edit);
		Phone_num = (EditText) findViewById(R.id.setadd_phonenum_edit);

	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);

		switch (opearnid) {
		case INIT_ADDRESS_CODE:
			try {
				// The saved address is kept in customMsgInfo so that ChechPost can detect an
				// unchanged submission.
				JSONObject jo = result.getJSONObject("addr");
				customMsgInfo = getCuntomMsg(jo);
				initMsg(customMsgInfo);
			} catch (JSONException e) {
				e.printStackTrace();
				Toast(getRString(R.string.data_load_failed));
			}
			break;
		case LOAD_ADDRESS_CODE:
			try {
				// A missing "places" key throws and is only logged. An empty array gives a null
				// list, which LoadProvince reports with a toast.
				JSONArray ja = result.getJSONArray("places");
				List<AddressInfo> infos = JXPlace(ja);
				// The response is routed by CURRENT_LEVEL, which each request's callback sets
				// to the level that request was made for.
				LoadProvince(infos, CURRENT_LEVEL);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case POST_ADDRESS_CODE:
			OpostS();
			break;
		}
	}

	private void OpostS() {
		// Tells the caller to refresh through ISREFRESH and the UPDATE_OR_ADD result code, then
		// leaves the screen.
		Intent intent = new Intent();
		intent.putExtra(ISREFRESH, true);
		setResult(UPDATE_OR_ADD, intent);
		onBackPressed();
	}

	/**
	 * 从服务器获取就的值
	 * 
	 * @param atid
	 */
	private void getOldAddress(String atid) {
		// The loading indicator is dismissed by Cancel in the callback, after the reply has been
		// handled.
		Alert(getRString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, INIT_ADDRESS_CODE, false);
				Cancel();
			}
		});
		httpUtil.addPara("atid", atid);
		httpUtil.Excute("https://api.mallservice.example/appmall/address.html?do=editAddress");
	}

	/**
	 * 将JSONObject转化成对应信息 的CustomMsgInfo
	 * 
	 * @param jo
	 * @return
	 */
	private CustomMsgInfo getCuntomMsg(JSONObject jo) {
		// Fields are read in order, and a missing key throws. Fields after that key stay unset,
		// yet the object is still returned.
		CustomMsgInfo cmInfo = new CustomMsgInfo();
		try {
			cmInfo.setAdid(jo.getString("adid"));
			cmInfo.setProvince_name(jo.getString("province_name"));
			cmInfo.setProvince(jo.getString("province"));
			cmInfo.setCity_name(jo.getString("city_name"));
			cmInfo.setCity(jo.getString("city"));
			cmInfo.setAres_name(jo.getString("area_name"));
			cmInfo.setArea(jo.getString("area"));
			cmInfo.setAddress(jo.getString("address"));
			cmInfo.setRelaname(jo.getString("realname"));
			cmInfo.setPhonenum(jo.getString("mobilphone"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cmInfo;
	}

	/**
	 * 初始化initMsg
	 * 
	 * @param msgInfo
	 */
	private void initMsg(CustomMsgInfo msgInfo) {

		if (msgInfo == null) {
			Toast(getRString(R.string.data_load_failed));
		}

		// Copying the saved ids lets the user submit without reselecting the levels, and lets
		// CheckChange compare against them.
		Province_id = msgInfo.getProvince();
		City_id = msgInfo.getCity();
		Area_id = msgInfo.getArea();
		Province_btn.setText(msgInfo.getProvince_name());
		city_btn.setText(msgInfo.getCity_name());
		area_btn.setText(msgInfo.getAres_name());

		Detial_add.setText(msgInfo.getAddress());
		Relally_name.setText(msgInfo.getRelaname());
		Phone_num.setText(msgInfo.getPhonenum());

		// Only the province list is reloaded. The city and area buttons have no tag until a pick
		// loads them, so tapping them first shows please_input_lastlevel.
		getPlace(CITY_LEVEL_PROVINCE, "");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The tag holds this level's option list. It is null or empty when the level above is
		// unchosen or its load failed.
		@SuppressWarnings("unchecked")
		List<AddressInfo> list = (List<AddressInfo>) v.getTag();
		if (list != null && !list.isEmpty()) {

			switch (v.getId()) {
			case R.id.level_province_btn:
				// The current button text is passed so the dialog can show the present choice.
				SelectItem(v, list, ((Button) v).getText().toString(),
						CITY_LEVEL_PROVINCE);
				break;
			case R.id.level_city_btn:
				SelectItem(v, list, ((Button) v).getText().toString(),
						CITY_LEVEL_CITY);
				break;
			case R.id.level_area_btn:
				SelectItem(v, list, ((Button) v).getText().toString(),
						CITY_LEVEL_AREA);
				break;
			default:
				break;
			}
		} else {
			Toast(getRString(R.string.please_input_lastlevel));
		}
	}

	/**
	 * 预选某一处地址
	 * 
	 * @param v
	 * @param list
	 * @param nowText
	 * @param level
	 */
	private void SelectItem(final View v, final List<AddressInfo> list,
			String nowText, final int level) {

		singleSelectDialog = new SingleSelectDialog(this, "选择地区",
				getNames(list), nowText);

		singleSelectDialog
				.setOnselectedListeren(new SingleSelectDialog.onSelectedListeren() {

					@Override
					public void Checked(int which) {
						((Button) v).setText(list.get(which).getName());
						switch (level) {
						// A new province requests its cities and clears the city and area ids, the
						// city list and both labels. The old area list is dropped in LoadProvince
						// once the new list arrives.
						case CITY_LEVEL_PROVINCE:
							getPlace(CITY_LEVEL_CITY, list.get(which)
									.getPlaceid());
							Province_id = list.get(which).getPlaceid();
							City_id = null;
							Area_id = null;
							city_btn.setTag(null);
							city_btn.setText("<请选择>");

							area_btn.setText("<请选择>");
							break;
						case CITY_LEVEL_CITY:
							// A new city requests its areas and records the city id.
							getPlace(CITY_LEVEL_AREA, list.get(which)
									.getPlaceid());
							City_id = list.get(which).getPlaceid();
							break;
						case CITY_LEVEL_AREA:
							// Area is the last level, so only its id is recorded.
							Area_id = list.get(which).getPlaceid();
							break;
						}
						// The dialog closes after each pick.
						singleSelectDialog.cancle();
					}
				});
		singleSelectDialog.show();
	}

	/**
	 * 从网络上获取Place地址
	 * 
	 * @param Citylevel
	 */
	private void getPlace(final int Citylevel, String placeid) {
		CURRENT_LEVEL = Citylevel;
		Alert(getRString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CURRENT_LEVEL = Citylevel;
				CheckResultForView(result, LOAD_ADDRESS_CODE, false);
				Cancel();
			}
		});
		// Provinces are the top level and send no "faid". Cities and areas send the parent's
		// placeid.
		if (Citylevel != CITY_LEVEL_PROVINCE) {
			httpUtil.addPara("faid", placeid);
		}
		httpUtil.Excute("https://api.mallservice.example/appmall/address.html?do=getPlace");
	}

	/**
	 * 将JSONArray转化成AddressInfo的list集合
	 * 
	 * @param ja
	 * @return
	 */
	private List<AddressInfo> JXPlace(JSONArray ja) {

		// Returns null rather than an empty list when the array is null or empty. Entries that
		// fail to parse are skipped, so the list can be shorter than the array.
		List<AddressInfo> infos = null;

		if (ja != null && ja.length() > 0) {

			infos = new ArrayList<AddressInfo>();
			for (int i = 0; i < ja.length(); i++) {
				AddressInfo addInfo = new AddressInfo();
				try {
					JSONObject jo = ja.getJSONObject(i);
					addInfo.setPlaceid(jo.getString("placeid"));
					addInfo.setName(jo.getString("name"));
					infos.add(addInfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return infos;
	}

	/**
	 * 按级别加载地址列表
	 * 
	 * @param infos
	 * @param level
	 */
	private void LoadProvince(List<AddressInfo> infos, int level) {

		// The list becomes the tag of its level's button. A new province or city list also clears
		// the area list (and, for a city list, Area_id), so areas of a previous parent cannot be
		// picked. A null or empty list only shows a toast and leaves the tags as they are.
		if (infos != null && !infos.isEmpty()) {

			if (level == CITY_LEVEL_PROVINCE) {
				Province_btn.setTag(infos);
				area_btn.setTag(null);
			} else if (level == CITY_LEVEL_CITY) {
				city_btn.setTag(infos);
				Area_id = null;
				area_btn.setTag(null);
			} else if (level == CITY_LEVEL_AREA) {
				area_btn.setTag(infos);
			}

		} else {
			Toast(getRString(R.string.data_load_failed));
		}
	}

	/**
	 * 获取地址名称数组
	 * 
	 * @param list
	 * @return
	 */
	private String[] getNames(List<AddressInfo> list) {
		String[] strs = null;
		if (list.size() > 0 && list != null) {
			// Names keep list order, so the dialog's index maps straight back to list.get(which).
			strs = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				strs[i] = list.get(i).getName();
			}
		}
		return strs;
	}

	/**
	 * 检验提交是否合法
	 */
	private void ChechPost() {
		String Txt_detAdd = Detial_add.getText().toString();
		String username = Relally_name.getText().toString();
		String Str_phonenum = Phone_num.getText().toString();

		// Checks run in form order, and only the first missing field is reported.
		if (Province_id == null || "".equals(Province_id)) {
			Toast(getRString(R.string.please_input_province));
		} else if (City_id == null || "".equals(City_id)) {
			Toast(getRString(R.string.please_input_city));
		} else if (Area_id == null || "".equals(Area_id)) {
			Toast(getRString(R.string.please_input_area));
		} else if (Txt_detAdd == null || Txt_detAdd.equals("")) {
			Toast(getRString(R.string.please_input_address));
		} else if (username == null || username.equals("")) {
			Toast(getRString(R.string.please_input_relaname));
		} else if (Str_phonenum == null || Str_phonenum.equals("")) {
			Toast(getRString(R.string.please_input_phonenum));
		} else {
			// 开始上传数据
			if (CheckChange(customMsgInfo, username, Txt_detAdd, Str_phonenum)) {
				Toast(getString(R.string.content_isnothing_change));
			} else {
				if (opearnMode.equals(ADD_NEW_ADDRESS)) {
					PostAddress(true, "", Province_id, City_id, Area_id,
							Txt_detAdd, username, Str_phonenum);
				} else if (opearnMode.equals(UPDATE_ADDRESS)) {
					PostAddress(false, adid, Province_id, City_id, Area_id,
							Txt_detAdd, username, Str_phonenum);
				}
			}
		}
	}

	/**
	 * 判断内容是否发生改变
	 * 
	 * @param custom
	 * @param username
	 * @param TxtAddress
	 * @param TxtTel
	 * @return
	 */
	private boolean CheckChange(CustomMsgInfo custom, String username,
			String TxtAddress, String TxtTel) {

		// True only when all six values match the saved record. For example, changing only the
		// phone number gives false, so the address is posted.
		if (custom != null && Province_id.equals(custom.getProvince())
				&& City_id.equals(custom.getCity())
				&& Area_id.equals(custom.getArea())
				&& TxtAddress.equals(custom.getAddress())
				&& username.equals(custom.getRelaname())
				&& TxtTel.equals(custom.getPhonenum())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * post上传添加或者修改的地址
	 * 
	 * @param isAdd
	 * @param adid
	 * @param province
	 * @param city
	 * @param area
	 * @param address
	 * @param name
	 * @param phonenum
	 */
	private void PostAddress(boolean isAdd, final String adid,
			String province, String city, String area, String address,
			String name, String phonenum) {
		Alert(getRString(R.string.posting));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, POST_ADDRESS_CODE, false);
				Cancel();
			}
		});
		if (!isAdd) {
			// Only update requests send adid.
			httpUtil.addPara("adid", adid + "");
		}
		// Appending "" turns a null id into the text "null", but ChechPost has already required
		// non-empty ids by this point.
		httpUtil.addPara("province", province + "");
		httpUtil.addPara("city", city + "");
		httpUtil.addPara("area", area + "");
		httpUtil.addPara("address", address);
		httpUtil.addPara("realname", name);
		httpUtil.addPara("mobilphone", phonenum);

		httpUtil.Excute("https://api.mallservice.example/appmall/address.html?do=editAddressPost");
	}

}
