/*
 * Vertical index bar that draws "#" and A to Z in rows of equal height. Touching or sliding over
 * it highlights the row under the finger, reports that letter to a listener and shows it in an
 * optional text view. dispatchTouchEvent maps the touch y to a row index stored in choose, and
 * onDraw reads choose to pick the highlight colour and bold text. Lifting or cancelling resets
 * choose to -1 and hides the text view.
 */
package com.allavio.android.app.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 字母索引侧边栏，触摸到字母时回调并在提示框中显示
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private SideBarTouchListener listener;
    private TextView textDialog;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.parseColor("#666666");
    /**
     * Index into LETTERS of the highlighted row, or -1 when no touch is active.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    /**
     * @param colorRes 字母颜色资源ID
     */
    public void setTextColor(int colorRes) {
        // Takes a resource ID, not a colour int; the resolved colour is used for every row except
        // the highlighted one.
        this.textColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setOnTouchSlideBarListener(SideBarTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        float singleHeight = (float) height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : textColor);
            paint.setFakeBoldText(i == choose);
            float xPos = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // The baseline of row i is at its bottom edge: a 540 px bar gives 20 px rows, so "A"
            // (i = 1) sits at y = 40.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // y = 95 on a 540 px bar gives 95 / 540 * 27 = 4.75, which is row 4 ("D"). A slightly
        // negative y truncates to 0, while rows below the bar fail the range check.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        // Fires only when the row changes, so sliding within one row reports its letter once.
        if (index != choose && index >= 0 && index < LETTERS.length) {
            if (listener != null) {
                listener.onTouchingSlideBar(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
            choose = index;
            invalidate();
        }
        // Every event is consumed, so the bar receives the whole gesture.
        return true;
    }

    public interface SideBarTouchListener {
        void onTouchingSlideBar(String word);
    }
}
