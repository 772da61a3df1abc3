/*
 * Shows a horizontal row of icons, one AutoSizeImageView per EntityImage entry. setImages clears
 * the row and rebuilds the shared layout params from the current height and gap fields. It then
 * adds each entry as an image whose proportions come from the entry's size string and whose
 * picture is loaded through GlideImageLoader2. The views from the last non-empty setImages call
 * stay available through getViews.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.widget.AutoSizeImageView;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class GoodsListItemIconViewForGoods extends LinearLayout {
    /**
     * Shared by every added icon: content-wrapping width, fixed height, and a right margin that
     * forms the gap to the next icon; initViews rebuilds it.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Height and gap are kept unconverted and only passed through ViewUtils2.dp2px when initViews
     * runs.
     */
    private int finalHeight = 15;
    private int finalSpaceWidth = 5;
    private AutoSizeImageView[] imageViews;

    public GoodsListItemIconViewForGoods(Context context) {
        super(context);
        initViews(context);
    }


    /**
     * Takes effect at the next setImages call, which rebuilds layoutParams; icons already in the
     * row keep their old height.
     */
    public void setIconHeight(int finalHeight) {
        this.finalHeight = finalHeight;
    }

    /**
     * Like setIconHeight, this only applies from the next setImages call.
     */
    public void setIconSpacce(int finalSpaceWidth) {
        this.finalSpaceWidth = finalSpaceWidth;
    }

    private AutoSizeImageView addImage(final EntityImage imageinfo) {
        AutoSizeImageView imageView = new AutoSizeImageView(getContext());
        // The parsed size pair sets the image's proportions, so with the fixed height a "3x1"
        // entry ends up three times as wide as it is tall.
        int[] percentSize = getImagePercentWidth(imageinfo.getImg_size());
        imageView.setPercent(percentSize[0], percentSize[1]);
        GlideImageLoader2.getInstance().display(imageView, imageinfo.getImage());
        addView(imageView, layoutParams);
        return imageView;
    }

    /**
     * Lower-cases, trims and splits on x, so "3X2" gives [3, 2], and a null or empty string
     * becomes "1x1", giving [1, 1]. A part that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int[] getImagePercentWidth(String img_size) {
        if (TextUtils.isEmpty(img_size))
            img_size = "1x1";
        img_size = img_size.toLowerCase().trim();
        String temp[] = img_size.split("x");
        int sizes[] = new int[temp.length];
        for (int i = 0; i < temp.length; i++) {
            sizes[i] = Integer.parseInt(temp[i]);
        }
        return sizes;
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        int imagHeight = ViewUtils2.dp2px(context, finalHeight);
        int spaceWidth = ViewUtils2.dp2px(context, finalSpaceWidth);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, imagHeight);
        layoutParams.setMargins(0, 0, spaceWidth, 0);
    }

    /**
     * Old icons are removed first. With null or empty input the row stays empty, and imageViews
     * still holds the array from the earlier call.
     */
    public void setImages(final List<EntityImage> imageinfos) {
        this.removeAllViews();
        initViews(getContext());
        if (imageinfos == null || imageinfos.isEmpty())
            return;
        imageViews = new AutoSizeImageView[imageinfos.size()];
        for (int i = 0; i < imageinfos.size(); i++) {
            imageViews[i] = addImage(imageinfos.get(i));
        }
    }

    public GoodsListItemIconViewForGoods(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListItemIconViewForGoods(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Returns null until setImages has received a non-empty list.
     */
    public AutoSizeImageView[] getViews(){
        return imageViews;
    }
}
