/*
 * Keeps the session cookies as name/value pairs in a static map shared by every instance, and also
 * writes them to a database through SqlManagers on a background task. setCookie takes the cookies
 * from the HTTP client and updates both; getCookies and addCookies format the map as a
 * "name=value;" header for the next request.
 */
package com.allavio.android.app.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.allavio.android.app.entity.system.CookieInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;

/**
 * 自定义cookie管理类
 */
public class MyCookie {
    public static MyCookie instance=null;
    /**
     * Static, so shared by all instances; a later cookie with the same name replaces the stored
     * value.
     */
    public static HashMap<String,String> Cookies=new HashMap<String,String>();
    public SqlManagers sqlManagers;
    public static synchronized MyCookie getInstance(Context context){
        if(instance==null){
            instance=new MyCookie(context);
        }
        return instance;
    }
    public MyCookie(Context context){
        sqlManagers=SqlManagers.getInstance(context);
    }
    public void setCookie(List<Cookie> cookies){
        // An empty list changes nothing and starts no database task.
        if(!cookies.isEmpty()){
            // The database write runs off the UI thread, while the map update below happens at
            // once, so getCookies sees the new values before the write finishes.
            new SaveCookieAsync(cookies).execute();
            for (int i = 0; i < cookies.size(); i++) {
                Cookies.put(cookies.get(i).getName(), cookies.get(i).getValue());
            }
        }
    }
    /**
     * 为post请求添加cookie
     * @param request post请求
     */
    public void addCookies(HttpPost request){
        // Pairs follow HashMap iteration order, not insertion order: {a=1,b=2} may give "a=1;b=2;"
        // or "b=2;a=1;". An empty map adds an empty cookie header.
        StringBuilder sb=new StringBuilder();
        Set<String> iter=Cookies.keySet();
        Iterator<String> i=iter.iterator();
        while(i.hasNext()){
            String key=i.next();
            String val=Cookies.get(key);
            sb.append(key);
            sb.append("=");
            sb.append(val);
            sb.append(";");
        }
        request.addHeader("cookie", sb.toString());
    }
    /**
     * Same format as addCookies, returned as a string; AfinalHttpUtil puts it in its cookie
     * header.
     */
    public String getCookies(){
        StringBuilder sb=new StringBuilder();
        Set<String> iter=Cookies.keySet();
        Iterator<String> i=iter.iterator();
        while(i.hasNext()){
            String key=i.next();
            String val=Cookies.get(key);
            sb.append(key);
            sb.append("=");
            sb.append(val);
            sb.append(";");
        }
        return sb.toString();
    }
    //===========================自定义方法===========================
    /**
     * 增加或修改sql数据库
     * @param cookies cookie集合
     */
    public void addSql(List<Cookie> cookies){
        if(!cookies.isEmpty()){
            for (int i = 0; i < cookies.size(); i++) {
                CookieInfo cookieInfo=new CookieInfo();
                cookieInfo.setKey(cookies.get(i).getName());
                cookieInfo.setValue(cookies.get(i).getValue());
                // The result of insertCookie is only logged.
                boolean result=sqlManagers.insertCookie(cookieInfo);
                if(result){
                    Log.d("","添加");
                }
            }
        }
    }
    /**
     * Holds the list given at creation; doInBackground ignores its parameters and saves that list.
     */
    class SaveCookieAsync extends AsyncTask<Object, Object, Object>{
        private List<Cookie> cookies;
        public SaveCookieAsync(List<Cookie> cookies){
            this.cookies=cookies;
        }
        @Override
        protected Object doInBackground(Object... params) {
            addSql(cookies);
            return null;
        }
    }
}
