/*
 * Static helpers that start an Activity either by class or by action string, optionally with an id
 * extra, and that send a mode and param pair either to the web route helper or to ManagerRoute.
 */
package com.allavio.android.app.base.target;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.allavio.android.app.base.entity.EntityWebParam;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.utils.route.WebRouteUtil;

/**
 * Intent
 * 
 */
public class MyIntent {
	public static void intent(Context context,Class<?> cls){
		intent(context, cls, null);
	}
	public static void intent(Context context,Class<?> cls,String id){
		// A null context or class makes the call do nothing.
		if (context != null && cls != null) {
			Intent intent=new Intent(context, cls);
			// A null or empty id is left out, so the started screen gets no id extra at all.
			if (!TextUtils.isEmpty(id)) {
				intent.putExtra("id", id);
			}
			context.startActivity(intent);
		}
	}
	
	public static void intent(Context context,String action){
		intent(context, action, null);
	}
	public static void intent(Context context,String action,String id){
		if (context != null && !TextUtils.isEmpty(action)) {
			Intent intent=new Intent(action);
			if (!TextUtils.isEmpty(id)) {
				intent.putExtra("id", id);
			}
			context.startActivity(intent);
		}
	}
	
	public static void intentO(Context context,String mode,String param){
		if (context != null && !TextUtils.isEmpty(mode)) {
			// Only the mode web opens a web page; any other non-empty mode goes to ManagerRoute
			// with an empty site string.
			if ("web".equals(mode)) {
				WebRouteUtil.jumpWebPage(context, new EntityWebParam(param),"");
			} else {
				ManagerRoute.jump(context, mode, param,"");
			}
		}
	}
}
