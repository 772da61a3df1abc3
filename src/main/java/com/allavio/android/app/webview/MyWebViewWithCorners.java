/*
 * A MyWebViewWithProgress variant that inflates a corners layout instead. setTopRight is forwarded
 * only when the inflated web view is a MyCornersWebView.
 */
package com.allavio.android.app.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import com.allavio.android.user.R;

public class MyWebViewWithCorners extends MyWebViewWithProgress{
    public MyWebViewWithCorners(Context context) {
        super(context);
        // super() already dispatched to the overridden initViews below, so this runs initViews
        // again only if that call left myWebView null.
        if (myWebView == null) {
            initViews(context);
        }
    }

    public MyWebViewWithCorners(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (myWebView == null) {
            initViews(context);
        }
    }

    @Override
    public void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_app_mywebview_corners, this, true);
        myWebView = (MyWebView) findViewById(R.id.mWebView);
        setWebChromeClient(new MyChromeClientWithProgress());
        progressBar = (ProgressBar) findViewById(R.id.pbarLWebView);
        notifySkinChanged();
    }

    public void setTopRight(int topRight) {

        // The call is skipped if the layout supplied a web view that is not a MyCornersWebView.
        if (myWebView!=null && myWebView instanceof MyCornersWebView){
            ((MyCornersWebView)myWebView).setTopRight(topRight);
        }
    }
}
