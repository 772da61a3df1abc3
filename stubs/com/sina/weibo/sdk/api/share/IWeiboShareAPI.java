// Stand-in for the Weibo share API (not served): no Weibo client is reachable, so it reports the app as missing and hands back no share response.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {
    boolean isWeiboAppInstalled();

    boolean isWeiboAppSupportAPI();

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);
}
