package ui.pager;

public interface OnPageChangeListener {

    /**
     * 滚动开始
     */
    void onPageScrollBegin();

    /**
     * 滚动结束
     */
    void onPageScrollEnd();

    /**
     * 滚动过程
     *
     * @param position             第几个选中
     * @param positionOffset       偏移量
     * @param positionOffsetPixels 偏移量像素
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * 滚动状态变化监听
     *
     * @param state 状态
     */
    void onPageScrollStateChanged(int state);

    /**
     * 选取改变
     *
     * @param position 选中的位置
     */
    void onPageSelected(int position);
}
