package app.web;

public interface OnClickCallback {
    /**
     * 某项被点击
     *
     * @param postion 　当前的位置
     * @param flag    标识
     * @param value   参数值
     */
    void Click(int postion, int flag, Object... value);
}
