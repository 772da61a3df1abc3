package com.allavio.android.app.third.jpush;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.util.text.StringSplitter;

/**
 * Opens the target of a push message. The older push "handler" is "mode|param" and goes where an
 * EntityAdvInfo of that mode and param goes (ManagerRoute).
 */
public class JPushHelper {

	public static void handle(Context context, String handler) {
		if (TextUtils.isEmpty(handler))
			return;
		String[] parts = StringSplitter.split(handler, '|');
		if (parts == null || parts.length == 0)
			return;
		new EntityAdvInfo(parts[0], parts.length > 1 ? parts[1] : "").Go(context);
	}
}
