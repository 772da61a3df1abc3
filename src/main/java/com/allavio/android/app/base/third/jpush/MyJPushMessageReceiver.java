/*
 * Receives JPush callbacks as a JPushMessageService. It logs them, passes tag and alias results to
 * PushCallbackHandler, and passes the registration id and message reports to SensorsTracker.
 * Custom messages go through showAsyncPopup, which runs an EntityAdvInfo only when its mode is
 * AsyncPop. Opened notifications go through handleNotificationOpened, which turns the extras into
 * a jump string and routes it one of three ways. If the app is in the foreground, it is posted on
 * the bus when TabActivity exists or stashed in BasicApplication.pushData when it does not.
 * Otherwise a new start of ActivityWelcome carries it. MyReceiver repeats the same routing for
 * broadcast intents.
 */
package com.allavio.android.app.base.third.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.MainChanedListener;

import push.PushCallbackHandler;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ForegroundChecker;
import app.util.SensorsTracker;
import app.util.LogUtils2;

/**
 * 极光推送消息接收
 */
public class MyJPushMessageReceiver extends JPushMessageService {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("PushMessageReceiver", "[onMessage] " + customMessage);
        // The popup check uses the message's extra string, while the tracking call below uses its
        // message, title and id.
        super.onMessage(context, customMessage);
        //异步推送
        showAsyncPopup(context, customMessage.extra);
        //神策
        try {
            // The message text is wrapped in a new JSON object under a single key, so the tracker
            // gets the same JSON shape as for notifications.
            SensorsTracker.getInstance().trackReceivedNotificationJson(new JSONObject().put("cn.jpush.android.ALERT", customMessage.message), customMessage.title, customMessage.messageId);
        } catch (JSONException e) {
            // Here a JSONException is rethrown unchecked, while every other handler in this class
            // only prints it.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Each tag and alias result is handed to PushCallbackHandler before the superclass sees
        // it.
        PushCallbackHandler.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushCallbackHandler.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushCallbackHandler.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("PushMessageReceiver", "[onMultiActionClicked] ");
        super.onMultiActionClicked(context, intent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.d("PushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);
        super.onNotifyMessageArrived(context, notificationMessage);
        //神策
        try {
            // The notification extras string is parsed as a JSON object; if parsing fails, the
            // exception is printed and nothing is tracked.
            JSONObject jsonObject = new JSONObject(notificationMessage.notificationExtras);
            SensorsTracker.getInstance().trackReceivedNotificationJson(jsonObject, notificationMessage.notificationTitle, notificationMessage.msgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageOpened] " + notificationMessage);
        // This callback does not call super, so handleNotificationOpened alone handles the open.
        handleNotificationOpened(context, notificationMessage.msgId, notificationMessage.notificationTitle, notificationMessage.notificationContent, notificationMessage.notificationExtras);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageUnShow(context, notificationMessage);
        Log.d("PushMessageReceiver", "------------");
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Log.d("PushMessageReceiver", "------------" + s);
        // The registration id is stored as the push id for analytics, with no other handling here.
        SensorsTracker.getInstance().setPushId(s);
    }

    /**
     * 处理推送的点击事件
     *
     * @param context
     * @param msgId   消息ID
     * @param title   标题
     * @param content 内容
     * @param push    附加属性
     */
    private void handleNotificationOpened(@NonNull Context context, String msgId, String title, String content, String push) {
        // The object stays null if parsing fails, and it is still passed to the tracker at the
        // end.
        JSONObject jsonObject = null;
        LogUtils2.logPush("点击推送通知属性：title:" + title + ",content:" + content + ",push:" + push);
        String pushAdvInfo = "";
        try {
            jsonObject = new JSONObject(push);
            // A "$url" key takes priority over "handler". A non-empty url becomes a "web"
            // EntityAdvInfo jump string; an empty url yields whatever Tocompare returns for empty
            // fields, and the emptiness check below decides whether that still opens anything.
            if (jsonObject.has("$url")) {
                String url=jsonObject.optString("$url");
                if (!TextUtils.isEmpty(url)) {
                    pushAdvInfo = new EntityAdvInfo("web", url).Tocompare();
                } else {
                    pushAdvInfo = new EntityAdvInfo("", "").Tocompare();
                }
            } else {
                // optString returns "" when there is no handler key, which leaves nothing to open.
                pushAdvInfo = jsonObject.optString("handler");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(pushAdvInfo)) {
            // Nothing is opened for an empty jump string, but the open is still tracked below.
            if (ForegroundChecker.isForeground()) {
                //正在运行
                LogUtils2.logPush("系统正在运行，跳转:" + pushAdvInfo);
                // When the app is foreground but MyActivityManager finds no TabActivity, the jump
                // string is stored under the key "push" instead of being posted.
                if (MyActivityManager.getInstance().getActivityByActivityName("TabActivity") == null) {
                    //为空
                    LogUtils2.logPush("空的");
                    BasicApplication.pushData.put("push", pushAdvInfo);
                } else {
                    // A TabActivity exists, so the jump string is posted on the bus as type 3.
                    LogUtils2.logPush("非空");
                    // 类型3：携带推送跳转内容
                    BusProvider.getInstance().post(new MainChanedListener(3, pushAdvInfo));
                }
            } else {
                //系统未运行,可能直接未运行,可能只是后台运行
                LogUtils2.logPush("系统已经关闭：唤醒系统;" + pushAdvInfo);
                // The activity is started by class name, with the jump string in the "push" extra.
                // FLAG_ACTIVITY_NEW_TASK is required because a service context has no task to
                // start an activity into.
                Intent intent = new Intent();
                intent.setClassName(context, "com.allavio.android.app.activity.ActivityWelcome");
                intent.putExtra("push", pushAdvInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        // This runs on every open, whether or not a jump was routed.
        SensorsTracker.getInstance().showOpenNotificationJson(jsonObject, title, msgId);
    }

    /**
     * 显示实时弹窗
     */
    private void showAsyncPopup(Context context, String push) {
        // The push string must parse as JSON, and only the AsyncPop mode acts. Any parse failure
        // is printed and ignored, so a message without that JSON simply shows no popup.
        try {
            EntityAdvInfo entityAdvInfo = new EntityAdvInfo(new JSONObject(push));
            if ("AsyncPop".equals(entityAdvInfo.getMode())) {
                //异步弹窗消息
                entityAdvInfo.Go(context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
