/*
 * Keeps one app-wide screenshot watcher. Once storage read permission is granted, it registers a
 * ScreenShotListenManager that opens ActivityScreenShot with the captured image path whenever a
 * shot is detected. instance() lazily creates the shared object. startScreenShotListen and
 * stopScreenShotListen flip isHasScreenShotListener, so a manager is started at most once between
 * stops.
 */
package com.allavio.android.app.base.utils.screenshot;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.activity.ActivityScreenShot;

/**
 * 截屏监听展示分享窗口工具类
 */
public class ScreenShotUtils {
    /**
     * Permission request code, picked once when the class loads as a value from 0 to 9999. A
     * permission-result handler must compare against this field rather than a fixed number.
     */
    public static final int requestCode = (int) (Math.random() * 10000);
    public static final int delayMillis = 200;
    private ScreenShotListenManager screenShotListenManager;
    /**
     * True between a successful start and the next stop; it prevents a second manager from being
     * registered.
     */
    private boolean isHasScreenShotListener = false;
    private Handler mHandler = new Handler();
    private Context mContext = null;
    private static ScreenShotUtils instance = null;

    private ScreenShotUtils() {
    }

    public synchronized static ScreenShotUtils instance() {
        if (instance == null) {
            instance = new ScreenShotUtils();
        }
        return instance;
    }

    /**
     * 开始截屏监听，展示分享窗口
     *
     * @param activity 上下文
     */
    public void startScreenShotListen(Activity activity, final String params) {
        // Below Android 6.0 storage access is granted at install, so the runtime check is skipped.
        // When the permission is missing, the method only asks for it and returns without
        // listening, so it must be called again once the user grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readExternalStorage = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
                return;
            }
        }
        // Updated on every call, even when a listener already exists, so the share screen opens
        // from the most recently passed activity.
        mContext = activity;
        // params is captured only when the listener is created; a later call with different params
        // has no effect until stopScreenShotListen resets the flag.
        if (!isHasScreenShotListener) {
            screenShotListenManager = ScreenShotListenManager.newInstance(activity);
            screenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                @Override
                public void onShot(String imagePath) {
                    Intent intent = new Intent(mContext, ActivityScreenShot.class);
                    intent.putExtra("share_to_title", "手机截图分享");
                    // A null or empty params falls back to the same text used as the title.
                    intent.putExtra("share_to_target_url", !TextUtils.isEmpty(params) ? params : "手机截图分享");
                    intent.putExtra("imagePath", imagePath);
                    mContext.startActivity(intent);
                }
            });
            //开始监听
            screenShotListenManager.startListen();
            isHasScreenShotListener = true;
        }
    }

    /**
     * 停止截屏监听
     */
    public void stopScreenShotListen() {
        if (isHasScreenShotListener && screenShotListenManager != null) {
            screenShotListenManager.stopListen();
            isHasScreenShotListener = false;
        }
    }
}
