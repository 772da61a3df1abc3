/*
 * Shows the user's shipping addresses from the server and lets them edit, delete, set a default or
 * add a new address. Each request posts to an address endpoint and hands its reply to CheckResult
 * with a request code; ResultSucceed then updates ManagerAddress and the list adapter for that
 * code. The list reloads on pull-down, on return from the edit screen with result 4, and in
 * onResume when ManagerCheckAddress reports a checked address. Changes set is_update, and
 * onBackPressed then reports result 0 to CarPayNavigator before finishing.
 */
package com.allavio.android.app.activity.buycar.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.library.address.adapter.AdapterAddressList;
import com.allavio.android.app.listener.ActivityCallback;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.manager.car.address.ManagerCheckAddress;
import com.allavio.android.app.manager.car.pay.CarPayNavigator;
import com.allavio.android.app.manager.myepet.address.ManagerAddress;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.dialog.listener.DialogClickListener;

import app.web.OnClickCallback;

import org.json.JSONObject;

public class ActivityAdressManager extends BaseRefreshListViewActivity implements ActivityCallback, OnClickCallback, OnRefreshListener<ListView>{
	/**
	 * 管理地址的业务逻辑器
	 */
	private ManagerAddress managerAddress;
	/**
	 * 地址列表
	 */
	private AdapterAddressList addressList;
	
	/**
	 * 获取地址的code
	 */
	private final int GET_ADDRESS_CODE = 1;
	/**
	 * 删除地址的code
	 */
	private final int	DELETE_ADDRESS_CODE	=	GET_ADDRESS_CODE+1;
	
	//设置默认的code值
	private final int	SET_DEFAULT_CODE	=	DELETE_ADDRESS_CODE+1;
	/**
	 * Read from the IS_STOP_CURRENT extra, true when absent; when false, choosing a default
	 * address closes the screen instead of redrawing the list.
	 */
	private boolean isToppage = true;
	
