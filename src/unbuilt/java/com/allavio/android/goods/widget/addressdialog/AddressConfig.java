/*
 * Builds and sends the HTTP requests for addresses: listing saved addresses, listing places under
 * a parent, loading an address for editing, and saving one. Each call makes a new XHttpUtils with
 * the caller's request id and listener, adds parameters, and sends to a fixed path. The caller's
 * listener receives the result under that id.
 */
package com.allavio.android.goods.widget.addressdialog;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.constants.AppConstants;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.LogUtils;

public class AddressConfig {
	/**
	 * 获取收货地址列表的HTTP请求
	 * 
	 * @param httpId
	 * @param context
	 * @param listener
	 */



	public static void httpGetPlaceInfo(int httpId, boolean isEpetHk, Context context,
	        OnPostResultListener listener) {
		XHttpUtils xHttpUtils = new XHttpUtils(httpId, context, listener);
		// The hk parameter is added only when the flag is true. A false flag sends no parameter at
		// all.
		setHkParam(xHttpUtils, isEpetHk);
		xHttpUtils.send("/cart/new/main.html?do=getAddressList");
	}

	/**
	 * Lists places, with the parent id sent as faid only when it is non-empty. A null or empty
	 * parent id sends the request with no faid.
	 */
	public static void httpGetPlaceInfo(int httpId, boolean isEpetHk, Context context,
	        OnPostResultListener listener, String parentId) {
		XHttpUtils xHttpUtils = new XHttpUtils(httpId, context, listener);
		// The parent id is attached to the request even when it is empty, before the check below.
		xHttpUtils.setObjects(parentId);
		if(!TextUtils.isEmpty(parentId)){
			xHttpUtils.addPara("faid", parentId);
		}
		setHkParam(xHttpUtils, isEpetHk);
		xHttpUtils.send("/user/place.html?do=getPlace");
	}



	public static void httpInitUpdate(int httpId,Context context,OnPostResultListener listener,String adid,String isEpetHk){
		XHttpUtils xHttpUtils = new XHttpUtils(httpId, context, listener);
		xHttpUtils.addPara("adid",adid);
		// Unlike the other requests, this one always sends the hk parameter, using the caller's
		// string value as given.
		xHttpUtils.addPara(AppConstants.KEY_HK,isEpetHk);
		xHttpUtils.send("/user/place.html?do=edit");
	}
	/**
	 * 保存编辑收货地址的HTTP请求
	 * 
	 * @param httpId
	 * @param context
	 * @param listener
	 * @param entity
	 * @param areas
	 */
	public static void httpSaveAddress(int httpId, Context context, OnPostResultListener listener,
			EntityAddDetial entity, String areas, String isEpetHk) {
		// A null or empty entity sends nothing, and the listener is never called for this request
		// id.
		if (entity == null||entity.isEmpty()) {
			return;
		}
		XHttpUtils xHttpUtils = new XHttpUtils(httpId, context, HttpRequest.HttpMethod.POST, listener);
		// adid is sent only when present. The other fields are always sent, even when their values
		// are empty.
		if (!TextUtils.isEmpty(entity.getAdid()))
			xHttpUtils.addPara("adid", entity.getAdid());
		xHttpUtils.addPara("province", entity.getProvince());
		xHttpUtils.addPara("city", entity.getCity());
		xHttpUtils.addPara("area", entity.getArea());
		// areadeep is added only when the entity reports that it has a deeper level.
		if(entity.isHasDeep())
			xHttpUtils.addPara("areadeep", entity.getDeep());
		xHttpUtils.addPara("mobilphone", entity.getMobilphone());
		xHttpUtils.addPara("address", entity.getAddress());
		xHttpUtils.addPara("realname", entity.getRealname());
		LogUtils.log("--------.. "+areas);
		xHttpUtils.addPara("placeIds", areas);
		xHttpUtils.addPara(AppConstants.KEY_HK, isEpetHk);
		// The boolean default flag goes over the wire as "1" or "0".
		xHttpUtils.addPara("default", entity.isDefalut() ? "1" : "0");
		xHttpUtils.send("/user/place.html?do=save");
	}

	private static void setHkParam(XHttpUtils xHttpUtils, boolean isEpetHk) {
		if (isEpetHk) {
			xHttpUtils.addPara(AppConstants.KEY_HK, AppConstants.VALUE_HK);
		}
	}
}
