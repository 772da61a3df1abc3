/*
 * Fills a LinearLayout with one small rounded TextView per tag string, replacing the views it held
 * before.
 */
package app.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.home.R;

import java.util.ArrayList;

import app.util.ShapeUtils;
import app.util.ViewUtils2;

public class TagViewBuilder {

    /**
     * 用圆角标签填充布局，每个字符串一个
     */
    public static void fillTags(LinearLayout boxLayout ,Context context,ArrayList<String> tags){
        // A null or empty list returns early and leaves the layout's existing children in place
        // instead of clearing them.
        if(null == tags || tags.isEmpty()){
            return;
        }
        //外层背景的radius
        int radius = ViewUtils2.dp2px(context, 5.0F);

        // Pixel sizes are converted from dp once for the context's density and shared by every
        // tag.
        int padding_horizontal =  ViewUtils2.dp2px(context, 10.0F);
        int padding_vertical =  ViewUtils2.dp2px(context, 2.0F);

        boxLayout.removeAllViews();
        for(String tag : tags){
            TextView tagBtn = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tagBtn.setTextColor(ContextCompat.getColor(context, R.color.expert_font_color_999999));
            // Both colour arguments are the same, and the eight-element array gives every corner
            // the same 5dp radius.
            tagBtn.setBackgroundDrawable(ShapeUtils.createShapeDrawable("#fddddd","#fddddd" ,1, radius, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}));
            tagBtn.setPadding(padding_horizontal, padding_vertical, padding_horizontal,padding_vertical );

            // The 5dp radius is reused as the margin on all four sides, spacing the tags apart.
            layoutParams.setMargins(radius, radius, radius,radius);
            tagBtn.setLayoutParams(layoutParams);
            tagBtn.setText(tag);
            tagBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
            boxLayout.addView(tagBtn);
        }
    }
}
