/*
 * A LinearLayout that keeps a width:height ratio, set from the XML attributes or from setPercent,
 * by correcting one measured side after normal measuring. onMeasure stores the spec sizes and
 * folds the two spec modes into one layoutMode value. applyPercentSize then acts on it. When both
 * sides are exact it calls onLayoutDefault. When width is at-most and height exact it sets a new
 * width. When width is exact and height is not it sets a new height. Other cases go to
 * onLayoutByWidth. A ratio given in XML turns coverScale off, so later setPercent calls are
 * ignored.
 */
package com.allavio.android.app.base.widget.auto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.allavio.android.app.base.R;

import app.util.DecimalMath;

public class AutoSizeGroup extends LinearLayout {
    //如果在xml中 进行了比例的设置，则默认会覆盖代码中的设置
    private boolean coverScale=true;
    private int widthPercent=0;
    private int heightPercent=0;
    private int measuredWidth=0;
    private int measuredHeight=0;
    /**
     * Holds either one MeasureSpec mode or the OR of EXACTLY and AT_MOST, which differs from every
     * single mode and marks "width exact, height not exact".
     */
    private int layoutMode=MeasureSpec.UNSPECIFIED;
    //宽高均为确定尺寸时的布局回调
    protected void onLayoutDefault(int measuredWidth,int measuredHeight, int widthPercent, int heightPercent){}
    //其他测量模式下的布局回调
    protected void onLayoutByWidth(int measuredWidth,int measuredHeight, int widthPercent, int heightPercent){}

    /**
     * With a ratio, returns heightPercent × width / widthPercent, rounded to 2 decimals;
     * applyPercentSize uses it as the new height. For example, a 16:9 ratio with width 320 gives 9
     * × 320 / 16 = 180. Without a ratio it returns measuredHeight as is.
     */
    private double computeWidth(int measuredWidth,int measuredHeight){
        //如果设置了比例尺寸，则按比例进行尺寸的设置，否则自适应
        if(hasPercentSize()){
            return DecimalMath.divide(heightPercent*measuredWidth,widthPercent,2);
        }else{
            return measuredHeight;
        }
    }
    /**
     * With a ratio, returns widthPercent × height / heightPercent; applyPercentSize uses it as the
     * new width. For example, a 16:9 ratio with height 180 gives 16 × 180 / 9 = 320.
     */
    private double computeHeight(int measuredWidth,int measuredHeight){
        if(hasPercentSize()){
            return DecimalMath.divide(widthPercent*measuredHeight,heightPercent,2);
        }else{
            return measuredWidth;
        }

    }
    public boolean hasPercentSize(){
        return widthPercent!=0 && heightPercent !=0;
    }
    protected void applyPercentSize() {
        if(!hasPercentSize()){
            return;
        }
        //数据类型转换，统一使用double
        double resultValue=0d;
        switch (layoutMode) {
            case MeasureSpec.EXACTLY: {
                // 当组件包含确定尺寸 适应容器或其他特定尺寸时
                /* layout width=300dp || match_parent， height=200dp || match_parent */
                onLayoutDefault(measuredWidth, measuredHeight, widthPercent, heightPercent);
                break;
            }
            case MeasureSpec.AT_MOST: {
                // wrap_content，此时包含组件的容器应该自适应尺寸（等于容器提供的最大尺寸）
                resultValue= computeHeight(measuredWidth,measuredHeight);
                /* layout: width=wrap_content,并重新布局 */
                setMeasuredDimension((int)Math.round(resultValue), measuredHeight);
                break;
            }
            case MeasureSpec.EXACTLY | MeasureSpec.AT_MOST: {
                // wrap_content，此时包含组件的容器应该自适应尺寸（等于容器提供的最大尺寸）
               resultValue= computeWidth(measuredWidth,measuredHeight);
                // 当组件包含确定尺寸 适应容器或其他特定尺寸时
                /* layout width=other, height=wrap_content */
                setMeasuredDimension(measuredWidth, (int) Math.round(resultValue));
                break;
            }
            case MeasureSpec.UNSPECIFIED:
            default: {
                onLayoutByWidth(measuredWidth, measuredHeight, widthPercent, heightPercent);
                break;
            }
        }
    }
    protected void updatePercent(int widthPercent,int heightPercent){
        if(coverScale){
            // A negative value is clamped to 0, which makes hasPercentSize false and so switches
            // the ratio off.
            this.widthPercent = widthPercent < 0 ? 0 : widthPercent;
            this.heightPercent = heightPercent < 0 ? 0 : heightPercent;
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children first, and setMeasuredDimension in applyPercentSize then
        // overrides only this group's own size. The spec sizes, not super's measured result, feed
        // the ratio.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec); //设置的模式
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        layoutMode=resolveLayoutMode(widthMode,heightMode);
        if(hasPercentSize()){
            applyPercentSize();
        }
    }

    /**
     * Width EXACTLY gives EXACTLY when height is also exact, else the combined value. Width
     * AT_MOST gives AT_MOST only with an exact height. Every other pairing, such as AT_MOST by
     * AT_MOST, gives UNSPECIFIED.
     */
    private int resolveLayoutMode(int widthMode,int heightMode){
        switch (widthMode){
            case MeasureSpec.EXACTLY: {
                return heightMode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : (MeasureSpec.EXACTLY | MeasureSpec.AT_MOST);
            }
            case MeasureSpec.AT_MOST: {
                return heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED;
            }
            default:{
                return MeasureSpec.UNSPECIFIED;
            }
        }
    }
    public AutoSizeGroup(Context context) {
        this(context, null);
    }

    public AutoSizeGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeGroup, defStyleAttr, 0);
        this.widthPercent = typedArray.getInt(R.styleable.AutoSizeGroup_width_percent, 0);
        this.heightPercent = typedArray.getInt(R.styleable.AutoSizeGroup_height_percent, 0);
        // A ratio found in XML disables coverScale, so code cannot override it; with no ratio in
        // XML, setPercent stays effective.
        setCoverScale(!hasPercentSize());
        typedArray.recycle();
    }
    public void setCoverScale(boolean coverScale) {
        this.coverScale = coverScale;
    }
    public void setPercent(int widthPercent,int heightPercent){
        if(coverScale){
            updatePercent(widthPercent,heightPercent);
            if(this.widthPercent!=0&&this.heightPercent!=0){
                // Applies the ratio to the sizes cached by the last onMeasure, then requestLayout
                // triggers a fresh measure with current specs.
                applyPercentSize();
            }
            requestLayout();
        }
    }
}
