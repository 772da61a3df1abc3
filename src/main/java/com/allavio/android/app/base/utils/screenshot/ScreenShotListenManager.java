/*
 * Watches the external image media store and reports the newest image when its path contains a
 * screenshot keyword and it was added within ten seconds of now. startListen registers one
 * observer whose callbacks run on the main thread. Each change queries the newest row, checks it
 * with isScreenShot, and calls the listener once per distinct path. stopListen unregisters the
 * observer and forgets the last path, so the same file can be reported again after a restart.
 */
package com.allavio.android.app.base.utils.screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 监听媒体库新增图片，路径像截屏且是刚刚生成的就回调
 */
public class ScreenShotListenManager {

    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};
    /**
     * Allowed gap in seconds between now and the image's DATE_ADDED, in either direction.
     */
    private static final long MAX_AGE_SECONDS = 10;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener listener;
    private ContentObserver observer;
    /**
     * Last reported path. The media store can signal several changes for one new image, and this
     * stops repeat callbacks for it.
     */
    private String lastPath;

    private ScreenShotListenManager(Context context) {
        // Keeps the application context when there is one, so a listening manager does not hold on
        // to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // Repeated calls register only one observer.
        if (observer != null) {
            return;
        }
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                handleChange();
            }
        };
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
        lastPath = null;
    }

    private void handleChange() {
        String[] columns = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        // Sorting by DATE_ADDED descending makes the first row the most recently added image. Any
        // exception, such as a refused query, is swallowed and nothing is reported.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // Both times are in seconds: added 1000 with now 1008 passes, while now 1011 does not.
            if (isScreenShot(path, added, System.currentTimeMillis() / 1000) && !path.equals(lastPath)) {
                lastPath = path;
                if (listener != null) {
                    listener.onShot(path);
                }
            }
        } catch (Exception ignored) {
        }
    }

    static boolean isScreenShot(String path, long addedSeconds, long nowSeconds) {
        if (TextUtils.isEmpty(path) || Math.abs(nowSeconds - addedSeconds) > MAX_AGE_SECONDS) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }
}
