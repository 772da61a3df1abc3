package tag;

/**
 * 标签组中子标签的点击、长按、拖拽与删除（叉号）事件
 */
public interface TagClickListener {

    /**
     * @param id    标签组的 id（setCurrentId）
     * @param index 子标签下标
     * @param tag   子标签文字
     */
    void onTagClick(int id, int index, String tag);

    void onTagLongClick(int id, int index, String tag);

    void onSelectedTagDrag(int id, int index, String tag);

    void onTagCrossClick(int id, int index);
}
