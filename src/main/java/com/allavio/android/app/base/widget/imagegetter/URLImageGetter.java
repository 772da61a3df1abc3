/*
 * Lets Html.fromHtml show remote images in a TextView. getDrawable hands back an empty
 * LevelListDrawable at once, and Glide loads the URL as a bitmap in the background. When the
 * bitmap arrives it becomes level 1 of that drawable, the bounds take the bitmap's size, and the
 * TextView's text is set again so the layout is rebuilt. The inner AsyncTask is a second route: it
 * reads the URL stream, decodes a Drawable sized from the "widthXheight" size string, and puts it
 * into a URLDrawable before asking for a new layout.
 */
package com.allavio.android.app.base.widget.imagegetter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class URLImageGetter implements Html.ImageGetter {
    /**
     * Written as width, the letter X, then height, e.g. "300X200"; only getDefaultImageBounds
     * parses it.
     */
    private String size = "0X0";
    private Context context;
    private TextView textView;

    public URLImageGetter(Context contxt, TextView tv, String siz){
        this.context = contxt;
        this.textView = tv;
        this.size = siz;
    }

    @Override
    public Drawable getDrawable(String source) {
        return loadImageFromHttp(context,textView,source);
    }

    private Drawable loadImageFromHttp(Context contxt, final TextView tv, String url){
        // A one-element array holds the drawable, so the callback and the return statement share
        // one instance; until the bitmap arrives it has no level 1 drawable and draws nothing.
        final LevelListDrawable[] listDrawable = {new LevelListDrawable()};

        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(tv.getResources(), bitmap);
                        // Registers the bitmap for the level range 1 to 1, and setLevel(1) below
                        // then selects it.
                        listDrawable[0].addLevel(1, 1, drawable);
                        // Bounds match the bitmap's pixel size, e.g. a 640x480 bitmap gives
                        // Rect(0, 0, 640, 480), and are not scaled to the view.
                        listDrawable[0].setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        listDrawable[0].setLevel(1);
                        // Html measures the span once, so the text must be set again to rebuild the
                        // layout for the new bounds to take effect.
                        tv.setText(tv.getText());
                    }
                });
        return listDrawable[0];
    }

    public Rect getDefaultImageBounds() {
        // "300X200" gives Rect(0, 0, 300, 200); a string without "X" throws
        // ArrayIndexOutOfBoundsException, and a part that is not a number throws
        // NumberFormatException.
        return new Rect(0, 0, Integer.valueOf(size.split("X")[0]), Integer.valueOf(size.split("X")[1]));
    }

    public Context getContext() {
        return this.context;
    }

    public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        URLDrawable urlDrawable;

        public ImageGetterAsyncTask(URLDrawable d) {
            this.urlDrawable = d;
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // A null result, from a failed fetch or decode, leaves the URLDrawable unchanged and
            // skips the relayout.
            if (result != null) {
                this.urlDrawable.drawable = result;
                textView.requestLayout();
            }
        }

        @Override
        protected Drawable doInBackground(String... params) {
            // Only the first URL is used; any further parameters are ignored.
            return this.fetchDrawable(params[0]);
        }

        public Drawable fetchDrawable(String urlString) {
            Drawable drawable = null;
            // try-with-resources closes the stream, and any exception while opening or decoding
            // returns null before the bounds step.
            try (InputStream is = fetch(urlString)) {
                drawable = Drawable.createFromStream(is, "");
            } catch (Exception e) {
                return null;
            }

            Rect defaultBounds = getDefaultImageBounds();
            if (drawable != null) {
                // The bounds come from the size string, not the image, so with "0X0" the drawable
                // has zero size.
                drawable.setBounds(0, 0, defaultBounds.width(), defaultBounds.height());
            }
            return drawable;
        }

        private InputStream fetch(String urlString) throws MalformedURLException, IOException {
            URL url = new URL(urlString);
            return url.openStream();
        }
    }
}
