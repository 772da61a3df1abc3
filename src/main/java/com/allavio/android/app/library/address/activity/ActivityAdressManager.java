/*
 * Lists the user's saved addresses, which are held in the ManagerAddress singleton; from here they
 * can be edited, deleted or added, and in cart mode one can be picked. Loading goes through
 * ManagerAddress.httpInitData, which reports back through the OnAddressGetListener methods. The
 * adapter is built over the singleton's list, so notifyDataSetChanged redraws whatever the manager
 * holds. Bus events of type 1 or 2 only set isNeedRefresh, and onResume then reloads once.
 */
package com.allavio.android.app.library.address.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.library.address.AddressUtil;
import com.allavio.android.app.library.address.adapter.AdapterAddressList;
import com.allavio.android.app.library.address.utils.ManagerAddress;
import com.allavio.android.app.library.address.utils.OnAddressGetListener;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.squareup.otto.Subscribe;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import java.util.List;

import app.web.OnClickCallback;

import app.config.AppConfig;

import org.json.JSONObject;

import app.util.ToastUtils;

@Route(path = "my_address")
public class ActivityAdressManager extends BaseHeadActivity implements
		OnClickCallback, OnAddressGetListener {
	/**
	 * Request code for deletion; its reply removes the row whose index travels with the request.
	 */
	protected final int DELETE_ADDRESS_CODE = 1;
	/**
	 * Request code for setting the default; its reply reloads the whole list.
	 */
	protected final int SET_DEFAULT_CODE = 2;
	private ListView listView;

	protected AdapterAddressList addressList;

	private String hkKey;
	
	@Subscribe
	public void AddressUpdate(OnAddressEvent event) {
		// Events of type 1 and 2, posted by the edit screen after an add, an edit or a delete,
		// defer a reload to onResume.
		switch (event.type) {
		case 1:
		case 2:
			isNeedRefresh = true;
			break;
		}
	}

	@Override
	public void Click(int Position, final int Kind, final Object... Params) {
		// Position picks the action (0 edit, 1 delete), and Kind is the row index in the manager's
		// list.
		switch (Position) {
		case 0:
			// 修改地址
			AddressUtil.goAddressUpdate(this, ManagerAddress.getInstance()
					.getInfos().get(Kind).getAdid(), hkKey);
			break;
		case 1:
			// The default address and the currently selected address cannot be deleted.
			if (ManagerAddress.getInstance().getInfos().get(Kind).isDefault()) {
				ToastUtils.showShort("不能删除默认地址");
			} else if (ManagerAddress.getInstance().getInfos().get(Kind).isCheck()){
				ToastUtils.showShort("不能删除当前地址");
			} else {
				AlertSelect("确定要删除地址?", new OnDialogButtonListener() {
					@Override
					public void clickDialogButton(BaseDialog dialog, View view) {
						HttpDelete(Kind);
					}
				}, null);
			}
			break;
		default:
			break;
		}
	}

	protected void HttpDelete(int Position) {
		setLoading();
		XHttpUtils Http = new XHttpUtils(DELETE_ADDRESS_CODE, this,
				HttpRequest.HttpMethod.POST, this);
		// The row index rides along with the request so ResultSucceed can remove the same row.
		Http.setObjects(Position);
		Http.addPara(AppConfig.paramKey, hkKey);
		Http.addPara("adid", ManagerAddress.getInstance().getInfos()
				.get(Position).getAdid());
		Http.send("/user/place.html?do=delete");
	}

	protected void HttpSetDefault(String ID) {
		setLoading();
		XHttpUtils Http = new XHttpUtils(SET_DEFAULT_CODE, this,
				HttpRequest.HttpMethod.POST, this);
		Http.addPara("adid", ID);
		Http.addPara(AppConfig.paramKey, hkKey);
		Http.send("/user/place.html?do=setDefault");
	}

	@Override
	public void LoginSucceed(String Account, String password) {
		super.LoginSucceed(Account, password);
		httpInitData();
	}

	@Override
	public void ResultSucceed(JSONObject obj, int tag, Object... objects) {
		super.ResultSucceed(obj, tag, objects);
		switch (tag) {
		case SET_DEFAULT_CODE:
			httpInitData();
			break;
		case DELETE_ADDRESS_CODE:
			// objects[0] is the index set in HttpDelete; only that row is removed locally, with no
			// reload.
			ManagerAddress.getInstance().delete(Integer.parseInt(objects[0].toString()));
			notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	public void RightListener(View v) {
		super.RightListener(v);
		// Passes "1" when the list is empty, which the edit screen reads as a first address.
		AddressUtil.goAddressAdd(this, ManagerAddress.getInstance()
				.isHasInfos() ? "0" : "1",hkKey);
	}
	
	@Override
	public void getAddressFiald(JSONModeInfo modeInfo, JSONObject obj,
			String msg) {
		// Replies with no JSON are ignored; NOT_LOGIN asks the user to log in.
		if (null == obj) {
			return;
		}
		switch (modeInfo) {
		case NOT_LOGIN:
			PleaseLogin();
			break;
		default:
			break;
		}
	}

	@Override
	public void getAddressSucceed(boolean needRefresh, List<EntityAddressInfo> mShowListInfos, int newPosition) {
		notifyDataSetChanged();
	}
	
	@Override
	public void httpInitData() {
		super.httpInitData();
		// Passes the intent's "adid" extra to the manager together with hkKey.
		ManagerAddress.getInstance().httpInitData(this, getIntent().getStringExtra("adid"), hkKey);
	}

	@Override
	public void initViews() {
		super.initViews();
		BusProvider.getInstance().register(this);
		// 收货地址集合列表
		listView = findViewById(R.id.activity_listview_id);
		listView.setOnItemClickListener(this);
		// The adapter wraps the singleton's list, so changes there show up after a notify.
		addressList = new AdapterAddressList(getLayoutInflater(),
				ManagerAddress.getInstance().getInfos());
		addressList.setClickListener(this);
		listView.setDividerHeight(0);
		findViewById(R.id.activity_view_line).setVisibility(View.GONE);
		listView.setAdapter(addressList);

		hkKey = getIntent().getStringExtra(AppConfig.paramKey);
		findViewById(R.id.activity_address_add_layout)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AddressUtil.goAddressAdd(mContext, ManagerAddress.getInstance()
								.isHasInfos() ? "0" : "1", hkKey);
					}
				});
        // The cart flag and the listener are set before httpInitData so that the loaded result
        // reaches this screen.
        ManagerAddress.getInstance().setFromCart(isFromCart()).setOnAddressGetListener(this);
		httpInitData();
	}

	protected boolean isFromCart() {
		return "1".equals(getIntent().getStringExtra("fromcart"));
	}

	protected void notifyDataSetChanged() {
		addressList.notifyDataSetChanged();
		// Switches between showing the list and the empty-list message.
		if (ManagerAddress.getInstance().isHasInfos()) {
			getHeadView().setVisiNocontent(false);
		} else {
			setNocontent("暂无收货地址,请前往添加！");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_address_manage_layout);
		// 设置标题文字
		setTitle("收货地址");
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getInstance().unregister(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		EntityAddressInfo info = ManagerAddress.getInstance().getInfos().get(position);
		// In cart mode, tapping a row posts that address on the bus and closes the screen;
		// otherwise the tap does nothing here.
		if ((info != null) && isFromCart()) {
			BusProvider.getInstance().post(new OnAddressEvent(info));
			finish();
		}
	
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isNeedRefresh) {
			// The flag is cleared first, so several events lead to a single reload.
			isNeedRefresh = false;
			httpInitData();
		}
	}
	
}
