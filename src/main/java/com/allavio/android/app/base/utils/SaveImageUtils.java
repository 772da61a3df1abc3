/*
 * Background task that downloads the image at the first parameter's URL into the DCIM/Camera
 * folder under a name built from the current time, then asks the media scanner to index it.
 * doInBackground returns a message and records failure in a flag. onPostExecute then runs on the
 * main thread, shows the message as a toast and tells the optional listener whether the save
 * worked.
 */
package com.allavio.android.app.base.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.allavio.android.app.base.listener.WebPageLoadingListener;
import com.allavio.android.app.base.manager.MyActivityManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <pre>
 * describe 保存图片的异步任务
 *
 * </pre>
 */
public class SaveImageUtils extends AsyncTask<String, Void, String> {

    private WebPageLoadingListener webPageLoadingListener;

    /**
     * Written only in the background catch block and read in onPostExecute; AsyncTask runs the two
     * in that order, and it stays false when no exception occurs.
     */
    private boolean saveFailed;

    @Override
    protected String doInBackground(String... params) {
        String fileName = "";
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Ends with a separator, so the extra "/" added below produces a doubled slash, which
            // java.io.File collapses.
            String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            File file = new File(path);
            // The mkdirs result is not checked; if the folder cannot be made, opening the output
            // file throws and the catch reports failure.
            if (!file.exists()) {
                file.mkdirs();
            }

            // Only the first parameter is used; calling execute with none throws inside the try
            // and ends as the failure message.
            String imgUrl = params[0];
            // Names depend only on the millisecond clock, so two saves within the same millisecond
            // share one file name.
            String title = String.valueOf(System.currentTimeMillis()) + ".jpg";

            File outputFile = new File(path + "/" + title);

            URL url = new URL(imgUrl);
            conn = (HttpURLConnection) url.openConnection();
            //设置超时间为20秒
            conn.setRequestMethod("GET");
            // Only the connect timeout is set, so a stalled download after connecting waits on the
            // default read timeout.
            conn.setConnectTimeout(20 * 1000);
            //得到输入流
            // On a response other than 200 the stream stays null, so read throws and the catch
            // reports failure. An empty file may be left behind.
            if (conn.getResponseCode() == 200) {
                inputStream = conn.getInputStream();
            }
            byte[] buffer = new byte[4096];
            int len = 0;
            fileOutputStream = new FileOutputStream(outputFile);

            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }
            // Closed before the scan broadcast so the file is fully written when the scanner reads
            // it; the second close in finally is harmless.
            fileOutputStream.close();
            fileName = "图片已保存至相册";

            //通知媒体库扫描新图片，使其出现在相册中
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(outputFile);
            intent.setData(uri);

            // This runs after the file is written, so an exception here still changes the result
            // to the failure message.
            MyActivityManager.getInstance().getCurrentActivity().sendBroadcast(intent);
        } catch (Exception e) {
            fileName = "保存失败！" + e.getLocalizedMessage();
            // On failure the listener is called with false in onPostExecute on the main thread.
            saveFailed = true;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return fileName;
    }

    /**
     * Close errors are swallowed so the finally block always goes on to disconnect.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {

        // Shows either the success text or the failure text with the exception message.
        ToastUtil.Toast("提示：" + result);

        if (webPageLoadingListener != null) {
            // Passes true only when doInBackground finished without an exception.
            webPageLoadingListener.hideProgressLoading(!saveFailed);
        }
    }

    /**
     * 设置web页面加载
     *
     * @param webPageLoadingListener
     */
    public void setWebPageLoadingListener(WebPageLoadingListener webPageLoadingListener) {
        // Must be set before execute to take effect; it may be left null.
        this.webPageLoadingListener = webPageLoadingListener;
    }
}
