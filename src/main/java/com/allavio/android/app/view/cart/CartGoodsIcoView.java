/*
 * Displays a horizontally scrolling row of small tag images, one per URL string. initViews builds
 * a HorizontalScrollView holding a horizontal LinearLayout, plus one LayoutParams shared by every
 * image. setInfos clears the row and adds an ImageView per URL through CreatedImg, which loads
 * each image with GlideImageLoader2. The rebuild is skipped when isSame reports the given list
 * equal to the infos field.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.manager.PublicJxtor;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

/**
 * 购物车商品标签图片横向列表
 */
public class CartGoodsIcoView extends BaseLinearLayout {

    private HorizontalScrollView scrollView;
    private LinearLayout linearLayout;
    private LinearLayout.LayoutParams params;
    private final List<String> infos = new ArrayList<>();

    public CartGoodsIcoView(Context context) {
        super(context);
        initViews(context);
    }

    public CartGoodsIcoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartGoodsIcoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    protected ImageView CreatedImg(ImageView imageView, int index, String url) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The view id is the list index, so the images carry ids 0, 1, 2 and so on in URL order.
        imageView.setId(index);
        imageView.setLayoutParams(params);
        GlideImageLoader2.getInstance().display(imageView, url);
        return imageView;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        scrollView.addView(linearLayout);

        // All images share this one params object: 64dp wide and 16dp tall, with a 5dp gap on the
        // right, converted to pixels for the current density.
        params = new LinearLayout.LayoutParams(StringUtils.dpToPx(context, 64f), StringUtils.dpToPx(context, 16f));
        params.setMargins(0, 0, StringUtils.dpToPx(context, 5f), 0);
    }

    protected boolean isSame(List<String> infos) {
        return PublicJxtor.isEquals(this.infos, infos);
    }

    public void setInfos(List<String> infos) {
        if (!isSame(infos)) {
            linearLayout.removeAllViews();
            // A null or empty list leaves the row empty, because the old images were already
            // removed above.
            if (infos == null || infos.isEmpty()) {
                return;
            }
            for (int index = 0; index < infos.size(); index++) {
                ImageView imgTag = new ImageView(context);
                linearLayout.addView(CreatedImg(imgTag, index, infos.get(index)));
            }
        }
    }
}
