/*
 * Holds HTTP cookies in an in-memory list that serves as the HttpClient CookieStore, copies them
 * into the WebView cookie manager, and exports them as JSON. addCookie replaces any held cookie
 * with the same name, domain and path, drops expired ones, and hands each kept cookie to
 * sqlManagers. getCookies is what the HTTP client reads back. syncCookies writes the list into the
 * WebView store for one page address, removeSessionCookie wipes that store, and getNativeCookie
 * turns the list into a JSON string.
 */
package com.allavio.android.app.api.http.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.allavio.android.app.api.basic.BasicEntity;
import com.allavio.android.app.api.basic.BasicManager;
import com.allavio.android.app.api.http.entity.EntityMyCookie;
import com.allavio.android.app.g.f_2;
import com.allavio.android.app.g.h.b;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyCookieStore extends BasicManager implements CookieStore {

    public static MyCookieStore instance = null;
    protected final List<Cookie> cookies = new ArrayList<Cookie>();
    protected b sqlManagers;//cookie缓存信息

    public MyCookieStore() {
        this.sqlManagers = b.a();
        sqlManagers.a(cookies);
    }

    /**
     * 获取管理类实例
     * @return
     */
    public static synchronized MyCookieStore getInstance() {
        if (instance == null)
            instance = new MyCookieStore();
        return instance;
    }

    /***
     * 检测当前是否存在记录
     *
     * @return
     */
    @Override
    public boolean isHasInfos()
    {
        return (cookies != null) && (!cookies.isEmpty());
    }

    /**
     * 获取记录的数目
     *
     * @return
     */
    @Override
    public int getSize()
    {
        return isHasInfos() ? cookies.size() : 0;
    }

    @Override
    public List<? extends BasicEntity> getInfos() {
        return null;
    }
    @Override
    public List<Cookie> getCookies() {
        if (cookies != null && !cookies.isEmpty()){
            for (Cookie c : cookies){
                Log.d(MyCookieStore.class.getSimpleName(),"上传-----》cookieName:"+c.getName()+"======="+c.getDomain());
            }
        }
        return cookies;
    }
    /**
     * 添加一个Cookie
     */
    public void addCookie(Cookie cookie) {
        f_2.a("即将保存Cookie("+cookie.getName()+")"+cookie.getDomain());
        Log.d(MyCookieStore.class.getSimpleName(),"下发-----》cookieName:"+cookie.getName()+"======="+cookie.getDomain());
        // Removal comes before the expiry check, so an expired cookie with the same name, domain
        // and path deletes the held one and is not kept itself.
        final int exist = exist(cookie);
        if (exist >= 0)
            cookies.remove(exist);
        if (cookie.isExpired(new Date()))
            return;
        cookies.add(cookie);
        sqlManagers.a(new EntityMyCookie(cookie.getName(),cookie.getValue(),cookie.getDomain()));
    }

    /***
     * 批量添加Cookie信息
     *
     * @param cookieList
     */
    public final void addCookies(List<Cookie> cookieList) {
        if (cookieList == null || cookieList.isEmpty())
            return;
        for (Cookie cki : cookieList)
        {
            addCookie(cki);
        }
    }

    @Override
    public boolean clearExpired(Date date) {
        return false;
    }

    public final int exist(final Cookie cookie) {
        // Size is read once before the loop. A null path on either side counts as "/", so a cookie
        // with no path matches one set for "/". Names compare case-sensitively, and domains
        // compare with TextUtils.equals, so two null domains match.
        final int sizes = getSize();
        if (isHasInfos())
            for (int i = 0; i < sizes; i++)
                if (cookies.get(i).getName().equals(cookie.getName())
                        && TextUtils.equals(cookies.get(i).getDomain(), cookie.getDomain())
                        && TextUtils.equals(pathOf(cookies.get(i)), pathOf(cookie)))
                    return i;
        return -1;
    }

    private static String pathOf(Cookie c) {
        String p = c.getPath();
        return p == null ? "/" : p;
    }

    @Override
    public void clear() {
        if (isHasInfos())
        cookies.clear();
        if(sqlManagers!=null)
            f_2.a("清除所有Cookie："+sqlManagers.c());
    }

    @Override
    public void onDestory() {}

    /**
     * 同步Cookie到WebView
     */
    public void syncCookies(Context context,WebView webView,String url_main)
    {
        if (context == null || webView==null || TextUtils.isEmpty(url_main))
            return;
        try
        {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (isHasInfos())
            {
                for (int i=0;i<getSize();i++)
                {
                    Cookie cookie = cookies.get(i);
                    // Cookies named "dev" are never copied to the WebView. Every other cookie is
                    // set against the single url_main address, with its own domain and path
                    // written into the cookie string.
                    if (cookie == null || "dev".equals(cookie.getName()))
                        continue;
                    String strCookie = String.format("%s=%s;domain=%s;path=%s",
                            cookie.getName(), cookie.getValue(), cookie.getDomain(), cookie.getPath());
                    f_2.a("正在同步Cookie到WebView：" + cookie.getName() + ";domain=" + cookie.getDomain());
                    cookieManager.setCookie(url_main, strCookie);//同步Cookie
                }
            }
            // From Lollipop the WebView is told to accept third-party cookies and the manager is
            // flushed to storage. Older versions push pending changes with CookieSyncManager.sync,
            // which needs the createInstance call made above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                cookieManager.setAcceptThirdPartyCookies(webView, true);
                CookieManager.getInstance().flush();
            } else
            {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
//移除WebView中的所有Cookie
    public void removeSessionCookie(Context context){
        // createInstance must run before CookieSyncManager.getInstance on older versions. Both
        // session and persistent cookies are removed from the WebView store, while this object's
        // own list is left as it is.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            CookieManager.getInstance().flush();
        } else
        {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 返回当前的原生Cookie信息
     * @return
     */
    public String getNativeCookie()
    {
        // getCookies also logs each cookie. The result is an empty string, not "[]", when there
        // are no cookies, and path is not exported; for example, one cookie gives
        // [{"name":..,"value":..,"domain":..}].
        List<Cookie> cookies=getCookies();
        String paramCookie="";
        try
        {
            JSONArray ar = new JSONArray();
            if (cookies != null && !cookies.isEmpty())
            {
                for (Cookie cookie : cookies)
                {
                    JSONObject jo = new JSONObject();
                    jo.put("name", cookie.getName());
                    jo.put("value", cookie.getValue());
                    jo.put("domain", cookie.getDomain());

                    ar.put(jo);
                }
                paramCookie=ar.toString();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return paramCookie;

    }


}
