/*
 * Shows one horizontally scrolling row of either images or coloured text tags, built in code.
 * initViews nests a LinearLayout inside a HorizontalScrollView and prepares one shared
 * LayoutParams: 15 dp high with a 5 dp right margin. setInfos and setTags each clear the row
 * before rebuilding it with those params, so whichever ran last decides what is shown.
 */
package com.allavio.android.app.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrderGoodsTagsEntity;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

public class GoodsIcoView extends BaseLinearLayout {
    private final List<String> infos = new ArrayList<>();
    private LinearLayout linearLayout;
    private HorizontalScrollView scrollView;
    private LinearLayout.LayoutParams params;

    public GoodsIcoView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsIcoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsIcoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Applies the shared params and stretches the image to fill its bounds with FIT_XY. The given
     * string is handed to GlideImageLoader2 to load into the view.
     */
    protected ImageView CreatedImg(ImageView imageView, int id, String title) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setId(id);
        imageView.setLayoutParams(params);
        GlideImageLoader2.getInstance().display(imageView, title);
        return imageView;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);

        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(scrollView, layoutParams);

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Items are added to this inner row, not to the scroll view, because a
        // HorizontalScrollView holds only one direct child.
        scrollView.addView(linearLayout);

        // A single params object is reused by every child, so changing it later would alter all
        // items at once.
        params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                StringUtils.dpToPx(context, 15));
        params.setMargins(0, 0, StringUtils.dpToPx(context, 5), 0);
    }

    public void setInfos(List<String> items) {
        linearLayout.removeAllViews();
        if (items != null && !items.isEmpty()) {
            ImageView imageView;
            for (int i = 0; i < items.size(); i++) {
                // Each image gets its list index as view id, so ids restart at 0 on every call.
                imageView = new ImageView(context);
                imageView = CreatedImg(imageView, i, items.get(i));
                linearLayout.addView(imageView);
            }
        }

    }

    public void setTags(List<OrderGoodsTagsEntity> items) {
        linearLayout.removeAllViews();
        if (items != null && !items.isEmpty()) {
            TextView textView;
            for (int i = 0; i < items.size(); i++) {
                textView = new TextView(context);
                textView.setText(items.get(i).getText());
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(params);
                // 10 sp text with 7 dp side padding keeps each tag within the shared 15 dp height.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setPadding(StringUtils.dpToPx(context, 7), 0, StringUtils.dpToPx(context, 7), 0);
                textView.setBackgroundResource(R.drawable.shape_wedge_green_r8);
                // A font_color that parseColor rejects with IllegalArgumentException is only
                // logged. The tag keeps its default text colour and is still added.
                try {
                    textView.setTextColor(Color.parseColor(items.get(i).getFont_color()));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                linearLayout.addView(textView);
            }
        }

    }
}
