/*
 * Keeps a SQLite database with two tables, one for saved login accounts and one for cookie
 * key/value rows. getInstance shares one helper, and the constructor opens the writable database
 * at once, so the file and both tables are created on first use and every method works through
 * that one handle. Account passwords go through AESHelper.Encrypt on insert and AESHelper.Decrypt
 * in getUsers. Query methods return raw Cursors, or null when the query throws, and
 * getCookiesToList and getCookiesToMap turn a cookie cursor into objects, giving null for an empty
 * one.
 */
package com.allavio.android.app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.allavio.android.app.entity.system.CookieInfo;
import com.allavio.android.app.entity.UserInfo;
import com.allavio.android.app.util.pwd.AESHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据库的处理类
 */
public class SqlManagers extends SQLiteOpenHelper {

    // The current SqlLiteHelper keeps EPETMALL.DB at version 8; this older user store at version 1 keeps a file of its own.
    public static final String DB_NAME = "EPETMALL_USERS.DB";
    // 数据版本
    public static final int VERSION = 1;
    /**
     * getInstance shares this object, but the public constructor can still create more helpers,
     * each opening its own handle.
     */
    public static SqlManagers instance = null;
    // 用户表名
    public static final String TABLE_NAME = "userinfo";
    // 用户id
    public static final String USERID = "id";
    // 用户名
    public static final String USERNAME = "username";
    // 用户的登录密码
    public static final String USERPWD = "userpwd";
    // 用户是否是自动登录
    public static final String ISAUTO = "isauto";
    // 用户是否保存了
    public static final String ISREMBER = "isrember";
    private SQLiteDatabase db;
    public static final String CREATE_TABLE = "create table " + TABLE_NAME
            + "(" + USERID + " integer primary key autoincrement," + USERNAME
            + " text," + USERPWD + " text, " + ISAUTO + " integer," + ISREMBER
            + " integer); ";

    // ************cookie表**************************
    // 表的名称
    public static final String COOKIE_TABLE_NAME = "CookieInfo";
    // 表的主键id
    public static final String COOKID = "cookid";
    // 表的values字段
    public static final String COOKVALUE = "cookvalue";
    // 表的key字段
    public static final String COOKKEY = "cookkey";
    /**
     * Cookie rows have no unique constraint on the key, so insertCookie appends rather than
     * replaces; ClearCookie empties the table so a fresh set can be written.
     */
    public static final String CREATE_COOKIE_TABLE = "create table "
            + COOKIE_TABLE_NAME + "(" + COOKID + " integer primary key autoincrement," + COOKKEY
            + " text," + COOKVALUE + " text) ";

    public synchronized static SqlManagers getInstance(Context context) {
        if (instance == null) {
            instance = new SqlManagers(context);
        }
        return instance;
    }

    public SqlManagers(Context context) {
        super(context, DB_NAME, null, VERSION);
        // Opening the database here runs onCreate or onUpgrade during construction, so the first
        // getInstance call does the disk work.
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_COOKIE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables, so saved accounts and cookies are lost rather than
        // migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + COOKIE_TABLE_NAME);
        onCreate(db);
    }

    // 插入数据
    public boolean insertUser(UserInfo userinfo) {
        // 创建ContentValues对象
        ContentValues value = new ContentValues();
        // No check is made for an existing user name, so inserting the same name twice gives two
        // rows; isExit can be checked first.
        value.put(USERNAME, userinfo.getUsername());
        value.put(USERPWD, AESHelper.Encrypt(userinfo.getUserpwd()));
        value.put(ISAUTO, userinfo.getIsAutoLogin());
        value.put(ISREMBER, userinfo.getRemenber());
        // insert返回的是新行的ID号
        return db.insert(TABLE_NAME, null, value) > 0;

    }

    // 删除数据
    public boolean deleteDate(String username) {
        String[] deleteCauesvalues = {username};
        return db.delete(TABLE_NAME, USERNAME + "=?", deleteCauesvalues) > 0;

    }

    // 删除数据
    public boolean UpdateData(String username) {
        String[] deleteCauesvalues = {username};
        // Deletes the rows for the user name exactly as deleteDate does, and nothing is updated.
        return db.delete(TABLE_NAME, USERNAME + "=?", deleteCauesvalues) > 0;

    }

    /**
     * 获取全部保存用户方法
     */

