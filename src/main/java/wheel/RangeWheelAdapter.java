/*
 * Wheel adapter for the integers from start to end inclusive, e.g. start 1 and end 12 give 12
 * items, with index 0 as 1 and index 11 as 12.
 */
package wheel;

import com.contrarywind.adapter.WheelAdapter;

/**
 * 区间 数字式适配器
 *
 */
public class RangeWheelAdapter implements WheelAdapter {

    /**
     * 开始 结束号码
     */
    private int start, end;

    /**
     * Constructor 构造函数
     *
     * @param start 开始号码
     * @param end   　结束号码
     */
    public RangeWheelAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return start + index;
        }
        // Out-of-range indices give 0 rather than throwing.
        return 0;
    }

    @Override
    public int getItemsCount() {
        return end - start + 1;
    }

}
