/*
 * Builds intents for app-wide events and sends them as broadcasts from static helpers, so senders
 * and receivers share only the action strings and extra keys used here. Share, login and payment
 * results call setPackage with the caller's own package, while the register, refresh and sale-more
 * broadcasts set no package. The register result is written under BroadcastRegister's key, so that
 * receiver can read it back. As a BasicManager it holds no data: it reports size 0, null infos and
 * no infos.
 */
package com.allavio.android.app.manager.broadcast;

import android.content.Context;
import android.content.Intent;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;

import java.util.List;

public class ManagerBroadcast extends BasicManager {
    public static final String ACTION_REFRESH_MYEPET = "action_refresh_epet_center";
    public static final String ACTION_PAYFOR_RESULT = "action_payfor_result";
    public static final String ACTION_REGISTER_RESULT = "action_register_result";
    public static final String ACTION_RESULT_FOR_SHARE_TO = "action_epetmall_share_to";
    /** 第三方登录结果，由登录页面接收 */
    public static final String ACTION_LOGIN_WITH_WEB = "EPETMALL_ACTION_LOING_WITH_WEB";

    /**
     * 第三方（微信、QQ、微博）回来的分享结果，由 BroadCastReceiverShareTo 接收
     */
    public static void sendBroadCastforShareResult(Context context, boolean result, String type, String typeName,
                                                   String message) {
        // Receivers read the extras by these literal keys, so renaming one here needs the same
        // change wherever it is read.
        Intent intent = new Intent(ACTION_RESULT_FOR_SHARE_TO);
        intent.setPackage(context.getPackageName());
        intent.putExtra("result", result);
        intent.putExtra("type", type);
        intent.putExtra("typeName", typeName);
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }

    /**
     * 第三方登录结果：state 1 成功（msg 为授权码），0 失败（msg 为原因）
     */
    public static void sendBroadcastLoginResult(Context context, String type, int state, String msg) {
        Intent intent = new Intent(ACTION_LOGIN_WITH_WEB);
        intent.setPackage(context.getPackageName());
        intent.putExtra("type", type);
        intent.putExtra("state", state);
        intent.putExtra("msg", msg);
        context.sendBroadcast(intent);
    }

    public static void sendBroadcastIndexSaleMoreType(Context context, int position, String pcateid, String cateid) {
        // The action is a literal rather than one of the constants above, and no package is set.
        Intent intent = new Intent("action_sale_more_checked_type");
        intent.putExtra("pcateid", pcateid);
        intent.putExtra("cateid", cateid);
        intent.putExtra("position", position);
        context.sendBroadcast(intent);
    }

    public static void sendEpetRefresh(Context context) {
        // Mode 0 is sent when no type is given.
        sendEpetRefresh(context, 0);
    }

    public static void sendPayforResult(Context context, boolean sucess, String msg, String payWay) {
        // A null context sends nothing and raises no error.
        if (null != context) {
            Intent intent = new Intent(ACTION_PAYFOR_RESULT);
            intent.setPackage(context.getPackageName());
            intent.putExtra("result", sucess);
            intent.putExtra("msg", msg);
            intent.putExtra("way", payWay);
            context.sendBroadcast(intent);
        }
    }

    public static void sendRegisterResult(Context context, boolean sucess) {
        if (null != context) {
            Intent intent = new Intent(ACTION_REGISTER_RESULT);
            // Uses BroadcastRegister's key, the one its onReceive reads.
            intent.putExtra(BroadcastRegister.REGISTER_RESULT_NAME, sucess);
            context.sendBroadcast(intent);
        }

    }


    public static void sendEpetRefresh(Context context, int epetType) {
        if (null != context) {
            Intent intent = new Intent(ACTION_REFRESH_MYEPET);
            intent.putExtra("mode", epetType);
            context.sendBroadcast(intent);
        }
    }


    /**
     * These overrides make the manager report no data.
     */
    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public List<? extends BasicEntity> getInfos() {
        return null;
    }

    @Override
    public boolean isHasInfos() {
        return false;
    }

    @Override
    public void onDestory() {

    }


}
