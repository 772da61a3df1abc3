/*
 * The web fragment placed in the lower page of the goods-details slide layout. On its first
 * inflate it gives the web view a bottom margin: 100 dp on Android 7.0 (N) and newer, and 60 dp
 * below that. goTop animates the page back to its top.
 */
package com.allavio.android.goods.fragment;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.allavio.android.app.base.fragment.EpetWebViewFragment;
import com.allavio.android.app.base.view.verticalslideview.VerticalWebViewNewNew;
import com.allavio.android.app.base.widget.badeview.CornerRadiusUtils;
import com.allavio.android.goods.R;

public class VerticalSlideWebView extends EpetWebViewFragment {
    private VerticalWebViewNewNew webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_commodity_details_web_main, container, false);
            initViews();

            // Looked up after initViews, on the first inflate only, because the margin is set just
            // once for the cached view.
            webView = (VerticalWebViewNewNew) contentView.findViewById(R.id.webView);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
            // setMargins replaces all four sides, so any left, top or right margin from the layout
            // becomes 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                params.setMargins(0,0,0,CornerRadiusUtils.dp2px(getContext(),100));
            }else{
                params.setMargins(0,0,0,CornerRadiusUtils.dp2px(getContext(),60));
            }

        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null)
            parent.removeView(contentView);
        return contentView;
    }

    public void goTop() {
         // Animates scrollY from its current value to 0 over 300 ms with an ease-in-out curve.
         ObjectAnimator animator = ObjectAnimator.ofInt(mWebView,"scrollY",mWebView.getScrollY(),0);
         animator.setInterpolator(new AccelerateDecelerateInterpolator());
         animator.setDuration(300).start();

    }
}
