/*
 * Lazily created singleton that turns push tag and alias operation results into one-line log
 * entries. Each public callback builds a detail string from the message, such as its tags or
 * alias, and hands it with an action label to one shared helper, which adds success or failure
 * before writing to the push log.
 */
package push;

import android.content.Context;

import app.util.LogUtils2;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送标签/别名操作结果的处理：记入推送日志（errorCode 为 0 表示成功）
 */
public class PushCallbackHandler {
    private static PushCallbackHandler instance;

    private PushCallbackHandler() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized PushCallbackHandler getInstance() {
        if (instance == null) {
            instance = new PushCallbackHandler();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("设置标签", jPushMessage, "tags=" + jPushMessage.getTags());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("查询标签", jPushMessage, "tags=" + jPushMessage.getTags());
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log("设置别名", jPushMessage, "alias=" + jPushMessage.getAlias());
    }

    /**
     * Error code 0 logs the action followed by 成功 and the detail; any other code logs 失败 with that
     * code before the detail.
     */
    private void log(String action, JPushMessage jPushMessage, String detail) {
        int errorCode = jPushMessage.getErrorCode();
        LogUtils2.logPush(action + (errorCode == 0 ? "成功" : "失败 errorCode=" + errorCode) + " " + detail);
    }
}
