/*
 * Callback a linked picker calls with the three selected indices whenever its selection changes.
 */
package pickerlistener;

/**
 * 联动选项滚轮的选中变化：三级选项各自的下标（没有的一级为 0）
 */
public interface OptionsSelectListener {
    void onOptionsSelected(int options1, int options2, int options3);
}
