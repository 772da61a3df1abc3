/*
 * A share dialog that reads share parameters, an HTML tip and an HTML remark from its intent. It
 * configures the inherited shareToUtils with the intent and lists its share types in a
 * three-column grid. getEntityShareType maps a type key to a title and icon. When a share result
 * arrives, it tracks the result and, for logged-in users, may send a share-code request. It then
 * closes itself a second later, and finish always reports RESULT_OK with an exit animation.
 */
package com.allavio.android.app.base.activity;

import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.share.ActivityShareTo;
import com.allavio.android.app.share.adapter.AdapterShareTo;
import com.allavio.android.app.share.entity.EntityShareType;
import com.allavio.android.app.share.listener.ShareUtilsListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.SensorsTracker;
import app.util.AppPrefs;

/**
 * 该ActivityShareForEnvelope为分享的弹窗界面
 */
public class ActivityShareForEnvelope extends ActivityShareTo implements AdapterView.OnItemClickListener, ShareUtilsListener {
    /**
     * Raw JSON string from the "share_to_shareInfo" extra, possibly null. It is parsed only in
     * shareToResult.
     */
    private String shareInfo;//分享需要的参数信息

    /**
     * The three arrays are parallel: one index describes one entry, so a new type needs a value at
     * the same position in all three.
     */
    private final String types[] = {"weixin", "weixin_ring", "qq", "qzone", "sina", "copy"};
    private final String titles[] = {"微信好友", "微信朋友圈", "QQ", "QQ空间", "新浪微博", "复制链接"};
    private final int imageId[] = {R.drawable.ico_share_wx, R.drawable.ico_share_wxpyq, R.drawable.ico_share_qq, R.drawable.ico_share_qzone, R.drawable.ico_share_sina, R.drawable.ico_share_copy};

    private GridView gridView;

    @Override
    public void finish() {
        // Every close reports RESULT_OK, whether or not a share happened or succeeded.
        setResult(RESULT_OK);
        super.finish();
        // Enter animation 0 means none, and the closing screen plays scale_alpha_out.
        overridePendingTransition(0, R.anim.scale_alpha_out);
    }

    @Override
    public EntityShareType getEntityShareType(String type) {
        EntityShareType shareType;
        // Linear search by key. For example, "qzone" matches index 3 and yields title QQ空间 with
        // ico_share_qzone. An unknown or null type returns null.
        for (int i = 0; i < types.length; i++) {
            if (types[i].equals(type)) {
                shareType = new EntityShareType(titles[i], types[i], imageId[i]);
                return shareType;
            }
        }
        return null;
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_share_for_envelope_dialog_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shareInfo = getIntent().getStringExtra("share_to_shareInfo");
        // The helper gets this listener and the intent here, before the grid at the end is built
        // from its share types.
        shareToUtils.setShareUtilsListener(this);
        shareToUtils.initShareData(getIntent());
        TextView tipView = findViewById(R.id.tip);
        LinearLayout mLlTip = findViewById(R.id.mLlTip);
        // A missing or empty tip hides the whole tip block, and non-empty text is rendered as
        // HTML.
        if (TextUtils.isEmpty(getIntent().getStringExtra("tip"))) {
            mLlTip.setVisibility(View.GONE);
        } else {
            mLlTip.setVisibility(View.VISIBLE);
            tipView.setText(Html.fromHtml(getIntent().getStringExtra("tip")));
        }

        TextView contentText = findViewById(R.id.contentText);
        // Without a remark, contentText keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("remark"))) {
            contentText.setText(Html.fromHtml(getIntent().getStringExtra("remark")));
        }

        gridView = findViewById(R.id.share_to_gridview);
        gridView.setNumColumns(3);
        // Grid positions follow the helper's share-type list, and onItemClick passes the tapped
        // position straight back to the helper.
        gridView.setAdapter(new AdapterShareTo(this, shareToUtils.getShareTypes(), R.layout.item_share_griview_layout_2));
        gridView.setOnItemClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If the helper reports incomplete share content, only a toast appears, but the list click
        // is still tracked below.
        if (shareToUtils != null && shareToUtils.isCanShareto()) {
            shareToUtils.onItemClick(this, position, null);
        } else {
            Toast.makeText(ActivityShareForEnvelope.this, "分享标题或者描述不全", Toast.LENGTH_LONG).show();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);

    }

    @Override
    public void shareToResult(boolean ifSucceed, String type, String ShareType, String errorMessage) {
        // Here the parent is called before the relabel, so it receives the original ShareType,
        // while tracking gets 微信好友 for "weixin".
        super.shareToResult(ifSucceed, type, ShareType, errorMessage);
        if ("weixin".equals(type)) {
            ShareType = "微信好友";
        }
        SensorsTracker.getInstance().trackShare(MyActivityManager.getInstance().getCurrentActivityAcTitle(), ShareType, ifSucceed ? "是" : "否", shareToUtils.getShareToTargetUrl());
        // The request is sent regardless of ifSucceed. It also requires shareInfo to parse as JSON
        // containing both joinId and shareUid; a parse error is printed and skipped.
        if (AppPrefs.getInstance().isLoggedIn()) {//当前已登录，发请求
            if (shareInfo != null) {
                try {

                    JSONObject object = new JSONObject(shareInfo);
                    if (object.has("joinId") && object.has("shareUid")) {
                        XHttpUtils httpUtils = new XHttpUtils(1, this, null);
                        httpUtils.addPara("shareUid", object.optString("shareUid"));
                        httpUtils.addPara("joinId", object.optString("joinId"));
                        httpUtils.send("/cart/shareCode.html?do=sendCode");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Closes one second after any result. The isDestroyed check stops onBackPressed from
        // running if the screen was already torn down.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    onBackPressed();
                }

            }
        }, 1000);
    }
}
