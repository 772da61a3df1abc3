/*
 * Runs the camera preview for a scan screen and decodes frames with ZXing on a background thread.
 * The host calls onCreate, onResume, onPause and onDestroy in step with its fragment. The camera
 * opens only when the fragment is resumed and the surface exists, whichever happens last. At most
 * one frame is decoded at a time, and a found text returns to the main thread for the callback.
 */
package com.widget.library.qrcode;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫码页的相机与识别：页面可见且预览面就绪时打开后置摄像头预览，逐帧在后台线程用 ZXing 识别，
 * 识别出结果后在主线程交给回调；回调返回 true 时继续扫描，否则停在该结果。
 */
public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final Fragment fragment;
    private final SurfaceView surfaceView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private OnCaptureCallback callback;
    /**
     * Decoding gate: false until setEnabled(true), and cleared after each delivered result unless
     * the callback returns true.
     */
    private boolean enabled;
    private boolean hasSurface;
    /**
     * Set when a frame is queued and cleared when it fails or is delivered; written from the main
     * thread and the decode thread, hence volatile.
     */
    private volatile boolean decoding;

    /** extraView：页面上的附加按钮（如相册），由页面自己处理点击，这里不用 */
    public CaptureHelper(Fragment fragment, SurfaceView surfaceView, ViewFinderView viewFinderView, View extraView) {
        this.fragment = fragment;
        this.surfaceView = surfaceView;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
    }

    public void onCreate() {
        surfaceView.getHolder().addCallback(this);
    }

    /**
     * A new decode thread is started on every resume, before the camera opens, so the first frames
     * already have a handler.
     */
    public void onResume() {
        decodeThread = new HandlerThread("qrcode-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        if (hasSurface) {
            openCamera(surfaceView.getHolder());
        }
    }

    /**
     * Resets decoding because a queued decode may die with the quit thread and would otherwise
     * block every frame after the next resume.
     */
    public void onPause() {
        closeCamera();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        decoding = false;
    }

    public void onDestroy() {
        surfaceView.getHolder().removeCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (fragment.isResumed()) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    /**
     * Does nothing while a camera is already open.
     */
    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            // Opens the first back-facing camera; returns null when there is none.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            // Rotates only the on-screen preview; the bytes passed to onPreviewFrame keep the
            // sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // 无摄像头或被占用：不扫描，页面仍可从相册识别
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Drops the frame while disabled, while a decode runs, with no callback, or after onPause
        // has removed the handler.
        if (!enabled || decoding || callback == null || decodeHandler == null) {
            return;
        }
        final Camera.Size size = cam.getParameters().getPreviewSize();
        decoding = true;
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                decode(data, size.width, size.height);
            }
        });
    }

    private void decode(byte[] data, int width, int height) {
        // Reads the luminance plane of the whole frame, from the top-left corner at full size, not
        // mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            final Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(result.getText());
                }
            });
        } catch (ReaderException e) {
            // No code found: clear the flag so the next preview frame is tried.
            decoding = false;
        } finally {
            // MultiFormatReader keeps state between decodeWithState calls, so it is reset after
            // every attempt.
            reader.reset();
        }
    }

    /**
     * Runs on the main thread. Scanning is turned off before the callback; a true return turns it
     * back on, otherwise it stays off until setEnabled(true).
     */
    private void deliver(String text) {
        enabled = false;
        if (callback != null && callback.onResultCallback(text)) {
            enabled = true;
        }
        decoding = false;
    }
}
