/*
 * Fills a LinearLayout with tag labels: the layout is emptied, then gets one rounded TextView per
 * tag string, in list order, with a fixed pink background, grey text and 10sp size.
 */
package com.allavio.android.app.util.good;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.R;
import com.allavio.android.app.base.utils.DrawbleUtils;
import app.util.ViewUtils2;

import java.util.ArrayList;

public class GoodTagsUtils {

    /**
     * 商品简介标签生成
     */
    public static void getTags(LinearLayout labels_layout, Context mContext,ArrayList<String> good_tags) {
        // A null or empty list still clears the old tags, so a reused layout shows no stale
        // labels.
        if(null==good_tags||good_tags.isEmpty()){
            labels_layout.removeAllViews();
            return;
        }
        // The three sizes come from 5, 10 (SIZE + SIZE) and 2 dp.
        int SIZE = 5;
        int paddingMove20 = ViewUtils2.dp2px(mContext, SIZE);
        int paddingMove10 = ViewUtils2.dp2px(mContext, SIZE + SIZE);
        int paddingMove2 = ViewUtils2.dp2px(mContext, 2);

        labels_layout.removeAllViews();
        for (String temp : good_tags) {
            TextView tv = new TextView(mContext);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.expert_font_color_999999));
            // Eight entries, one x and one y radius for each of the four corners, all set to the
            // 5dp value, so every corner is rounded equally.
            float[] angle=new float[8];
            angle[0]=paddingMove20;
            angle[1]=paddingMove20;
            angle[2]=paddingMove20;
            angle[3]=paddingMove20;
            angle[4]=paddingMove20;
            angle[5]=paddingMove20;
            angle[6]=paddingMove20;
            angle[7]=paddingMove20;
            String color="#fddddd";
            tv.setBackgroundDrawable(DrawbleUtils.getRoundDrawble(color, color, 1, paddingMove20, angle));
            // Each tag gets a 5dp margin on every side, plus 10dp horizontal and 2dp vertical
            // inner padding.
            params.setMargins(paddingMove20, paddingMove20, paddingMove20, paddingMove20);
            tv.setPadding(paddingMove10, paddingMove2, paddingMove10, paddingMove2);
            tv.setLayoutParams(params);
            tv.setText(temp);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            labels_layout.addView(tv);
        }
    }

}
