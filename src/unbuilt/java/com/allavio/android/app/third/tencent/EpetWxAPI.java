/*
 * Wraps the WeChat SDK for login, payment and web page sharing, all through one IWXAPI that is
 * created and registered with APP_ID when the singleton is first built. Login and payment each
 * send a single request and return whether the SDK accepted it, and sendBroadcastResultForWXpay
 * rebroadcasts a payment outcome as an intent. Sharing builds a webpage message with a THUMB_SIZE
 * square thumbnail and sends it to scene 0 or 1; the two public share methods run it on a new
 * thread.
 */
package com.allavio.android.app.third.tencent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.allavio.android.app.R;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.g.d.a;
import com.allavio.android.app.g.f_2;
import com.allavio.android.app.share.entity.EntityWxInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class EpetWxAPI {
	public final static int SHARE_TO_WEIXIN_COLLECT = 2;
	public final String APP_ID = "YOUR_WX_APP_ID";
	public final String AppSecret = "YOUR_WX_APP_SECRET";
	public final String PARTNER_ID = "YOUR_WX_PARTNER_ID";

	private static final int THUMB_SIZE = 50;

	private IWXAPI iwxapi;

	public static EpetWxAPI instance = null;

	private EpetWxAPI() {
		iwxapi = WXAPIFactory.createWXAPI(BaseApplication.getMyContext(),
				APP_ID, true);
		iwxapi.registerApp(APP_ID);
	}

	public IWXAPI getWXAPI() {
		return iwxapi;
	}

	/**
	 * Returns false instead of failing when the API object is absent.
	 */
	public boolean isInstall() {
		if (iwxapi != null) {
			return iwxapi.isWXAppInstalled();
		} else {
			return false;
		}
	}

	public boolean isPayforEnable() {
		// Compares the installed app's supported API level with a fixed minimum; unlike isInstall,
		// it assumes iwxapi is non-null.
		return getWXAPI().getWXAppSupportAPI() >= 0x22000001;
	}

	public static synchronized EpetWxAPI getInstance() {
		if (instance == null) {
			instance = new EpetWxAPI();
		}
		return instance;
	}

	/**
	 * Returns only whether the request was handed to the SDK, not whether login succeeded.
	 */
	public boolean sendWxLogin() {
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "24";
		return getWXAPI().sendReq(req);
	}

	public final String ACTION_WX_PAY_RESULT = "weixin_pay_result_action";
	/**
	 * Auth results use the same action string as pay results, so a receiver registered for one
	 * also receives the other.
	 */
	public final String ACTION_WX_AUTH_RESULT = ACTION_WX_PAY_RESULT;
	public final String NAME_RESULT = "result";
	public final String NAME_MESSAGE = "message";

	/**
	 * A null info returns false without sending; otherwise every field is copied, and the
	 * timestamp is turned into a string because PayReq holds it as text.
	 */
	public boolean sendWxPay(final EntityWxInfo info) {
		if (info == null) {
			return false;
		}
		final PayReq request = new PayReq();
		request.appId = info.getAppid();
		request.partnerId = info.getPartnerid();
		request.prepayId = info.getPrepayid();
		request.nonceStr = info.getNoncestr();
		request.timeStamp = String.valueOf(info.getTimestamp());
		request.packageValue = info.getPackageValue();
		request.sign = info.getSign();

		return getWXAPI().sendReq(request);

	}

	/**
	 * Receivers read the outcome from the boolean "result" extra and the string "message" extra.
	 */
	public final void sendBroadcastResultForWXpay(Context context, boolean bool,
			String message) {
		final Intent it = new Intent(ACTION_WX_PAY_RESULT);
		it.putExtra(NAME_RESULT, bool);
		it.putExtra(NAME_MESSAGE, message);
		context.sendBroadcast(it);
	}

	public void shareWebToWeixinFriends(final String title,
			final String content, final String url, final String imagepath) {
		// A background thread is used because ShareToweixin may download the thumbnail over the
		// network; its return value is discarded.
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				ShareToweixin(title, content, url, imagepath, 0);
			}
		});
		thread.start();

	}

	public void shareWebToWeixinRing(final String title, final String content,
			final String url, final String imagepath) {
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				ShareToweixin(title, content, url, imagepath, 1);
			}
		});
		thread.start();

	}

	/**
	 * Callers pass scene 0 from shareWebToWeixinFriends and 1 from shareWebToWeixinRing. Returns
	 * false without sending when title or url is empty, and otherwise returns the result of
	 * sendReq.
	 */
	public boolean ShareToweixin(final String title, final String content,
			final String url, final String imagepath, int scene) {
		boolean bool;
		if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
			bool = false;
			f_2.a("ShareToweixin:分享到微信 或者 朋友圈失败：参数不全");
			return bool;
		}
		final WXWebpageObject webpage = new WXWebpageObject();
		// url and title are already known to be non-empty here, so these two checks always pass.
		if (!TextUtils.isEmpty(url)) {
			webpage.webpageUrl = url;
		}
		final WXMediaMessage msg = new WXMediaMessage(webpage);
		if (!TextUtils.isEmpty(title)) {
			msg.title = title;
		}
		if (!TextUtils.isEmpty(content)) {
			msg.description = content;
		}
		// imagepath is opened as a URL on the calling thread; when it is empty, the bundled
		// share_to_web_32kb drawable is used instead.
		if (!TextUtils.isEmpty(imagepath)) {
			try {
				// A failed download or an undecodable image leaves thumbData unset and the share
				// still proceeds without a thumbnail.
				InputStream in = new URL(imagepath).openStream();
				try {
					Bitmap bmp = BitmapFactory.decodeStream(in);
					if (bmp != null) {
						// Scaled to a THUMB_SIZE square regardless of aspect ratio, e.g. 400×300
						// becomes 50×50.
						final Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp,
								THUMB_SIZE, THUMB_SIZE, true);
						msg.thumbData = a.a(thumbBmp, true);
						bmp.recycle();
					}
				} finally {
					in.close();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			Bitmap bmp = BitmapFactory.decodeResource(
					BaseApplication.getMyContext().getResources(),
					R.drawable.share_to_web_32kb);
			final Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE,
					THUMB_SIZE, true);
			msg.thumbData = a.a(thumbBmp, true);
			bmp.recycle();
		}
		final SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction string.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = scene;
		bool = iwxapi.sendReq(req);
		return bool;
	}

}
