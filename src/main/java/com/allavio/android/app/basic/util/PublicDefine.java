/*
 * Shared constants: a system state key with its running and destroyed values, result codes for
 * returning from screens, and a list item layout with two text view ids.
 */
package com.allavio.android.app.basic.util;

import com.allavio.android.app.R;

/**
 * 公用的配置文件
 */
public class PublicDefine {
	/**SYS信號量*/
	public final static String SYSTEM_STATE="system_state";
	/**系統正在運行*/
	public final static int system_state_runing=1;
	/**系統退出*/
	public final static int system_destoryed=2;
	
	
	
	public final static int CODE_RESULT_GOODS_REPLY=3;
	/**更新地址返回码*/
	public static final int CODE_RESULT_UPDATE_ADDRESS=4;
	/**订单详情返回码*/
	public static final int CODE_RESULT_ORDER_DETIAL=5;
	/**编辑宠物*/
	public static final int CODE_RESULT_EDIT_PET=6;
	/**修改登录密码成功*/
	public static final int CODE_RESULT_SETTING_LOGIN_PWD=10;
	
	/**
	 * 注册中输入手机号码成功之后跳转去验证码页面的响应码*/
	public static final int REGISTER_PHONE_RESULT_CODE=11;
	/**编辑内容返回码*/
	public static final int CODE_RESULT_EDIT_TXT=14;






	/**
	 * This layout id goes with viewid, which holds two text view ids from R.id in a fixed order.
	 */
	public static final int view = R.layout.item_single_check_layout;
	public static final int[] viewid = new int[] { R.id.txt_single_list_content, R.id.txt_single_list_tip };
	

	
}
