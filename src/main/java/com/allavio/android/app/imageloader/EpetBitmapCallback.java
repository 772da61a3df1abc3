/*
 * Implements both xUtils' CacheCallback and Glide's RequestListener with empty defaults, so one
 * subclass can serve either loader; Glide results go to onSuccess or onError, each followed by
 * onFinished.
 */
package com.allavio.android.app.imageloader;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.xutils.common.Callback;

/**
 * 图片加载的回调：既可交给 xUtils 的图片加载，也可交给 Glide；Glide 的结果同样转到 onSuccess / onError。
 * 子类只覆盖关心的方法。
 */
public class EpetBitmapCallback implements Callback.CacheCallback<Drawable>, RequestListener<Drawable> {

    @Override
    public boolean onCache(Drawable result) {
        return false;
    }

    @Override
    public void onSuccess(Drawable result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Glide can pass a null exception, so onError overrides must accept a null Throwable;
        // isOnCallback is always false on this path.
        onError(e, false);
        onFinished();
        // Returning false lets Glide go on to update the target itself.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onSuccess(resource);
        onFinished();
        return false;
    }
}
