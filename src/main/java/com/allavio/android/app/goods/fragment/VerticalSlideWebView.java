/*
 * Fragment that shows goods details in a web view and can smoothly scroll that web view back to
 * the top. The inflated layout is cached in contentView, so later onCreateView calls reuse the
 * same view tree instead of building a new one. On first inflation the web view's bottom margin is
 * set to 100dp on Android N and above, or 60dp below that. The cached view is detached from any
 * old parent before being returned.
 */
package com.allavio.android.app.goods.fragment;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.allavio.android.app.base.fragment.EpetWebViewFragment;
import com.allavio.android.app.base.view.verticalslideview.VerticalWebViewNewNew;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import com.allavio.android.app.goods.R;

/**
 * desc   :webview详情页
 */
public class VerticalSlideWebView extends EpetWebViewFragment {

    private VerticalWebViewNewNew webView;

    /**
     * Animates the inherited mWebView's scrollY from its current value to 0 over 300 ms, easing in
     * and out, rather than jumping.
     */
    public void goTop() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(mWebView, "scrollY", new int[]{mWebView.getScrollY(), 0});
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(300).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView==null){
            // Inflated only once; the null check keeps this setup from running again when the
            // fragment view is recreated.
            contentView = inflater.inflate(R.layout.fragment_commodity_details_web_main, container, false);
            initViews();

            webView =contentView.findViewById(R.id.webView);
            // The cast requires the web view's layout params to be MarginLayoutParams; the margin
            // is changed in place on that object.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                marginLayoutParams.setMargins(0, 0, 0, DensityUtil.dpToPx(getContext(),100));
            }else {
                marginLayoutParams.setMargins(0, 0, 0, DensityUtil.dpToPx(getContext(),60));
            }
        }

        ViewGroup viewGroup =(ViewGroup) contentView.getParent();
        // A view can have only one parent, so the cached view is removed from its old container
        // before being returned for re-attachment.
        if (viewGroup != null) {
            viewGroup.removeView(contentView);
        }
        return contentView;
    }

}
