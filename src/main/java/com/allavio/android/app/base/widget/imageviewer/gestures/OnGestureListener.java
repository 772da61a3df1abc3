package com.allavio.android.app.base.widget.imageviewer.gestures;

/**
 * <b>OnGestureListener</b>
 * <p>
 * 九宫格图片预览手势动作监听器
 * <ul>
 * <li>{@link #onDrag(float dx, float dy)} 图片位置的拖动方法</li>
 * <li>{@link #onFling(float startX, float startY, float velocityX, float velocityY)} 图片位置的滑动方法</li>
 * <li>{@link #onScale(float scaleFactor, float focusX, float focusY)} 图片缩放方法</li>
 * </ul>
 *
 */
public interface OnGestureListener {
    /**
     * 图片位置的拖动方法
     */
    void onDrag(float dx, float dy);

    /**
     * 图片位置的滑动方法
     *
     * @param startX    起始位置X坐标
     * @param startY    起始位置Y坐标
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * 图片缩放方法
     *
     * @param scaleFactor 图片缩放比
     * @param focusX      缩放中心点X坐标
     * @param focusY      缩放中心点Y坐标
     */
    void onScale(float scaleFactor, float focusX, float focusY);
}
