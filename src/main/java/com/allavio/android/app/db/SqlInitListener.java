/*
 * Callback pair that receives the database at creation and at version upgrade.
 */
package com.allavio.android.app.db;

import android.database.sqlite.SQLiteDatabase;

public interface SqlInitListener {

	public void onCreate(SQLiteDatabase db);

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
