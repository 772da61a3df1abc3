/*
 * A broadcast receiver for JPush intents that branches on the intent action. Custom messages go
 * through handleCustomMessage and showAsyncPopup. Received notifications go through
 * handleCustomMessage and are tracked. Opened notifications are reported to JPush, routed by
 * handleNotificationClick, and tracked. handleCustomMessage only acts on an xnChat handler: it
 * records an unread chat message, increments the message count, and shows an in-app prompt only
 * for custom messages. handleNotificationClick uses the same three-way routing as
 * MyJPushMessageReceiver.
 */
package com.allavio.android.app.base.third.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.MainChanedListener;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ForegroundChecker;
import app.util.SensorsTracker;
import app.util.ServiceChatManager;
import app.util.LogUtils2;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Sensors Analytics hook sees every broadcast first, including ones that are ignored
        // below.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Bundle bundle = intent.getExtras();
        // An intent without extras is dropped entirely, not even logged.
        if (null != bundle) {
            String action = intent.getAction();
            LogUtils2.logPush("Jpush： 接收到推送，ACTION: " + action);
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
                // The registration id is only logged in this path.
                String reg_id = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                LogUtils2.logPush("Jpush：接收Registration Id：" + reg_id);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
                String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                // Without a default, extras can be null here. Both handlers below then fail to
                // parse it, catch the exception and do nothing.
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                LogUtils2.logPush("Jpush： 接收到推送下来的自定义消息: " + message);
                // Custom messages reach both the chat handler and the popup check, and both parse
                // the same extras separately.
                handleCustomMessage(context, action, extras);
                showAsyncPopup(context, bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
                LogUtils2.logPush("Jpush： 接收到推送，通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
                // The default "" fails to parse as JSON and is caught, so a notification with no
                // extras does nothing in handleCustomMessage.
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA, "");
                // The action is passed along so handleCustomMessage can skip the immediate prompt
                // for notifications.
                handleCustomMessage(context, action, extras);
                SensorsTracker.getInstance().trackReceivedNotification(intent.getExtras());
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
                // 点击通知栏的操作，走向自定义的地址
                String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
                // The open is reported back to JPush by message id before any routing.
                JPushInterface.reportNotificationOpened(context, msgId);
                String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                String content = bundle.getString(JPushInterface.EXTRA_ALERT);
                // With the "" default, missing extras fail to parse and leave the jump string
                // empty, so nothing is opened.
                String message = bundle.getString(JPushInterface.EXTRA_EXTRA, "");
                handleNotificationClick(context, title, content, message);
                SensorsTracker.getInstance().showOpenNotification(intent.getExtras());
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(action)) {
                // Rich push callbacks are only logged.
                LogUtils2.logPush("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else {
                // Any other action with extras is logged and otherwise ignored.
                LogUtils2.logPush("[MyReceiver] Unhandled intent - " + action);
            }
        }
    }

    /**
     * 处理极光推送的事件
     *
     * @param context
     * @param title   标题
     * @param content 内容
     * @param push    附加属性
     */
    private void handleNotificationClick(@NonNull Context context, String title, String content, String push) {
        // Builds and routes the jump string the same way as handleNotificationOpened in
        // MyJPushMessageReceiver, but does no tracking itself, because onReceive tracks after this
        // call.
        LogUtils2.logPush("点击推送通知属性：title:" + title + ",content:" + content + ",push:" + push);
        JSONObject jsonObject = null;
        String pushAdvInfo = "";
        try {
            jsonObject = new JSONObject(push);
            if (jsonObject.has("$url")) {
                String url = jsonObject.optString("$url");
                if (!TextUtils.isEmpty(url)) {
                    pushAdvInfo = new EntityAdvInfo("web", url).Tocompare();
                } else {
                    pushAdvInfo = new EntityAdvInfo("", "").Tocompare();
                }
            } else {
                pushAdvInfo = jsonObject.optString("handler");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty jump string means no routing at all.
        if (!TextUtils.isEmpty(pushAdvInfo)) {
            if (ForegroundChecker.isForeground()) {
                //正在运行
                LogUtils2.logPush("系统正在运行，跳转:" + pushAdvInfo);
                // A foreground app without a TabActivity gets the jump string stored under "push",
                // and an existing TabActivity gets a type 3 bus event.
                if (MyActivityManager.getInstance().getActivityByActivityName("TabActivity") == null) {
                    //为空
                    BasicApplication.pushData.put("push", pushAdvInfo);
                } else {
                    // 类型3：携带推送跳转内容
                    BusProvider.getInstance().post(new MainChanedListener(3, pushAdvInfo));
                }
            } else {
                //系统未运行,可能直接未运行,可能只是后台运行
                LogUtils2.logPush("系统已经关闭：唤醒系统;" + pushAdvInfo);
                // Started by class name with the "push" extra; FLAG_ACTIVITY_NEW_TASK is required
                // because a receiver context is not an activity.
                Intent intent = new Intent();
                intent.setClassName(context, "com.allavio.android.app.activity.ActivityWelcome");
                intent.putExtra("push", pushAdvInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 处理极光服务器下发的自定义推送内容
     */
    private void handleCustomMessage(@NonNull Context context, String action, String json) {
        // The handler value is itself a JSON string nested inside the extras, so it is parsed
        // twice: first the extras, then the handler string.
        LogUtils2.logPush(json);
        JSONObject jsonObject;
        String handleStr = "";
        try {
            jsonObject = new JSONObject(json);
            handleStr = jsonObject.optString("handler");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a handler string, nothing happens.
        if (!TextUtils.isEmpty(handleStr)) {
            try {
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(new JSONObject(handleStr));
                // Only the xnChat mode is handled; the param string must also parse as JSON, or
                // the whole step is skipped with the exception printed.
                if ("xnChat".equals(entityAdvInfo.getMode())) {
                    //1.设置未读消息信息
                    JSONObject param = new JSONObject(entityAdvInfo.getParam());
                    String settingIdKey = param.optString("settingidKey");
                    String groupName = param.optString("groupName");
                    String message = "主人，小E已回复了您的咨询，快去查看吧！";
                    // Missing keys give "" from optString, so the unread info is still stored,
                    // with empty id or group.
                    ManagerMessage.getInstance().setUnReadMsgInfo(settingIdKey, "", groupName, message, 1);
                    //消息条目+1
                    MainManager.getInstance().setNewsMsgnum(MainManager.getInstance().getMessage_new_number() + 1);
                    // 2.立即提示用户
                    if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
                        // The prompt is shown on whatever activity MyActivityManager reports as
                        // current.
                        ServiceChatManager.getInstance(context).showMessageNotification(MyActivityManager.getInstance().getCurrentActivity(), settingIdKey, groupName, message);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示实时弹窗
     */
    private void showAsyncPopup(Context context, String push) {
        // The extras must parse as JSON and have the AsyncPop mode to show a popup; any other
        // input is ignored after printing the exception.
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