	/**
	 * Passes adid on to CheckResult so that ResultSucceed can drop that one entry locally by adid
	 * instead of reloading the whole list.
	 */
	final void HttpDeleteAddrss(final String adid){
		setLoading("正在操作 ....");
		final AfinalHttpUtil util=new AfinalHttpUtil(this,true);
		util.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult result, String msg,
					JSONObject object) {
				  CheckResult(result, DELETE_ADDRESS_CODE, msg, object,adid);
			}
		});
		util.addPara("adid", adid);
		util.Post("appmall/address.html?do=delAddress");
	}
	
	/**
	 * Set by a delete, a default change, a reload after editing or a newly checked address;
	 * onBackPressed reads it to decide whether to send a result.
	 */
	private boolean is_update = false;
	
	/**
	 * 获取地址
	 * 
	 * @param dialog
	 */
	private void HttpgetAddress(boolean dialog) {
		// Pull-to-refresh passes false because the pull header already shows progress.
		if (dialog) {
			setLoading("正在加载 ....");
		}
		final AfinalHttpUtil util = new AfinalHttpUtil(this, false);
		util.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult result, String msg,
					JSONObject object) {
				CheckResult(result, GET_ADDRESS_CODE, msg, object);
				// Runs in the same callback right after CheckResult, so the pull header is closed
				// once the list request answers.
				onRefreshComplete();
			}
		});
		util.Post("appmall/address.html?do=getList");
	}
	
	/**
	 * 设置默认地址
	 * @param adid
	 */
	private void HttpsetDefault(final String adid){
		setLoading("正在操作 ....");
		final AfinalHttpUtil util=new AfinalHttpUtil(this,true);
		util.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult result, String msg,
					JSONObject object) {
				  CheckResult(result, SET_DEFAULT_CODE, msg, object,adid);
			}
		});
		util.addPara("adid",adid);
		util.Post("appmall/address.html?do=selectAddress");
	}
	
	
	/**
	 * Uses request code 1, the same value as REQUEST_UPDATE_CODE, so onActivityResult can match
	 * the return from the edit screen.
	 */
	private void IntentAddAddress(String adid) {
		Intent intent = new Intent(this, ActivityAddressUpdate.class);
		intent.putExtra("UPDATE_ADID", adid);
		intentAnimal(intent, 1);
	}
	
	
	private void initUI() {
		// 地址逻辑器
		managerAddress = new ManagerAddress();
		listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}
	
	/**
	 * 更新地址的请求code
	 */
	private final int REQUEST_UPDATE_CODE = 1;
	
	@Override
	public void Click(int code, final int position, Object... object) {
		// Code 0 comes from the row's edit control and code 1 from its delete control; any other
		// code is ignored.
		switch (code) {
		case 0:
			IntentAddAddress(getManager().getInfos().get(position).getAdid());
			break;
		case 1:
			// The default address (isCheck true) cannot be deleted, so only a toast is shown.
			if(getManager().getInfos().get(position).isCheck()){
                Toast("不能删除默认地址");
            }else{
                AlertSelect("温馨提示", "您确定要删除该收货地址?", "删除", "取消", new DialogClickListener() {
                    @Override
                    public void Click(BasicDialog dialog, View view) {
                        // The adid is looked up by position only when the user confirms, not when
                        // the dialog opens.
                        HttpDeleteAddrss(getManager().getInfos().get(position).getAdid());
                    }
                },null);
            }
			break;
		default:
			break;
		}
	}
	
	@Override
	public void ItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Tapping a row makes that address the default.
		HttpsetDefault(getManager().getInfos().get(position).getAdid().toString());
	}

	@Override
	public void ResultSucceed(JSONObject jobj, int code, Object... object) {
		switch (code) {
		case GET_ADDRESS_CODE:
			// Replaces the held data with the addrs array from the reply.
			getManager().setInfos(jobj.optJSONArray("addrs"));
			if (getManager().isHasInfos()) {
				// The adapter is built once, on the first non-empty load; later loads only notify
				// it.
				if (addressList == null) {
					addressList = new AdapterAddressList(getLayoutInflater(),getManager().getInfos());
					addressList.setClickListener(this);
					setAdapter(addressList);
				} else {
					notifyDataSetChanged();
				}
			} else {
				// An empty list asks whether to add one; only the second button, 去添加, has a
				// listener, and it opens the add flow through RightListener.
				AlertSelect("地址添加提示", "您还没有添加收货地址,是否前往添加?", "取消", "去添加", null,
						new DialogClickListener() {
							@Override
							public void Click(BasicDialog dialog, View view) {
								RightListener(null);
							}
						});
			}
			break;
		//删除地址的code
		case	DELETE_ADDRESS_CODE:
			is_update=true;
			//删除数据集
			getManager().removeAddress(object[0].toString());
			notifyDataSetChanged();
			break;
		case SET_DEFAULT_CODE:
			is_update=true;
			//获取获取默认地址的adid并且设置逻辑器里面的默认信息
			getManager().setDefaultAddress(object[0].toString());
			// isToppage true redraws the list; false leaves through onBackPressed, which sends the
			// result because is_update was just set.
			if(isToppage){
				//更新列表
				notifyDataSetChanged();
			}else{
				onBackPressed();
			}
			break;
		}
	}
	
	
	@Override
	public void RightListener(View view) {
		super.RightListener(view);
		// Clears any earlier selection so onResume refreshes only after this add flow marks an
		// address as checked.
		ManagerCheckAddress.getInstance().reset();
		Intent intent = new Intent(this, ActivityAddressCheck.class);
		// IS_ADD 1 with empty place fields starts a blank new address.
		intent.putExtra("IS_ADD", 1);
		intent.putExtra("PLACE_ID", "");
		intent.putExtra("PLACE_IDS", "");
		intent.putExtra("PLACE_NAME", "");
		intentAnimal(intent);
	}

	/*
	 * 获取逻辑器
	 */
	public ManagerAddress getManager() {
		return managerAddress;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_UPDATE_CODE:
				// Only result code 4 reloads the list; any other result leaves it unchanged.
				if(resultCode==4){
					is_update=true;
					//执行刷新
					setRefreshing();
				}
				break;
		}
	}
	
	@Override
	public void onBackPressed() {
		if(is_update){
			// Result 0 with an empty payload is sent only if something changed; the screen
			// finishes either way.
			CarPayNavigator.sendResult(this, 0, "");
		}
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list_layout);
		setActivityTitle("管理收货地址");
		setRightImg(R.drawable.btn_top_add);
		
		isToppage = getIntent().getBooleanExtra("IS_STOP_CURRENT", true);
		initUI();
		HttpgetAddress(true);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guarded because onDestroy may run with the manager already cleared.
		if (managerAddress != null) {
			managerAddress.onDestory();
			managerAddress = null;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		HttpgetAddress(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (ManagerCheckAddress.getInstance().isChecked()) {
			// The checked flag is reset before refreshing, so each checked address triggers one
			// reload.
			ManagerCheckAddress.getInstance().reset();
			is_update=true;
			setRefreshing();
		}
	}
}
