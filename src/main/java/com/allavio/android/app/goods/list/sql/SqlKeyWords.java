/*
 * Stores search keywords in the SQLite table epetmall_keyword_info, one row per keyword text, each
 * with a time and an optional serialized target. getInstance lazily creates one shared instance,
 * which holds the database handle taken from SqlLiteHelper. Each method checks that handle for
 * null and reports failure as false or null instead of throwing. insertKeyWord adds only new words
 * and updateKeyWord rewrites existing ones, both deciding through KeyisExit, while getAllKeyWords
 * reads the rows back newest first.
 */
package com.allavio.android.app.goods.list.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.db.SqlLiteHelper;
import com.allavio.android.app.goods.list.entity.EntityKeyWordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索关键词记录的存储
 *
 */

public class SqlKeyWords {

    /**
     * Every method checks this handle for null before touching the table.
     */
    private SQLiteDatabase mSQLiteDatabase;

    /**
     * Shared instance created by getInstance; the public constructor can still make separate ones.
     */
    public static SqlKeyWords instance;


    @Nullable
    private Cursor getAllKeyWord() {
        if (mSQLiteDatabase != null) {
            // Sorted oldest first by key_time; getAllKeyWords walks the cursor backwards to return
            // newest first.
            Cursor keyInfoCursor = mSQLiteDatabase.query("epetmall_keyword_info", null, null, null, null, null, "key_time asc");
            return keyInfoCursor;
        }
        return null;
    }

    /**
     * 获取一个 单个对象
     *
     * @param context
     * @return
     */
    public static synchronized SqlKeyWords getInstance(Context context) {
        // synchronized, so two threads cannot both see null and create two instances.
        if (instance == null) {
            instance = new SqlKeyWords(context);
        }
        return instance;
    }

    public SqlKeyWords(Context context) {
        mSQLiteDatabase = SqlLiteHelper.getIntance(context).getDatabase();
    }

    public void close() {
    }

    //删除 输入关键词
    public boolean ClearKeyWord() {
        // True only when at least one row was deleted, so an empty table or a missing database
        // gives false.
        boolean flag = false;
        int num = 0;
        if (mSQLiteDatabase != null) {
            num = mSQLiteDatabase.delete("epetmall_keyword_info", null,
                    null);
        }
        if (num > 0) {
            flag = true;
        }
        return flag;
    }

    public boolean KeyisExit(final String key) {
        Cursor cursor = getKeyByKey(key);
        boolean flag = false;
        if (cursor != null) {
            // moveToFirst is true only if a row matched; the cursor is closed here because callers
            // need only the flag.
            flag = cursor.moveToFirst();
            cursor.close();
        }
        return flag;
    }

    private Cursor getKeyByKey(final String key) {
        if (mSQLiteDatabase != null) {
            Cursor dataCursor = mSQLiteDatabase.query("epetmall_keyword_info",
                    null, "key_name=?", new String[]{key}, null, null, null);
            return dataCursor;
        }
        return null;
    }

    /**
     * 删除单个输入记录
     *
     * @param ID
     */
    public boolean deleteKeyWord(String ID) {
        boolean flag = false;
        // Whatever the parameter name says, this value is matched against key_name, the keyword
        // text.
        String[] args = new String[]{ID};
        int num = 0;
        if (mSQLiteDatabase != null) {
            num = mSQLiteDatabase.delete("epetmall_keyword_info", "key_name=?",
                    args);
        }
        if (num > 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * 获取所有数据
     *
     * @return
     */
    public List<EntityKeyWordInfo> getAllKeyWords() {
        Cursor cursor = getAllKeyWord();
        // A null result means there is no database, which is distinct from an empty list for an
        // empty table.
        if (cursor == null) {
            return null;
        }
        List<EntityKeyWordInfo> carts = new ArrayList<EntityKeyWordInfo>();
        int allCount = cursor.getCount();
        EntityKeyWordInfo info;
        if (allCount > 0) {
            int position = allCount - 1;
            // Rows at times 10, 20 and 30 come out in the order 30, 20, 10.
            for (int i = position; i >= 0; i--) {
                cursor.moveToPosition(i);
                info = new EntityKeyWordInfo();
                info.setContent(cursor.getString(cursor
                        .getColumnIndex("key_name")));
                info.setTime(cursor.getLong(cursor.getColumnIndex("key_time")));

                //存在扩展目标对象的情况
                if(cursor.getColumnIndex("key_target")!=-1){
                    // A null or empty stored target leaves the entry's target unset.
                    if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("key_target")))){
                        info.setTarget(new EntityAdvInfo(cursor.getString(cursor.getColumnIndex("key_target"))));
                    }
                }

                carts.add(info);
            }
        }
        cursor.close();
        return carts;
    }


    public boolean insertKeyWord(EntityKeyWordInfo keyinfo) {
        boolean flag = false;
        // Keyword text that already exists is not inserted and returns false; updateKeyWord
        // handles that case.
        if (!KeyisExit(keyinfo.getContent())) {
            ContentValues values = new ContentValues();
            values.put("key_name", keyinfo.getContent());
            values.put("key_time", keyinfo.getTime());

            if(keyinfo.getTarget()!=null){
                values.put("key_target", keyinfo.getTarget().formatToJSON());
            }

            long rowId = 0;
            if (mSQLiteDatabase != null) {
                rowId = mSQLiteDatabase.insert("epetmall_keyword_info", null, values);
            }
            // insert returns -1 on error and rowId stays 0 without a database, so only a positive
            // id counts as success.
            if (rowId > 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 更新上一次输入内容的时间
     *
     * @param keyinfo
     * @return
     */
    public boolean updateKeyWord(EntityKeyWordInfo keyinfo) {
        boolean flag = false;
        if (KeyisExit(keyinfo.getContent())) {
            ContentValues values = new ContentValues();
            values.put("key_name", keyinfo.getContent());
            values.put("key_time", keyinfo.getTime());

            int rows = 0;

            // Both branches update rows matching key_name; without a target, key_target is written
            // as "" so any old target is cleared, and getAllKeyWords then reads it as no target.
            if(keyinfo.getTarget()!=null){
                values.put("key_target", keyinfo.getTarget().formatToJSON());
                if (mSQLiteDatabase != null) {
                    String[] whereArgs = new String[]{keyinfo.getContent()};
                    rows = mSQLiteDatabase.update("epetmall_keyword_info", values, "key_name = ?", whereArgs);
                }
            }else{
                if (mSQLiteDatabase != null) {
                    values.put("key_target", "");
                    String[] whereArgs = new String[]{keyinfo.getContent()};
                    rows = mSQLiteDatabase.update("epetmall_keyword_info", values, "key_name = ?", whereArgs);
                }
            }

            // False when the keyword is absent, no row changed or the database is missing.
            if (rows > 0) {
                flag = true;
            }
        }
        return flag;
    }

}
