/*
 * Fills a LinearLayout with one small rounded TextView per tag string, with gray 10sp text on a
 * light pink background. A null or empty list leaves the layout untouched, old tags included.
 */
package com.allavio.android.app.goods.list.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.goods.R;

import java.util.ArrayList;

import app.util.ShapeUtils;
import app.util.ViewUtils2;

/**
 * 商品描述标签
 * 
 */
public class GoodTagsUtilsForGoods {

	/**
	 * 向布局中添加标签
	 * 
	 * @param containBox
	 * @param mContext
	 * @param tags
	 */
	public static void getTags(LinearLayout containBox, Context mContext,
			ArrayList<String> tags) {
		if (tags != null && !tags.isEmpty()) {
			// Converts dp to px so sizes scale with screen density; 5dp serves as both the corner
			// radius and the margin.
			int itemV = ViewUtils2.dp2px(mContext, 5);
			int padding = ViewUtils2.dp2px(mContext, 10);
			int padding11 = ViewUtils2.dp2px(mContext, 2);

			// Cleared only when there are tags to add, so a repeated call replaces the old tags
			// instead of appending to them.
			containBox.removeAllViews();
			for (String tag : tags) {
				TextView view = new TextView(mContext);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				view.setTextColor(ContextCompat.getColor(mContext,
						R.color.main_color_txt_gray9));

				// Eight equal radii (an x and a y value for each of the four corners) give evenly
				// rounded corners.
				view.setBackgroundDrawable(ShapeUtils.createShapeDrawable(
						"#fddddd", "#fddddd", 1, itemV, new float[]{itemV, itemV, itemV, itemV,
						itemV, itemV, itemV, itemV}));

				view.setPadding(padding, padding11, padding, padding11);
				params.setMargins(itemV, itemV, itemV, itemV);
				view.setLayoutParams(params);
				view.setText(tag);
				view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				containBox.addView(view);
			}

		}
	}

}
