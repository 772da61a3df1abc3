/*
 * Keeps the site's login cookies in a static name-to-value map backed by the SqlManager cookie
 * table. The singleton loads the table when it is created. setCookie writes each received cookie
 * to both the map and the table, and getCookies reloads the map from the table and renders it as a
 * Cookie header string.
 */
package com.allavio.android.app.basic.http.util;

import com.allavio.android.app.util.db.SqlManager;
import com.allavio.android.app.entity.system.CookieInfo;

import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;

/**用来保存网页端的登录Cookie*/
public class MyCookieUtil {
	public static MyCookieUtil instance=null;
	public static HashMap<String, String> Cookies; 
	

	public SqlManager sqlManagers;
	public MyCookieUtil() {
		super();
		sqlManagers=SqlManager.getInstance();
		Cookies=new HashMap<String, String>();
		HashMap<String, String> cookieMap=sqlManagers.getCookies();
		
		if(cookieMap!=null && !cookieMap.isEmpty()){
			Cookies.putAll(cookieMap);
		}
	}
	
	/**
	 * Synchronized so that concurrent first calls build a single instance; the constructor's table
	 * load happens only at that point.
	 */
	public synchronized static MyCookieUtil getInstance(){
		if(instance==null){
			instance=new MyCookieUtil();			
		}
		return instance;
	}
	
	
	/**获得Cookies*/
	public String getCookies(){		
		Cookies=sqlManagers.getCookies(); // the cookie table as it stands now, which the current MyCookieStore keeps too (a later login's session)
		StringBuilder builder=new StringBuilder();
		// Each entry becomes name=value; so two cookies give for example "a=1;b=2;" with a
		// trailing semicolon, and the order follows the HashMap, which is not defined.
		for(String key: Cookies.keySet()){
			builder.append(key).append("=").append(Cookies.get(key)).append(";");
		}
		return builder.toString();
	}
	
	/**
	 * 加入一个标准的Cookie
	 * @param cookies
	 */
	public void setCookie(List<Cookie> cookies){
		if(cookies==null || cookies.isEmpty()) return;
		String key,val;
		for(int i=0;i<cookies.size();i++){
			key=cookies.get(i).getName();
			val=cookies.get(i).getValue();
			Cookies.put(key, val);
			sqlManagers.saveCookie(new CookieInfo(key, val));
		}
	}
	

}
