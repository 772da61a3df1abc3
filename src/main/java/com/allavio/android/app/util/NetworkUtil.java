/*
 * Answers connectivity questions from the active network reported by ConnectivityManager, and
 * downloads a URL's body into a byte array with HttpURLConnection.
 */
package com.allavio.android.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络状态与简单的图片下载
 */
public class NetworkUtil {

    /**
     * 当前是否有可用的网络
     */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both read as not connected.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Alias that gives the same answer as isConnected.
     */
    public static boolean isConnet(Context context) {
        return isConnected(context);
    }

    /**
     * 当前连接的是否是 WIFI
     */
    public static boolean isWifi(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // Connected mobile data returns false here, while isConnected returns true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 读取网络图片的数据
     */
    public static byte[] getImage(String path) throws Exception {
        // Blocking network I/O; on Android's main thread it throws NetworkOnMainThreadException,
        // so call it from a background thread.
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        // The 5000 ms limit covers connecting only.
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        int code = conn.getResponseCode();
        // Any status other than 200, 204 included, throws with the code and path, e.g. "HTTP 404:
        // " followed by the URL.
        if (code != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new Exception("HTTP " + code + ": " + path);
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read returns -1; the finally block closes the
            // stream and the connection even when reading fails.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            conn.disconnect();
        }
        return out.toByteArray();
    }
}
