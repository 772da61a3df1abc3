/*
 * Wraps android.util.Log with a fixed tag for each topic. Output appears only when SwitchConfig
 * reports admin mode, except logError, which always logs. logJsonResponse also shows each response
 * body in a toast.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import app.config.SwitchConfig;

/**
 * 输入日志的简单工具类<br/>
 * <br/>
 * 除错误日志外，只会在开启了admin模式后才会输出数据。
 */
public class LogUtils2 {

    /**
     * Outside admin mode nothing happens, not even the toast.
     */
    public static void logJsonResponse(String url, String result){
        if(SwitchConfig.getInstance().isAdmin()){
            Log.d( "fang_json",url);
            Log.d( "fang_json","XHttpUtils请求结果:" +result);
            if(TextUtils.isEmpty(result)){
                ToastUtils.showShort("无数据");
            }else{
                //提示一下
                ToastUtils.showLong(result);
            }
        }
    }

    /**
     * Alias of logDebug, so it shares that tag and the admin check.
     */
    public static void log(String msg){
        logDebug(msg);
    }

    /**
     * Not gated by the admin switch and written at verbose level, so errors are logged in every
     * mode.
     */
    public static void logError(String msg){
        Log.v("fang_error",msg);
    }

    public static void logInfo(String msg){
        if(SwitchConfig.getInstance().isAdmin()){
            Log.i("fang_com",msg);
        }
    }
    public static void logDebug(String msg){
        if(SwitchConfig.getInstance().isAdmin()){
            Log.d("fang_life",msg);
        }
    }
    public static void logPush(String msg){
        if(SwitchConfig.getInstance().isAdmin()) {
            Log.d("PushMessageReceiver",msg);
        }
    }
    public static void logRefresh(String msg){
        if(SwitchConfig.getInstance().isAdmin()) {
            Log.d("pull_refresh",msg);
        }
    }
}
