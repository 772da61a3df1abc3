/*
 * Hosts a pull-to-refresh web page inside a fragment whose target address is held in url. The
 * content view is inflated and wired once, in onCreateView via initViews, and then reused;
 * initViews starts the first load. Later loads come from pull-to-refresh and the two loadUrl
 * methods, which reload only when the address changed or the current page has not finished.
 */
package com.allavio.android.app.fragment.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.allavio.android.app.api.childui.BaseWebFragment;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.webview.MyWebView;
import com.pay.library.R;

/**
 * 获取视图的Fragment，通用化
 */
public class FragmentCurrencyWebView extends BaseWebFragment implements OnRefreshListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    protected String url;
    public boolean isVisible;

    public void goTop() {
        myWebView.scrollTo(0, 0);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The swipe layout and the web view come from the same inflated content view, and the web
        // view is handed the swipe layout so the two can coordinate refresh.
        swipeToLoadLayout = contentView.findViewById(R.id.swipe_toload_layout);
        swipeToLoadLayout.setOnRefreshListener(this);
        myWebView = contentView.findViewById(R.id.swipe_target);
        myWebView.setOnWebViewListener(this);
        myWebView.getSettings().setDisplayZoomControls(false);
        myWebView.setSwipeToLoadLayout(swipeToLoadLayout);
        // Loads whatever url was set before the views were built, so setUrl must run before the
        // fragment creates its view.
        httpLoadUrl(url);
    }

    @Override
    public void finish() {
    }

    public void loadUrl() {
        AppLog.log("----------epet0--------" + url);
        if (myWebView == null) {
            return;
        }
        // A page that has already finished is left alone, so repeated calls do not reload a page
        // that loaded successfully.
        if (!myWebView.isPageFinished()) {
            httpLoadUrl(url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when contentView is null keeps the web view and its loaded page across
        // view re-creation.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.activity_dialog_menu_intro_fragment, null, true);
            initViews();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A reused view may still sit in its previous container, and Android refuses to add a view
        // that already has a parent, so it is detached first.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }
    @Override
    public void onRefresh() {
        httpLoadUrl(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void loadUrl(String url) {
        // A null or identical address never counts as a change. For example, with "a" stored, "b"
        // is a change but "a" or null is not.
        boolean changed = url != null && !url.equals(this.url);
        this.url = url;
        // A changed address on a finished page loads immediately; otherwise the no-argument
        // loadUrl reloads the new this.url only if the page has not finished.
        if (changed && myWebView != null && myWebView.isPageFinished()) {
            httpLoadUrl(url);
        } else {
            loadUrl();
        }
    }

}
