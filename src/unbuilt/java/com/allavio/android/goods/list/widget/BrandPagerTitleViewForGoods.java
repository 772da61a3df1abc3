/*
 * A single-line, centered, end-ellipsized tab title for a MagicIndicator common navigator. The
 * navigator calls onSelected and onDeselected to switch between a larger selected style and a
 * smaller normal style. It queries the four getContent methods to place an indicator around the
 * drawn text rather than around the whole view. Both colors start at 0, which Android reads as
 * fully transparent, so they should be set through the setters before the first selection
 * callback.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class BrandPagerTitleViewForGoods extends AppCompatTextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public BrandPagerTitleViewForGoods(Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        setGravity(12);
        setSingleLine();
        setGravity(Gravity.CENTER);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // setTextSize(float) takes sp, so a selected title is drawn at 15sp against 12sp when
        // deselected; the text width, and so the content bounds, change with the state.
        setTextSize(15);
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(12);
        setTextColor(mNormalColor);
    }

    /**
     * Left empty, so the style does not follow the scroll fraction and changes only when
     * onSelected or onDeselected fires.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    /**
     * Centers the measured text width inside the view's span, in parent coordinates via getLeft;
     * e.g. left 100, width 80, text 40 gives 100 + 40 - 20 = 120.
     */
    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    /**
     * Height comes from font metrics top to bottom, so it depends on the font size and not on the
     * characters; the result is measured from the view's own top, e.g. height 40 and metrics
     * height 20 give 40/2 - 10 = 10.
     */
    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    /**
     * Mirror of getContentLeft; with the same numbers, 100 + 40 + 20 = 160.
     */
    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }


    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(@ColorInt int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(@ColorInt int normalColor) {
        mNormalColor = normalColor;
    }
}
