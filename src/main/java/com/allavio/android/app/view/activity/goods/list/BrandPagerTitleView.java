/*
 * A single-line, centered, end-ellipsized tab title for the MagicIndicator common navigator. When
 * its tab is selected it switches to 15sp text in the selected color, and when deselected to 12sp
 * in the normal color. The four getContent* methods report the text's box so an indicator can size
 * itself to the text. Horizontal edges come from the measured text width centered in the view, and
 * vertical edges from the font-metrics height centered on the view's height. Both colors stay 0
 * until their setters run, so set them before the navigator first selects a tab.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class BrandPagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

    protected int mSelectedColor;
    protected int mNormalColor;
    public BrandPagerTitleView(Context context) {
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
        // The single-argument setTextSize takes scaled pixels (sp), so 15 and 12 scale with the
        // user's font setting.
        setTextSize(15);
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(12);
        setTextColor(mNormalColor);
    }

    /**
     * Empty, like onEnter: size and color change all at once in onSelected/onDeselected rather
     * than blending during a swipe.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        Paint textPaint = getPaint();
        // Measures the ink width of the whole current text. Example: view left 100, width 80, text
        // width 40 gives 100 + 40 - 20 = 120.
        textPaint.getTextBounds(this.getText().toString(), 0,this.getText().length(),bound);
        final int width = bound.width();
        int contentLeft = getLeft() + getWidth() / 2 - width / 2;
        return contentLeft;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentWidth = metrics.bottom - metrics.top;
        // Uses the view's own height without adding getTop(). Example: height 40 and a metrics
        // span of 20 give 20 - 10 = 10.
        return (int) (getHeight() / 2 - contentWidth / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        Paint textPaint = getPaint();
        textPaint.getTextBounds(this.getText().toString(), 0,this.getText().length(),bound);
        final int width = bound.width();
        // Mirror of getContentLeft. With the same numbers, 100 + 40 + 20 = 160.
        int contentRight = getLeft() + getWidth() / 2 + width / 2;
        return contentRight;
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
