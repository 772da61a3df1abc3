/*
 * Screen-wide BasePopup menu for a web page, with share, refresh and open-in-browser buttons plus
 * a back item. Each button forwards to the OnWebviewClickListener set through
 * setOnWebViewClickListener and is skipped when none is set. Every click, including back, then
 * dismisses the popup and is logged to Sensors analytics.
 */
package com.allavio.android.app.popup.webview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasePopup;
import com.allavio.android.app.base.config.SystemConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PopupWebViewHead extends BasePopup implements View.OnClickListener {
    public PopupWebViewHead(Context context, int height) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_webview_head_view, null);
        view.findViewById(R.id.view_web_share).setOnClickListener(this);
        view.findViewById(R.id.view_web_refresh).setOnClickListener(this);
        view.findViewById(R.id.view_web_bro).setOnClickListener(this);
        view.findViewById(R.id.back_popup_webview).setOnClickListener(this);
        CreatePopup(view, SystemConfig.getScreenW(), -1);
    }

    @Override
    public void onClick(View v) {
        // back_popup_webview matches no case, so it falls through to dismiss only.
        switch (v.getId()) {
            case R.id.view_web_share:
                if (null != webviewClickListener) {
                    webviewClickListener.OnWebViewShare();
                }
                break;
            case R.id.view_web_refresh:
                if (null != webviewClickListener) {
                    webviewClickListener.OnWebViewRefresh();
                }
                break;
            case R.id.view_web_bro:
                if (null != webviewClickListener) {
                    webviewClickListener.OnWebViewShareBrowser();
                }
                break;
            default:
                break;
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callbacks for the three menu actions; each is called at most once per click, and the popup
     * closes right after.
     */
    public interface OnWebviewClickListener {
        /**
         * 分享
         */
        void OnWebViewShare();

        /**
         * 刷新
         */
        void OnWebViewRefresh();

        /**
         * 浏览器打开
         */
        void OnWebViewShareBrowser();
    }

    /**
     * Stays null until the setter is called; the null checks in onClick let the popup work with no
     * listener.
     */
    protected OnWebviewClickListener webviewClickListener = null;

    /**
     * Replaces any earlier listener; passing null turns off forwarding while the buttons still
     * dismiss.
     */
    public void setOnWebViewClickListener(OnWebviewClickListener webviewClickListener) {
        this.webviewClickListener = webviewClickListener;
    }
}
