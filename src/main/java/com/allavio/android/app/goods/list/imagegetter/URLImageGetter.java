/*
 * Implements Html.ImageGetter: it returns at once a placeholder URLDrawable whose bounds come from
 * a "widthXheight" size string, then downloads the image on an AsyncTask. When the download
 * succeeds, the task stores the loaded drawable in the placeholder's drawable field and makes the
 * TextView lay out and redraw, so the image shows up in text that has already been rendered. A
 * failed download leaves the placeholder in place.
 */
package com.allavio.android.app.goods.list.imagegetter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class URLImageGetter implements Html.ImageGetter {

    private TextView textView;
    private Context context;
    /**
     * Width and height separated by an uppercase X, for example "300X200".
     */
    private String size = "0X0";

    public URLImageGetter(Context context, TextView textView, String size) {
        this.context = context;
        this.textView = textView;
        this.size = size;
    }

    public Context getContext() {
        return context;
    }

    /**
     * For "300X200" this gives Rect(0, 10, 300, 210): a 10-pixel top offset above a height of 200.
     * A string without X, or with non-numeric parts, throws.
     */
    public Rect getDefaultImageBounds() {
        int widthBorder = Integer.parseInt(size.split("X")[0]);
        int heightBorder = Integer.parseInt(size.split("X")[1]) + 10;
        Rect defaultBoundsRect = new Rect(0, 10, widthBorder, heightBorder);
        return defaultBoundsRect;
    }


    @Override
    public Drawable getDrawable(String url) {
        URLDrawable urlDrawable = new URLDrawable(context, getDefaultImageBounds());
        new ImageGetterAsyncTask(urlDrawable).execute(url);
        textView.invalidate();
        return urlDrawable;
    }

    /**
     * Image load in background thread
     */


    public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {

        URLDrawable urlDrawable;

        public ImageGetterAsyncTask(URLDrawable d) {
            this.urlDrawable = d;
        }


        public Drawable fetchDrawable(String urlString) {

            Drawable drawable;
            // Any failure while opening or decoding the stream returns null.
            try (InputStream is = fetch(urlString)) {
                drawable = Drawable.createFromStream(is, "");
            } catch (Exception e) {
                return null;
            }
            // The image is sized to the configured width and height starting at 0,0 (300 by 200
            // for "300X200"), not to its own dimensions.
            Rect mRect = getDefaultImageBounds();
            if (drawable != null) {
                drawable.setBounds(0, 0, mRect.width(), mRect.height());
            }
            return drawable;
        }

        private InputStream fetch(String urlString) throws MalformedURLException, IOException {
            URL url = new URL(urlString);
            return url.openStream();
        }
        @Override
        protected Drawable doInBackground(String... params) {
            // Only the first URL passed to execute is used.
            String source = params[0];
            return fetchDrawable(source);
        }


        @Override
        protected void onPostExecute(Drawable result) {
            // A null result leaves the placeholder as it is and skips the relayout.
            if (result != null) {
                urlDrawable.drawable = result;
                if (textView != null) {
                    textView.requestLayout();
                    textView.invalidate();
                }
            }
        }

    }

}
