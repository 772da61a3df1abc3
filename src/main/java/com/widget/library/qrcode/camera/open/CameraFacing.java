/*
 * Only two constants: BACK with ordinal 0 and FRONT with ordinal 1.
 */
package com.widget.library.qrcode.camera.open;

/**
 * 摄像头朝向，顺序同 Camera.CameraInfo.CAMERA_FACING_BACK / CAMERA_FACING_FRONT
 */
public enum CameraFacing {
    BACK,
    FRONT
}
