/*
 * Moves upload events from any thread to the main thread. Each post method wraps its value in a
 * Message with a code and sends it to a Handler bound to the main Looper. The handler's switch
 * updates the progress bar or text view and forwards success or failure to an
 * OnSingleUploadListener. Views and the listener may be null, and each branch checks them before
 * use.
 */
package app.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.web.OnSingleUploadListener;

import app.util.LogUtils2;

public class PhotoUploader {

    OnSingleUploadListener listener = null;
    private ImageView imageView; // 内容显示
    private ProgressBar progressBar;
    private TextView textView;   // 文本显示
    private Handler handler;

    public PhotoUploader(ImageView imageView, ProgressBar progressBar, TextView textView, Context context, OnSingleUploadListener listener) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.textView = textView;
        this.listener = listener;

        // Codes 3, 4, 5 and 7 are the ones this class posts; codes 1, 2, 6 and 88 are handled, but
        // no method here sends them.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        LogUtils2.logInfo("下载成功:download from OSS OK!");
                        break;
                    case 2:
                        String error = "下载失败:" + (String) msg.obj;
                        if (PhotoUploader.this.listener != null) {
                            PhotoUploader.this.listener.UploadSingleLoadFailed(String.valueOf(msg.obj), "");
                        }
                        LogUtils2.logInfo(error);
                        break;
                    case 3:
                        LogUtils2.logInfo("上传成功:upload to OSS OK!");
                        if (PhotoUploader.this.listener != null) {
                            // String.valueOf turns a null key into the text null rather than
                            // throwing.
                            PhotoUploader.this.listener.UploadSingleLoadSucceed(String.valueOf(msg.obj), null);
                        }
                        break;
                    case 4:
                        LogUtils2.logInfo("上传失败:" + (String) msg.obj);
                        if (PhotoUploader.this.listener != null) {
                            PhotoUploader.this.listener.UploadSingleLoadFailed(String.valueOf(msg.obj), "");
                        }
                        break;
                    case 5:
                        if (progressBar != null) {
                            progressBar.setProgress(msg.arg1);
                        }
                        break;
                    case 6:
                        if (imageView != null) {
                            Bitmap bitmap = (Bitmap) msg.obj;
                            imageView.setImageBitmap(bitmap);
                        }
                        break;
                    case 7:
                        String info = (String) msg.obj;
                        if (textView != null) {
                            textView.setText(info);
                        }
                        break;
                    case 88:
                        LogUtils2.logInfo("设置成功:设置域名信息成功,现在<选择图片>, 然后上传图片");
                        break;
                }
            }
        };
    }

    public void postText(String info) {
        // 发送带文本的Message
        Message msg = handler.obtainMessage(7, info);
        msg.sendToTarget();
    }

    /**
     * Clamps to 0..100 before posting, so 130 becomes 100 and -5 becomes 0.
     */
    public void postProgress(int percent) {
        if (percent > 100) {
            percent = 100;
        } else if (percent < 0) {
            percent = 0;
        }
        Message msg = handler.obtainMessage(5, percent);
        // The handler reads arg1, not the boxed value that obtainMessage also placed in obj.
        msg.arg1 = percent;
        msg.sendToTarget();
    }

    /**
     * 上传成功
     *
     * @param info
     */
    public void postUploadSuccess(String info) {
        Message msg = handler.obtainMessage(3);
        msg.obj = info;
        msg.sendToTarget();
    }


    /**
     * 上传失败
     *
     * @param info
     */
    public void postUploadError(String info) {
        // The error text travels in obj and reaches the listener as the failure message, with an
        // empty second argument.
        Message msg = handler.obtainMessage(4, info);
        msg.sendToTarget();
    }


}
