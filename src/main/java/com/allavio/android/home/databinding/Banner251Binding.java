/*
 * Gives typed, non-null access to the views of the banner_251 layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and callers can also call bind directly on a
 * root they inflated themselves. bind finds each required child by ID and passes them all to the
 * private constructor in one call. If any ID is absent the whole bind fails, so a layout that has
 * drifted from this class is caught at bind time rather than at first use. All fields are final,
 * so the instance stays tied to the one view tree it was built from.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.youth.banner.view.BannerViewPager;

/**
 * 轮播组件的绑定类
 */
public final class Banner251Binding implements ViewBinding {
    /**
     * Backing field for getRoot(); bind passes the same root object here and to bannerContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not found by ID: it is the cast root itself, so bannerContainer and getRoot() are the same
     * view.
     */
    @NonNull
    public final RelativeLayout bannerContainer;

    @NonNull
    public final ImageView bannerDefaultImage;

    @NonNull
    public final TextView bannerTitle;

    @NonNull
    public final BannerViewPager bannerViewPager;

    @NonNull
    public final LinearLayout circleIndicator;

    @NonNull
    public final LinearLayout indicatorInside;

    @NonNull
    public final TextView numIndicator;

    @NonNull
    public final TextView numIndicatorInside;

    @NonNull
    public final LinearLayout titleView;

    /**
     * Only bind calls this, and only once every child lookup has succeeded, which is what makes
     * the NonNull promise on each field hold.
     */
    private Banner251Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bannerContainer,
                              @NonNull ImageView bannerDefaultImage, @NonNull TextView bannerTitle,
                              @NonNull BannerViewPager bannerViewPager, @NonNull LinearLayout circleIndicator,
                              @NonNull LinearLayout indicatorInside, @NonNull TextView numIndicator,
                              @NonNull TextView numIndicatorInside, @NonNull LinearLayout titleView) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bannerDefaultImage = bannerDefaultImage;
        this.bannerTitle = bannerTitle;
        this.bannerViewPager = bannerViewPager;
        this.circleIndicator = circleIndicator;
        this.indicatorInside = indicatorInside;
        this.numIndicator = numIndicator;
        this.numIndicatorInside = numIndicatorInside;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Banner251Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Banner251Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent. The parent is still passed so that it can supply layout params for that root.
        View root = inflater.inflate(R.layout.banner_251, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails here, because parent is used
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Banner251Binding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before any ID is checked.
        RelativeLayout rootContainer = (RelativeLayout) rootView;
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found.
        int id;
        // 任一子视图缺失时跳出，报告缺失的 ID
        missingView: {
        // The lookups run in a fixed order and stop at the first miss: if bannerTitle and
        // titleView were both absent, only bannerTitle would be reported.
        id = R.id.bannerDefaultImage;
        ImageView bannerDefaultImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerDefaultImage == null) {
            break missingView;
        }
        
        id = R.id.bannerTitle;
        TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
        if (bannerTitle == null) {
            break missingView;
        }
        
        id = R.id.bannerViewPager;
        BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
        if (bannerViewPager == null) {
            break missingView;
        }
        
        id = R.id.circleIndicator;
        LinearLayout circleIndicator = ViewBindings.findChildViewById(rootView, id);
        if (circleIndicator == null) {
            break missingView;
        }
        
        id = R.id.indicatorInside;
        LinearLayout indicatorInside = ViewBindings.findChildViewById(rootView, id);
        if (indicatorInside == null) {
            break missingView;
        }
        
        id = R.id.numIndicator;
        TextView numIndicator = ViewBindings.findChildViewById(rootView, id);
        if (numIndicator == null) {
            break missingView;
        }
        
        id = R.id.numIndicatorInside;
        TextView numIndicatorInside = ViewBindings.findChildViewById(rootView, id);
        if (numIndicatorInside == null) {
            break missingView;
        }
        
        id = R.id.titleView;
        LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            break missingView;
        }
        
        // The same root fills two parameters, rootView and bannerContainer.
        return new Banner251Binding(rootContainer, rootContainer,
                bannerDefaultImage, bannerTitle, bannerViewPager,
                circleIndicator, indicatorInside, numIndicator,
                numIndicatorInside, titleView);
        }
        
        // getResourceName turns the numeric ID into a name of the form package:type/entry, ending
        // in id/numIndicator when that lookup was the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers never get a partly bound object; a missing view always ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
