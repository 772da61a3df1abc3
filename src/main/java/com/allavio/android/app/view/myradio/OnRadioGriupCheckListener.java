package com.allavio.android.app.view.myradio;

public interface OnRadioGriupCheckListener {
    /**
     * 单选模式后获取单个的选择
     * @param position int
     * @param is_checked boolean
     */
    public void SingleChecked(int position,boolean is_checked);

    /**
     * 多项选择后获取多个序号
     * @param positions 数组
     */
    public void MoreChecked(int[] positions);

}
