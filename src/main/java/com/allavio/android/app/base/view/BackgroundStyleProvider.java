/*
 * Declares what a caller supplies to define a background: an image view, a colour description
 * string and its colour type, a background type and an image resource.
 */
package com.allavio.android.app.base.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * 定义用于提供背景色彩的部分调用满足外部进行临时处理的规则
 */
public interface BackgroundStyleProvider {
    /**
     * 获取指定的背景图片
     */
    ImageView getImageView(Context context);

    /**
     * 获取指定的背景色彩描述字符串
     */
    String getContext();

    /**
     * 获取指定背景色彩描述对应的色彩类型
     */
    int getContextType();

    /**
     * 获取当前对应的背景类型
     */
    TagType getBgType();

    int getBgImage();
}
