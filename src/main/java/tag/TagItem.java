/*
 * Abstract tag entry that supplies its display text and an optional per-item style, which may be
 * null.
 */
package tag;

import androidx.annotation.Nullable;

/**
 * 标签元素：显示的文字与独立的标签样式（TagsView 在非统一样式时取每一项的样式）
 */
public abstract class TagItem {

    public abstract @Nullable TagStyle getStyleBuilder();

    public abstract String getText();
}
