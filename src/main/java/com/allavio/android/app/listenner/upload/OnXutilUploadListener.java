package com.allavio.android.app.listenner.upload;

import org.json.JSONObject;

/**
 * 文件上传回调监听器
 *
 *
 */
public interface OnXutilUploadListener {
    /**
     * 开始上传
     * @param tag
     */
    void UploadSingleStart(String tag);
    /**
     * 正在上传
     * @param tag
     * @param total
     * @param current
     * @param isUploading
     */
    void UploadSingleLoading(String tag, long total, long current, boolean isUploading);
    /**
     * 成功上传
     * @param tag
     * @param result
     */
    void UploadSingleLoadSucceed(String tag, JSONObject result);
    /**
     * 上传失败
     * @param tag
     * @param errorMsg
     */
    void UploadSingleLoadFailed(String tag, String errorMsg);

}
