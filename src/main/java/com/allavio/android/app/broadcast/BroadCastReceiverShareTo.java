/*
 * Turns a share-result broadcast into one callback: onReceive reads the extras "result", "type",
 * "typeName" and "message" and passes them to the listener given to setShareToListener. A
 * broadcast that arrives with a null intent or while no listener is set is dropped.
 */
package com.allavio.android.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadCastReceiverShareTo extends BroadcastReceiver {
    /**
     * Only one listener is held; each call to the setter replaces the previous one, and setting
     * null turns forwarding off.
     */
    private OnShareToListener shareToListener = null;

    public void setShareToListener(OnShareToListener shareToListener) {
        this.shareToListener = shareToListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != intent && null != shareToListener) {
            // A missing "result" extra counts as failure, and missing string extras reach the
            // listener as null.
            boolean result = intent.getBooleanExtra("result", false);
            String type = intent.getStringExtra("type");
            String typeName = intent.getStringExtra("typeName");
            String msg=intent.getStringExtra("message");
            shareToListener.shareToResult(result, type, typeName,msg);
        }
    }

    /**
     * 分享结果监听类
     */
    public interface OnShareToListener {
        /**
         * 分享结果回执
         *
         * @param result   结果是否成功
         * @param type     分享的类型
         * @param typeName 分享类型的名字
         * @param msg 分享结果的信息反馈，主要是出错给用户看的
         */
        void shareToResult(boolean result, String type, String typeName,String msg);
    }
}
