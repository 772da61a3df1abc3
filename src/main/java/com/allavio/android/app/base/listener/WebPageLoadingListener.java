package com.allavio.android.app.base.listener;

/**
 * 1、本接口声明了web视图操作时等待的旋转进度条的显示、隐藏控制
 */
public interface WebPageLoadingListener {
    /**
     * 显示等待进度条
     * @param message
     */
    void showProgressLoading(String message);

    /**
     * 隐藏等待进度条
     * @param isLoadFailed 获取内容是否失败
     */
    void hideProgressLoading(boolean isLoadFailed);
}
