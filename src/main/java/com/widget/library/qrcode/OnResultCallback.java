package com.widget.library.qrcode;

/**
 * 扫码页面接收结果的回调，可直接交给 CaptureFragment
 */
public interface OnResultCallback extends OnCaptureCallback {
}
