package com.widget.library.qrcode;

/**
 * 扫码结果回调：result 为识别出的文本（未识别到时为 null）
 */
public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
