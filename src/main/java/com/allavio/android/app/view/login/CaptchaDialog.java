/*
 * Dialog that hosts a WebView under a centered notice that the service is unavailable. The
 * constructor removes the title bar, init builds the content and sizes the window, and onDestroy
 * closes the dialog and releases the WebView. The listener is only stored through setListener.
 */
package com.allavio.android.app.view.login;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dingxiang.mobile.captcha.DXCaptchaListener;

import java.util.HashMap;

/**
 * 顶象滑块验证码的弹窗. 验证页由顶象服务提供; 服务不可用时只提示, 不回调验证通过 (listener 只在验证通过时收到 DXCAPTCHA_SUCCESS)
 */
public class CaptchaDialog extends Dialog {
    private DXCaptchaListener listener;
    private WebView webView;

    public CaptchaDialog(Context context) {
        super(context);
        // The no-title feature must be requested before any content is set, which is why it
        // happens in the constructor and not in init.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setListener(DXCaptchaListener listener) {
        this.listener = listener;
    }

    /**
     * @param appId   业务ID
     * @param config  验证码配置(语言、样式、私有化地址)
     * @param gravity 弹窗位置
     */
    public void init(String appId, HashMap<String, Object> config, int gravity) {
        FrameLayout content = new FrameLayout(getContext());
        webView = new WebView(getContext());
        content.addView(webView);
        TextView tip = new TextView(getContext());
        tip.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        tip.setPadding(0, 60, 0, 60);
        tip.setText("验证服务暂不可用，请稍后再试");
        content.addView(tip);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Multiplying before dividing keeps integer precision; e.g. a 1080 px wide screen at
            // 80 percent gives 864 px.
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels * ServerConfig.PERCENT_WIDTH / 100;
            window.setAttributes(lp);
        }
    }

    /**
     * Dismisses through super if showing, then destroys the WebView. Setting it to null makes a
     * repeated call skip the destroy.
     */
    public void onDestroy() {
        if (isShowing()) {
            super.dismiss();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
