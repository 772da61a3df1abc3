/*
 * Stores cookies as name, value and domain rows in the cookie table of a SQLite database and reads
 * them back as EntityMyCookie objects. getInstance lazily creates one shared instance holding the
 * handle from SqlLiteHelper. addCookie removes any row with the same name before inserting. The
 * query methods return cursors that isExist and getAllCookieToArray close after use. When no
 * database handle was obtained, each operation returns false or null, or adds nothing.
 */
package com.allavio.android.app.api.http.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.allavio.android.app.api.http.entity.EntityMyCookie;
import com.allavio.android.app.db.SqlLiteHelper;

import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * 操作coolie  db的结构
 *
 *
 */
public class CookieSql {

    /**
     * Set lazily by getInstance; the public constructor bypasses it.
     */
    public static CookieSql instance;
    private SQLiteDatabase mSQLiteDatabase;

    public CookieSql(Context context) {
        super();

        // A null handle is tolerated, since each method checks mSQLiteDatabase before use.
        mSQLiteDatabase = SqlLiteHelper.getIntance(context).getDatabase();
    }

    /**
     * Only the context of the call that creates the instance is used; later calls ignore their
     * context.
     */
    public static synchronized CookieSql getInstance(Context context) {
        if (instance == null) {
            synchronized (CookieSql.class) {
                if (instance == null) {
                    instance = new CookieSql(context);
                }
            }
        }
        return instance;
    }

    /**
     * 清空所有Cookies
     */
    public boolean ClearCookie() {
        Log.d(CookieSql.class.getSimpleName(), "清空所有Cookies！");
        String[] keys = new String[]{"X15t_PET_TYPE"};
        // Deletes every row whose key differs from the one listed above, so that single cookie
        // survives a clear. Returns true only if at least one row was removed, so an already empty
        // table gives false.
        if (mSQLiteDatabase != null && mSQLiteDatabase.delete(CookieTableDefine.COOKIE_TABLE_NAME, CookieTableDefine.COOKIE_KEY + "!=?", keys) > 0) {
            return true;
        }
        return false;
    }

    /**
     * 添加coolie  当同一个网址产生的cookie相同的时候 就会更新  name：cookies的名字
     */
    public final synchronized boolean addCookie(EntityMyCookie bean) {
        // Replaces by name: an existing row with this name is deleted first. Domain plays no part
        // in the match, so a same-named cookie from another domain is also replaced.
        if (isExist(bean.getName())) {
            // 已经有了，先删除
            deleteCookie(bean.getName());
        }
        ContentValues values = new ContentValues();
        values.put(CookieTableDefine.COOKIE_KEY, bean.getName());
        values.put(CookieTableDefine.COOKIE_VALUE, bean.getValue());
        values.put(CookieTableDefine.COOKIE_DOMAIN, bean.getDomain());
        // insert returns the new row id, or -1 on error, so only a positive id counts as success.
        if (mSQLiteDatabase != null && mSQLiteDatabase.insert(CookieTableDefine.COOKIE_TABLE_NAME, null, values) > 0) {
            return true;
        }
        return false;
    }

    public final synchronized boolean deleteCookie(String cookieKey) {
        String[] keys = new String[]{cookieKey};
        // Returns true only when at least one row with this key was deleted; a missing key gives
        // false.
        if (mSQLiteDatabase != null && mSQLiteDatabase.delete(CookieTableDefine.COOKIE_TABLE_NAME, CookieTableDefine.COOKIE_KEY + "=?", keys) > 0) {
            return true;
        }
        return false;
    }

    /**
     * 根据 key  判断是否存在
     */
    public final boolean isExist(String cookieKey) {
        Cursor cursor = queryCookieByKey(cookieKey);
        if (cursor != null) {
            try {
                // Any matching row means the cookie exists. The finally block closes the cursor on
                // both the true and false paths.
                if (cursor.moveToFirst()) {
                    return true;
                }
            } finally {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * 查询所有的cookies，放入Array中
     */
    public final void getAllCookieToArray(List<Cookie> cookies) {
        // 查询获取Cookie
        Cursor cursor = queryAllCookies();
        // Rows are appended to the caller's list without clearing it. A null list or empty table
        // adds nothing, but the cursor is still closed below.
        if (cursor != null && cursor.getCount() > 0 && cookies != null) {
            // A new cursor sits before the first row, so moveToNext visits every row starting with
            // the first.
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(CookieTableDefine.COOKIE_KEY));
                String value = cursor.getString(cursor.getColumnIndex(CookieTableDefine.COOKIE_VALUE));
                String domain = cursor.getString(cursor.getColumnIndex(CookieTableDefine.COOKIE_DOMAIN));
                cookies.add(new EntityMyCookie(name, value, domain));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * 查询所有的cookies
     *
     * @return
     */
    public final Cursor queryAllCookies() {
        if (mSQLiteDatabase != null) {
            // Returns all columns and all rows in no set order; the caller must close the returned
            // cursor.
            Cursor cursor = mSQLiteDatabase.query(CookieTableDefine.COOKIE_TABLE_NAME, null, null, null, null, null, null);
            return cursor;
        }
        return null;
    }

    /**
     * 根据key查找cookie
     *
     * @param cookieKey
     * @return
     */
    public final Cursor queryCookieByKey(String cookieKey) {
        String[] keys = new String[]{cookieKey};
        if (mSQLiteDatabase != null) {
            // The key is bound as a selection argument, and the caller owns and must close the
            // returned cursor.
            Cursor cursor = mSQLiteDatabase.query(CookieTableDefine.COOKIE_TABLE_NAME, null, CookieTableDefine.COOKIE_KEY + "=?", keys, null, null, null);
            return cursor;
        }
        return null;
    }

}
