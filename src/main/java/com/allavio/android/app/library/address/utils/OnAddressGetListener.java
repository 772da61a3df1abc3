package com.allavio.android.app.library.address.utils;

import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.http.JSONModeInfo;

import java.util.List;

import org.json.JSONObject;

public interface OnAddressGetListener {
	/**
	 * 获取成功，刷新UI
	 * @param isFromCart 判断是哪个模块的请求
	 */
	void getAddressSucceed(boolean isFromCart,List<EntityAddressInfo> addressInfos,int size);
	
	/**
	 * 获取失败
	 * @param jsonModeInfo
	 * @param jsonObject
	 * @param msg
	 */
	void getAddressFiald(JSONModeInfo jsonModeInfo,JSONObject jsonObject,String msg);
}
