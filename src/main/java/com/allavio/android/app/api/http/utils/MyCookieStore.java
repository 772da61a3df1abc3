/*
 * Keeps an in-memory list of HttpClient cookies that mirrors a CookieSql table. The constructor
 * loads the stored cookies into the list, addCookie replaces an entry with the same name and
 * domain and writes it through to the database, and clear empties both. A single shared instance
 * is created lazily by getInstance. getNativeCookie turns the list into a JSON string. syncCookies
 * copies the cookies into the WebView CookieManager, and removeSessionCookie wipes that manager;
 * both flush on Lollipop and later and use CookieSyncManager.sync before it.
 */
package com.allavio.android.app.api.http.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.allavio.android.app.api.http.entity.EntityMyCookie;
import com.allavio.android.app.api.http.sql.CookieSql;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主要实现内容
 * (1)从本地将对应的项目cookie读取出来
 * (2)对多本地Cookie进行保存
 * (3)对多与特殊的Cookie进行分别处理与对接
 */
public class MyCookieStore implements CookieStore {
    /**
     * The working copy of the cookies. getCookies hands out this same list, so callers see and
     * affect the live contents.
     */
    protected final List<Cookie> cookies = new ArrayList<Cookie>();
    public static MyCookieStore instance;
    protected CookieSql sqlManagers;
    private Context mContext;
    /**
     * Hands the list to CookieSql.getAllCookieToArray, so cookies stored earlier are present as
     * soon as the store is built.
     */
    public MyCookieStore(Context cx){
        this.mContext = cx;
        sqlManagers = CookieSql.getInstance(cx);
        sqlManagers.getAllCookieToArray(cookies);
    }
    /**
     * A synchronized lazy singleton. Once the instance exists, the Context given to later calls is
     * ignored, and the store keeps the first Context it was given.
     */
    public static synchronized MyCookieStore getInstance(Context cx){
        if(instance == null){
            instance = new MyCookieStore(cx);
        }
        return instance;
    }

    @Override
    public boolean clearExpired(Date date) {
        return false;
    }

    @Override
    public void clear() {
        if(isHasInfos()) /*如果有对应的Cookie信息*/{
            cookies.clear();
        }
        if(sqlManagers != null){
            Log.d(MyCookieStore.class.getSimpleName(),"清除所有Cookie："+sqlManagers.ClearCookie());
        }
    }
    @Override
    public synchronized void addCookie(Cookie cookie) {
        int index = exist(cookie);
        if(index >= 0){
            cookies.remove(index);
        }
        if(cookie.isExpired(new Date())){
            sqlManagers.deleteCookie(cookie.getName());
            return;
        }
        cookies.add(cookie);
        sqlManagers.addCookie(new EntityMyCookie(cookie.getName(),cookie.getValue(),cookie.getDomain()));
    }
    /**
     * Iterating over a copy keeps the loop valid even when the argument is this store's own list,
     * which addCookie removes from and appends to.
     */
    public final void addCookies(List<Cookie> _cookies){
        if(_cookies != null && !_cookies.isEmpty()){
            for(Cookie temp:new ArrayList<Cookie>(_cookies)){
                addCookie(temp);
            }
        }
    }
    /**
     * 判断Cookie是否已经存在
     * @param cookie
     * @return
     */
    public final synchronized int exist(Cookie cookie){
        if(isHasInfos()){
            for(int i=0;i<getSize();i++){
                if(cookies.get(i).getName().equals(cookie.getName())
                        && TextUtils.equals(cookies.get(i).getDomain(), cookie.getDomain())){
                    return i;
                }
            }
        }
        return -1;
    }
    @Override
    public synchronized List<Cookie> getCookies() {
        if(cookies != null && !cookies.isEmpty()){
            for(Cookie cookie:cookies){
            }
        }
        return cookies;
    }
    /**
     * 坚持当前是否有对应的Cookie信息
     * @return
     */
    public boolean isHasInfos(){
        if(cookies != null && !cookies.isEmpty()){
            return true;
        }
        return false;
    }
    /**
     * 获取对应的Cookie信息个数
     */
    public int getSize(){
        return isHasInfos()?cookies.size():0;
    }

    /**
     * 删除所有的Cookie
     *
     * @param context
     */
    public void removeSessionCookie(final Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 获取原生Cookie
     * @return
     */
    public String getNativeCookie(){
        String result = "";

        List<Cookie> mCookies = getCookies();
        try{
            JSONArray cookiesArray = new JSONArray();
            if(mCookies != null && !mCookies.isEmpty()){
                JSONObject item;
                for(Cookie cookie:mCookies){
                    item = new JSONObject();
                    item.put("name",cookie.getName());
                    item.put("value",cookie.getValue());
                    item.put("domain",cookie.getDomain());
                    cookiesArray.put(item);
                }
                result = cookiesArray.toString();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }
    /**
     * 同步Cookie到WebView中
     * @param context
     * @param url
     */
    public void syncCookies(Context context, WebView webView, String url) {
        if(context != null && webView != null && !TextUtils.isEmpty(url)){
            try{
                android.webkit.CookieSyncManager.createInstance(context);
                android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                if (isHasInfos()) {
                    for (int i = 0; i < getSize(); i++) {
                        Cookie cookie = cookies.get(i);
                        if (cookie != null && !"dev".equals(cookie.getName())) {
                            String cookieValue = String.format("%s=%s;domain=%s;path=%s", cookie.getName(), cookie.getValue(), cookie.getDomain(),cookie.getPath());
                            Log.d(MyCookieStore.class.getSimpleName(),"正在同步Cookie到WebView："+cookie.getName());
                            cookieManager.setCookie(cookie.getDomain(), cookieValue);
                        }
                    }
                }
                //将需要同步的Cookie同步/
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // setAcceptThirdPartyCookies exists only from Lollipop on, so it is applied
                    // only on that branch and only to the given WebView.
                    cookieManager.setAcceptThirdPartyCookies(webView,true);
                    CookieManager.getInstance().flush();
                } else {
                    CookieSyncManager.getInstance().sync();
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }

    }
}
