/*
 * Hosts a swipe-to-refresh web page and turns its scrolling into callbacks for an optional scroll
 * listener. onCreateView inflates the view once, and initViews then wires the swipe layout and web
 * view back to this fragment and starts loading url. So setUrl only affects that first load if it
 * is called before the view exists. Each scroll event feeds both a hide/show toggle and a running
 * distance that changeLayoutAlpha maps to an alpha.
 */
package com.allavio.android.app.fragment.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.allavio.android.app.api.childui.BaseWebFragment;
import com.allavio.android.app.webview.MyWebView;
import com.allavio.android.home.listener.RecyclerViewOnScollerListener;
import com.allavio.android.webview.OnScrollListener;
import com.pay.library.R;

import listener.OnWebViewListener;

import app.util.LogUtils2;

public class IndexFragmentWebView extends BaseWebFragment implements OnScrollListener,OnWebViewListener {
    public boolean isVisible;
    protected String url;
    /**
     * Running sum of every dy received in onScrolled. It is never reset, so it tracks the net
     * vertical offset and can go negative.
     */
    private int mDistance=0;
    private int maxDistance=100;
    /**
     * Maps mDistance to a fade. At or below 0 it reports alpha 0 and scale 0. From 1 to
     * maxDistance it scales linearly, and above that it clamps to 255 and 1. Example: mDistance 50
     * gives scale 0.5 and alpha 127.5.
     */
    public void changeLayoutAlpha() {
        if (mDistance <= 0) {
            if (mScrollListener != null) {
                mScrollListener.changeColorAndAlpha(0, 0,getClassId());
            }
        } else if (mDistance > 0 && mDistance <= maxDistance) {
            float scale = (float) mDistance / maxDistance;
            float alpha = (255 * scale);
            if (mScrollListener != null) {
                mScrollListener.changeColorAndAlpha(alpha, scale,getClassId());
            }
        } else {
            if (mScrollListener != null) {
                mScrollListener.changeColorAndAlpha(255, 1,getClassId());
            }
        }

    }
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerViewOnScollerListener mScrollListener;

    @Override
    public void initViews() {
        super.initViews();
        swipeToLoadLayout = (SwipeToLoadLayout)contentView.findViewById(R.id.swipe_toloadlayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        myWebView = ((MyWebView) contentView.findViewById(R.id.swipe_target));
        myWebView.setOnWebViewListener(this);
        myWebView.setListener(this);
        myWebView.getSettings().setDisplayZoomControls(false);
        myWebView.setSwipeToLoadLayout(swipeToLoadLayout);
        //启动网络加载地址
        httpLoadUrl(url);

    }

    public void loadUrl() {
        LogUtils2.logInfo("----------shop0--------"+url);
        if(!myWebView.isPageFinished()) {
            httpLoadUrl(url);
        }
    }

    @Override
    public void finish() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_webview_net, null, true);

            initViews();
        }

        ViewGroup parent = ((ViewGroup) contentView.getParent());
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    @Override
    public void onRefresh() {
        httpLoadUrl(url);
    }

    private boolean mIshow=true;
    private int mdy;

    @Override
    public void onScrolled(int dx, int dy) {
        // The threshold check runs before this event's dy is added, so the toggle fires on the
        // event after the sum passes 100. Example: while shown, dy 60 twice makes 120, and the
        // third event calls moveToLayout(false).
        if (mdy>100){
            mIshow=false;
            if(mScrollListener!=null){
                mScrollListener.moveToLayout(false);
            }
            mdy=0;
        }
        if (mdy<-100){
            mIshow=true;
            if(mScrollListener!=null){
                mScrollListener.moveToLayout(true);
            }
            mdy=0;
        }
        if ((dy>0&&mIshow)||(dy<0&&!mIshow)){
            mdy+=dy;
        }
        mDistance += dy;
        changeLayoutAlpha();
    }

    public void setScrollListener(RecyclerViewOnScollerListener scrollListener) {
        this.mScrollListener = scrollListener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void loadUrl(String url) {
        this.url = url;
        httpLoadUrl(url);
    }
}
