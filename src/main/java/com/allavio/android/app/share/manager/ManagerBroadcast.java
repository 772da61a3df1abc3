package com.allavio.android.app.share.manager;

import android.content.Context;
import android.content.Intent;

/**
 * 第三方（微信、QQ、微博）回来的分享与登录结果，以应用内广播交给等待中的页面
 */
public class ManagerBroadcast {
    /** 分享结果，由 BroadCastReceiverShareTo 接收 */
    public static final String ACTION_RESULT_FOR_SHARE_TO = "action_epetmall_share_to";
    /** 第三方登录结果，由登录页面接收 */
    public static final String ACTION_LOGIN_WITH_WEB = "EPETMALL_ACTION_LOING_WITH_WEB";

    public static void sendBroadCastforShareResult(Context context, boolean result, String type, String typeName,
                                                   String message) {
        Intent intent = new Intent(ACTION_RESULT_FOR_SHARE_TO);
        intent.setPackage(context.getPackageName());
        intent.putExtra("result", result);
        intent.putExtra("type", type);
        intent.putExtra("typeName", typeName);
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }

    /**
     * @param state 1 成功（msg 为授权码），0 失败（msg 为原因）
     */
    public static void sendBroadcastLoginResult(Context context, String type, int state, String msg) {
        Intent intent = new Intent(ACTION_LOGIN_WITH_WEB);
        intent.setPackage(context.getPackageName());
        intent.putExtra("type", type);
        intent.putExtra("state", state);
        intent.putExtra("msg", msg);
        context.sendBroadcast(intent);
    }
}
