package glide.option;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends CacheKey {

    /**
     * Applies the transformation to the given {@link Resource} and returns the transformed
     * {@link Resource}.
     *
     * @param element The resource about to be transformed.
     * @param outWidth The ideal width of the transformed resource.
     * @param outHeight The ideal height of the transformed resource.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> element, int outWidth, int outHeight);
}
