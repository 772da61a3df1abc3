/*
 * Supplies drawables for Html image tags by returning a placeholder at once and filling it when
 * the image loader's callback delivers the picture. The inner AsyncTask is a second route: it
 * downloads a URL stream in the background and sizes the result to a fixed width and height parsed
 * from the size string. Both routes redraw through the TextView given to the constructor.
 */
package com.allavio.android.app.widget.imagegetter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.widget.imagegetter.URLDrawable;
import com.allavio.android.app.imageloader.EpetBitmapCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * @explain 自定义Html解析
 */
public class URLImageGetter implements Html.ImageGetter {

    private Context context;
    private TextView textView;
    /**
     * Width and height joined by an uppercase X, such as "300X200"; getDefaultImageBounds splits
     * it on that X.
     */
    private String size = "0X0";

    public URLImageGetter(Context contxt, TextView textView, String size) {
        this.context = contxt;
        this.textView = textView;
        this.size = size;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Html calls this once for each img tag while parsing. The returned drawable is drawn with
        // whatever bounds it has when the text is laid out.
        return loadImageFromHttp(context, textView, source);
    }

    /**
     * Returns an empty LevelListDrawable at once so Html can lay out text; the loaded image is
     * added as level 1 later, and the text is set again so the TextView lays it out with the new bounds.
     */
    private Drawable loadImageFromHttp(Context contxt, TextView textView, String imageUrl) {
        LevelListDrawable listDrawable = new LevelListDrawable();
        EpetBitmap.getInstance().DisPlayCallback(imageUrl, new EpetBitmapCallback() {

            @Override
            public void onSuccess(Drawable bitmap) {
                super.onSuccess(bitmap);
                // Before this call the list has no levels, so the placeholder draws nothing. The
                // bounds follow the image's own size, so a 400x300 picture gets 0,0,400,300.
                listDrawable.addLevel(1, 1, bitmap);
                listDrawable.setBounds(0, 0, bitmap.getIntrinsicWidth(), bitmap.getIntrinsicHeight());
                listDrawable.setLevel(1);
                textView.setText(textView.getText());
            }
        });
        return listDrawable;
    }

    /**
     * Run it with the URL as the first parameter. On the UI thread the result replaces the inner
     * drawable of the given URLDrawable.
     */
    public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        URLDrawable urlDrawable;

        public ImageGetterAsyncTask(URLDrawable drawable) {
            this.urlDrawable = drawable;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            // Only the first parameter is read, and any further URLs are ignored.
            String source = params[0];
            return fetchDrawable(source);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // When the download fails, the URLDrawable keeps its previous content.
            if (result != null) {
                urlDrawable.drawable = result;
                textView.requestLayout();
            }
        }

        public Drawable fetchDrawable(String urlString) {
            Drawable drawable;
            // try-with-resources closes the stream. Any failure, including a malformed URL or a
            // network error, yields null.
            try (InputStream is = fetch(urlString)) {
                drawable = Drawable.createFromStream(is, "");
            } catch (Exception e) {
                return null;
            }
            // The image takes the configured size, not its own: with size "300X200" its bounds
            // become 0,0,300,200.
            Rect settedBounds = getDefaultImageBounds();
            if (null != drawable) {
                drawable.setBounds(0, 0, settedBounds.width(), settedBounds.height());
            }
            return drawable;
        }

        private InputStream fetch(String urlString) throws MalformedURLException, IOException {
            URL url = new URL(urlString);
            return url.openStream();
        }
    }

    public Rect getDefaultImageBounds() {
        // A size string without an X or with non-numeric parts throws here. The default "0X0"
        // gives an empty rectangle.
        return new Rect(0, 0, Integer.valueOf(size.split("X")[0]), Integer.valueOf(size.split("X")[1]));
    }

    public Context getContext() {
        return context;
    }
}
