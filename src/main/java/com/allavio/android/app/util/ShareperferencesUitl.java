/*
 * Wraps one private SharedPreferences file with typed getters and committing setters, plus login
 * fields and a recently viewed goods list. A single Editor is created in the constructor and
 * reused by every setter; each setter commits synchronously and returns whether the write
 * succeeded. getInstance keeps one shared instance, though the public constructor also allows
 * separate ones over the same file. The password passes through AESHelper.Encrypt before it is
 * stored, and the goods list is kept as one string of ids holding at most ten, oldest first.
 */
package com.allavio.android.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.util.pwd.AESHelper;

/*** 保存數據的工具
 *
 */
public class ShareperferencesUitl {
    /***保存用戶的sharprence文件名稱**/
    public final static String SHAREPREFERNCENSNAME = "EPETMALL_SHAREPREFERENCES";
    public static ShareperferencesUitl shareperferencesUitl;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /*****保存用戶名字的key**/
    public final static String LOGIN_USER_NAME = "LOGINUSERNAME";
    /*****保存密碼的key**/
    public final static String LOGIN_USER_PWD = "LOGINUSERPWD";
    /*****是否自動登錄的key**/
    public final static String IS_AUTO_LOGIN = "ISAUTOLOGIN";
    /**保存瀏覽記錄**/
    public final static String GOODS_RECORD = "GOODS_RECORD";

    /*****
     * 單例的工具類
     *
     */
    public static synchronized ShareperferencesUitl getInstance(Context context) {
        if (shareperferencesUitl == null)
            shareperferencesUitl = new ShareperferencesUitl(context);

        return shareperferencesUitl;
    }

    /**
     * The lint check is silenced because the Editor is kept open here and committed later by each
     * setter.
     */
    @SuppressLint("CommitPrefEdits")
    public ShareperferencesUitl(Context context) {
        preferences = context.getSharedPreferences(SHAREPREFERNCENSNAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /***
     * 設置當前用的信息的方法
     */
    public boolean setCurrentUser(String userName, String userPwd) {
        editor.putString(LOGIN_USER_NAME, userName);
        // Only the password goes through AESHelper.Encrypt; the user name is stored as given.
        editor.putString(LOGIN_USER_PWD, AESHelper.Encrypt(userPwd));
        return editor.commit();
    }

    /***
     * 返回是否自動登錄狀態
     */
    public boolean isAutoLogin() {
        return preferences.getBoolean(IS_AUTO_LOGIN, false);
    }

    /***
     * 設置用戶自動登錄的狀態
     */
    public boolean isAutoLogin(boolean is) {
        editor.putBoolean(IS_AUTO_LOGIN, is);
        return editor.commit();
    }

    /***
     * 保存int數據的方法
     *
     * @param key，要保存的鍵值
     */
    public boolean PutIntDate(String key, int value) {
        editor.putInt(key, value);
        return editor.commit();

    }

    /***
     * 獲取int數據的方法
     *
     * @param key，要獲取的鍵值
     */
    public int getIntDate(String key) {
        return preferences.getInt(key, 0);
    }

    /***
     * 保存String數據的方法
     *
     * @param key，要保存的鍵值
     */
    public boolean PutStringDate(String key, String value) {
        editor.putString(key, value);
        return editor.commit();

    }

    /***
     * 獲取String數據的方法
     *
     * @param key，要獲取的鍵值
     */
    public String getStringDate(String key) {
        // A missing key reads as the empty string, which PutGoodsRecord treats as having no
        // history.
        return preferences.getString(key, "");
    }

    /***
     * 保存Long數據的方法
     *
     * @param key，要保存的鍵值
     */
    public boolean PutLongDate(String key, long value) {
        editor.putLong(key, value);
        return editor.commit();

    }

    /***
     * 獲取Long數據的方法
     *
     * @param key，要獲取的鍵值
     */
    public long getLongDate(String key) {
        // A missing key reads as -1, unlike getIntDate, which gives 0.
        return preferences.getLong(key, -1);
    }

    /***
     * 保存boolean數據的方法
     *
     * @param key，要保存的鍵值
     */
    public boolean PutboolearnDate(String key, boolean istrue) {
        editor.putBoolean(key, istrue);
        return editor.commit();
    }

    /***
     * 獲取boolean數據的方法
     *
     * @param key，要獲取的鍵值
     */
    public boolean getboolearnDate(String key) {
        return preferences.getBoolean(key, false);
    }

    /***
     * 瀏覽記錄的保存
     */

    public void PutGoodsRecord(String Gid) {
        String gids = getStringDate(GOODS_RECORD);
        String gids_temp[] = StringUtil.getcountString(gids, ',');
        // The first id is stored on its own, with no separator.
        if (gids.equals("") || gids.equals(null)) {
            PutStringDate(GOODS_RECORD, Gid);
        } else {
            List<String> gids_list = StringUtil.FormatList(gids_temp);
            // An id already in the list is moved to the end, so order runs from least to most
            // recently viewed; for the list [3, 5, 7] and Gid 5 the list becomes [3, 7, 5].
            if (gids_list.indexOf(Gid) < 0)
                gids_list.add(Gid);
            else {
                gids_list.remove(gids_list.indexOf(Gid));
                gids_list.add(Gid);
            }
            // Only one entry is dropped, from the front, because each call adds at most one; an
            // eleventh distinct id evicts the oldest.
            if (gids_list.size() > 10)
                gids_list.remove(0);
            String temps[] = SystemUtil.FormatString(gids_list);
            // The list was split on ',' by getcountString and is rejoined here with the same
            // separator.
            String save = StringUtil.getString(temps, ',');
            PutStringDate(GOODS_RECORD, save);
        }

    }

    /**
     * 获取浏览记录
     */
    public String getGoodsRecord() {
        return getStringDate(GOODS_RECORD);
    }
}
