/*
 * Shows a price as three parts: a ¥-prefixed integer part, a bold dot and a decimal part. The two
 * number parts use CharScrollView children. setText formats the double with formatPrice, splits
 * the result at the dot and writes each piece into its view. The field text keeps the last
 * formatted string, which getText returns. Every constructor calls initChildViews, which builds
 * the three children.
 */
package com.allavio.android.app.view.activity.index;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.util.text.StringSplitter;
import com.allavio.android.app.view.mytextviews.scrollchange.CharScrollView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 万能的根据数字显示商品价格
 */
public class MyPriceView extends LinearLayout {
	private String text = "";
	private LinearLayout.LayoutParams itemParams;
	private CharScrollView integerView;
	private CharScrollView decimalView;

	@TargetApi(11)
	public MyPriceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChildViews(context);
	}

	public MyPriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChildViews(context);
	}

	public MyPriceView(Context context) {
		super(context);
		initChildViews(context);
	}

	/**
	 * Prices are formatted with exactly four decimals and at least one integer digit: 3.5 becomes
	 * "3.5000" and 0 becomes "0.0000". The decimal separator is always a dot.
	 */
	public static String formatPrice(final double price) {
		return (new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US))).format(price);
	}

	private void initChildViews(final Context context) {
		// The three children share one LayoutParams: width wrap content, height match parent.
		this.itemParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// 删除所有子控件
		removeAllViews();

		this.integerView = new CharScrollView(context);
		integerView.setGravity(Gravity.CENTER);
		// Placeholder text is shown until the first setText call.
		integerView.setText("¥" + "00");
		integerView.setLayoutParams(itemParams);
		addView(integerView);

		final TextView spliteLabelView = new TextView(context);
		spliteLabelView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
		spliteLabelView.setText(".");
		// setTextSize with a bare number uses sp, so the dot is 25 sp.
		spliteLabelView.setTextSize(25);
		spliteLabelView.getPaint().setFakeBoldText(true);
		spliteLabelView.setLayoutParams(itemParams);
		addView(spliteLabelView);

		this.decimalView = new CharScrollView(context);
		decimalView.setGravity(Gravity.CENTER);
		decimalView.setText("0000");
		decimalView.setLayoutParams(itemParams);
		addView(decimalView);

	}

	public String getText() {
		return this.text;
	}

	public void setText(final double price) {
		if (this.text.equals(String.valueOf(price))) {
			return;
		}
		this.text = MyPriceView.formatPrice(price);
		// formatPrice output normally holds one dot, so case 2 runs. For example, 12.5 becomes
		// "12.5000", split into "12" and "5000", shown as "¥12" and "5000". A single piece, as for
		// infinity or NaN, which DecimalFormat writes without a dot, updates only the integer part
		// and keeps the old decimals.
		String[] prices = StringSplitter.split(this.text, '.');
		if (prices != null) {
			switch (prices.length) {
			case 2:
				integerView.setText("¥" + prices[0]);
				decimalView.setText(prices[1]);
				break;
			case 1:
				integerView.setText("¥" + prices[0]);
				break;
			}
		}
	}
}
