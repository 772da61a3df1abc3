package com.allavio.android.app.download.download;

public interface OndownloadListener {
    /**
     * 下载开始
     */
    void onDownStart(BaseHttpDownload download);
    /**
     * 正在下载时，更新UI上面的百分比
     *
     * @param total      总大小
     * @param current    已经下载的大小
     * @param isDownLoad 是否正在下载
     * @param percent    百分比
     */
    void onDownLoading(BaseHttpDownload download, long total, long current, boolean isDownLoad, int percent);

    /**
     * 下载完成
     *
     * @param path 下载到的文件地址
     */
    void onDownSuccess(BaseHttpDownload download, String path);

    /**
     * 下载失败
     *
     * @param msg 错误信息
     */
    void onDownFailure(BaseHttpDownload download, String msg);
}
