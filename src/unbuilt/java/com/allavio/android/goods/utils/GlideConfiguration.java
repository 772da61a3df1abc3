/*
 * Sets the preferred bitmap decode format to ARGB_8888 through builder.a when options are applied,
 * and registerComponents adds nothing.
 */
package com.allavio.android.goods.utils;

import android.content.Context;

import com.bumptech.glide.d.a;
import com.bumptech.glide.i;
import com.bumptech.glide.j;
import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements a {
    public void applyOptions(Context context, j builder) {
        builder.a(DecodeFormat.PREFER_ARGB_8888);
    }

    public void registerComponents(Context context, i glide) {
    }
}
