package com.allavio.android.app.base.widget.tag.core;

/**
 * <p>{@link TagsGroupView}子标签长按事件</p>
 *
 */
public interface OnTagItemLongClickListener {

    /**
     * <p>{@link TagsGroupView}子标签长按事件回调方法</p>
     *
     * @param groupIndex {@link TagsGroupView#getCurrentGroupIndex()}
     * @param tagIndex   子标签索引
     * @param text       子标签对应的显示文字
     */
    public void onTagLongClick(int groupIndex, int tagIndex, String text);
}
