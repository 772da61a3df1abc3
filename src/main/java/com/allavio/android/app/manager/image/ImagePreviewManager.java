/*
 * Every method passes straight to ManagerImageViewer.GoImages. The overloads that take a position
 * and a URL list open the list at that index, while preview and show with a single URL pass that
 * URL alone; each pair does the same thing.
 */
package com.allavio.android.app.manager.image;

import android.content.Context;

import com.allavio.android.app.base.manager.ManagerImageViewer;

import java.util.List;

/**
 * 大图浏览：打开图片浏览界面（ManagerImageViewer），从指定位置开始
 */
public class ImagePreviewManager {

    public static void preview(Context context, int position, List<String> urls) {
        ManagerImageViewer.GoImages(context, position, urls);
    }

    public static void preview(Context context, String url) {
        ManagerImageViewer.GoImages(context, url);
    }

    public static void show(Context context, String url) {
        ManagerImageViewer.GoImages(context, url);
    }

    public static void startPreview(Context context, int position, List<String> urls) {
        ManagerImageViewer.GoImages(context, position, urls);
    }
}
