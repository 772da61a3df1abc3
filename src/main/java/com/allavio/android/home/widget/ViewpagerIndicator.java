/*
 * Tab strip that draws a coloured bar under the selected tab and recolours tab labels or swaps tab
 * icons. Each child is expected to be a LinearLayout whose second child is either a TextView or a
 * RelativeLayout whose first child is an ImageView. init or setPaint must run before anything is
 * drawn, because onDraw skips drawing while mPaint is null. scroll(position) measures the chosen
 * tab, moves the bar under it and highlights it, while scroll(position, offset) slides the bar
 * between equal-width tabs.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import app.image.GlideImageLoader2;

import app.util.RandomColor;

public class ViewpagerIndicator extends LinearLayout {

    private int mLeft;
    private int mTop;
    private int mWidth;
    /**
     * Base thickness of the bar in pixels, widened by 5 pixels above and 5 below when drawn.
     */
    private int mHeight = 5;
    private int mColor;
    /**
     * Number of tabs that resetColor walks; it is 0 until setMeasure runs, so nothing is reset
     * before that.
     */
    private int mChildCount;
    private Paint mPaint;
    private int pos;
    /**
     * Colour strings are turned into colour ints by RandomColor.Companion.parseColor only when
     * they are used.
     */
    private String fontNomorColor = "#333333";
    private String fontSelectColor = "#AFAFAF";
    private String menu_line_color = "#333333";
    //tab按钮图标路径
    private HashMap<Integer, String> imgSelectPath = new HashMap<>();
    private HashMap<Integer, String> imgNorPath = new HashMap<>();

    public ViewpagerIndicator(Context context) {
        this(context, null);
    }


    private void resetColor() {
        for (int i = 0; i < mChildCount; i++) {
            // A first child that is not a LinearLayout makes this cast throw.
            View v = ((LinearLayout) getChildAt(i)).getChildAt(1);
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                t.setTextColor(RandomColor.Companion.parseColor(fontNomorColor));
            } else if (v instanceof RelativeLayout) {

                ImageView img = (ImageView) ((RelativeLayout) v).getChildAt(0);
                // Only tabs with a normal icon path get their icon reset; the others keep whatever
                // image they show.
                if (imgNorPath.containsKey(i)) {
                    GlideImageLoader2.getInstance().display(img, imgNorPath.get(i));
                }
            }

        }
    }


    public ViewpagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ViewpagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Reads menu_line_color at call time, so setTabColor has to come first for a new bar colour to
     * apply.
     */
    public void init() {
        mColor = RandomColor.Companion.parseColor(menu_line_color);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mPaint != null) {
            // With mLeft 200, mWidth 300, mTop 100 and mHeight 5, the bar spans x 205 to 495 and y
            // 95 to 110.
            canvas.drawRect(new Rect(mLeft + 5, mTop - 5, mLeft + mWidth - 5, mTop + mHeight + 5), mPaint);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Assumes equal-width tabs; with mWidth 300, position 1 and offset 0.5 the bar starts at 450.
     */
    public void scroll(int position, float offset) {
        int tabWidth = mWidth;
        mLeft = (int) (tabWidth * (position + offset));
        invalidate();
    }

    public void scroll(int position) {
        // Uses the selected tab's real width and left edge, so tabs of different widths are
        // handled.
        mWidth = getChildAt(position).getWidth();
        // Also records the current measured height as the bar's top and the child count used by
        // resetColor.
        setMeasure(mWidth, getChildCount());
        mLeft = ((LinearLayout) getChildAt(position)).getLeft();
        setSeletcView(position);

        invalidate();
    }

    public void setImageNormalPath(int position, String path) {
        imgNorPath.put(position, path);
    }

    public void setImageSelectPath(int position, String path) {
        imgSelectPath.put(position, path);
    }


    public void setMeasure(int width, int childCount) {
        // Read from the last measure pass; if called before layout, the bar's top is 0.
        mTop = getMeasuredHeight();
        mChildCount = childCount;
        mWidth = width;
    }

    public void setPaint(String color) {
        mColor = RandomColor.Companion.parseColor(color);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);
    }

    /**
     * Resets every tab to its normal look first, so only this position ends up highlighted.
     */
    public void setSeletcView(int pos) {
        this.pos = pos;
        resetColor();
        View v = ((LinearLayout) getChildAt(this.pos)).getChildAt(1);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            t.setTextColor(RandomColor.Companion.parseColor(fontSelectColor));
        } else if (v instanceof RelativeLayout) {
            // An icon tab is swapped only when a selected path was registered for this index.
            boolean currentInImgSelectPath = imgSelectPath.containsKey(this.pos);
            if (currentInImgSelectPath) {
                ImageView img = (ImageView) ((RelativeLayout) v).getChildAt(0);
                GlideImageLoader2.getInstance().display(img, imgSelectPath.get(this.pos));

            }
        }

    }

    /**
     * Only stores the colours: text colour applies at the next setSeletcView, and the bar colour
     * at the next init.
     */
    public void setTabColor(String fontSelectColor, String menu_line_color) {
        this.fontSelectColor = fontSelectColor;
        this.menu_line_color = menu_line_color;
    }
}
