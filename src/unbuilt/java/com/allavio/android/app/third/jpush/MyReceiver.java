package com.allavio.android.app.third.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.activity.WelcomeActivity;
import com.allavio.android.app.api.util.MyActivityManager;
import com.allavio.android.app.entity.ad.EntityAdvInfo;
import com.allavio.android.app.g.ChatNotifier;
import com.allavio.android.app.g.LogUtils;
import com.allavio.android.app.manager.UnreadManager;
import com.allavio.android.app.manager.g.c.ChatMessageManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.manager.otto.MainChanedListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Broadcasts without extras are ignored entirely.
		if (null != bundle) {
			String ACTION = intent.getAction();
			LogUtils.log("Jpush： 接收到推送，ACTION: " + ACTION);

			if (JPushInterface.ACTION_REGISTRATION_ID.equals(ACTION)) {// 用于上报，获取RegistrationId
				LogUtils.log("Jpush：接收Registration Id："
						+ bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
			} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(ACTION)) {// 用于透传消息
				LogUtils.log("Jpush： 接收到推送下来的自定义消息: "
						+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
				String push = bundle.getString(JPushInterface.EXTRA_EXTRA);
				// Custom messages go through both handlers: initNotifi for chat pushes and
				// extrasNotifi for "AsyncPop".
				initNotifi(context, ACTION, push);
				extrasNotifi(context, bundle.getString(JPushInterface.EXTRA_EXTRA));
			} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(ACTION)) {// 用于通知
				LogUtils.log("Jpush： 接收到推送，通知的ID: "
						+ bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
				// Regular notifications go only through initNotifi, which does not show a chat
				// notice for this action.
				String push = bundle.getString(JPushInterface.EXTRA_EXTRA);// push
																				// 通知的相关信息
				initNotifi(context, ACTION, push);
			} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(ACTION)) {
				JPushInterface.reportNotificationOpened(context,
						bundle.getString(JPushInterface.EXTRA_MSG_ID));// 调用加入统计项
				String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
				String content = bundle.getString(JPushInterface.EXTRA_ALERT);
				String push = bundle.getString(JPushInterface.EXTRA_EXTRA);
				clickNotifi(context, title, content, push);
			} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(ACTION)) {
				LogUtils.log("[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
						+ bundle.getString(JPushInterface.EXTRA_EXTRA));

			} else {
				LogUtils.log("[MyReceiver] Unhandled intent - " + ACTION);
			}
		}
	}

	// 内容为需要跳转的地址
	private void clickNotifi(@NonNull Context context, String title, String content, String handle_push) {// 点击通知
		LogUtils.log("推送通知属性：" + "title:" + title + ",content:" + content + ",push:" + handle_push);
		JSONObject jsonObj;
		String push_value_temp = "";// push值
		try {
			// If parsing fails, push_value_temp stays "" and the click does nothing.
			jsonObj = new JSONObject(handle_push);
			push_value_temp = jsonObj.optString("handler");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(push_value_temp)) {// 存在跳转地址通知跳转

			// A non-null TabActivity.instance is taken to mean the main UI is running, so the jump
			// goes over the bus instead of relaunching.
			if (TabActivity.instance != null) {// 系统已经开启
				LogUtils.log("系统正在运行，跳转:" + push_value_temp);
				// Type 3 is the message-jump type from BaseClickEvent's type list.
				BusProvider.getInstance().post(new MainChanedListener(3, push_value_temp));// 调用消息跳转实现页面切换
			} else {// 系统没有开启
				LogUtils.log("系统已经关闭：唤醒系统;" + push_value_temp);
				// 走唤醒系统的流程
				Intent intent = new Intent(context, WelcomeActivity.class);
				// Required because the context here belongs to a receiver, not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("push", push_value_temp);// 其它push参数
				context.startActivity(intent);
			}
		}
	}

	private void initNotifi(@NonNull Context context, String action, String handle_push) {// 处理PUSH信息

		String push_value_temp;
		try {
			JSONObject jsonObj = new JSONObject(handle_push);
			// "handler" is itself a JSON string, which is parsed again below into EntityAdvInfo.
			push_value_temp = jsonObj.optString("handler");
		} catch (JSONException e) {
			e.printStackTrace();
			push_value_temp = "";
		}
		if (!TextUtils.isEmpty(push_value_temp)) {
			try {
				EntityAdvInfo entity = new EntityAdvInfo(new JSONObject(push_value_temp));
				if ("xnChat".equals(entity.getMode())) {
					JSONObject jsonObject = new JSONObject(entity.getParam());
					ChatMessageManager.getInstance().sendMessage(jsonObject.optString("settingidKey"), "",
							jsonObject.optString("groupName"), "主人，小E已回复了您的咨询，快去查看吧！", 1);
					// Each chat push raises the unread count by exactly one, whether or not a
					// notice is shown.
					int count = UnreadManager.getInstance().getUnreadCount()+1;
					UnreadManager.getInstance().setUnreadCount(count);
					if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {// 只对透传消息显示通知
						ChatNotifier.from(context).showChatNotice(
								MyActivityManager.getInstance().getCurrentActivity(),
								jsonObject.optString("settingidKey"),
								jsonObject.optString("groupName"), "主人，小E已回复了您的咨询，快去查看吧！");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	private void extrasNotifi(Context context, String extras) {// 处理extras的推送
		com.alibaba.fastjson.JSONObject json = JSON.parseObject(extras);
		// The fastjson object is passed to org.json's JSONObject as a Map, because EntityAdvInfo
		// takes an org.json object.
		EntityAdvInfo entity = new EntityAdvInfo(new org.json.JSONObject(json));
		// Only "AsyncPop" mode is acted on; every other mode is parsed and ignored.
		if ("AsyncPop".equals(entity.getMode())) {
			entity.Go(context);
		}
	}
}
