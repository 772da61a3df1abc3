/*
 * Extends the youth Banner with its own dot indicator. The dots are built in the library layout's
 * circleIndicator container and styled by the Banner indicator attributes. createIndicator
 * rebuilds one ImageView per page, and onPageSelected moves the selected drawable from the last
 * page's dot to the new one. Autoplay is turned off while the window is invisible or gone and
 * restarted when it becomes visible again.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.Banner;
import com.youth.banner.R;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

public class HomeBanner extends Banner {
    private int                  mIndicatorSelectedResId   = R.drawable.gray_radius;
    private int                  mIndicatorUnselectedResId = R.drawable.white_radius;
    private int                  mIndicatorMargin          = 5;
    private List<ImageView>      indicatorImages;
    private LinearLayout         indicator;
    /**
     * Number of dots; starts at 1 so the modulo in onPageSelected never divides by zero before
     * createIndicator runs.
     */
    private int count = 1;

    private Context context;

    public HomeBanner(Context context) {
        this(context, null);
    }

    public HomeBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        indicatorImages = new ArrayList();
        // Looks up the indicator container among the views present after the superclass
        // constructor has run.
        indicator = findViewById(R.id.circleIndicator);
        handleTypedArray(context, attrs);
    }

    private void handleTypedArray(Context context, AttributeSet attrs) {
        // Without XML attributes, the field defaults for margin and drawables remain.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        // The fallback of 5 is taken in pixels, as getDimensionPixelSize returns pixels.
        mIndicatorMargin = typedArray.getDimensionPixelSize(R.styleable.Banner_indicator_margin, 5);
        mIndicatorSelectedResId = typedArray.getResourceId(R.styleable.Banner_indicator_drawable_selected, R.drawable.gray_radius);
        mIndicatorUnselectedResId = typedArray.getResourceId(R.styleable.Banner_indicator_drawable_unselected, R.drawable.white_radius);
        typedArray.recycle();
    }

    /**
     * Must be called with the page count before page changes update the dots; the first dot starts
     * as selected.
     */
    public void createIndicator(int count) {
        this.count = count;
        indicatorImages.clear();
        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The same margin on both sides gives gaps of twice mIndicatorMargin between
            // neighbouring dots.
            params.leftMargin = params.rightMargin = mIndicatorMargin;
            if (i == 0) {
                imageView.setImageResource(mIndicatorSelectedResId);
            } else {
                imageView.setImageResource(mIndicatorUnselectedResId);
            }
            indicatorImages.add(imageView);
            indicator.addView(imageView, params);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils2.logInfo("--------onDetachedFromWindow---------"+getClass().getSimpleName());
    }

    /**
     * Starts at 1, which maps to dot 0 and matches the dot createIndicator marks as selected.
     */
    private int lastPosition = 1;
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (indicatorImages.size() > 0) {
            // Pages are offset by one from dots, and adding count keeps the index non-negative:
            // with 3 dots, page 1 maps to dot 0, page 3 to dot 2, page 4 to dot 0, and page 0 to
            // dot 2.
            indicatorImages.get((lastPosition - 1 + count) % count).setImageResource(mIndicatorUnselectedResId);
            indicatorImages.get((position - 1 + count) % count).setImageResource(mIndicatorSelectedResId);
            lastPosition = position;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        LogUtils2.logInfo("--------onWindowVisibilityChanged---------"+getClass().getSimpleName()+" "+visibility);
        // Hidden windows stop autoplay; a visible window re-enables it and starts playback at
        // once.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            isAutoPlay(false);
        } else {
            isAutoPlay(true);
            startAutoPlay();
        }
    }
}
