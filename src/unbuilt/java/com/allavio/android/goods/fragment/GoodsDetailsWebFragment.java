/*
 * A goods-details web-view fragment that can push its web view down by a top margin and scroll it
 * back to the top with an animation. getInstance(int) stores the margin in the arguments, and
 * initViews reads it on the first inflate and applies it through setHeight. The no-argument
 * getInstance leaves the layout untouched.
 */
package com.allavio.android.goods.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.allavio.android.app.base.fragment.EpetWebViewFragment;
import com.allavio.android.goods.R;

public class GoodsDetailsWebFragment extends EpetWebViewFragment {
    private int marginTop = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The view is cached, so initViews, and with it the margin, is applied only once per
        // fragment instance.
        if (contentView == null) {
            //初始化View 默认使用本地layout
            contentView = inflater.inflate(R.layout.fragment_goods_details_epetwebview, null, true);
            initViews();
        }
        ViewGroup parent = (ViewGroup)contentView.getParent();
        if (parent != null)
            parent.removeView(contentView);
        return contentView;
    }

    public static GoodsDetailsWebFragment getInstance() {
        return new GoodsDetailsWebFragment();
    }

    public static GoodsDetailsWebFragment getInstance(int marginTop) {
        GoodsDetailsWebFragment fragment = new GoodsDetailsWebFragment();
        Bundle b = new Bundle();
        b.putInt("marginTop", marginTop);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so both a margin of 0 and missing arguments
            // leave the layout as inflated.
            marginTop = getArguments().getInt("marginTop");
            if (marginTop != 0) {
                setHeight(marginTop);
            }
        }
    }

    public void setHeight(int height) {
        // The value is a top margin in pixels, not a height. The web view's layout params must be
        // MarginLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mWebView.getLayoutParams();
        p.topMargin = height;
        mWebView.setLayoutParams(p);
    }

    public void goTop(){
        // Animates the scrollY property from the current offset down to 0 over 300 ms, easing in
        // and out, instead of jumping.
        ObjectAnimator animator = ObjectAnimator.ofInt(mWebView,"scrollY",mWebView.getScrollY(),0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300).start();

    }
}
