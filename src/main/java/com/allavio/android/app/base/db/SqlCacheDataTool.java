/*
 * Inserts, looks up and deletes rows of the keyword cache table through a shared SQLite database.
 * The handle is fetched once from SqlLiteHelper in the constructor. Every method checks it for
 * null first and returns false or a null cursor instead of touching the database. getInstance
 * lazily creates one shared object under a class lock.
 */
package com.allavio.android.app.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.allavio.android.app.db.SqlLiteHelper;

public class SqlCacheDataTool
{

	/**
	 * 单实例对象
	 */
	public static SqlCacheDataTool instance = null;
	/**
	 * 数据库
	 */
	private SQLiteDatabase mSQLiteDatabase;

	/**
	 * 单实例对象获取方法
	 */
	public static synchronized SqlCacheDataTool getInstance(Context context)
	{
		if (instance == null) {
			instance = new SqlCacheDataTool(context);
		}
		return instance;
	}
	
	public SqlCacheDataTool(Context context){
		mSQLiteDatabase = SqlLiteHelper.getIntance(context).getDatabase();
	}

	public void close(){
	}
	
	
	
	/**
	 * The gid argument is stored as the keyword name, together with the time column.
	 */
	public boolean insertKeyWord(String gid, String atime){
		ContentValues newGoodsCv = new ContentValues();
		newGoodsCv.put(BusinessTableDefine.KEY_WORD_NAME, gid);
		newGoodsCv.put(BusinessTableDefine.KEY_WORD_TIME, atime);
		if (mSQLiteDatabase != null)
		{
			// insert returns the new row id, or -1 on failure, so a positive id means the row was
			// written.
			return mSQLiteDatabase.insert(BusinessTableDefine.KEY_WORD_TABLE_NAME, null, newGoodsCv) > 0;
		}
		return false;
	}

	public boolean KeyisExit(String keyword){
		boolean flag=false;
		Cursor mCursor=getKeyByKey(keyword);
		if(mCursor!=null){
			// moveToFirst is true only if the query matched at least one row. The cursor is closed
			// here because it is not handed back to the caller.
			flag=mCursor.moveToFirst();
			mCursor.close();
		}
		return flag;
	}
	
	private Cursor getKeyByKey(String key){
		Cursor cursor = null;
		if (mSQLiteDatabase != null)
		{
			cursor = mSQLiteDatabase.query(BusinessTableDefine.KEY_WORD_TABLE_NAME, null, BusinessTableDefine.KEY_WORD_NAME+ "=?", new String[] { key }, null, null, null);
		}
		return cursor;
	
	}
	public boolean ClearKeyWord(){
		if (mSQLiteDatabase != null)
		{
			// A null where clause deletes every row and returns how many went. An already empty
			// table therefore gives false.
			return mSQLiteDatabase.delete(BusinessTableDefine.KEY_WORD_TABLE_NAME, null, null) > 0;
		}
		return false;
	}

	public boolean deleteKeyWord(String gid){
		boolean falg =false;
		String[] args = { gid };
		if (mSQLiteDatabase != null)
		{
			// Deletes every row whose name equals gid. The result is false when none matched, for
			// example when gid was never inserted.
			falg =mSQLiteDatabase.delete(BusinessTableDefine.KEY_WORD_TABLE_NAME, BusinessTableDefine.KEY_WORD_NAME + "=?",args) > 0;
		}
		return falg;
	}

	private Cursor getAllKeyWord()
	{
		Cursor cursor = null;
		if (mSQLiteDatabase != null)
		{
			cursor = mSQLiteDatabase.query(BusinessTableDefine.KEY_WORD_TABLE_NAME, null, null, null, null, null, null);
		}
		return cursor;
	}

}
