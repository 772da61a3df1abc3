/*
 * Supplies a SqlInitListener; SqlLiteHelper asks the application context for one.
 */
package com.allavio.android.app.db;

public interface SqlCallBackProvider {

	public SqlInitListener providerSqlCallBack();
}
