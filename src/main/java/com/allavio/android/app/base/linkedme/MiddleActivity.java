/*
 * Handles a deep-link launch: it reads the link properties parcel stored under "lmLinkProperties"
 * in the launching intent and logs its channel, control parameters, link and new-user flag. Every
 * control parameter is copied into one JSON object. The "linkedPam" and "linkedCookie" parameters
 * also update a static config field and the app's cookie store. The JSON then goes to startPage,
 * either at once or after a delay if the app has not started yet. The activity finishes itself at
 * the end of onCreate in every path.
 */
package com.allavio.android.app.base.linkedme;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.api.http.entity.EntityMyCookie;
import com.allavio.android.app.api.http.utils.MyCookieStore;
import app.config.AppConfig;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.utils.EpetLog;
import com.microquation.linkedme.android.util.LinkProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.cookie.Cookie;

public class MiddleActivity extends Activity {
	
	/**
	 * Turns the collected parameters back into a JSON string for EntityAdvInfo, whose Go call gets
	 * this activity as its context; onCreate calls it directly or from the delayed runnable.
	 */
	private void startPage(JSONObject obj){
		EntityAdvInfo adv = new EntityAdvInfo(obj.toJSONString());
		adv.Go(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 透传数据由LinkProperties类封装，可以按照固定的key找到对应的值
		if (getIntent() != null) {

            LinkProperties linkProperties = getIntent().getParcelableExtra(
                    "lmLinkProperties");
            
            if (linkProperties != null) {
            	
            	EpetLog.w("LinkedME-Demo,Channel " +linkProperties.getChannel());
            	EpetLog.w("LinkedME-Demo,control params " +linkProperties.getControlParams());
                EpetLog.w("LinkedME-Demo,link(深度链接) " +linkProperties.getLMLink());
                EpetLog.w("LinkedME-Demo,是否为新安装 "+linkProperties.isLMNewUser());
                //获取深度链接附带参数返回MAP
                HashMap<String,String> hashMap = linkProperties.getControlParams();
                String viewTag = hashMap.get("View");
				EpetLog.w("LinkedME-Demo,view " +viewTag);
                Set<Map.Entry<String, String>> set = hashMap.entrySet();
				//将所有参数和值存入JSON，用于页面跳转
				if (set == null || set.isEmpty()) {
					// With no control parameters there is nothing to route to, so the activity
					// closes before any cookie or page work is done.
					finish();
					return;
				}

				Iterator<Map.Entry<String, String>> it = set.iterator();
				JSONObject params = new JSONObject();

				// Every entry is copied into params, whatever its key; for example {View=a,
				// utm_type=b} becomes a JSON object holding both keys.
				while (it.hasNext()) {
					Map.Entry<String, String> entry = it.next();
					String key = entry.getKey();
					String value = entry.getValue();
					if (!TextUtils.isEmpty(key)) {
						if (key.startsWith("utm_") && !"utm_fromway".equals(key)) {
							if ("utm_type".equals(key)) {
							}
						}
					}

					params.put(key, value);
					EpetLog.w("key======="+ key +",value========="+ value);
				}//end while

				if (hashMap.containsKey("param")) {
					String param = hashMap.get("param").toString();
				}

				if (hashMap.containsKey("linkedPam")) {
					// The value goes into a static field on AppConfig, so it stays visible to
					// other code after this activity closes.
					AppConfig.emptyText = hashMap.get("linkedPam").toString();
				}

				if (hashMap.containsKey("utm_fromway")) {
					String param = hashMap.get("utm_fromway").toString();
				}


				if (hashMap.containsKey("utm_type")) {
					String param = hashMap.get("utm_type").toString();
				}

				if (hashMap.containsKey("linkedCookie")) {
					String cookie = hashMap.get("linkedCookie");
					// A null or empty value adds nothing; otherwise a single cookie named
					// "linkedCookie" goes into the app-wide cookie store singleton.
					if (!TextUtils.isEmpty(cookie)) {
						List<Cookie> cookieList = new ArrayList<Cookie>();
						cookieList.add(new EntityMyCookie("linkedCookie", cookie, ".storefront.example"));
						MyCookieStore cookieStore = MyCookieStore.getInstance(getApplicationContext());
						cookieStore.addCookies(cookieList);
					}
				}

				// 应用尚未启动时延迟跳转
				if (!BasicApplication.startedApp) {
					// While BasicApplication.startedApp is false, the page opens 5500 ms later
					// through a Handler on the current (main) thread; the finish() below still
					// runs at once.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							startPage(params);
						}
					}, 5500);
				} else {
					startPage(params);
				}
            }
        }

		// 将MiddleActivity关闭掉
		finish();
	}
}
