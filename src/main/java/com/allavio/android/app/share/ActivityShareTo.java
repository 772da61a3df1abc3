/*
 * Runs a share flow: initViews builds ShareToUtils from the launching intent and registers a
 * receiver for the share broadcast action, starting the share at once when only one type is
 * offered. Weibo results come back through onNewIntent into onResponse, which maps them onto
 * shareToResult, the method the receiver's listener interface requires. shareToResult notifies an
 * application-wide callback and shows a toast. onResume finishes the activity once ShareToUtils
 * asks for it, and onDestroy unregisters the receiver.
 */
package com.allavio.android.app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.allavio.android.app.share.broadcast.BroadCastReceiverShareTo;
import com.allavio.android.app.share.listener.ShareCallBack;
import com.allavio.android.app.share.listener.ShareCallBackProvider;
import com.allavio.android.app.share.utils.sina.SinaUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class ActivityShareTo extends Activity implements IWeiboHandler.Response,BroadCastReceiverShareTo.OnShareToListener {
    /**
     * Protected so subclasses can build their own share pickers around the same parsed share data.
     */
    protected ShareToUtils shareToUtils;
    private BroadCastReceiverShareTo castReceiverShareTo;

    /**
     * Takes a View so it matches the signature Android needs for an XML onClick handler.
     */
    public void BackListener(View view) {
        finish();
    }

    public void initViews() {
        shareToUtils = new ShareToUtils();
        castReceiverShareTo = new BroadCastReceiverShareTo();
        castReceiverShareTo.setShareToListener(this);
        // Registered here and unregistered in onDestroy, so overrides of initViews must call super
        // to keep the pair balanced.
        this.registerReceiver(castReceiverShareTo, new IntentFilter("action_epetmall_share_to"));
        //初始化分享数据
        shareToUtils.initShareData(getIntent());
        // With exactly one share type the user gets no choice; index 0 is that only type.
        if (shareToUtils.getSize() == 1) {
            shareToUtils.shareToByType(this, shareToUtils.getShareTypes().get(0).getType(), null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Yields a callback only when the Application implements ShareCallBackProvider, otherwise
     * null, and results are then just toasted.
     */
    private static ShareCallBack getGlobalCallback(Context context) {
        if (context.getApplicationContext() instanceof ShareCallBackProvider) {
            return ((ShareCallBackProvider) context.getApplicationContext()).providerShareCallBack();
        } else {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(castReceiverShareTo);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // After the tracking hook and super, the Weibo SDK parses the returned intent and calls
        // onResponse on this activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        //从相应的活动返回到第三方activity
        SinaUtil.getInstance(this).iWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    /**
     * Codes other than 0, 1 and 2 match no case, so nothing is reported for them.
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {
        // 0 成功, 1 取消, 2 失败
        switch (baseResponse.errCode) {
            case 0:
                shareToResult(true,"sina","新浪微博","新浪微博分享成功！");
                break;
            case 1:
                shareToResult(false,"sina","新浪微博","您取消了新浪微博分享！");
                break;
            case 2:
                shareToResult(false,"sina","新浪微博","新浪微博分享失败！");
                break;
        }
    }


    @Override
    public void shareToResult(boolean result, String key, String keyName, String message) {
        ShareCallBack callBack = getGlobalCallback(this);
        if (callBack != null) {
            callBack.callBack(result);
        }
        // Weixin results skip the toast, but the global callback above still fires for them.
        if (!"weixin".equals(key))
            Toast.makeText(this, "分享到" + keyName + (result ? "成功" : "失败") + "：" + message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the activity closes as soon as ShareToUtils reports the
        // share window should close.
        if (null != shareToUtils && shareToUtils.isShouldCloseWindow()) {
            finish();
        }
    }


}
