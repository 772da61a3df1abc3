/*
 * A tag element supplying its text and an optional, nullable style of its own.
 */
package app.tag.model;

import androidx.annotation.Nullable;

/**
 * 标签元素
 */
public abstract class LabelItem {

    /**
     * 独立的标签样式
     */
    public abstract @Nullable TagStyle getStyleBuilder();

    public abstract String getText();
}
