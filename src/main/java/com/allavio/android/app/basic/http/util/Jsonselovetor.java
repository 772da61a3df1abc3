/*
 * Maps a response type string to a ModeJson value and builds the passkey signature for request
 * parameters. The signature joins the parameter values in ascending key order, appends a fixed
 * suffix, and hashes the result with MD5 through HttpJsonUtil; XutilsUpload calls it once before
 * sending.
 */
package com.allavio.android.app.basic.http.util;

import com.allavio.android.app.basic.http.ParamsInfo;
import com.allavio.android.app.base.utils.http.HttpJsonUtil;

import java.util.Arrays;
import java.util.List;

/**
 * json解析器
 */
public class Jsonselovetor {
	/**
	 * 判断类型
	 * @param type
	 */
	public static final ModeJson JXJsontype(String type)
	{
		// Matching is exact and case-sensitive, so any other string, "Toast" for example, leaves
		// the result as UNNOMAL; type must not be null.
		ModeJson mode=ModeJson.UNNOMAL;
		if(type.equals("toast"))mode=ModeJson.TOAST;
		else		
		if(type.equals("alert"))mode=ModeJson.ALERT;
		else		
		if(type.equals("not_login"))mode=ModeJson.NOT_LOGIN;
		else
		if(type.equals("succeed"))mode=ModeJson.SUCCEED;
		else
		if(type.equals("confirm"))mode=ModeJson.CONFIRM;
		else
		if(type.equals("back"))mode=ModeJson.BACK;
		return mode;
	}
	/**
	 * 按照给定的参数规则，生成MD5结果
	 * @param params
	 */
	public static final String MD5FormatParam(List<ParamsInfo> params)
	{
		String[] keys=new String[params.size()];
		String resultStr="";
		for (int i = 0; i < params.size(); i++) {
			keys[i]=params.get(i).getKey();
		}		
		// Only the values go into the string, ordered by sorted key: params b=2 and a=1 give keys
		// [a, b] and the string "12" before the suffix.
		Arrays.sort(keys);
		for (String key : keys) {
			for (int i = 0; i < params.size(); i++) {
				if(params.get(i).getKey().equals(key)){
					resultStr+=params.get(i).getValue();
				}
			}
		}
			
		resultStr+="MD5_SALT_PLACEHOLDER";
		resultStr=HttpJsonUtil.encryptionByMd5(resultStr);
		return resultStr;
	}
	
	
	
}
