/*
 * Resizes a view from a size string such as "750x300" that gives an image's aspect ratio.
 * setViewSize1 fixes the width to the screen width less 10dp on each side and derives the height
 * from it. setViewSize2 fixes the height to a given dp value and derives the width. Both leave the
 * view untouched unless the string splits into exactly two non-empty parts, and both set the width
 * only when isWidth is true.
 */
package com.allavio.android.home.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.config.AppConfig;

import app.util.StringUtils;

public class HomeImageViewSizeUtils {
    /**
     * xxx * xxx格式
     * @param view imgview
     * @param size 大小
     * @param isWidth 是否设置宽度
     */
    public static void setViewSize1(View view, String size,boolean isWidth){
        //有参数
        if(!TextUtils.isEmpty(size) && !"x".equals(size)) {
            // Lowercasing first lets "750X300" match; "750x" gives one part and is skipped, while
            // "x300" gives an empty first part that the check below catches.
            String[] index_size = size.toLowerCase().trim().split("x");
            if (index_size.length == 2) {
                //设置图片
                String img_width = index_size[0];
                String img_height = index_size[1];

                if (!TextUtils.isEmpty(img_width) && !TextUtils.isEmpty(img_height)) {

                    float width = (float) ((AppConfig.getScreenWidth() - StringUtils.dpToPx(view.getContext(), 10) * 2));
                    // Example: a 1080px screen with 10dp = 30px gives width 1020; for "750x300"
                    // the height is 1020 * 300 / 750 = 408. A part that is not a number makes
                    // Float.valueOf throw NumberFormatException.
                    float height = width * Float.valueOf(img_height) / Float.valueOf(img_width);

                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if(isWidth)
                        layoutParams.width = (int) width;
                    layoutParams.height = (int) height;
                    view.setLayoutParams(layoutParams);
                }
            }
        }
    }

    public static void setViewSize2(View view, String size,boolean isWidth,float mainFixDpValue){
        if(!TextUtils.isEmpty(size) && !"x".equals(size)) {
            String[] index_size = size.toLowerCase().trim().split("x");
            if (index_size.length == 2) {
                //设置图片
                String img_width = index_size[0];
                String img_height = index_size[1];

                if (!TextUtils.isEmpty(img_width) && !TextUtils.isEmpty(img_height)) {

                    float height = (float) StringUtils.dpToPx(view.getContext(),mainFixDpValue);
                    // Example: 40dp = 120px at density 3; for "300x150" the width is 120 * 300 /
                    // 150 = 240.
                    float width = height * Float.valueOf(img_width) / Float.valueOf(img_height) ;

                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if(isWidth)
                        layoutParams.width = (int) width;
                    layoutParams.height = (int) height;
                    view.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
