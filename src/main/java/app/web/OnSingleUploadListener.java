/*
 * Callbacks for one file upload keyed by path: start, byte progress with an uploading flag,
 * success with a JSON result, or a failure message.
 */
package app.web;

import org.json.JSONObject;

/**
 * 单个文件的上传界面
 */

public interface OnSingleUploadListener {
    void UploadSingleLoadSucceed(String path, JSONObject jsonObject);

    void UploadSingleLoadFailed(String path, String message);

    void UploadSingleStart(String path);

    void UploadSingleLoading(String path, long total, long current, boolean isUploading);
}
