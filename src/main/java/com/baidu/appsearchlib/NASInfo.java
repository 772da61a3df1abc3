/*
 * Holds the constant parameter names, fixed values and format templates that NASLib uses to parse
 * launch URLs and build statistics report URLs. KBAIDUKEYS lists the launch parameters that must
 * all be present, and KBAIDUOPOKEYS lists the optional ones. The other key and value pairs form
 * the fixed query fields of every report. Each of the three client templates is a String.format
 * pattern whose %d receives a duration. APPID and PASSWORD are mutable statics that stay null
 * until something assigns them.
 */
package com.baidu.appsearchlib;

/**
 * All members are static, so they are read through the class name. The arrays are final only as
 * references, so their elements can still be changed. ts_appsearch appears both as an optional key
 * and as KBAIDUTSKEY.
 */
public class NASInfo {
	/**
	 * 链接中q参数的开头
	 */
	public static final String KURLSECSTART = "q=";

	/**
	 * 链接中q参数的名字
	 */
	public static final String KURLSECNAME = "q";

	/**
	 * 回调跳转链接参数
	 */
	public static final String KURLBACKSCHEMESTART = "&x-callback-url=";

	/**
	 * 跳转日志参数
	 */
	public static final String KURLLOGSTART = "&bdlog=";

	/**
	 * 拉起链接中必须带有的参数key
	 */
	public static final String KBAIDUKEYS[] = {
		"baiduid",
		"origin_appsearch"
	};
	
	/**
	 * 拉起链接中可选的参数key
	 */
	public static final String KBAIDUOPOKEYS[] = {
		"sign_appsearch",
		"baiducuid",
		"ts_appsearch"
	};
	
	/**
	 * 应用ID
	 */
	public static String APPID;
	
	/**
	 * 密码
	 */
	public static String PASSWORD;
	
	/**
	 * 标记是否为应用搜索拉起的intent
	 */
	public static final String KISAPPSEARCHINTENT = "isbaiduappsearchintent";
	
	/**
	 * 加密向量
	 */
	public static final String IV = "BAIDUAPPSEARCHIV";
	
	//上报链接的格式
	/**
	 * 统计url
	 */
	public static final String KBAIDUREQURL = "http://stats.example/v.gif";
	/**
	 * 应用列表
	 */
	public static final String KAPPLIST = "applist";

	/**
	 * 拉起时间戳
	 */
	public static final String KBAIDUTSKEY = "ts_appsearch";
	/**
	 * PID
	 */
	public static final String KBAIDUPIDKEY = "pid";
	/**
	 * This is the value sent with the pid key in each report that reportWithString builds.
	 */
	public static final String KBAIDUPIDVALUE = "201";
	/**
	 * PJ
	 */
	public static final String KBAIDUPJKEY = "pj";
	/**
	 * This is the value sent with the pj key in each report, next to the pid pair above.
	 */
	public static final String KBAIDUPJVALUE = "appsearchsdk";
	/**
	 * c_version
	 */
	public static final String KBAIDUVERSIONKEY = "c_version";
	// 时间戳
	public static final String KBAIDUTIMEKEY = "t";
	/**
	 * 设备类型
	 */
	public static final String KBAIDUDEVICE = "c_device_type";

	/**
	 * OPENUDID
	 */
	public static final String KBAIDUOPENUDID = "c_openudid";
	/**
	 * OS类型
	 */
	public static final String KBAIDUOSTYPE = "os_type";
	/**
	 * 分析模块名
	 */
	public static final String KBAIDUMODULEKEY = "module_name";
	/**
	 * sdkversion
	 */
	public static final String KBAIDUSDKVERSIONKEY = "c_sdkversion";
	
	/**
	 * sdk版本
	 */
	public static final String SDK_VERSION = "2.0.0.0";
	
	/**
	 * cpackage
	 */
	public static final String KBAIDUPACKAGE = "c_package";
	/**
	 * Android的系统名称
	 */
	public static final String KBAIDUOSANDROID = "android";
	/**
	 * OS版本
	 */
	public static final String KBAIDUIOSVERSION = "c_os_version";

	/**
	 * 操作的类型(服务器，客户端)
	 */
	public static final String KBAIDUACTIONTYPE = "c_actiontype";

	/**
	 * 服务器的操作
	 */
	public final static String KBAIDUSERVERACTIONKEY = "c_serveraction";

	/**
	 * 客户端的操作
	 */
	public final static String KBAIDUCLIENTACTIONKEY = "c_clientaction";

	/**
	 * 统计的基础模块
	 */
	public final static String KBAIDUBASEMODULE = "c_appsearch";

	/**
	 * 其余参数的保存key
	 */
	public final static String KBAIDUREMAINPARAMS = "c_params";

	/**
	 * APPid的key
	 */
	public final static String KBAIDUAPPIDKEY = "c_appid";

	/**
	 * 描述此具体操作行为
	 */
	public final static String KBAIDUACTIONNAME = "action_name";
	
	/**
	 * 客户端开始操作上报模板
	 */
	public final static String KBAIDUCLIENT_STRAT_ON_CALL    = "action_name=appstart&duration=%d";
	
	/**
	 * 客户端存活状态上报模板
	 */
	public final static String KBAIDUCLIENT_ALIVE_ON_CALL    = "action_name=aliveoncall&duration=%d";
	
	/**
	 * 客户端退出状态上报模板
	 */
	public final static String KBAIDUCLIENT_EXIT_ON_CALL     = "action_name=exitoncall&duration=%d";
}
