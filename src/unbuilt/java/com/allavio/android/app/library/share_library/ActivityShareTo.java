/*
 * Shows a grid of share targets and closes itself once a share reports back. initViews loads the
 * launching intent into ShareToUtils, fills the grid from its target list, and registers a
 * broadcast receiver whose shareToResult callback posts the outcome on the bus, shows a message
 * and finishes. Sina Weibo results arrive through onNewIntent, which hands the intent to the Weibo
 * API so that onResponse can map the error code onto shareToResult. With a single target the share
 * starts at once, and onResume closes the window when the user comes back.
 */
package com.allavio.android.app.library.share_library;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.util.AdapterShareTo;
import com.allavio.android.app.api.basic.BaseActivity;
import com.allavio.android.app.broadcast.BroadCastReceiverShareTo;
import com.allavio.android.app.g.w;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.manager.otto.ottoevent.ClickEventByShareToThird;
import com.allavio.android.app.share.utils.sina.SinaUtil;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.constant.WBConstants;

import org.json.JSONObject;

/**
 * 重新定制分享页面
 */
public class ActivityShareTo extends BaseActivity implements BroadCastReceiverShareTo.OnShareToListener , IWeiboHandler.Response {
    /**
     * Holds the share payload and target list, and is created in initViews.
     */
    private ShareToUtils shareToUtils;
    private GridView gridView;
    /**
     * Registered in initViews and unregistered in onDestroy.
     */
    private BroadCastReceiverShareTo castReceiverShareTo;

    /**
     * 关闭界面
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no child view consumes closes the activity.
        finish();
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleWeiboResponse reads the Weibo result from the intent and calls back onResponse on
        // this activity.
        SinaUtil.getInstance(this).iWeiboShareAPI.handleWeiboResponse(intent,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareto_dialog_layout);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        shareToUtils = new ShareToUtils();
        //初始化广播
        castReceiverShareTo = new BroadCastReceiverShareTo();
        castReceiverShareTo.setShareToListener(this);
        // Registered before any share starts, because a single-target share is fired at the end of
        // this method.
        registerReceiver(castReceiverShareTo,new IntentFilter("action_epetmall_share_to"));

        // Must run before the adapter is built, since it fills the list that getShareTypes
        // returns.
        shareToUtils.initShareData(getIntent());
        gridView = (GridView) findViewById(R.id.share_to_gridview);
        gridView.setAdapter(new AdapterShareTo(getLayoutInflater(),shareToUtils.getShareTypes()));
        gridView.setOnItemClickListener(this);
        //仅有一个分享对象
        if (shareToUtils.getSize() == 1){
            shareToUtils.shareToByType(this,shareToUtils.getShareTypes().get(0).getType());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the title is checked: an empty title blocks every target.
        if (shareToUtils != null && shareToUtils.isCanShareto()){
            shareToUtils.onItemClick(this,position);
        }else{
            Alert("分享标题或者描述不全");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After an automatic single-target share, returning here closes the activity because there
        // is nothing left to choose.
        if (shareToUtils != null && shareToUtils.isShouldCloseWindow()){
            finish();
        }
    }

    /**
     * 分享结果
     */
    @Override
    public void shareToResult(boolean isSuccess, String type, String typeResult, String detail) {
        // The bus event carries the outcome as the string "true" or "false".
        BusProvider.getInstance().post(new ClickEventByShareToThird((isSuccess ? "true" : "false")));
        // For example, a cancelled Weibo share yields "分享到新浪微博失败：您取消了新浪微博分享！".
        String shareToresult = "分享到"+typeResult + (isSuccess ? "成功" : "失败") + "："+detail;
        w.a(shareToresult);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(castReceiverShareTo);
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Only the OK, cancel and fail codes are mapped; any other code leaves the activity open.
        switch (baseResp.errCode) {
            case WBConstants.ErrorCode.ERR_OK:
                shareToResult(true,"sina","新浪微博","新浪微博分享成功！");
                break;
            case WBConstants.ErrorCode.ERR_CANCEL:
                shareToResult(false,"sina","新浪微博","您取消了新浪微博分享！");
                break;
            case WBConstants.ErrorCode.ERR_FAIL:
                shareToResult(false,"sina","新浪微博","新浪微博分享失败！");
                break;
        }
    }

    @Override
    public void ResultSucceed(JSONObject response, int operaterid, Object... param) {
        super.ResultSucceed(response, operaterid, param);
    }


}
