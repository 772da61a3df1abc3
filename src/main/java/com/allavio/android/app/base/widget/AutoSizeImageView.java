/*
 * Resizes an image view so its measured size follows a width:height ratio, taken from the
 * width_percent and height_percent attributes or from setPercent. onMeasure first lets the
 * superclass measure, then stores the raw spec sizes and reduces the two spec modes to one of four
 * fit cases. applyPercent then replaces the measured dimensions for that case. Two cases are
 * computed here; FIT_NONE and FIT_BOTH go to the onFitContent and onFitBoth hooks, which do
 * nothing unless a subclass overrides them. The ratio fields persist, so every later measure pass
 * reuses the ratio last set.
 */
package com.allavio.android.app.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.allavio.android.app.base.R;

import app.util.DecimalMath;

/**
 * 当需要让这个控件大小控制在一个指定的范围的时候
 * 根据指定的尺寸来进行具体的尺寸修改
 */
@SuppressLint("AppCompatCustomView")
public class AutoSizeImageView extends AppCompatImageView {
    /**
     * When false, setPercent ignores its arguments and requests no layout; a ratio read from XML
     * attributes still applies.
     */
    private boolean coverScale = true;//是否接受setPercent设置的比例
    /**
     * Either ratio value being 0 switches off all resizing, see hasPercent.
     */
    private int widthPercent = 0;//应用的%尺寸也就是图片缩略图的尺寸
    private int heightPercent = 0;//应用的%尺寸也就是图片缩略图的尺寸
    /**
     * Raw sizes from the last measure specs, not the superclass's measured result; applyPercent
     * reads these.
     */
    private int measuredWidth = 0;//测量的最大尺寸
    private int measuredHeight = 0;//测量的最大尺寸
    /**
     * Holds one of the FIT_ constants chosen by combineMeasureModes; it stays FIT_NONE until the
     * first measure.
     */
    private int measureMode = 4;//原始测量情况，模式
    private static final int FIT_CONTENT = 1;//内容
    private static final int FIT_BOTH = 2;//宽高
    private static final int FIT_WIDTH = 3;//宽度
    private static final int FIT_NONE = 4;//无

    /**
     * 是否设置了有效的宽高比例
     */
    public boolean hasPercent() {
        return widthPercent != 0 && heightPercent != 0;
    }

    /**
     * 修改基于%比例测量尺寸
     */
    protected void applyPercent() {
        if (!hasPercent()) {
            return;
        }
        switch (measureMode) {
            default:
            case FIT_NONE:
                onFitContent(measuredWidth, measuredHeight, widthPercent, heightPercent);
                break;
            // Width is fixed by an EXACTLY spec, so the height is derived: width 300 with ratio
            // 4:3 gives 3*300/4 = 225.
            case 1://FIT_CONTENT，宽度固定，按比例计算高度
                double height = heightFromWidth(measuredWidth, measuredHeight);
                setMeasuredDimension(measuredWidth, (int) Math.round(height));
                break;
            case 2://FIT_BOTH
                onFitBoth(measuredWidth, measuredHeight, widthPercent, heightPercent);
                break;
            // Height is exact and width only bounded, so the width is derived: height 200 with
            // ratio 4:3 gives 800/3, rounded to 267.
            case 3://FIT_WIDTH
                int r_width = (int) Math.round(widthFromHeight(measuredWidth, measuredHeight));
                setMeasuredDimension(r_width, measuredHeight);
                break;
        }
    }

    protected void onFitContent(int measuredWidth, int measuredHeight, int widthPercent, int heightPercent) {
    }

    protected void onFitBoth(int measuredWidth, int measuredHeight, int widthPercent, int heightPercent) {
    }

    /**
     * Returns the height matching a given width under the current ratio, or the passed height
     * unchanged when no ratio is set.
     */
    private double heightFromWidth(int width, int height) {
        if (hasPercent()) {
            return DecimalMath.divide(heightPercent * width, widthPercent, 2);
        }
        return height;
    }

    private double widthFromHeight(int width, int height) {
        if (hasPercent()) {
            return DecimalMath.divide(widthPercent * height, heightPercent, 2);
        }
        return width;
    }

    /**
     * Width EXACTLY with height EXACTLY gives FIT_BOTH, and width EXACTLY with any other height
     * mode gives FIT_CONTENT. Width AT_MOST with height EXACTLY gives FIT_WIDTH. Every other pair,
     * including an UNSPECIFIED width, gives FIT_NONE.
     */
    private int combineMeasureModes(int widthMode, int heightMode) {
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                if (heightMode == MeasureSpec.EXACTLY) {
                    return FIT_BOTH;
                } else {
                    return FIT_CONTENT;
                }
            case MeasureSpec.AT_MOST:
                if (heightMode == MeasureSpec.EXACTLY) {
                    return FIT_WIDTH;
                } else {
                    return FIT_NONE;
                }
            default:
                return FIT_NONE;
        }
    }

    public AutoSizeImageView(Context context) {
        super(context);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes default to 0, which leaves resizing off.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeImageView, defStyleAttr, 0);
        widthPercent = a.getInt(R.styleable.AutoSizeImageView_width_percent, 0);
        heightPercent = a.getInt(R.styleable.AutoSizeImageView_height_percent, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measure runs first so a measured size exists even when no ratio is set;
        // applyPercent then replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        measureMode = combineMeasureModes(modeWidth, modeHeight);
        if (hasPercent()) {
            applyPercent();
        }
    }

    /**
     * 设置是否接受setPercent设置的比例
     */
    public void setCoverScale(boolean coverScale) {
        this.coverScale = coverScale;
    }

    /**
     * Negative widths and non-positive heights become 0, so either can switch the ratio off. The
     * immediate applyPercent still uses the sizes from the previous measure; requestLayout then
     * measures again with the new ratio.
     */
    public void setPercent(int width_percent, int height_percent) {
        if (coverScale) {
            widthPercent = width_percent < 0 ? 0 : width_percent;
            heightPercent = height_percent <= 0 ? 0 : height_percent;
            if (hasPercent()) {
                applyPercent();
            }
            requestLayout();
        }

    }

}
