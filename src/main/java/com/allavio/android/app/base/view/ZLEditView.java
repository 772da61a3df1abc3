/*
 * Builds a horizontal row with a minus button, a centred label and a plus button that step through
 * a list of text items. number is the selected index, and every change goes through refresh.
 * refresh shows that item and disables the button at whichever end has been reached. setData keeps
 * the previous index when it still fits the new list.
 */
package com.allavio.android.app.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在一组文字选项中用 减/加 按钮切换的选择器，getNumber 为当前选项下标
 */
public class ZLEditView extends LinearLayout implements View.OnClickListener {

    private final ImageView lessButton;
    private final ImageView addButton;
    private final TextView valueText;
    private final List<String> items = new ArrayList<>();
    /**
     * Kept within 0 to items.size() - 1, or 0 when the list is empty.
     */
    private int number = 0;

    public ZLEditView(Context context) {
        this(context, null);
    }

    public ZLEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        lessButton = new ImageView(context);
        lessButton.setOnClickListener(this);
        addView(lessButton, new LayoutParams(size, size));
        valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Zero width with weight 1 gives the label all the space between the two 28dp buttons.
        addView(valueText, new LayoutParams(0, size, 1));
        addButton = new ImageView(context);
        addButton.setOnClickListener(this);
        addView(addButton, new LayoutParams(size, size));
        refresh();
    }

    public void setBgStyle(int style) {
        // Only style 2 changes the backgrounds; any other value leaves them as they are.
        if (style == 2) {
            lessButton.setBackgroundResource(R.drawable.bg_btn_change_less_style_2);
            addButton.setBackgroundResource(R.drawable.bg_btn_change_add_style_2);
            valueText.setBackgroundResource(R.drawable.icon_number_selector_middle_arrow);
        }
    }

    public void setData(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // Re-clamps the previous index to the new list: index 5 with 3 new items becomes 2.
        setDefaultNum(number);
    }

    public void setDefaultNum(int index) {
        // A negative index becomes 0.
        number = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        refresh();
    }

    public int getNumber() {
        return number;
    }

    @Override
    public void onClick(View v) {
        // A click at either end changes nothing but still refreshes.
        if (v == lessButton && number > 0) {
            number--;
        } else if (v == addButton && number < items.size() - 1) {
            number++;
        }
        refresh();
    }

    private void refresh() {
        valueText.setText(items.isEmpty() ? "" : items.get(number));
        lessButton.setEnabled(number > 0);
        // With an empty list both buttons are disabled, since 0 < -1 is false.
        addButton.setEnabled(number < items.size() - 1);
    }
}
