/*
 * Shows a horizontal row of small icons, each loaded with GlideImageLoader2 into an
 * AutoSizeImageView at a fixed height with a right margin. setImages clears the row and rebuilds
 * the shared layout params from the current height and spacing. It then adds one view per
 * EntityImage, taking the aspect ratio from the image's "WxH" size string.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.widget.AutoSizeImageView;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class GoodsListItemIconView extends LinearLayout {
    private LayoutParams layoutParams;
    private AutoSizeImageView[] imageViews;
    /**
     * Icon height and right spacing in dp, converted to pixels in initViews.
     */
    private int finalHeight = 15;
    private int finalSpaceWidth = 5;

    public GoodsListItemIconView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListItemIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListItemIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        final int height = ViewUtils2.dp2px(context, finalHeight);
        int spaceMargin = ViewUtils2.dp2px(context, finalSpaceWidth);
        // A single LayoutParams instance is shared by every icon added until the next setImages
        // call.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        layoutParams.setMargins(0, 0, spaceMargin, 0);
    }

    public AutoSizeImageView[] getViews(){
        return imageViews;
    }

    /**
     * Takes effect on the next setImages call, which rebuilds the layout params.
     */
    public void setIconHeight(int height) {
        finalHeight = height;
    }

    public void setIconSpacce(int width) {
        finalSpaceWidth = width;
    }

    public void setImages(List<EntityImage> images) {
        removeAllViews();
        initViews(getContext());
        // On null or empty input the row is left empty, and imageViews keeps the array from the
        // previous call.
        if (null == images || images.isEmpty()) {
            return;
        }
        imageViews = new AutoSizeImageView[images.size()];
        for (int i = 0; i < images.size(); i++) {
            imageViews[i] = addImage(images.get(i));
        }
    }

    private AutoSizeImageView addImage(EntityImage image) {
        AutoSizeImageView view = new AutoSizeImageView(getContext());
        int[] wh = getImagePercentWidth(image.getImg_size());
        // The two numbers parsed from the size string are passed to setPercent as the width and
        // height parts.
        view.setPercent(wh[0], wh[1]);
        GlideImageLoader2.getInstance().display(view, image.getImage());
        addView(view, layoutParams);
        return view;
    }

    private int[] getImagePercentWidth(String imgSize) {
        if (TextUtils.isEmpty(imgSize)) {
            imgSize = "1x1";
        }
        // "16X9 " is lowercased and trimmed to "16x9", then split into [16, 9]; a missing size
        // defaults to 1x1. A part that is not an integer makes parseInt throw
        // NumberFormatException. Because addImage reads two entries, a string without "x" fails
        // there.
        String[] strings = imgSize.toLowerCase().trim().split("x");
        final int[] percent = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            percent[i] = Integer.parseInt(strings[i]);
        }
        return percent;
    }
}
