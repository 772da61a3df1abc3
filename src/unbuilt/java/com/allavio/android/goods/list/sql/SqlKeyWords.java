/*
 * Stores search-keyword history in the "epetmall_keyword_info" table through the database object
 * taken from SqlLiteHelper. Each row is matched by key_name and also holds key_time and an
 * optional JSON key_target. Both insertKeyWord and updateKeyWord first check for the name with
 * KeyisExit, so insert only adds new names and update only changes existing ones; the caller picks
 * the right one. getAllKeyWords returns entries newest first. When the database is null, the
 * methods return false or null instead of touching it.
 */
package com.allavio.android.goods.list.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.db.SqlLiteHelper;
import com.allavio.android.goods.list.entity.EntityKeyWordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索的关键字操作
 */

public class SqlKeyWords {
    private SQLiteDatabase mSQLiteDatabase;
    /**
     * Lazily created by the synchronized getInstance; the constructor is also public, so separate
     * instances can exist.
     */
    public static SqlKeyWords instance = null;

    public static synchronized SqlKeyWords getInstance(Context context) {
        if (null == instance) {
            instance = new SqlKeyWords(context);
        }
        return instance;
    }

    public SqlKeyWords(Context context) {
        // The database is fetched once; if it is null, every later operation does nothing and
        // returns false or null.
        mSQLiteDatabase = SqlLiteHelper.getIntance(context).getDatabase();
    }

    /**
     * 插入关键字到数据库中
     *
     * @param info 保存的bean
     */
    public boolean insertKeyWord(EntityKeyWordInfo info) {
        boolean result = false;
        // A name that already exists returns false without writing anything.
        boolean keyword = KeyisExit(info.getContent());   //先查询是否已存在
        if (!keyword) {  //不存在
            ContentValues values = new ContentValues();
            values.put("key_name", info.getContent());
            values.put("key_time", info.getTime());
            if (null != info.getTarget()) {
                // The target is stored as its JSON form; with no target, the column is left out of
                // the insert.
                values.put("key_target", info.getTarget().formatToJSON());
            }
            if (null != mSQLiteDatabase) {
                // insert returns the new row ID, or -1 on error, so only a positive ID counts as
                // success.
                if (mSQLiteDatabase.insert("epetmall_keyword_info", null, values) > 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 更新数据库中已存在的关键字
     *
     * @param info 保存的bean
     */
    public boolean updateKeyWord(EntityKeyWordInfo info) {
        boolean result = false;
        boolean keyword = KeyisExit(info.getContent());   //先查询是否已存在
        // Rows are matched by key_name, so writing key_name back only keeps the same value.
        if (keyword) {  //数据已存在，update更新操作
            ContentValues values = new ContentValues();
            values.put("key_name", info.getContent());
            values.put("key_time", info.getTime());
            if (null != info.getTarget()) {
                values.put("key_target", info.getTarget().formatToJSON());
                if (null != mSQLiteDatabase) {
                    String[] data = {info.getContent()};
                    if (mSQLiteDatabase.update("epetmall_keyword_info", values, "key_name = ?", data) > 0) {
                        result = true;
                    }
                }
            } else if (null != mSQLiteDatabase) {
                // With no target, key_target is set to an empty string, which clears any earlier
                // target. getAllKeyWords treats an empty value as no target.
                values.put("key_target", "");
                String[] data = {info.getContent()};
                if (mSQLiteDatabase.update("epetmall_keyword_info", values, "key_name = ?", data) > 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 判断当前关键字存不存在
     *
     * @param keyword 关键字key
     */
    public boolean KeyisExit(String keyword) {
        Cursor cursor = getKeyByKey(keyword);
        if (cursor != null) {
            try {
                // moveToFirst is true only when at least one row matched; the finally block closes
                // the cursor even on return.
                return cursor.moveToFirst();
            } finally {
                cursor.close();
            }
        } else {
            return false;
        }

    }

    /**
     * 查询当前关键字的bean
     *
     * @param keyword 关键字key
     */
    private Cursor getKeyByKey(String keyword) {
        if (null != mSQLiteDatabase) {
            String sql = "key_name=?";
            String[] data = {keyword};
            // Passing null as the column list selects every column.
            return mSQLiteDatabase.query("epetmall_keyword_info", null, sql, data, null,
                    null, null);
        } else {
            return null;
        }
    }

    /**
     * 清空关键字历史记录
     *
     * @return 是否删除成功
     */
    public boolean ClearKeyWord() {
        boolean result = false;
        if (null != mSQLiteDatabase) {
            // A null where clause deletes every row; the result is false when the table was
            // already empty, because zero rows are reported.
            if (mSQLiteDatabase.delete("epetmall_keyword_info", null, null) > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 删除单个关键字
     */
    public boolean deleteKeyWord(String keyword) {
        boolean result = false;
        String sql = "key_name=?";
        String[] data = {keyword};
        if (null != mSQLiteDatabase) {
            // Returns false when no row has this exact name.
            if (mSQLiteDatabase.delete("epetmall_keyword_info", sql, data) > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 获取所有数据库中的关键字
     */
    public List<EntityKeyWordInfo> getAllKeyWords() {
        Cursor cursor = getAllKeyWord();
        if (null == cursor) {
            // Null means the database is unavailable, which differs from an empty list meaning no
            // history.
            return null;
        } else {
            List<EntityKeyWordInfo> list = new ArrayList<>();
            if (cursor.getCount() > 0) {
                // Rows come back ordered by key_time ascending and are read backwards, so times
                // 100, 200 and 300 give a list ordered 300, 200, 100.
                for (int i = cursor.getCount() - 1; i >= 0; i--) {
                    cursor.moveToPosition(i);
                    EntityKeyWordInfo info = new EntityKeyWordInfo();
                    info.setContent(cursor.getString(cursor.getColumnIndex("key_name")));
                    info.setTime(cursor.getLong(cursor.getColumnIndex("key_time")));
                    // Checks that the key_target column exists and holds a non-empty value before
                    // building an EntityAdvInfo from its JSON.
                    if (cursor.getColumnIndex("key_target") != -1 && !TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("key_target")))) {
                        EntityAdvInfo advInfo = new EntityAdvInfo(cursor.getString(cursor.getColumnIndex("key_target")));
                        info.setTarget(advInfo);
                    }
                    list.add(info);
                }
            }
            // The cursor is closed only after all rows are copied into the list.
            cursor.close();
            return list;
        }
    }

    /**
     * 查询所有关键字
     *
     * @return Cursor
     */
    @Nullable
    private Cursor getAllKeyWord() {
        if (null != mSQLiteDatabase) {
            return mSQLiteDatabase.query("epetmall_keyword_info", null, null, null, null,
                    null, "key_time asc");
        } else {
            return null;
        }

    }

    public void close() {
    }
}
