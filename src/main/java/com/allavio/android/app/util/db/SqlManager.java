/*
 * Lazily created singleton that reads and writes cookies through the shared CookieSql store and
 * exposes them as a name-to-value map.
 */
package com.allavio.android.app.util.db;

import com.allavio.android.app.api.http.entity.EntityMyCookie;
import com.allavio.android.app.api.http.sql.CookieSql;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.entity.system.CookieInfo;

import org.apache.http.cookie.Cookie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 网页登录 Cookie 的本地保存（与网络请求共用 Cookie 表）
 */
public class SqlManager {
    private static SqlManager instance;
    private final CookieSql cookieSql;

    private SqlManager() {
        cookieSql = CookieSql.getInstance(BasicApplication.getMyContext());
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the constructor takes
     * its context from BasicApplication.getMyContext.
     */
    public static synchronized SqlManager getInstance() {
        if (instance == null) {
            instance = new SqlManager();
        }
        return instance;
    }

    /**
     * 所有保存的 Cookie：名称 -> 值
     */
    public HashMap<String, String> getCookies() {
        List<Cookie> cookies = new ArrayList<Cookie>();
        cookieSql.getAllCookieToArray(cookies);
        HashMap<String, String> map = new HashMap<String, String>();
        // Cookies that share a name overwrite one another in the map, so the last one read wins
        // and duplicates collapse to one entry.
        for (Cookie cookie : cookies) {
            map.put(cookie.getName(), cookie.getValue());
        }
        return map;
    }

    public boolean saveCookie(CookieInfo info) {
        // Stores the key and value with an empty third argument and returns CookieSql's success
        // flag.
        return cookieSql.addCookie(new EntityMyCookie(info.getKey(), info.getValue(), ""));
    }
}
