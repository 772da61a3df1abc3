/*
 * Integer ids for the index page's template layouts, with a Chinese comment on each constant
 * naming its layout.
 */
package com.allavio.android.app.config;

public class IndexTempleteConfig {

	public static final int TEMPLETE_1 = 1;// : 垂直图文列表
	public static final int TEMPLETE_2 = 2;// : 标题列表
	public static final int TEMPLETE_3 = 3;// : 首行N图1列表
	public static final int TEMPLETE_4 = 4;// : N行N图一列列表
	public static final int TEMPLETE_5 = 5;// : 商品列表
	public static final int TEMPLETE_6 = 6;// : 水平标题列表
	public static final int TEMPLETE_7 = 7;// : 水平商品列表
	public static final int TEMPLETE_8 = 8;// : 3个图一行（累计销量列表）
	public static final int TEMPLETE_9 = 9;// : 商品分区列表
	public static final int TEMPLETE_10 = 10;// : 轮播图
	public static final int TEMPLETE_11 = 11;// : 首行N图1列表（带描述）
	public static final int TEMPLETE_12 = 12;// : 商品抢购列表
	/**
	 * A variant of template 12 with the value 50, so its id differs from every other constant
	 * here, including 12.
	 */
	public static final int TEMPLETE_12_1 = 50;// : 商品抢购列表
	public static final int TEMPLETE_13 = 13;// : 1个图文一行
	public static final int TEMPLETE_14 = 14;// : 左标题右图文列表
	public static final int TEMPLETE_15 = 15;// : 城市馆列表
	public static final int TEMPLETE_16 = 16;// : 品类馆列表
	/**
	 * A variant of template 16 with the value 51.
	 */
	public static final int TEMPLETE_16_1 = 51;// : 品类馆列表
	public static final int TEMPLETE_17 = 17;// : 标题商品列表
	public static final int TEMPLETE_18 = 18;// : 分类列表（首页分类和top）
	public static final int TEMPLETE_19 = 19;// : 纯文本列表
	public static final int TEMPLETE_20 = 20;// : 首页分类列表(一行四个)
	/**
	 * A variant of template 20 with the value 52.
	 */
	public static final int TEMPLETE_20_1 = 52;// : 首页分类列表(一行四个)
	public static final int TEMPLETE_21 = 21;// : 搜索栏
	public static final int TEMPLETE_22 = 22;// : 热门搜索
	public static final int TEMPLETE_23 = 23;// : 历史搜索列表
	public static final int TEMPLETE_24 = 24;// : 搜索分类列表
	public static final int TEMPLETE_25 = 25;// : 活动列表
	/**
	 * The constants from 100 upward carry no layout description.
	 */
	public static final int TEMPLETE_100 = 100;
	public static final int TEMPLETE_101 = 101;
	public static final int TEMPLETE_102 = 102;
	public static final int TEMPLETE_104 = 104;
	public static final int TEMPLETE_105 = 105;
	/**
	 * A variant of template 105 with the value 53, which sits among the 50-range variants and not
	 * near 105.
	 */
	public static final int TEMPLETE_105_1 = 53;
	public static final int TEMPLETE_107 = 107;
	public static final int TEMPLETE_108 = 108;
	public static final int TEMPLETE_109 = 109;
}
