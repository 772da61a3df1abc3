// Stand-in for afinal's FinalBitmap (not served): loads images into views through Glide.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class FinalBitmap {
    private final Context context;
    private int loadingRes;
    private Bitmap loadingBitmap;

    private FinalBitmap(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FinalBitmap create(Context context) {
        // Each call builds a new, separate loader, so a loading image configured on one instance
        // does not carry over to another, whereas afinal's create hands back one shared instance.
        return new FinalBitmap(context);
    }

    public FinalBitmap configLoadingImage(int resId) {
        loadingRes = resId;
        loadingBitmap = null;
        return this;
    }

    public FinalBitmap configLoadingImage(Bitmap bitmap) {
        loadingBitmap = bitmap;
        loadingRes = 0;
        return this;
    }

    public void display(View imageView, String uri) {
        load(imageView, uri, placeholder(), null);
    }

    public void display(View imageView, String uri, Bitmap loadingBitmap, Bitmap loadfailBitmap) {
        load(imageView, uri, drawable(loadingBitmap), drawable(loadfailBitmap));
    }

    private Drawable placeholder() {
        if (loadingBitmap != null) {
            return drawable(loadingBitmap);
        }
        return loadingRes != 0 ? context.getResources().getDrawable(loadingRes, null) : null;
    }

    private Drawable drawable(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    private void load(View view, String uri, Drawable loading, Drawable failed) {
        if (view == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(uri).placeholder(loading).error(failed != null ? failed : loading);
        if (view instanceof ImageView) {
            request.into((ImageView) view);
            return;
        }
        request.into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                getView().setBackground(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                getView().setBackground(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }
        });
    }
}
