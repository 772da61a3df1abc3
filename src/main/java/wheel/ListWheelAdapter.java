/*
 * Wheel adapter backed by a list: indices outside 0 to size-1 give an empty string instead of
 * throwing, and the list must be non-null for the size to be read.
 */
package wheel;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 列表适配器
 *
 */
public class ListWheelAdapter<T> implements WheelAdapter {

    /**
     * 元素列表
     */
    private List<T> items;

    /**
     * Constructor 构造器
     *
     * @param items 要使用的数据项
     */
    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

}