    public Cursor getAllUser() {
        Cursor cursor = null;
        try {
            // Returns every column of every row in no stated order; an exception leaves the result
            // null and is not logged.
            cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
        } catch (Exception e) {

        }

        return cursor;
    }

    /***
     * 判断用户是否保存
     */
    public boolean isExit(String username) {
        Cursor cursor = getUserByUsername(username);
        if (cursor == null)
            return false;
        // moveToFirst is true only when at least one row matches, which answers existence without
        // reading any column.
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;

    }

    /***
     * 查询用户语句
     */
    public Cursor getUserByUsername(String username) {
        String[] deleteCauesvalues = {username};
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, USERNAME + "=?", deleteCauesvalues, null, null, null);
        } catch (Exception e) {

        }

        return cursor;
    }

    /*********************************************
     * ******************cookie解决*****************
     *************************************************************/
    /***
     * 保存cookie信息
     */
    public boolean insertCookie(CookieInfo cookieInfo) {
        // 创建ContentValues对象
        ContentValues value = new ContentValues();
        value.put(COOKKEY, cookieInfo.getKey());
        value.put(COOKVALUE, cookieInfo.getValue());
        // insert返回的是新行的ID号
        return db.insert(COOKIE_TABLE_NAME, null, value) > 0;

    }

    /**
     * 清楚cookie表
     */
    public boolean ClearCookie() {
        // Returns false when the table was already empty, because no rows were deleted.
        return db.delete(COOKIE_TABLE_NAME, null, null) > 0;
    }

    /**
     * 获取全部保存的cookies方法
     */

    public Cursor getAllCookies() {
        Cursor cursor = null;
        try {
            cursor = db.query(COOKIE_TABLE_NAME, null, null, null, null, null, null);
        } catch (Exception e) {
        }

        return cursor;
    }

    /***
     * 从数据库查询的cookies信息塞入列表
     */
    public List<CookieInfo> getCookiesToList(Cursor cursor) {
        List<CookieInfo> list = new ArrayList<CookieInfo>();

        // The cursor must be non-null. No cookies gives null rather than an empty list, and the
        // cursor is left open for the caller.
        if (cursor.getCount() > 0) {
            CookieInfo info;
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                info = new CookieInfo();
                info.setKey(cursor.getString(cursor.getColumnIndex(COOKKEY)));
                info.setValue(cursor.getString(cursor.getColumnIndex(COOKVALUE)));
                list.add(info);
            }
        } else {
            return null;
        }
        return list;
    }

    /***
     * 从数据库查询的cookies信息塞入Map中
     */
    public HashMap<String, String> getCookiesToMap(Cursor cursor) {
        HashMap<String, String> map = new HashMap<String, String>();

        if (cursor.getCount() > 0) {
            String key;
            String value;
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                key = cursor.getString(cursor.getColumnIndex(COOKKEY));
                value = cursor.getString(cursor.getColumnIndex(COOKVALUE));
                System.out.println("+++++++++key:" + key);
                // A key stored more than once keeps the value from the last row read, because put
                // overwrites.
                map.put(key, value);
            }
        } else {
            return null;
        }
        return map;
    }

    // 从cursor中取出列表数据的方法
    public List<UserInfo> getUsers() {
        Cursor cursor = getAllUser();
        // Null here means the query failed, while a table with no accounts gives an empty list.
        if (cursor == null)
            return null;
        List<UserInfo> infos = new ArrayList<UserInfo>();
        if (cursor.getCount() > 0) {
            UserInfo info;
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                info = new UserInfo();
                info.setUsername(cursor
                        .getString(cursor.getColumnIndex(USERNAME)));
                // Each stored password is decrypted, so the returned UserInfo holds the value that
                // insertUser was given.
                info.setUserpwd(AESHelper.Decrypt(cursor.getString(cursor.getColumnIndex(USERPWD))));
                info.setIsAutoLogin(cursor.getInt(cursor.getColumnIndex(ISAUTO)));
                info.setRemenber(cursor.getInt(cursor
                        .getColumnIndex(ISREMBER)));
                infos.add(info);
            }
        }
        // This method closes its own cursor, unlike the cookie converters, whose cursors stay with
        // the caller.
        cursor.close();
        return infos;

    }

    @Override
    public void close() {
        // Closes only the handle opened in the constructor; getInstance still returns this same
        // object afterwards.
        if (db != null)
            db.close();
    }

}
