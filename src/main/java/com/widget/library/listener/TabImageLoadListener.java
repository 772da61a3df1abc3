package com.widget.library.listener;

import android.widget.ImageView;

/**
 * 预加载图标，或者自己下载图标显示时使用
 */
public interface TabImageLoadListener {
    /**
     * 加载图片
     * @param imageView tab 图片控件
     * @param path  图片的完成路径
     * @param size  当前加载的图片大小
     */
    void loadImage(ImageView imageView, String path, String size);
}
