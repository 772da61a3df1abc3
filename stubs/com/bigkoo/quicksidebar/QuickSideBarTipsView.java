// Stand-in for QuickSideBar (Bigkoo, not served): bubble beside the letter bar showing the touched letter.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QuickSideBarTipsView extends FrameLayout {
    private final TextView bubble;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        // Size and colours are fixed here and attrs is only passed on; the library reads the
        // bubble's colours and text size from layout attributes.
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xCC057DFF);
        bubble.setBackground(bg);
        addView(bubble, new LayoutParams(size, size, Gravity.END | Gravity.TOP));
    }

    /** Shows the letter with the bubble centred at height y. */
    public void setText(String text, int position, float y) {
        bubble.setText(text);
        float top = y - bubble.getLayoutParams().height / 2f;
        bubble.setTranslationY(Math.max(0, Math.min(top, getHeight() - bubble.getLayoutParams().height)));
    }
}
