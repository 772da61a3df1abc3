/*
 * Runs inserts, updates, deletes and lookups on the epetmall_userinfo table, where rows are
 * matched by the username column. One shared instance holds the database taken from SqlLiteHelper.
 * Both writes go through FormatToContenValues, which maps an EntityUserInfo to the four stored
 * columns.
 */
package com.allavio.android.app.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.allavio.android.app.db.SqlLiteHelper;
import com.allavio.android.app.entity.login.EntityUserInfo;

public class SqlUser {
	private SQLiteDatabase mSQLiteDatabase;
	public static SqlUser instance;

	/**
	 * The first caller's Context builds the shared instance; later calls ignore their argument.
	 */
	public synchronized static SqlUser getInstance(Context mContext) {
		if (instance == null)
			instance = new SqlUser(mContext);
		return instance;
	}

	// "epetmall_userinfo" table: insert
	public final boolean insertUser(EntityUserInfo entity) {
		ContentValues mContentValues = FormatToContenValues(entity);
		if (mContentValues == null)
			return false;
		// insert returns -1 on failure, so only a positive row id counts as success.
		long rowid = mSQLiteDatabase.insert("epetmall_userinfo", null,
				mContentValues);
		return (rowid > 0);
	}

	public boolean deleteU(String userName) {
		boolean flag = false;
		String[] whereArgs = new String[] { userName };
		if (mSQLiteDatabase != null)
			flag = mSQLiteDatabase.delete("epetmall_userinfo", "username=?",
					whereArgs) > 0;
		return flag;
	}

	/**
	 * where is the username to match; all four columns of matching rows are overwritten with the
	 * entity's values.
	 */
	public boolean UpdateData(String where, EntityUserInfo update_entitycar) {
		boolean flag = false;
		ContentValues values_update = FormatToContenValues(update_entitycar);
		if (values_update == null)
			return false;
		String[] whereArgs = new String[] { where };
		if (mSQLiteDatabase != null)
			flag = mSQLiteDatabase.update("epetmall_userinfo", values_update,
					"username=?", whereArgs) > 0;
		return flag;
	}

	// ~~~~~~~~判断是否存在
	public boolean isExit(String name) {
		boolean flag = false;
		Cursor cursor = queryUserByname(name);
		if (cursor != null) {
			// moveToFirst is true only when at least one row matched.
			flag = cursor.moveToFirst();
			cursor.close();
		}
		return flag;
	}

	/**
	 * Returns null when there is no database; otherwise the caller must close the cursor.
	 */
	public Cursor queryUserByname(String name) {
		Cursor mCursor = null;
		String[] whereArgs = new String[] { name };
		if (mSQLiteDatabase != null)
			mCursor = mSQLiteDatabase.query("epetmall_userinfo", null,
					"username=?", whereArgs, null, null, null);
		return mCursor;
	}

	public static ContentValues FormatToContenValues(EntityUserInfo entity) {
		// A null entity yields null, which makes insertUser and UpdateData return false.
		if (entity == null)
			return null;
		ContentValues values_update = new ContentValues();
		values_update.put("username", entity.getUsername());
		values_update.put("userpwd", entity.getUserpwd());
		values_update.put("isauto", entity.getIsAutoLogin());
		values_update.put("isrember", entity.getRemenber());
		return values_update;
	}

	public SqlUser(Context mContext) {
		mSQLiteDatabase = SqlLiteHelper.getIntance(mContext).getDatabase();
	}

}
