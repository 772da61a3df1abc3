/*
 * Holds process-wide, mutable static settings for a captcha service: app id, tpc, deployment flag,
 * width percentage and the service and script addresses. changeConfig picks one complete address
 * set, so it has to run before the addresses are read, and any app id must be assigned after it
 * because both branches overwrite APPID.
 */
package com.allavio.android.app.view.login;

/**
 * 配置SDK服务端地址和默认参数
 */
public class ServerConfig {

    /**
     * 业务ID
     */
    public static String APPID = "YOUR_APP_ID" ;

    /**
     * 具体业务的tpc
     */
    public static String TPC = "aaaa_1_1" ;

    // 是否是私有化部署
    public static boolean IS_PRIVATE = false ;

    // 宽度百分比
    public static int PERCENT_WIDTH = 80 ;

    /**
     * 说明：
     *  公网 : 使用 IS_PRIVATE = false
     *  私有部署 : 使用IS_PRIVATE = true
     */

    // 切换公网与私有部署的配置
    public static void changeConfig(boolean useCloud){
        if(!useCloud){
            // 私有部署，需要配置自己的地址
            APPID = "";
            // Every address below is built from API_SERVER by appending fixed paths, so the host
            // is set in this one place.
            API_SERVER = "IP:port";
            UA_JS = API_SERVER + "/dx-captcha/libs/greenseer.js";
            CAP_JS = API_SERVER + "/dx-captcha/index.js";
            CONST_ID_SERVER = API_SERVER + "/udid/m1";
            CONST_ID_JS = API_SERVER + "/dx-captcha/libs/const-id.js";
            IS_PRIVATE = true;
        }else{
            // The public set uses separate fixed hosts per endpoint, so API_SERVER is not a prefix
            // here.
            APPID = "";
            API_SERVER = "https://cap.dingxiang-inc.com";
            UA_JS =  "https://cdn.dingxiang-inc.com/ctu-group/ctu-greenseer/greenseer.js";
            CAP_JS =  "https://cdn.dingxiang-inc.com/ctu-group/captcha-ui/index.js";
            CONST_ID_SERVER = "https://constid.dingxiang-inc.com/udid/m1";
            CONST_ID_JS =  "https://cdn.dingxiang-inc.com/ctu-group/constid-js/index.js";
            IS_PRIVATE = false;
        }

    }

    // 私有化部署，需指定地址
    public static String API_SERVER = "" ;
    // 行为数据采集脚本
    public static String UA_JS ="" ;
    // 用于获取验证码脚本
    public static String CAP_JS ="" ;
    /**
     * constid服务器地址
     */
    public static  String CONST_ID_SERVER = "" ;
    // 设备指纹脚本
    public static  String CONST_ID_JS = "" ;
}
