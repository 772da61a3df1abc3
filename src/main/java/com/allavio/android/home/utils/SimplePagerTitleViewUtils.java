/*
 * Pager tab title view for a MagicIndicator navigator. When its tab becomes selected it switches
 * to the larger size, the selected color and bold; when deselected it returns to the smaller size,
 * the normal color and normal weight. The content bounds it reports let an indicator line up with
 * the drawn text, centred in the view, rather than with the whole view. Nothing changes during a
 * swipe, because the enter and leave callbacks are empty.
 */
package com.allavio.android.home.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import dimen.DpUtils;

/**
 * 选中时切换字体大小、颜色的PagerTitleView，它有两个属性：
 * mNormalColor：未选中时字体颜色
 * mSelectedColor：选中时字体颜色
 */
public class SimplePagerTitleViewUtils extends AppCompatTextView implements IMeasurablePagerTitleView {
    /**
     * Both colors stay 0, which is fully transparent, until a setter is called, so callers need to
     * set them before the first select or deselect.
     */
    protected int mSelectedColor;
    protected int mNormalColor;
    /**
     * These sizes go to setTextSize(float), so they are in scaled pixels; the defaults are 20 when
     * selected and 15 otherwise.
     */
    protected int onSelectedSize = 20;
    protected int onDeselectedSize = 15;

    private Context context;

    public SimplePagerTitleViewUtils(Context context) {
        super(context, null);
        init(context);
    }

    public SimplePagerTitleViewUtils(Context context, int onSelectedSize, int onDeselectedSize) {
        super(context, null);
        this.onSelectedSize = onSelectedSize;
        this.onDeselectedSize = onDeselectedSize;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setGravity(12);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setSingleLine();
        int padding = DpUtils.dpToPx(context, 15);
        setPadding(padding, 0, padding, 0);

        // This runs after setGravity(12), so CENTER is the gravity that takes effect.
        setGravity(Gravity.CENTER);

        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(onSelectedSize);
        this.setTextColor(mSelectedColor);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(onDeselectedSize);
        this.setTextColor(mNormalColor);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public int getContentLeft() {
        String currentText = getText().toString();
        Rect bounds = new Rect();
        // Bounds are measured for the full text even when the view ellipsizes it; example: left
        // 100, width 200 and text width 80 give 100 + 100 - 40 = 160, and getContentRight gives
        // 240.
        getPaint().getTextBounds(currentText, 0, getText().length(), bounds);
        int contentWidth = bounds.width();
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        // Font metrics are used rather than glyph bounds, so the height is the same for any text;
        // example: a view height of 60 and a metrics span of 30 give top 15 and bottom 45,
        // measured from the view's own top because getTop is not added.
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        String currentText = getText().toString();
        Rect bounds = new Rect();
        getPaint().getTextBounds(currentText, 0, getText().length(), bounds);
        int contentWidth = bounds.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    /**
     * 获得未选中的颜色。
     *
     * @return int 未选中的颜色。
     */
    public int getNormalColor() {
        return mNormalColor;
    }

    /**
     * 设置未选中的颜色。
     *
     * @param mNormalColor 未选中的颜色。
     */
    public void setNormalColor(int mNormalColor) {
        this.mNormalColor = mNormalColor;
    }

    /**
     * 获得选中时的颜色。
     *
     * @return int 选中时的颜色。
     */
    public int getSelectedColor() {
        return mSelectedColor;
    }

    /**
     * 获得选中时的颜色。
     *
     * @return int 选中时的颜色。
     */
    public int getmSelectedColor() {
        // Alias of getSelectedColor; setmSelectedColor likewise matches setSelectedColor.
        return mSelectedColor;
    }

    /**
     * 设置选中时的颜色。
     *
     * @param mSelectedColor 选中时的颜色。
     */
    public void setSelectedColor(int mSelectedColor) {
        this.mSelectedColor = mSelectedColor;
    }

    /**
     * 设置选中时的颜色。
     *
     * @param mSelectedColor 选中时的颜色。
     */
    public void setmSelectedColor(int mSelectedColor) {
        this.mSelectedColor = mSelectedColor;
    }
}
