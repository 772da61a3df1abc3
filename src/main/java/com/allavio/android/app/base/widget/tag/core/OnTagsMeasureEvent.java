package com.allavio.android.app.base.widget.tag.core;

/**
 * <p>{@link TagsGroupView}测量完成事件</p>
 *
 */
public interface OnTagsMeasureEvent {

    /**
     * <p>{@link TagsGroupView}测量完成事件回调方法</p>
     *
     * @param groupIndex {@link TagsGroupView#getCurrentGroupIndex()}
     * @param lineCount  整个group的总行数
     * @param measuredWidth {@link TagsGroupView}测量的宽度
     */
    public void onTagLayoutMeasured(int groupIndex, int lineCount, int measuredWidth);
}
