/*
 * Receives the payment-result broadcast built by PayforDefine.setPayResult and passes its success
 * flag, message and amount to a registered PayResultListener. If no listener is set when the
 * broadcast arrives, the result is only logged.
 */
package com.allavio.android.app.activity.payfor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.allavio.android.app.library.pay.utils.PayResultListener;
import com.allavio.android.app.util.AppLog;

public class PayforRecever extends BroadcastReceiver {
	private PayResultListener payforListener;
	private void setResult(boolean isok,String message,String money){
		if(payforListener!=null){
			payforListener.PayforResult(isok,message,money);
		}else{
			AppLog.log("");
		}
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		boolean ok = intent.getBooleanExtra(PayforDefine.RESULT, false);
		String message = intent.getStringExtra(PayforDefine.RESULT_MSG);
		// A missing flag reads as false and a missing amount as 0.0, which is passed on as the
		// string "0.0".
		float money=intent.getFloatExtra(PayforDefine.RESULT_MONEY, 0F);
		setResult(ok,message,String.valueOf(money));
	}
	public void setPayResultListener(PayResultListener payListener){
		this.payforListener=payListener;
	}

}
