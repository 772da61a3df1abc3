/*
 * Contract for list items that expose display text and a selected state.
 */
package app.selection;

/**
 * 可选中的一项：显示的文字与是否选中（筛选行、活动标签等）
 */
public interface SelectableItem {
    String getText();

    boolean isSelected();
}
