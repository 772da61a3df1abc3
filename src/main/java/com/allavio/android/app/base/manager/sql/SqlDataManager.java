/*
 * Holds the database file name, the schema version, and the column names and CREATE TABLE
 * statements for four SQLite tables: user login settings, cookies, recent search keywords and pet
 * varieties. Each CREATE string is built by joining the column constants, so a query that uses the
 * same constants always matches the schema. Renaming a constant changes the column name in both
 * places at once. The strings are plain text and run nothing on their own.
 */
package com.allavio.android.app.base.manager.sql;

/**
 * SQlite数据库接口定义
 */
public class SqlDataManager {

	
	/****************************************************数据库信息设置***********************************************/
	/****************************************************数据库信息设置***********************************************/
	/**
	 * 数据库名称
	 */
	public static final String DB_NAME = "EPETMALL.DB";
	
	/**
	 * 数据库版本
	 */
	public static final int VERSION = 6;
	
	/************************************************用户信息缓存************************************************/
	/************************************************用户信息缓存************************************************/
	/**
	 * 用户信息查询表名
	 */
	public static final String USER_TABLE_NAME = "epetmall_userinfo";
	
	/**
	 * 用户id        数字 （唯一）
	 */
	public static final String USERID = "id";
	
	/**
	 * 用户名            字符串
	 */
	public static final String USERNAME = "username";
	
	/**
	 * 用户密码
	 */
	public static final String USERPWD = "userpwd";
	
	/**
	 * 自动登陆
	 */
	public static final String ISAUTO = "isauto";
	
	/**
	 * 记住密码
	 */
	public static final String ISREMBER = "isrember";
	
	/**
	 * The id is an autoincrement integer primary key, so SQLite assigns it on insert. The two
	 * settings flags are integer columns because SQLite has no boolean type, and the password is
	 * stored as text. Unlike the other three statements, this one ends with a semicolon.
	 */
	public static final String CREATE_USER_TABLE = "create table "					//创建表
		+ USER_TABLE_NAME+"(" 
		+ USERID+" integer primary key autoincrement,"		//用户ID
		+ USERNAME+" text,"								//用户名
		+ USERPWD+" text, "									//用户密码
 		+ ISAUTO+" integer,"								//自动登录设置
		+ ISREMBER+" integer"								//记住密码设置
		+ "); ";			
	/************************************************Cookie缓存************************************************/
	/************************************************Cookie缓存************************************************/
	/**
	 * Cookie信息查询表名
	 */
	public static final String COOKIE_TABLE_NAME = "epetmall_cookieInfo";
	
	/**
	 * Cookie ID
	 */
	public static final String COOKIE_ID = "cookie_id";
	
	/**
	 * Cookie Key  
	 */
	public static final String COOKIE_KEY = "cookie_key";
	
	/**
	 * Cookie value
	 */
	public static final String COOKIE_VALUE = "cookie_value";
	
	/**
	 * Cookie domain
	 */
	public static final String COOKIE_DOMAIN = "cookie_domain";

	
	
	/**
	 * Key, value and domain are plain text columns with no unique constraint, so the schema itself
	 * does not stop the same key and domain from appearing on several rows.
	 */
	public static final String CREATE_COOKIE_TABLE = "create table "  
		+ COOKIE_TABLE_NAME+"("
		+COOKIE_ID+" integer primary key autoincrement,"
		+COOKIE_KEY+" text,"
		+COOKIE_VALUE+" text,"
		+COOKIE_DOMAIN+" text"
		+") ";
	
	/************************************************最近搜索关键字************************************************/
	/************************************************最近搜索关键字************************************************/
	/**
	 * 搜索关键字信息查询表名
	 */
	public static final String KEY_WORD_TABLE_NAME = "epetmall_keyword_info";
	
	/**
	 * 关键字 ID
	 */
	public static final String KEY_WORD_ID = "key_id";
	
	/**
	 * 关键字内容
	 */
	public static final String KEY_WORD_NAME = "key_name";
	
	/**
	 * search key word time
	 */
	public static final String KEY_WORD_TIME = "key_time";
	
	/**
	 * The time is a text column, so sorting or comparing on it compares strings, not numbers.
	 */
	public static final String CREATE_KEY_WORD_TABLE = "create table "  
		+ KEY_WORD_TABLE_NAME+"("
		+KEY_WORD_ID+" integer primary key autoincrement,"
		+KEY_WORD_NAME+" text,"
		+KEY_WORD_TIME+" text"
		+") ";
	
	
	/************************************************品种************************************************/
	/************************************************品种************************************************/
	/**
	 * 品种数据表
	 */
	public static final String	PET_VARIETY_TABLE_NAME = "epetmall_pet_variety";
	
	/**
	 * ID
	 */
	public static final String	PET_VARIETY_ID = "variety_id";
	
	/**
	 * 标签
	 */
	public static final String	PET_VARIETY_LABEL = "variety_label";
	
	/**
	 * 参数信息
	 */
	public static final String	PET_VARIETY_PARAM = "variety_param";
	
	/**
	 * The label and parameter columns are free text. The schema places no structure or limits on
	 * what the parameter string holds.
	 */
	public static final String	CREATE_PET_VARIETY_TABLE = "create table "
			              +	PET_VARIETY_TABLE_NAME + "(" 
			              + PET_VARIETY_ID + " integer primary key autoincrement,"
			              + PET_VARIETY_LABEL + " text,"
			              + PET_VARIETY_PARAM + " text"
			              + ") ";
}
