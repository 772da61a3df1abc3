/*
 * Resolves img tags for Html.fromHtml into drawables that fill in once downloaded. getDrawable
 * returns an empty URLDrawable right away, sized from the size string, and an AsyncTask fetches
 * the URL off the main thread. When the task finishes, onPostExecute attaches the image to that
 * same placeholder and asks the TextView to lay out and redraw.
 */
package com.allavio.android.home.utils.imagegetter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.allavio.android.app.base.widget.imagegetter.URLDrawable;

import java.io.InputStream;
import java.net.URL;

public class URLImageGetter implements Html.ImageGetter {
    private TextView textView;
    private Context context;
    /***
     * 图片尺寸，格式为 宽X高，如：100X50
     */
    private String size="0X0";
    public Context getContext() {
        return context;
    }

    public URLImageGetter(Context context, TextView textView,String size){
        this.context=context;
        this.textView = textView;
        this.size=size;
    }

    /**
     * The size string must be two integers joined by an uppercase X; "54X15" gives Rect(0, 10, 54,
     * 25), a 54 by 15 box shifted down 10 pixels.
     */
    public Rect getDefaultImageBounds() {
        Rect dbounds;
        dbounds = new Rect(
                0,
                10,
                Integer.valueOf(size.split("X")[0]),
                Integer.valueOf(size.split("X")[1])+10
        );
        return dbounds;

    }
    @Override
        public Drawable getDrawable(String source) {
            // The placeholder is returned before the download finishes, so the text first lays out
            // with the default box where the image will go.
            URLDrawable urlDrawable = new URLDrawable();
            urlDrawable.setBounds(getDefaultImageBounds());
            ImageGetterAsyncTask imageGetterAsyncTask = new ImageGetterAsyncTask(urlDrawable);
            // 开启异步请求线程获取网络图片
            imageGetterAsyncTask.execute(source);
            textView.invalidate();
            return urlDrawable;
        }

    public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        URLDrawable urlDrawable;
        public ImageGetterAsyncTask(URLDrawable d) {
            this.urlDrawable = d;
        }
        // doInBackground用于读取网络图片流并转换为Drawable，最后返回drawable
        @Override
        protected Drawable doInBackground(String... params) {
            String source = params[0];
            return fetchDrawable(source);
        }

        // 在doInBackground执行完成后调用，用于将图片和urlDrawable关联起来
        @Override
        protected void onPostExecute(Drawable result) {
            if (result != null) {
                // 关联图片
                urlDrawable.drawable = result;
                // 刷新TextView以显示加载好的图片
                if (textView != null) {
                    textView.requestLayout();
                    textView.invalidate();
                }
            }
        }
        // 根据source里的网址读取网络图片输入流并且转换成Drawable
        public Drawable fetchDrawable(String urlString) {
            Drawable drawable;
            // Any failure while opening or decoding the stream yields null, and the placeholder
            // stays empty.
            try (InputStream is = new URL(urlString).openStream()) {
                drawable = Drawable.createFromStream(is, "");
            } catch (Exception e) {
                return null;
            }
            Rect dbounds=getDefaultImageBounds();
            if (drawable != null) {
                // The loaded image is sized to the configured width and height with no offset, for
                // example 54 by 15 for "54X15".
                drawable.setBounds(0,0,dbounds.width(),dbounds.height());
            }
            return drawable;
        }
    }
}
