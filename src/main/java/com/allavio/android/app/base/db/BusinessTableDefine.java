/*
 * Holds the SQLite schema for a keyword cache table and a saved-login user table, as column-name
 * constants plus CREATE TABLE IF NOT EXISTS statements. The two list builders return a new list on
 * every call, with the tables in the same order, keyword table first. So entry i of the names list
 * and entry i of the SQL list describe the same table.
 */
package com.allavio.android.app.base.db;

import java.util.ArrayList;

/**
 * 私有规划的数据库表定义
 */
public class BusinessTableDefine
{
	/**
	 * 数据库版本
	 */
	public static final int VERSION =6;

	/**
	 * Adding a table means adding its name here and its SQL in getCreateTableSql at the same
	 * position, or the two lists stop lining up. The keyword CREATE statement writes its table
	 * name as a literal, so a rename must change both strings.
	 */
	public static ArrayList<String> getTablesName()
	{
		ArrayList<String> list = new ArrayList<String>();
		list.add(KEY_WORD_TABLE_NAME);
		list.add(USER_TABLE_NAME);
		return list;
	}

	public static ArrayList<String> getCreateTableSql()
	{
		ArrayList<String> list = new ArrayList<String>();
		list.add(CREATE_KEY_WORD_TABLE);
		list.add(CREATE_USER_TABLE);
		return list;
	}

	// 关键词缓存表定义
	/**
	 * 关键词表名
	 */
	public static final String KEY_WORD_TABLE_NAME = "epetmall_keyword_info";
	/**
	 * 存储关键词用户的id
	 */
	public static final String KEY_WORD_ID = "key_id";
	/**
	 * 存储关键词用于存储关键词的目标gid
	 */
	public static final String KEY_WORD_TARGET = "key_target";
	/**
	 * 存储关键词用于存储关键词
	 */
	public static final String KEY_WORD_NAME = "key_name";
	/**
	 * 存储关键词用于存储关键词的输入的时间
	 */
	public static final String KEY_WORD_TIME = "key_time";
	/**
	 * 创建表sql语句
	 */
	public static final String CREATE_KEY_WORD_TABLE = "CREATE TABLE IF NOT EXISTS epetmall_keyword_info(" + KEY_WORD_ID + " integer primary key autoincrement," + KEY_WORD_NAME + " text," + KEY_WORD_TIME
			+ " integer," + KEY_WORD_TARGET + " text )";

	// 用户信息表定义
	/**
	 * 用户信息名
	 */
	public static final String USER_TABLE_NAME = "epetmall_userinfo";
	/**
	 * 用户id
	 */
	public static final String USERID = "id";
	/**
	 * 用户用户名
	 */
	public static final String USERNAME = "username";
	/**
	 * 用户用户名密码
	 */
	public static final String USERPWD = "userpwd";
	/**
	 * 用户是否为保存账号状态
	 */
	public static final String ISREMBER = "isrember";
	/**
	 * 用户是否为自动登录
	 */
	public static final String ISAUTO = "isauto";

	/**
	 * 创建表sql语句
	 */
	private static final String CREATE_USER_TABLE = "CREATE TABLE IF NOT EXISTS " + USER_TABLE_NAME + "(" + USERID + " integer primary key autoincrement," + USERNAME + " text," + USERPWD + " text, " + ISAUTO
			+ " integer," + ISREMBER + " integer); ";
}
