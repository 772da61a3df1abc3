/*
 * Builds and launches share actions from one lazily created shared instance: an email chooser, an
 * SMS compose screen and a WeChat webpage message. The email and SMS paths only fill an Intent and
 * start it from the caller's Context. The WeChat path creates and registers an API object on every
 * call, wraps the url in a webpage message, picks the chat or timeline scene from type, and
 * reports the outcome of sendReq with a Toast.
 */
package com.allavio.android.app.util.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ShareUtil {
	/**
	 * Passed as type to sendWEIXIN, where it selects the chat scene; SHARETOWXRING selects the
	 * timeline scene.
	 */
	public static final int SHARETOWX = 0; // 分享到微信

	public static final int SHARETOWXRING = 1; // 分享到微信朋友圈

	public static ShareUtil shareUtil;

	/**
	 * Synchronized so that two threads making the first call at once still create only one
	 * instance.
	 */
	public static synchronized ShareUtil getInstance() {
		if (shareUtil == null) {
			shareUtil = new ShareUtil();
		}
		return shareUtil;
	}

	/**
	 * email分享
	 * 
	 * @param body
	 */
	public void sendToEmail(Context context, String title, String body,
			String[] reciver) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

		emailIntent.setType("plain/text");
		// A null recipient array leaves EXTRA_EMAIL out, so the mail app opens with no addressee.
		if (reciver != null) {
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, reciver);
		}
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);

		// The chooser lets the user pick the mail app each time instead of using a default
		// handler.
		context.startActivity(Intent.createChooser(emailIntent, "请选择邮件发送软件"));
	}

	/**
	 * 短信分享
	 * 
	 * @param MsgBody
	 */
	public void sentToMsg(Context context, String MsgBody) {
		// The "smsto:" scheme carries no number, so the user chooses the recipient in the
		// messaging app.
		Uri uri = Uri.parse("smsto:");
		Intent MsgIntent = new Intent(Intent.ACTION_VIEW, uri);
		MsgIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		MsgIntent.putExtra("sms_body", MsgBody);
		MsgIntent.setType("vnd.android-dir/mms-sms");
		context.startActivity(MsgIntent);
	}

	public void sendWEIXIN(String weixinbody, String url, String epet_wx_appid,
			int type, Context context) {

		final IWXAPI api = WXAPIFactory
				.createWXAPI(context, epet_wx_appid, true);
		// The app id is registered before sendReq, because the request is sent under that id.
		api.registerApp(epet_wx_appid);

		Toast.makeText(context, "分享给微信" + weixinbody, Toast.LENGTH_SHORT).show();

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(
				webpage);
		msg.title = "来自示例商店的分享";

		msg.description = weixinbody;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds gives each request its own transaction tag.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Any type other than the two constants leaves req.scene unset.
		if (type == ShareUtil.SHARETOWX) {// 分享给朋友
			req.scene = SendMessageToWX.Req.WXSceneSession;
		} else if (type == ShareUtil.SHARETOWXRING) {// 分享到朋友圈
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
		boolean isSend = api.sendReq(req);
		// A false result from sendReq is treated as WeChat not being installed; any true result is
		// shown as success.
		if (!isSend) {
			Toast.makeText(context, "请先安装微信客户端！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "分享成功！", Toast.LENGTH_SHORT).show();
		}
	}

}
