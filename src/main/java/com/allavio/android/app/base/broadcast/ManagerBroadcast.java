/*
 * Collects broadcast action names and static helpers that pack extras into Intents and send them
 * through a Context. The BasicManager overrides hold no data: no infos, a null list and a size of
 * zero. Receivers such as BroadcastRegister match these actions and read the same extra keys.
 */
package com.allavio.android.app.base.broadcast;

import android.content.Context;
import android.content.Intent;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;

import java.util.List;

public class ManagerBroadcast extends BasicManager {
    public final static String ACTION_RESULT_FOR_SHARE_TO="action_epetmall_share_to";
    public final static String ACTION_PAYFOR_RESULT="action_payfor_result";//支付回调
    public final static String ACTION_REGISTER_RESULT="action_register_result";//注册回调
    public final static String ACTION_REFRESH_MYEPET="action_refresh_epet_center";//小鱼刷新广播

    @Override
    public void onDestory() {

    }

    @Override
    public boolean isHasInfos() {
        return false;
    }

    @Override
    public List<? extends BasicEntity> getInfos() {
        return null;
    }

    @Override
    public int getSize() {
        return 0;
    }

    /**
     * 发送注册界面的广播回调
     */
    public static void sendRegisterResult(Context context, boolean result) {
        // A null context sends nothing; otherwise the result goes under the key BroadcastRegister
        // reads, so both sides must keep that key in step.
        if (null != context)
        {
            final Intent intent = new Intent(ACTION_REGISTER_RESULT);
            intent.putExtra(BroadcastRegister.REGISTER_RESULT_NAME, result);
            context.sendBroadcast(intent);
        }
    }

    /***
     * 刷新活动数据
     * */
    public static void sendEpetRefresh(Context context)
    {
        // The one-argument form sends mode 0.
        sendEpetRefresh(context, 0);
    }
    /*****
     * 刷新小鱼广播
     * **/
    public static void sendEpetRefresh(Context context, int mode)
    {
        if (null != context)
        {
            final Intent intent = new Intent(ACTION_REFRESH_MYEPET);
            // Receivers read the mode back under the key "mode".
            intent.putExtra("mode", mode);
            context.sendBroadcast(intent);
        }
    }

    /**
     * 发送index更多的分类广播
     * @param position 位置
     */
    public static void sendBroadcastIndexSaleMoreType(Context context, int position, String pcateid, String cateid)
    {
        // Uses a literal action string rather than a class constant; the position and both
        // category ids travel as extras.
        final Intent intent = new Intent("action_sale_more_checked_type");
        intent.putExtra("pcateid", pcateid);
        intent.putExtra("cateid", cateid);
        intent.putExtra("position", position);
        context.sendBroadcast(intent);
    }

    /**
     * 发送支付回调
     */
    public static void sendPayforResult(Context context, boolean result, String msg, String way)
    {
        if (null != context){
            // Result, message and payment way all travel on ACTION_PAYFOR_RESULT; a null context
            // sends nothing.
            final Intent intent = new Intent(ACTION_PAYFOR_RESULT);
            intent.putExtra("result", result);
            intent.putExtra("msg", msg);
            intent.putExtra("way", way);
            context.sendBroadcast(intent);
        }
    }
}
