/*
 * Shows a full-width popup with share, search and home entries plus a closing area, and the caller
 * fills the share data through the three setters before showing it. Each tap runs at most one
 * action, then dismisses the popup and reports the click to the analytics helper. Share prefers
 * the target JSON, handed to TargetNavigator. Only when that is empty does it share subject and
 * wapUrl as plain text, and when both are empty the tap just closes the popup.
 */
package com.allavio.android.app.popup.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasePopup;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;
import app.jump.TargetNavigator;

/**
 * "More" drop-down of the older goods detail screen (the current counterpart is
 * goods.widget.more.PopupGoodsMore): share the goods, search, back to the
 * home page. Share follows the goods' share target; without one the wap page is shared as text.
 */
public class PopupGoodsDetialMore extends BasePopup implements View.OnClickListener {

    private String shareTarget = "";
    private String wapUrl = "";
    private String subject = "";

    /**
     * maxHeight is not passed on; the popup takes the screen width from AppConfig, and its height
     * is -1, the value of MATCH_PARENT.
     */
    public PopupGoodsDetialMore(Context context, int maxHeight) {
        super(context);
        View contener = LayoutInflater.from(context).inflate(R.layout.popup_goods_detial_share_layou, null);
        contener.findViewById(R.id.view_goods_detial_share).setOnClickListener(this);
        contener.findViewById(R.id.view_goods_detial_search).setOnClickListener(this);
        contener.findViewById(R.id.view_goods_detial_index).setOnClickListener(this);
        // back_popup_detial has no branch in onClick, so tapping it only dismisses the popup.
        contener.findViewById(R.id.back_popup_detial).setOnClickListener(this);
        CreatePopup(contener, AppConfig.getScreenWidth(), -1);
    }

    /**
     * 分享目标（target 的 JSON）
     */
    public void setShareTarget(String shareTarget) {
        this.shareTarget = shareTarget;
    }

    /**
     * 分享链接
     */
    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    /**
     * 分享标题
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.view_goods_detial_share) {
            if (!TextUtils.isEmpty(shareTarget)) {
                TargetNavigator.getInstance().handleTargetJson(mContext, shareTarget);
            } else if (!TextUtils.isEmpty(wapUrl)) {
                GoActivity.ShareTextToSystem(mContext, subject, wapUrl);
            }
        } else if (v.getId() == R.id.view_goods_detial_search) {
            // Routes by name through ManagerRoute with empty extra arguments; the "backtohome"
            // jump below works the same way.
            ManagerRoute.jump(mContext, "search", "", "");
        } else if (v.getId() == R.id.view_goods_detial_index) {
            ManagerRoute.jump(mContext, "backtohome", "", "");
        }
        // Every tap closes the popup, including one that matched no branch or had nothing to
        // share.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
