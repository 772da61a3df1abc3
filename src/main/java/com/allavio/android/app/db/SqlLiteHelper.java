/*
 * Opens the EPETMALL.DB SQLite database at schema version 8 and keeps one writable handle per
 * helper, opened in the constructor and reused by getDatabase. Schema work is handed off to the
 * application context. If that context implements SqlCallBackProvider, onCreate and onUpgrade pass
 * the database to its listener. Otherwise they do nothing, and an upgrade then runs onCreate again
 * on the same database.
 */
package com.allavio.android.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class SqlLiteHelper extends SQLiteOpenHelper {
	
	private Context mContext;
	
	public static final String DB_NAME = "EPETMALL.DB";

	private static final int DB_VERSION = 8;

	public static SqlLiteHelper sIntance = null;
	private AtomicInteger mOpenCounter = new AtomicInteger();
    private SQLiteDatabase mDatabase;

	private static SqlInitListener getGlobalCallback(Context context) {
		SqlInitListener listener = (context.getApplicationContext() instanceof SqlCallBackProvider) ? 
				((SqlCallBackProvider) context.getApplicationContext()).providerSqlCallBack() : null;
		return listener;
	}

	/**
	 * Builds the shared helper on the first call with that call's context and returns the same
	 * instance afterwards, whatever context is passed later.
	 */
	public static synchronized SqlLiteHelper getIntance(Context context) {
		if (sIntance == null) {
			synchronized (SqlLiteHelper.class) {
				if (sIntance == null) {
					sIntance = new SqlLiteHelper(context);
				}
			}
		}
		return sIntance;
	}

	public SqlLiteHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		mContext = context;
		try {
			if (mDatabase == null || mOpenCounter.incrementAndGet() == 1) {
				mDatabase = this.getWritableDatabase();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (mDatabase != null && mDatabase.isOpen()) {
				mDatabase.close();
				mDatabase = this.getWritableDatabase();
			}
		}
	}

	public SQLiteDatabase getDatabase() {
		if (mDatabase == null) {
			mDatabase = this.getWritableDatabase();
		}
		return mDatabase;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
        SqlInitListener listener = getGlobalCallback(mContext);
        if (listener != null) {
            listener.onCreate(db);
        }
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SqlInitListener listener = getGlobalCallback(mContext);
        if (listener != null) {
            listener.onUpgrade(db, oldVersion, newVersion);
        }
		// The listener's onCreate runs after its onUpgrade, so creation code must cope with tables
		// that already exist.
		this.onCreate(db);
	}
}
