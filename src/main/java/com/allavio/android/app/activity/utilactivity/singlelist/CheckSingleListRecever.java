package com.allavio.android.app.activity.utilactivity.singlelist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the choice of a single-choice list (BaseActivity.GoSingleList broadcasts it under the
 * list's action with the chosen position as extra "position") and passes it to the listener.
 */
public class CheckSingleListRecever extends BroadcastReceiver {

	private OnSingleCheckListener singleCheckListener;

	public void setSingleCheckListener(OnSingleCheckListener singleCheckListener) {
		this.singleCheckListener = singleCheckListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (singleCheckListener != null)
			singleCheckListener.Checked(intent.getAction(), intent.getIntExtra("position", 0));
	}
}
