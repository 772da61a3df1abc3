/*
 * Shows one web page in a fragment that keeps its content view across onCreateView calls.
 * initViews wires the WebView listeners and pull-to-refresh, then loads url. So setUrl and
 * setSupportPullDownOnRefresh must be called before the view is created. Pull-down reloads the
 * WebView, and onPageFinished stops the refresh indicator. The loadUrl methods only reload when
 * the WebView is not yet loaded or the URL has changed.
 */
package com.allavio.android.app.base.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.basic.BaseNewWebFragment;
import com.allavio.android.webview.OnScrollListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.LogUtils2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * web二级页面
 */
public class EpetWebViewFragment extends BaseNewWebFragment implements OnScrollListener {
    /**
     * Read once by initViews and again by the loadUrl methods.
     */
    protected String url;

    /**
     * 是否支持下拉刷新
     */
    public boolean isSupportPullDownOnRefresh;
    /**
     * 是否显示
     */
    public boolean isVisible;

    private SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public void initViews() {
        super.initViews();
        mWebView = contentView.findViewById(R.id.webView);
        mSmartRefreshLayout = contentView.findViewById(R.id.smart_refresh);
        mWebView.setWebViewListener(this);
        mWebView.setWebViewOnScollListener(this);
        // Refresh is disabled first and enabled only when the flag was set before the view was
        // built.
        mSmartRefreshLayout.setEnableRefresh(false);
        if (isSupportPullDownOnRefresh) {//支持下拉刷新
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    mWebView.reload();
                }
            });
        }
        mSmartRefreshLayout.setEnableLoadMore(false);
        httpLoadUrl(url);
    }

    @Override
    public void finish() {

    }

    /**
     * Needs mWebView, so it may only be called after initViews; it does nothing if the page has
     * already loaded.
     */
    public void loadUrl() {
        LogUtils2.logInfo("----------epet0--------" + url);
        if (!mWebView.isLoaded()) {
            httpLoadUrl(url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated and initialised only once; later calls reuse the same view and its loaded page.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_epetwebview, null, true);
            initViews();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        mSmartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void onScrolled(int dx, int dy) {

    }

    public void setSupportPullDownOnRefresh(boolean supportPullDownOnRefresh) {
        isSupportPullDownOnRefresh = supportPullDownOnRefresh;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void loadUrl(String url) {
        // For example, with url "a" loaded, loadUrl("b") reloads at once, while loadUrl("a") goes
        // through loadUrl() and does nothing.
        boolean changed = url != null && !url.equals(this.url);
        this.url = url;
        if (changed && mWebView.isLoaded()) {
            httpLoadUrl(url);
        } else {
            loadUrl();
        }
    }
}
