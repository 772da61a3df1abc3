// Stand-in for GalleryFinal (library not served): picks photos/videos through the system picker or camera, compresses them and reports both lists.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GalleryFinal {
    private static CoreConfig coreConfig;
    private static OnHanlderResultCallback callback;
    private static int requestCode;

    public interface OnHanlderResultCallback {
        /** resultList: what was picked; compressedList: the same items after compression. */
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, List<PhotoInfo> compressedList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static CoreConfig getCoreConfig() {
        return coreConfig;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, 1, callback, PhotoSelectActivity.MODE_GALLERY);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, config == null ? 1 : config.getMaxSize(), callback, PhotoSelectActivity.MODE_GALLERY);
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        open(requestCode, new FunctionConfig.Builder().setMutiSelectMaxSize(maxSize).build(), maxSize, callback,
                PhotoSelectActivity.MODE_GALLERY);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, 1, callback, PhotoSelectActivity.MODE_CAMERA);
    }

    /** Compresses the images into targetDir; the listener hears about each file. */
    public static void compressPicture(Context context, List<String> paths, String targetDir, OnCompressListener listener) {
        Luban.Builder builder = Luban.with(context).setTargetDir(targetDir).setCompressListener(listener);
        for (String path : paths) {
            builder.load(path);
        }
        builder.launch();
    }

    private static void open(int code, FunctionConfig config, int maxSize, OnHanlderResultCallback cb, int mode) {
        if (coreConfig == null) {
            if (cb != null) {
                cb.onHanlderFailure(code, "GalleryFinal not initialised");
            }
            return;
        }
        requestCode = code;
        callback = cb;
        int videos = config == null ? 0 : config.getVideoNumber();
        Context context = coreConfig.getContext();
        Intent intent = new Intent(context, PhotoSelectActivity.class)
                .putExtra(PhotoSelectActivity.EXTRA_MODE, mode)
                .putExtra(PhotoSelectActivity.EXTRA_MAX, Math.max(1, maxSize))
                .putExtra(PhotoSelectActivity.EXTRA_VIDEO, videos > 0)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static int getRequestCode() {
        return requestCode;
    }

    static OnHanlderResultCallback getCallback() {
        return callback;
    }
}
