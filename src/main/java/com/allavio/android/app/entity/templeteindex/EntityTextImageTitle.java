/*
 * Describes a title row as three EntityTextImageTitleItem slots (left, center and right), framed
 * by top and bottom EntityLine values, plus an int height. All accessors store and return values
 * without checks, and the items and lines start as null.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * <p>模块21标题信息</p>
 */
public class EntityTextImageTitle extends BasicEntity{

    private EntityLine top_line;//上线位置
    /**
     * Initialised to 0, the same as the default for an int, so an unset height reads back as 0
     * rather than null.
     */
    private int title_height = 0;//标题高
    /**
     * Each of the three slots is independent and may be null; nothing requires all three to be
     * set.
     */
    private EntityTextImageTitleItem left;
    private EntityTextImageTitleItem center;
    private EntityTextImageTitleItem right;
    private EntityLine bottom_line;//下线位置

    public EntityLine getBottom_line() {
        return bottom_line;
    }

    public EntityTextImageTitleItem getCenter() {
        return center;
    }

    public EntityTextImageTitleItem getLeft() {
        return left;
    }

    public EntityTextImageTitleItem getRight() {
        return right;
    }

    public int getTitle_height() {
        return title_height;
    }

    public EntityLine getTop_line() {
        return top_line;
    }

    public void setBottom_line(EntityLine bottom_line) {
        this.bottom_line = bottom_line;
    }

    public void setCenter(EntityTextImageTitleItem center) {
        this.center = center;
    }

    public void setLeft(EntityTextImageTitleItem left) {
        this.left = left;
    }

    public void setRight(EntityTextImageTitleItem right) {
        this.right = right;
    }

    public void setTitle_height(int title_height) {
        this.title_height = title_height;
    }

    public void setTop_line(EntityLine top_line) {
        this.top_line = top_line;
    }
}
