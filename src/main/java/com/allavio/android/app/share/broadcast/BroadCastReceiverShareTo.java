/*
 * Receives share-result broadcasts and forwards their extras to one listener set through
 * setShareToListener. With no listener or a null intent, the broadcast is dropped after the
 * analytics hook.
 */
package com.allavio.android.app.share.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class BroadCastReceiverShareTo extends BroadcastReceiver {
	private OnShareToListener shareToListener;
	@Override
	public void onReceive(Context context, Intent intent) {
		// Runs first, before the null checks, so every delivered broadcast is reported to the
		// analytics helper.
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
		if(intent!=null&&shareToListener!=null){
			// A missing "result" extra reads as false, so an absent flag is reported as a failed
			// share.
			boolean result=intent.getBooleanExtra("result",false);
			String shareType=intent.getStringExtra("type");
			String typeName=intent.getStringExtra("typeName");
			String message=intent.getStringExtra("message");
			shareToListener.shareToResult(result,shareType, typeName, message);
		}
	}
	public void setShareToListener(OnShareToListener shareToListener) {
		this.shareToListener = shareToListener;
	}
	
	public interface OnShareToListener{
		public void shareToResult(boolean result,String shareType,String typeName,String message);
	}
}
