/*
 * Forwards a camera preview frame to a registered Handler as a message carrying the preview width,
 * height and raw bytes. The handler must be set again through setPreviewHandler for each frame
 * wanted.
 */
package app.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import app.log.CameraLog;

/**
 * 用来捕获相机的回调图片信息
 */
public final class PreviewCallbackHandler implements Camera.PreviewCallback {
  private CameraConfigManager configManager;
  private Handler previewHandler;
  private int previewMessage;

  public PreviewCallbackHandler(CameraConfigManager configManager) {
    this.configManager = configManager;
  }

  public final void setPreviewHandler(Handler previewHandler, int previewMessage) {
    this.previewHandler = previewHandler;
    this.previewMessage = previewMessage;
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
    // Without a config manager or a known resolution, the frame is dropped and logged.
    Point cameraResolution = configManager == null ? null : configManager.getPreviewResolution();
    Handler thePreviewHandler = previewHandler;
    if (cameraResolution != null && thePreviewHandler != null) {
      Message message = thePreviewHandler.obtainMessage(previewMessage, cameraResolution.x,
                                                      cameraResolution.y, data);
      message.sendToTarget();
      // Clearing the handler makes delivery one-shot, so later frames are only logged until
      // setPreviewHandler is called again.
      previewHandler = null;
    } else {
      CameraLog.log("Got preview callback, but no handler or resolution available");
    }
  }
}
