package com.allavio.android.app.base.widget.auto;

/**
 * Each implementing widget picks one of the four size modes below; the values 1 to 4 are compared
 * as plain ints, so they must stay distinct.
 */
public interface IAutoSizeWidget {
    //这是给出个控件的大小处理方式
    final int WISTH_EXACTLY_HEIGHT_ADAPT = 1;//宽度固定，高度 ViewGroup.LayoutParams.WRAP_CONTENT
    final int WISTH_EXACTLY_HEIGHT_EXACTLY = 2;//宽度固定，高度固定
    final int WISTH_ADAPT_HEIGHT_EXACTLY = 3;//宽度ViewGroup.LayoutParams.WRAP_CONTENT，高度固定
    final int WISTH_ADAPT_HEIGHT_ADAPT = 4;//宽度ViewGroup.LayoutParams.WRAP_CONTENT、高度 ViewGroup.LayoutParams.WRAP_CONTENT

    //设计稿样式宽度
    final int ORIGINAL_DESIGN_WIDTH = 750;

    /**
     * 设定百分比
     *
     * @param heightPercent 高度的百分比
     * @param widthPercent  宽度的百分比
     */
    public void setPercent(final int heightPercent, final int widthPercent);

    public boolean isAvailableScale();

    public void setCoverScale(boolean coverScale);
}
