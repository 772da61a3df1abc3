/*
 * Names the cookie table and its columns and builds the SQL that creates them. The table has an
 * autoincrementing integer id plus text columns for key, value and domain, with no uniqueness
 * constraint on the key.
 */
package com.allavio.android.app.api.http.sql;

public class CookieTableDefine {

    public static final String COOKIE_TABLE_NAME = "epetmall_cookieInfo";
    public static final String COOKIE_ID = "cookie_id";
    public static final String COOKIE_KEY = "cookie_key";
    public static final String COOKIE_VALUE = "cookie_value";
    public static final String COOKIE_DOMAIN = "cookie_domain";

    public static final String CREATE_COOKIE_TABLE = "create table "
            + COOKIE_TABLE_NAME + "(" + COOKIE_ID
            + " integer primary key autoincrement," + COOKIE_KEY
            + " text," + COOKIE_VALUE
            + " text," + COOKIE_DOMAIN
            + " text) ";
}
