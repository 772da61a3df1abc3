/*
 * Receives a LinkedME deep link, copies its control parameters into a JSON object and hands that
 * to EntityAdvInfo, whose Go call is given this activity. Along the way some parameters go to
 * static fields or helper calls, and a cookie may be added to MyCookieStore. When
 * TabActivity.instance is null the hand-off waits 5.5 s, otherwise it runs at once. Every path
 * through onCreate calls finish.
 */
package com.allavio.android.app.activity.linkedme;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.api.basic.BaseActivity;
import com.allavio.android.app.api.http.util.MyCookieStore;
import com.allavio.android.app.b.b_2;
import com.allavio.android.app.entity.ad.EntityAdvInfo;
import com.allavio.android.app.api.http.entity.EntityMyCookie;
import com.allavio.android.app.g.f_2;
import com.allavio.android.app.g.r;
import com.microquation.linkedme.android.util.LinkProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.cookie.Cookie;

/**
 * 这是一个中间Activity 用来转发 跳转到 真正的Activity
 */
public class MiddleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {

        	
            // Without the "lmLinkProperties" extra nothing is forwarded and the activity just
            // finishes below.
            LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
            if (null != linkProperties) {
                f_2.a("LinkedME-Demo,Channel " + linkProperties.getChannel());
                f_2.a("LinkedME-Demo,control params " + linkProperties.getControlParams());
                f_2.a("LinkedME-Demo,link(深度链接) " + linkProperties.getLMLink());
                f_2.a("LinkedME-Demo,是否为新安装 " + linkProperties.isLMNewUser());
                
                JSONObject objParemeter = new JSONObject();
                HashMap<String, String> params = linkProperties.getControlParams();

                String view = params.get("View");
                f_2.a("LinkedME-Demo,view " + view);

                Set<Map.Entry<String, String>> entrys = params.entrySet();

                // With no parameters there is nothing to forward, so the activity finishes and
                // returns early.
                if (null == entrys || entrys.isEmpty()) {
                    finish();
                    return;
                } else {
                    Iterator<Map.Entry<String, String>> it = entrys.iterator();
                    

                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                        String key = entry.getKey();
                        String value = entry.getValue();

                        // Keys starting with "utm_" go to r.a together with their value, except
                        // utm_fromway and utm_type, which are stored in r.a and r.b fields further
                        // down.
                        if (!TextUtils.isEmpty(key)) {
                            if (key.startsWith("utm_")) {
                                if (!"utm_fromway".equals(key) && !"utm_type".equals(key)) {
                                    r.a(key, value);
                                }
                            }
                        }
                        
                        // Every entry, whatever its key, is copied into the JSON that is
                        // forwarded.
                        objParemeter.put(key, value);
                        
                        f_2.a("key=======" + key + ",value=========" + value);
                    }
                    
                    if (params.containsKey("param")) {
                        String middlePage = params.get("param").toString();
                    }
                    
                    // The linkedPam value is kept in the static b_2.s.
                    if (params.containsKey("linkedPam")) {
                    	b_2.s = params.get("linkedPam").toString();
                    }

                    if (params.containsKey("utm_fromway")) {
                        String utm_fromway = params.get("utm_fromway").toString();
                        r.a = utm_fromway;
                    }
                    if (params.containsKey("utm_type")) {
                        String utm_type = params.get("utm_type").toString();
                        r.b = utm_type;
                    }

                    if (params.containsKey("linkedCookie")) {
                        String cookie = params.get("linkedCookie");
                        // An empty cookie value is skipped; otherwise it becomes a cookie named
                        // "linkedCookie" for the domain given here and is added to the shared
                        // cookie store.
                        if (!TextUtils.isEmpty(cookie)) {
                            List<Cookie> cookies = new ArrayList<Cookie>();
                            EntityMyCookie entittyCookie = new EntityMyCookie("linkedCookie", cookie, ".allavio.com");
                            cookies.add(entittyCookie);
                            MyCookieStore.getInstance().addCookies(cookies);
                        }
                    }
                    
                    // If TabActivity.instance is null, startPage runs 5.5 s later through a
                    // Handler on this thread; otherwise it runs right away.
                    if(TabActivity.instance == null){
                    	new Handler().postDelayed(new Runnable() {
                    		@Override
                    		public void run() {
                    			startPage(objParemeter);
                    		}
                    	}, 5500);
                    }else{
                    	startPage(objParemeter);
                    }
                }
            }
        }

        finish();
    }
    
    
    /**
	 * 启动广告页面
	 * @param objParemeter   广告data
	 */
	private void  startPage(JSONObject objParemeter){
		// The whole parameter map, serialized to a JSON string, is the data the EntityAdvInfo is
		// built from.
		EntityAdvInfo entityAdvInfo = new EntityAdvInfo(objParemeter.toJSONString());
		
		entityAdvInfo.Go(this);
	}
	
}
