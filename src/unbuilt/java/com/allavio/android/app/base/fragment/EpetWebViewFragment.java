package com.allavio.android.app.base.fragment;

import a6.d_2;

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

import x5.j_2;

/**
 * web二级页面
 */
public class EpetWebViewFragment extends BaseNewWebFragment implements OnScrollListener {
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
        mSmartRefreshLayout.d(false);
        if (isSupportPullDownOnRefresh) {//支持下拉刷新
            mSmartRefreshLayout.d(true);
            mSmartRefreshLayout.R(new d_2() {
                @Override
                public void onRefresh(@NonNull j_2 refreshLayout) {
                    mWebView.reload();
                }
            });
        }
        mSmartRefreshLayout.f(false);
        httpLoadUrl(url);
    }

    @Override
    public void finish() {

    }

    public void loadUrl() {
        LogUtils2.logInfo("----------epet0--------" + url);
        if (!mWebView.isLoaded()) {
            httpLoadUrl(url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_epetwebview, null, true);
            initViews();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        mSmartRefreshLayout.z(true);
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
        this.url = url;
        loadUrl();
    }
}
