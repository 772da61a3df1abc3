/*
 * Reports a file download's start, byte progress and failure, each keyed by path.
 */
package app.web;

/**
 * 下载文件时的监听
 */

public interface OnDownloadListener {
    void onStart(String path);

    void onLoading(String path, long total, long current);

    void onFailed(String path, String message);
}
