/*
 * Holds shared request constants: the API base address, the login, binding and upload paths, and
 * key and value names matching the fixed parameters AfinalHttpUtil sends.
 */
package com.allavio.android.app.basic.http;

/**
 * 全局参数
 * @name Constans
 *
 */
public class Constans{


	/**图片缓存文件路径**/
	public static final String IMAGEPATH="/EpetImageChche/";

	/**请求封装地址**/
	public static final String REQUEST_HEAD="http://api.store.example/";

	/**注册登录请求地址**/
	public static final String URL_BIND_THIRD="appmall/login.html?do=newbind";
	/**
	 * Relative path for CreateUrl. The two upload constants below are already absolute, so passing
	 * them through CreateUrl or setUrl would prefix the base twice.
	 */
	public static final String URL_LOGIN="appmall/login.html?do=postSubmit";
	public static final String URL_UPLOAD_IMG="http://api.store.example/appmall/user/rgood.html?do=addgoodImg";
	public static final String UPLOAD_FILE_URL="http://api.store.example/appmall/upload.html";
	/**
	 * 第三方登录的参数
	 */
	public static final String REQUEST_BANGBOX="http://wap.store.example/bangbox";
	public static final String LOGIN_PWD_AES_KEY="YOUR_AES_KEY";



	/**
	 * Plain concatenation, so the path must not begin with a slash.
	 */
	public static String CreateUrl(String url){
		return REQUEST_HEAD+url;
	}
	
	
	/**来自于POST的参数，FROM_POST_KEY的key，FROM_POST_VALUE为主值**/
	public static final String FROM_POST_KEY = "postsubmit";
	public static final String FROM_POST_VALUE = "YOUR_POST_TOKEN";
	public static final String ACCESS_INTERNET_KEY = "privateKey";
	public static final String ACCESS_INTERNET_VALUE = "YOUR_PRIVATE_KEY";

	public static final String ACCESS_SYSTEM_KEY = "system";
	public static final String ACCESS_SYSTEM_VALUE = "android";

	public static final String ACCESS_VERSION_KEY = "version";
}
