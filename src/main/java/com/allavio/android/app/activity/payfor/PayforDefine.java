/*
 * Sends a payment outcome as a broadcast limited to the app's own package, and holds the intent
 * keys and request constants the payment screens share. setPayResult writes the extras that
 * PayforRecever reads back under the same keys.
 */
package com.allavio.android.app.activity.payfor;

import android.content.Context;
import android.content.Intent;

import app.util3.NumberUtils;

public class PayforDefine {
	//支付结果的广播
	public static final String ACTION="com_allavio_android_payfor";
	public static final String RESULT="payfor_result";
	public static final String RESULT_MSG= "payfor_result_msg";
	public static final String RESULT_MONEY="payfor_result_money";



	public static void setPayResult(Context context,boolean isok,String message,String money){
		// A null context sends nothing, so no listener is told of the result.
		if(context!=null){
			Intent intent = new Intent(ACTION);
			// Setting the package keeps receivers in other apps from getting the result.
			intent.setPackage(context.getPackageName());
			intent.putExtra(RESULT, isok);
			intent.putExtra(RESULT_MSG,message);
			// The amount is stored as a float, not a string, so a receiver must read it with
			// getFloatExtra.
			intent.putExtra(RESULT_MONEY,NumberUtils.parseFloatOrDefault(money,0F));
			context.sendBroadcast(intent);
		}
	}

	public static final String URL_INIT_PAY="appmall/account.html?do=getPaytype";
	public static final String STR_PARAM_TITLE="str_param_title";
	public static final String STR_PARAM_CONTENT="str_param_content";
	public static final String STR_PARMETER_OID="";
	public static final String STR_PARMETER_NEED_PAY="need_pay";//本次支付需要支付多少
}
