/*
 * Supplies images for HTML text by returning an empty placeholder drawable at once and filling it
 * when Glide finishes loading the bitmap. Then the placeholder gets its bounds and level, and the
 * text is set again so the TextView lays out and draws the image.
 */
package html.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class HtmlImageGetter implements Html.ImageGetter {

    private Context context;
    private TextView textView;

    public HtmlImageGetter(Context context, TextView textView, String url) {
        this.context = context;
        this.textView = textView;

    }

    private Drawable createDrawable(Context context, TextView textView, String url) {
        // With no levels added, this drawable draws nothing, so it can be returned before loading
        // ends and be filled in place later.
        LevelListDrawable levelListDrawable = new LevelListDrawable();

        Glide.with(this.context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {


                        BitmapDrawable bitmapDrawable = new BitmapDrawable(textView.getResources(), bitmap);
                        levelListDrawable.addLevel(1, 1, bitmapDrawable);
                        levelListDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        // Level 1 selects the bitmap entry added just above, sized to the bitmap's
                        // pixel dimensions.
                        levelListDrawable.setLevel(1);
                        // Setting the same text again forces a new layout that picks up the
                        // placeholder's new bounds.
                        textView.setText(textView.getText());
                    }
                });
        return levelListDrawable;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Each img source starts its own separate Glide load.
        return createDrawable(context, textView, source);
    }
}
