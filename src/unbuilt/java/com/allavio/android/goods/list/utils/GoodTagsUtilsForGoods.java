/*
 * Fills a LinearLayout with rounded, pink-backed gray text chips, one for each tag string,
 * replacing any chips already there.
 */
package com.allavio.android.goods.list.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.utils.ShapeUtils;
import com.allavio.android.goods.R;

import java.util.ArrayList;

/**
 * 商品列表公共的商品标签添加控件
 */

public class GoodTagsUtilsForGoods {

    public static void getTags(LinearLayout linearLayout, Context context, ArrayList<String> tags) {
        // Sizes are converted from dp, so at a density of 2 the 5, 10 and 2 dp values become 10,
        // 20 and 4 px.
        int topmedge = ImageSizeUtils.dp2px(context, 5);
        int hspan = ImageSizeUtils.dp2px(context, 10);
        int vspan = ImageSizeUtils.dp2px(context, 2);
        int halftxtsize = 10;
        // Returns before removeAllViews, so a null or empty list leaves the existing children in
        // place.
        if (tags==null||tags.isEmpty()){
            return;
        }
        linearLayout.removeAllViews();
        for (String tag : tags) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setTextColor(ContextCompat.getColor(context, R.color.main_color_txt_gray9));
            // The eight radii are four x/y corner pairs, all using the 5dp margin value.
            float radius = topmedge;
            textView.setBackgroundDrawable(ShapeUtils.createDrawable("#fddddd", "#fddddd", 1, topmedge,
                    new float[]{radius, radius, radius, radius, radius, radius, radius, radius}));
            textView.setPadding(hspan, vspan, hspan, vspan);
            layoutParams.setMargins(topmedge, topmedge, topmedge, topmedge);
            textView.setLayoutParams(layoutParams);
            textView.setText(tag);
            // Text size is a fixed 10sp, not taken from resources.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, halftxtsize);
            linearLayout.addView(textView);
        }
    }
}
