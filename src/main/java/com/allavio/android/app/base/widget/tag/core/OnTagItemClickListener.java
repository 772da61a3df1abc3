package com.allavio.android.app.base.widget.tag.core;

/**
 * <p>{@link TagsGroupView}子标签单击事件</p>
 *
 */
public interface OnTagItemClickListener {

    /**
     * <p>{@link TagsGroupView}子标签单击事件回调方法</p>
     *
     * @param groupIndex {@link TagsGroupView#getCurrentGroupIndex()}
     * @param tagIndex   子标签索引
     * @param text       子标签对应的显示文字
     */
    public void onTagClick(int groupIndex, int tagIndex, String text);
}
