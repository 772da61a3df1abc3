package com.allavio.android.app.base.utils;

import android.text.TextUtils;
import android.util.Log;

import app.config.SwitchConfig;
import com.orhanobut.logger.Logger;

/**
 * Log输出类
 */
public class EpetLog {

	public static final String TAG = "fang_com";
	
	public static final String TAG_PULL_REFRESH = "pull_refresh";
	
	public static final String TAG_LIFE = "fang_life";
	
	public static final String TAG_JSON = "fang_json";
	
	public static final String TAG_ERROR = "fang_error";
	
	public static final String TAG_JPUSH = "PushMessageReceiver";


    /**
	 * 通用输出
	 * @param msg 信息
	 */
	public static void w(String msg) {
		if (SwitchConfig.getInstance().isAdmin()) {
			Log.i(TAG, msg);
		}
	}
	
	public static void wLife(String msg) {
		if (SwitchConfig.getInstance().isAdmin()) {
			Log.d(TAG_LIFE, msg);
		}
	}
	
	public static void dJson(String url,String result){
		if (SwitchConfig.getInstance().isAdmin()){
			Log.d(TAG_JSON, url);
			Log.d(TAG_JSON, "XHttpUtils请求结果:"+result);
			// Empty results log an error line through Logger; otherwise Logger pretty-prints the
			// text as JSON.
			if(TextUtils.isEmpty(result)){
				Logger.e("无数据");
			}else {
				Logger.json(result);
			}
		}
	}
	/*
	 * unicode解码
	 */
	public static String convert(String utfString){
	    StringBuilder sb = new StringBuilder();
	    int i = -1;
	    int pos = 0;
	     
	    while((i=utfString.indexOf("\\u", pos)) != -1){
	        sb.append(utfString.substring(pos, i));
	        if(i+5 < utfString.length()){
	            pos = i+6;
	            sb.append((char)Integer.parseInt(utfString.substring(i+2, i+6), 16));
	        } else {
	            pos = i;
	            break;
	        }
	    }
	    sb.append(utfString.substring(pos));
	     
	    return sb.toString();
	}
	public static void wjpush(String msg) {
		if (SwitchConfig.getInstance().isAdmin()) {
			Log.d(TAG_JPUSH, msg);
		}
	}
	
	public static void wrefresh(String msg) {
		if (SwitchConfig.getInstance().isAdmin()) {
			Log.d(TAG_PULL_REFRESH, msg);
		}
	}

	/**
	 * 错误输出
	 * @param msg 信息
	 */
	public static void error(String msg) {
		// Logs at verbose level whether or not admin mode is on.
		Log.v(TAG_ERROR, msg);
	}
}
