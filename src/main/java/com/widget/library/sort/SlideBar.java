/*
 * Draws a vertical strip of the letters A to Z and turns touches on it into letter selections.
 * dispatchTouchEvent maps the touch's y position to a letter index and stores it in selectedIndex.
 * It then notifies the registered listener, shows the letter in an optional pop-up TextView, and
 * calls invalidate so onDraw repaints that letter in the selected color and size. Lifting or
 * cancelling the touch clears the selection and hides the pop-up. Colors and sizes come from XML
 * attributes and fall back to the field defaults.
 */
package com.widget.library.sort;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.widget.library.R;
import com.widget.library.CommonUtils;

/**
 * 侧边滑动条
 */
public class SlideBar extends View {
    // 触摸事件
    private OnTouchingLetterChangedListener listener;
    // 26个字母
    private final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    // 选中
    private int selectedIndex = -1;
    /**
     * Shared by every letter drawn. onDraw resets it after each letter, so every style has to be
     * set again for the next one.
     */
    private Paint paint = new Paint();
    // 弹出框
    private TextView dialogTextView;
    // 选中颜色
    private int colorSelected = Color.parseColor("#74be5f");
    // 未选中颜色
    private int colorUnSelect = Color.parseColor("#333333");
    // 选中字号
    private float sizeSelected = 16;
    // 未选中字号
    private float sizeUnSelect = 12;
    /**
     * The number of rows the strip's height is divided into, fixed at 26 by the array.
     */
    private final int letterCount = letters.length;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SlideBar, defStyleAttr, 0);
        colorSelected = attributes.getColor(R.styleable.SlideBar_widget_selected_color, colorSelected);
        colorUnSelect = attributes.getColor(R.styleable.SlideBar_widget_un_select_color, colorUnSelect);
        // The default sizes are sp values converted to pixels here, so setSizeSelected and
        // setSizeUnSelect must be given pixels, which onDraw uses directly.
        sizeSelected = attributes.getDimension(R.styleable.SlideBar_widget_selected_size, CommonUtils.spToPx(context, sizeSelected));
        sizeUnSelect = attributes.getDimension(R.styleable.SlideBar_widget_un_select_size, CommonUtils.spToPx(context, sizeUnSelect));
        attributes.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Example: a height of 520 and a y of 130 give 130 / 520 * 26 = 6.5, truncated to 6, which
        // is "G". A touch past the bottom yields 26 or more and is rejected below.
        final int newIndex = (int) (y / getHeight() * letterCount);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                invalidate();
                if (dialogTextView != null) {
                    dialogTextView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // Only a move to a different letter in range notifies and repaints, so moving
                // within one letter's row fires just once.
                if (oldIndex != newIndex && newIndex >= 0 && newIndex < letterCount) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[newIndex]);
                    }
                    if (dialogTextView != null) {
                        dialogTextView.setVisibility(VISIBLE);
                        dialogTextView.setText(letters[newIndex]);
                    }
                    selectedIndex = newIndex;
                    invalidate();
                }
                break;
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a height of 520 gives rows of 20 pixels, and any remainder is left
        // blank at the bottom.
        int singleHeight = height / letterCount;
        for (int i = 0; i < letterCount; i++) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(colorSelected);
                paint.setFakeBoldText(true);
                paint.setTextSize(sizeSelected);
            } else {
                paint.setColor(colorUnSelect);
                paint.setFakeBoldText(false);
                paint.setTextSize(sizeUnSelect);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - (int) paint.measureText(letters[i]) / 2;
            // Puts the baseline at the row's vertical middle. For example, row 0 with a height of
            // 20 draws at y 10.
            float yPos = singleHeight * i + singleHeight / 2;
            canvas.drawText(letters[i], xPos, yPos, paint);
            paint.reset();
        }
    }

    /**
     * Takes effect at the next redraw, since onDraw reads the field and no invalidate is done
     * here.
     */
    public void setColorSelected(int colorSelected) {
        this.colorSelected = colorSelected;
    }

    public void setColorUnSelect(int colorUnSelect) {
        this.colorUnSelect = colorUnSelect;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setSizeSelected(float sizeSelected) {
        this.sizeSelected = sizeSelected;
    }

    public void setSizeUnSelect(float sizeUnSelect) {
        this.sizeUnSelect = sizeUnSelect;
    }

    public void setTextView(TextView textView) {
        this.dialogTextView = textView;
    }

    /**
     * Receives the letter string, e.g. "A", each time the touched letter changes.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String name);
    }
}
