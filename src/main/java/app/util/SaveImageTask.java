/*
 * Downloads an image from a URL in the background into the camera folder under DCIM on external
 * storage, then asks the media scanner to index it. doInBackground returns a message for success
 * or failure and records failure in saveFailed. onPostExecute, on the main thread, shows that
 * message as a toast and tells the optional callback whether the save worked. The callback only
 * fires if setCallback is called before the task finishes.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import app.web.ProgressLoadingListener;

import com.allavio.android.app.base.manager.MyActivityManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SaveImageTask extends AsyncTask<String, Void, String> {
    private ProgressLoadingListener callback;
    /**
     * Written on the worker thread in doInBackground and read in onPostExecute, which AsyncTask
     * runs after doInBackground returns.
     */
    private boolean saveFailed;

    @Override
    protected String doInBackground(String... params) {
        try {
            String tags = File.separator;
            String path = Environment.getExternalStorageDirectory() + tags + Environment.DIRECTORY_DCIM + tags + "Camera" + tags;
            File dir = new File(path);
            // The mkdirs result is not checked; if the folder still can't be created, opening the
            // FileOutputStream fails later and the task reports failure.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            InputStream inputStream = null;
            String imgUrlStr = params[0];
            // Named by the current millisecond, so saves started in the same millisecond would
            // target the same file.
            File file = new File(path + "/" + System.currentTimeMillis() + ".jpg");
            URL imgUrl = new URL(imgUrlStr);
            HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
            try {
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(20000);
                // Only 200 is accepted; any other code, such as 404, throws, so the toast reads
                // "保存失败！HTTP 404".
                if (conn.getResponseCode() == 200) {
                    inputStream = conn.getInputStream();
                } else {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                byte[] buffer = new byte[4096];
                int len = 0;
                // The inner finally closes the output file, then the outer finally closes the
                // input and disconnects, on both success and failure; a download that fails
                // partway can leave a partial file behind.
                FileOutputStream outStream = new FileOutputStream(file);
                try {
                    while ((len = inputStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                } finally {
                    outStream.close();
                }
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                conn.disconnect();
            }
            String resultStr = "图片已保存至相册";

            // The scan broadcast lets the gallery pick up the new file; if there is no current
            // activity, this throws and the task reports failure even though the file has already
            // been written.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            MyActivityManager.getInstance().getCurrentActivity().sendBroadcast(intent);
            return resultStr;
        } catch (Exception e) {
            // getLocalizedMessage can be null, in which case the message ends in "null".
            String msg = "保存失败！" + e.getLocalizedMessage();
            saveFailed = true;
            return msg;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        ToastUtils.showShort("提示：" + result);
        if (callback != null) {
            // Passes true only when doInBackground reached its success return.
            callback.hideProgressLoading(!saveFailed);
        }
    }

    public void setCallback(ProgressLoadingListener callback) {
        this.callback = callback;
    }
}
