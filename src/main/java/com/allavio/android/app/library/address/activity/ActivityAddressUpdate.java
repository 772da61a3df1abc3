/*
 * Screen for adding or editing one delivery address; it loads an existing address by the "adid"
 * extra only when the "isupdate" extra is true, and otherwise starts with an empty form. The
 * region is chosen either in a DialogAddress or from a map pick: map coordinates are uploaded, the
 * server answers with region ids, and the place data fetched for those ids is cached for the
 * dialog. Every server reply comes back through ResultSucceed, which branches on the request code
 * the request was sent with. Saving or deleting posts an OnAddressEvent on the bus and closes the
 * screen, while DetialInfo and placeIds carry the form state between these steps.
 */
package com.allavio.android.app.library.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.library.address.dialog.DialogAddress;
import com.allavio.android.app.library.address.entity.EntityAddDetial;
import com.allavio.android.user.entity.PoiEntity;
import com.allavio.android.user.independent.AddressMapActivity;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.squareup.otto.Subscribe;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonListener;
import com.widget.library.widget.CheckImageView;

import app.config.AppConfig;

import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import api.request.AddressApi;

import app.util.ToastUtils;
import app.util.LogUtils2;

@Route(path = "edit_address")
public class ActivityAddressUpdate extends BaseHeadActivity implements
		DialogAddress.OnDialogReturnAddressListener {
	
	// 删除地址的标志
	protected final int DELETE_ADDRESS_CODE = 6;
	// 初始化地址的标志
	protected final int INIT_ADDRESS_CODE = 1;
	// 得到定位地区信息的编号
	protected final int INIT_LOACTIONPLACE_CODE = 3;
	// 获取地区信息的标志
	protected final int INIT_GET_PLACE_INFO_CODE = 4;
	/**
	 * Request code for saving; its reply closes the screen and tells listeners whether an edit or
	 * an add happened.
	 */
	protected final int POST_ADDRESS_CODE = 2;
	private TextView txtUpAddress;
	private EditText editUpName;
	private EditText editUpPhone;
	private EditText editDetail;
	private View addressDefault;
	private CheckImageView checkImageView;
	// 是否为首次地址
	private boolean isFirstAddress = false;
	// 数据修改
	private final EntityAddDetial DetialInfo = new EntityAddDetial();
	/**
	 * Region ids joined by underscores, for example "11_1101_110101", and sent along with the
	 * save.
	 */
	private String placeIds;
	/**
	 * Read from the intent in initViews and added to every request; also compared with
	 * AppConfig.versionTag when the region dialog is built.
	 */
	private String hkKey;
	/**
	 * Last place picked on the map; its uid is handed back to the map screen on the next visit.
	 */
	private PoiEntity mPoiEntity = null;
	private View locationIcon;

	@Override
	public void LoginSucceed(String Account, String password) {
		super.LoginSucceed(Account, password);
		// Reloads the address after a login so the form is filled for the logged-in user.
		httpInitData();
	}

	// 删除地址
	protected void HttpDelete(int obj) {
		setLoading();
		// The int is only attached through setObjects; the DELETE_ADDRESS_CODE branch of
		// ResultSucceed does not read it.
		XHttpUtils Http = new XHttpUtils(DELETE_ADDRESS_CODE, this,
				HttpRequest.HttpMethod.POST, this);
		Http.setObjects(obj);
		Http.addPara(AppConfig.paramKey, hkKey);
		Http.addPara("adid", DetialInfo.getAdid());
		Http.send("/user/place.html?do=delete");
	}

	@Override
	public void OnReturnAddress(TreeMap<Integer, EntityPlaceInfo> places,
			String addressStr) {
		// A manual pick replaces any place data fetched from a map location; this only affects a
		// dialog that is built later.
		placeJSONObject = null;

		// 在这里设置locationid
		String _PlaceIds = "";
		// TreeMap iterates keys in ascending order, so ids follow the key order; for values "11",
		// "1101" this builds "_11_1101", and an empty or null map leaves "".
		if (places != null && !places.isEmpty()) {
			Set<Integer> keys = places.keySet();
			for (int key : keys) {
				_PlaceIds += "_" + places.get(key).getValue();
				LogUtils2.logInfo("" + _PlaceIds);
			}
		}
		// Drops only the leading underscore, turning "_11_1101" into "11_1101"; an empty string
		// stays empty.
		_PlaceIds = _PlaceIds.replaceFirst("_", "");
		placeIds = _PlaceIds;
		DetialInfo.setPlaceIds(placeIds);
		BusProvider.getInstance().post(
				new OnAddressEvent(places, addressStr).setPetType(0));
	}

	@Override
	public void ResultSucceed(JSONObject obj, int tag, Object... objects) {
		super.ResultSucceed(obj, tag, objects);
		// Branches on the request code each request was sent with.
		switch (tag) {
		case INIT_ADDRESS_CODE:
			DetialInfo.FormatByJSON(obj.optJSONObject("addr"));
			txtUpAddress.setText(DetialInfo.getPlaceNames());
			editDetail.setText(DetialInfo.getAddress());
			editUpName.setText(DetialInfo.getRealname());
			editUpPhone.setText(DetialInfo.getMobilphone());
			placeIds = DetialInfo.getPlaceIds();
			checkImageView.setChecked(DetialInfo.isCheck());
			// No delete button when the address is the default, is the user's first address, or is
			// being added.
			if (DetialInfo.isDefalut() || isFirstAddress || !isUpdate()) {
				setRight("");
			} else {
				setRight("删除");
			}
			break;
		case POST_ADDRESS_CODE:
			finish();
			// Type 2 means an edit and type 1 an add; the list screen reloads on either.
			if (isUpdate()) {
				BusProvider.getInstance().post(
						new OnAddressEvent(2));
			} else {
				BusProvider.getInstance().post(
						new OnAddressEvent(1));
			}
			break;
		case INIT_LOACTIONPLACE_CODE:
			// Kept for the INIT_GET_PLACE_INFO_CODE reply, which decides by it whether the
			// location could be used.
			fourth = obj.optString("fourth");
			txtUpAddress.setText(obj.optString("address_title"));
			JSONArray array = obj.optJSONArray("address_ids");
			// Fetches place data for the returned ids; that reply lands in the
			// INIT_GET_PLACE_INFO_CODE branch.
			AddressApi.getPlaceInfo(INIT_GET_PLACE_INFO_CODE, this, this,
					array, hkKey);
			String _PlaceIds = "";
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					// Same joining as in OnReturnAddress: ids "11", "1101" give "_11_1101", and
					// the next step trims that to "11_1101".
					_PlaceIds = _PlaceIds + "_" + array.optString(i);
					LogUtils2.logInfo("" + _PlaceIds);
				}
			}
			_PlaceIds = _PlaceIds.replaceFirst("_", "");
			placeIds = _PlaceIds;
			DetialInfo.setPlaceIds(placeIds);
			break;
		case INIT_GET_PLACE_INFO_CODE:
			placeJSONObject = obj;
			// Clearing the cached dialog makes the next tap build a new one with this place data.
			dialogAddress = null;
			// Any value other than "0" counts as a failed match: a toast is shown and the region
			// dialog opens so the user can pick by hand.
			if (!"0".equals(fourth)) {
				ToastUtils.showShort("地址定位失败，请重新选择");
				onClick(txtUpAddress);
			}
			break;
		case DELETE_ADDRESS_CODE:
			BusProvider.getInstance().post(new OnAddressEvent(2));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void RightListener(View v) {
		super.RightListener(v);
		// Refuses to delete the default address; otherwise asks for confirmation before sending
		// the delete.
		if (DetialInfo.isDefalut()) {
			ToastUtils.showShort("不能删除默认地址");
		} else {
			AlertSelect("确定要删除地址?", new OnDialogButtonListener() {
				@Override
				public void clickDialogButton(BaseDialog dialog, View view) {
					HttpDelete(0);
				}
			}, null);
		}
	}

	// 保存地址
	public void addAddress(View v) {
		// Checks run in this order and the first failure shows its toast, so nothing is sent until
		// all four pass.
		if (DetialInfo.isEmpty()) {
			ToastUtils.showShort("请选择地址信息");
		} else if (TextUtils.isEmpty(editDetail.getText())) {
			ToastUtils.showShort("请填写详细街道地址");
		} else if (TextUtils.isEmpty(editUpName.getText())) {
			ToastUtils.showShort("请填写收货人姓名");
		} else if (TextUtils.isEmpty(editUpPhone.getText())) {
			ToastUtils.showShort("请填写电话号码");
		} else {
			// Copies the form into DetialInfo just before saving; the adid comes from the intent
			// and is null when the extra is absent.
			DetialInfo.setDefalut(checkImageView.isChecked());
			DetialInfo.setAdid(getIntent().getStringExtra("adid"));
			DetialInfo.setMobilphone(editUpPhone.getText().toString());
			DetialInfo.setRealname(editUpName.getText().toString());
			DetialInfo.setAddress(editDetail.getText().toString());
			setLoading("请稍后 ....");
			AddressApi.savePlace(POST_ADDRESS_CODE, this, this, DetialInfo,
					placeIds, hkKey);
		}
	}

	// 初始化网络
	@Override
	public void httpInitData() {
		// New addresses load nothing, so the form stays empty.
		if (isUpdate()) {
			setLoading();
			AddressApi.editPlace(INIT_ADDRESS_CODE, this, this,
					getIntent().getStringExtra("adid"), hkKey);
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		// Registers for bus events such as placeChooseEd; onDestroy unregisters.
		BusProvider.getInstance().register(this);
		hkKey = getIntent().getStringExtra(AppConfig.paramKey);
		txtUpAddress = findViewById(R.id.id_add_place_text);
		txtUpAddress.setOnClickListener(this);
		editUpName = findViewById(R.id.id_receiver_name);
		editUpPhone = findViewById(R.id.id_receiver_phone);
		editDetail = findViewById(R.id.id_detail_address);
		addressDefault = findViewById(R.id.id_address_default);
		addressDefault.setOnClickListener(this);

		checkImageView = findViewById(R.id.id_address_default_iv);
		checkImageView.setResources(checks);
		checkImageView.setChecked(false);

		// A first address hides the default switch and forces it on, so it is saved as the
		// default.
		isFirstAddress = "1".equals(getIntent().getStringExtra("isFirstAddress"));

		locationIcon = findViewById(R.id.id_location_icon);
		locationIcon.setOnClickListener(this);
		locationIcon.setVisibility(View.VISIBLE);
		if (isFirstAddress) {
			addressDefault.setVisibility(View.GONE);
			checkImageView.setChecked(true);
		}
	}

	protected boolean isUpdate() {
		return getIntent().getBooleanExtra("isupdate", false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 100:
				// Request code 100 matches the map launch in onClick, and result code 100 marks a
				// chosen place.
				if (resultCode == 100) {
					mPoiEntity = new PoiEntity(data.getStringExtra("addrStr"),
							data.getStringExtra("addname"), data.getStringExtra("uid"));
					mPoiEntity.setLatitude(Double.valueOf(data.getStringExtra("latitude")));
					mPoiEntity.setLongitude(Double.valueOf(data.getStringExtra("longitude")));
					// Detail text is the address string followed directly by the place name, with
					// no separator.
					editDetail.setText(mPoiEntity.getAddrStr() + mPoiEntity.getName());
					// Sends the coordinates; the reply is handled in the INIT_LOACTIONPLACE_CODE
					// branch.
					AddressApi.uploadLocation(INIT_LOACTIONPLACE_CODE, this,
							this, "" + mPoiEntity.getLatitude(),
							"" + mPoiEntity.getLongitude(), hkKey);
				}
				break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.id_location_icon:
			Intent intent = new Intent(ActivityAddressUpdate.this, AddressMapActivity.class);
			if(mPoiEntity!=null) {
				intent.putExtra("uid", mPoiEntity.getUid());
			}
			startActivityForResult(intent, 100);
			break;
		case R.id.id_add_place_text:
			// The dialog is built once, with whatever place data is cached at that moment, and
			// reused on later taps.
			if (null == dialogAddress) {
				dialogAddress = new DialogAddress(this, 1, placeJSONObject, AppConfig.versionTag.equals(hkKey));
				dialogAddress.setOnDialogReturnAddressListener(this);
			}
			dialogAddress.show();
			break;
		case R.id.id_address_default:
			if (null != checkImageView) {
				// Tapping the row toggles the default check image.
				checkImageView.setAutoCheck();
			}
			break;
		default:
			break;
		}
	}

	private DialogAddress dialogAddress = null;
	private JSONObject placeJSONObject = null;
	private String fourth = "";
	/**
	 * Two drawables handed to checkImageView.setResources in initViews.
	 */
	private final int[] checks = new int[]{R.drawable.check_useable_true, R.drawable.check_useable_false};
        
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_address_update_layout);
		if (isUpdate()) {
			setTitle("修改收货地址");
		} else {
			setTitle("新增收货地址");
		}
		// Views and hkKey must be set up before httpInitData, since its reply fills those views
		// and the request uses hkKey.
		initViews();
		httpInitData();
	}

	/**
	 * 地区选择完成后，回填地址文字并按级别记录地区编号
	 */
	@Subscribe
	public void placeChooseEd(OnAddressEvent event) {
		// Only type 5 events are handled: the text is shown and each chosen region is stored by
		// its key.
		if (event.type==5) {
			String addressStr = event.getAddresStr();
			txtUpAddress.setText(addressStr);
			TreeMap<Integer, EntityPlaceInfo> places = event.getChoosedPlace();
			if(null != places && !places.isEmpty()){
				Set<Integer> keys = places.keySet();
				for (int key : keys) {
					DetialInfo.formatPlaceidByPosition(key, places.get(key));
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getInstance().unregister(this);
	}

	@Override
	public void OnReturnAddress(EntityAddressInfo info) {
	}

	public void location(View view) {
	}
}
