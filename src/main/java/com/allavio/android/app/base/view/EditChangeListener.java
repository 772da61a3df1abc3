package com.allavio.android.app.base.view;

/**
 * @Description 描述对应的持有对象，当其数据发生了改变的时候，提供告知对应的监听器处理结果操作条件
 */
public interface EditChangeListener {
    /**
     * @param view           发生变化的编辑框对应的控件对象
     * @param position       该编辑框所在的位置
     * @param changeduserTag 该编辑框绑定的数据对象，是外层需要处理的
     */
    void onEditChanged(ZLEditView view, int position, String changeduserTag);
}
