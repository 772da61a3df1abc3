/*
 * A web view fragment for goods details that can start with a top margin and animate back to the
 * top. getInstance(int) passes the margin as the "marginTop" argument, and initViews applies it. A
 * zero value or missing arguments keep the layout's own margin.
 */
package com.allavio.android.app.goods.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.allavio.android.app.base.fragment.EpetWebViewFragment;
import com.allavio.android.app.goods.R;

public class GoodsDetailsWebFragment extends EpetWebViewFragment {

    public static GoodsDetailsWebFragment getInstance(){
        GoodsDetailsWebFragment fragment = new GoodsDetailsWebFragment();
        return fragment;
    }

    private int marginTop = 0;

    public static GoodsDetailsWebFragment getInstance(int height){
        GoodsDetailsWebFragment fragment = new GoodsDetailsWebFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("marginTop", height);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Animates the web view's scrollY from its current value to 0 over 300 ms, easing in and out.
     */
    public void goTop() {
        ObjectAnimator o = ObjectAnimator.ofInt(mWebView, "scrollY", mWebView.getScrollY(), 0);
        o.setInterpolator(new AccelerateDecelerateInterpolator());
        o.setDuration(300).start();
    }

    @Override
    public void initViews() {
        super.initViews();
        if(getArguments() != null){
            marginTop = getArguments().getInt("marginTop");
            if(marginTop != 0){
                setHeight(marginTop);
            }
        }
    }

    /**
     * Requires the web view's layout params to be margin params. The params are set again so the
     * new margin is laid out.
     */
    public void setHeight(int margin){
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mWebView.getLayoutParams();
        layoutParams.topMargin = margin;
        mWebView.setLayoutParams(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused. It is detached from its old parent before being
        // returned.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_goods_details_epetwebview, null, true);
            initViews();
        }
        ViewGroup vp = (ViewGroup) contentView.getParent();
        if (vp != null) {
            vp.removeView(contentView);
        }
        return contentView;
    }
}
