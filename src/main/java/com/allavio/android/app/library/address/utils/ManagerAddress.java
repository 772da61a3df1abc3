/*
 * Fetches the user's address list from the server, keeps it as a list of EntityAddressInfo, and
 * reports success or failure to a single OnAddressGetListener. httpInitData shows a progress
 * dialog and sends the request. The response comes back through this object's result callbacks,
 * where only requestCode get_address_code is acted on, and ResultFinal closes the dialog. The
 * isFromCart flag set before a request is stamped on every parsed entry and passed back to the
 * listener. httpRefreshData answers from the cached list when it is non-empty and fetches
 * otherwise.
 */
package com.allavio.android.app.library.address.utils;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.widget.library.dialog.ProgressDialog;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 * 地址列表管理类
 *
 */
public class ManagerAddress extends BasicManager implements OnPostResultListener{
	/**
	 * Created lazily by getInstance; the fluent setters return this field.
	 */
	private static ManagerAddress instance;
	/**
	 * Read when the response is parsed, so it must be set before the reply arrives.
	 */
	protected boolean isFromCart = false;
	private final List<EntityAddressInfo> addressInfos = new ArrayList<EntityAddressInfo>();
	private OnAddressGetListener addressGetListener;
	private ProgressDialog progressDialog;
	/**
	 * The XHttpUtils in httpInitData is built with 0, the same value as this code, so its
	 * callbacks hit the handled case.
	 */
	public final int get_address_code = 0;
	/**
	 * Public, so other instances can exist beside the shared one.
	 */
	public ManagerAddress() {
		super();
		isFromCart = false;
	}
	
	/**
	 * Synchronized so that two first calls racing each other still create only one instance.
	 */
	public static synchronized ManagerAddress getInstance() {
		if(null == instance)
			instance = new ManagerAddress();
		return instance;
	}
	
	//设置回调接口
	public ManagerAddress setOnAddressGetListener(OnAddressGetListener addressGetListener) {
		this.addressGetListener = addressGetListener;
		// Returns the shared field, which is this object only when it was obtained through
		// getInstance.
		return instance;
	}
	
	public ManagerAddress setFromCart(boolean isFromCart) {
		this.isFromCart = isFromCart;
		return instance;
	}
	
	@Override
	public List<EntityAddressInfo> getInfos() {
		return addressInfos;
	}

	@Override
	public int getSize() {
		// Size of the cached list, or 0 when nothing is cached.
		return isHasInfos() ? addressInfos.size() : 0;
	}

	@Override
	public boolean isHasInfos() {
		return !addressInfos.isEmpty();
	}

	//清空地址缓存
	public void clearCacheData() {
		if(null != addressInfos)
			addressInfos.clear();
	}
	
	//初始化数据
	public void httpInitData(Context context,String placeid){
		httpInitData(context,placeid,"");
	}
	
	//初始化数据
	public void httpInitData(Context context,String placeid,String storeType){
		// Closes a dialog still showing from an earlier call before replacing it, so it is not
		// left on screen with no reference.
		if(null != progressDialog && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = new ProgressDialog(context);
		progressDialog.show();
		//初始化数据（重新访问服务器获取最新数据）
		XHttpUtils httpUtils = new XHttpUtils(0, BaseApplication.getMyContext(), this);
		// storeType is always sent, even empty as from the two-argument overload, while adid is
		// added only for a non-empty placeid.
		httpUtils.addPara(AppConfig.paramKey, storeType);
		if(!TextUtils.isEmpty(placeid))
			httpUtils.addPara("adid", placeid);
		httpUtils.send("/user/place.html?do=getList");
	}
	
	//更新数据
	public void httpRefreshData(Context context){
		// A non-empty cache is reported at once with no request and no dialog; an empty cache
		// triggers a fetch without adid.
		if(this.isHasInfos())
			setResultSucceed();
		else 
			httpInitData(context,"");
	}

	//成功
	private void setResultSucceed(){
		if(null != addressGetListener)
			addressGetListener.getAddressSucceed(isFromCart,addressInfos,getSize());
	}
	
	//失败
	private void setResultFiald(JSONModeInfo jsonModeInfo,JSONObject jsonObject,String msg){
		if(null != addressGetListener)
			addressGetListener.getAddressFiald(jsonModeInfo, jsonObject, msg);
	}
	
	@Override
	public void resultFirst(int requestCode, Object... params) {
		
	}

	@Override
	public void ResultSucceed(JSONObject resultJSONObject, int requestCode,Object... params) {
		switch (requestCode) {
		case get_address_code:
			// Cleared before parsing so each response replaces the cache. A missing or empty
			// addressList leaves it empty, and success is still reported with size 0.
			addressInfos.clear();
			if(resultJSONObject.has("addressList")){
				JSONArray jsonArray = resultJSONObject.optJSONArray("addressList");
				if(!StringUtils.isEmptyArray(jsonArray)){
					for(int i = 0;i < jsonArray.length();i ++){
						EntityAddressInfo addressInfo = new EntityAddressInfo(jsonArray.optJSONObject(i));
						addressInfo.setFromCart(isFromCart);
						// Outside the cart flow every entry's check flag is forced false, whatever
						// EntityAddressInfo parsed; in the cart flow the parsed state is kept.
						if(!isFromCart)
							addressInfo.setCheck(false);
						addressInfos.add(addressInfo);
					}
				}
			}
			setResultSucceed();
			break;

		default:
			break;
		}
		
	}

	@Override
	public void resultOtherMode(JSONObject resultJSONObject, int requestCode,
			Object... params) {
		switch (requestCode) {
		case get_address_code:
			// A missing or empty "code" becomes "other" before conversion to a JSONModeInfo.
			String code = TextUtils.isEmpty(resultJSONObject.optString("code")) ? "other" : resultJSONObject
					.optString("code");
			setResultFiald(JSONModeInfo.transFormationToJsonMode(code), resultJSONObject, "");
			break;

		default:
			break;
		}
	}

	@Override
	public void ResultFailed(int requestCode, String msg, Object... params) {
		switch (requestCode) {
		case get_address_code:
			// A request failure gives the listener a null mode and null JSON, with only the
			// message.
			setResultFiald(null, null, msg);
			break;

		default:
			break;
		}
	}

	@Override
	public void ResultFinal(int requestCode, Object... params) {
		// Closes the dialog opened by httpInitData and drops the reference, so a later call starts
		// fresh.
		if(null != progressDialog && progressDialog.isShowing()){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	@Override
	public void onHttpLoading(int requestCode, long count, long current,boolean isUpload, Object... params) {
		
	}
	/**
	 * 删除index下的数据
	 * @param index
	 */
	public void delete(int index){
		// The guard covers only an empty list; index must still lie between 0 and size minus 1.
		if(this.isHasInfos()){
			this.addressInfos.remove(index);
		}
	}
	@Override
	public void onDestory() {
		
	}


}
