/*
 * Supplies the vertical image-and-text content for a placeholder page by inflating its layout and
 * adding it to the root.
 */
package com.allavio.android.app.base.defaultpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.base.R;

public class ImageTextVerticalPageBuilder extends DefaultPageBuilder<ImageTextVerticalPageBuilder> {

    public ImageTextVerticalPageBuilder(Context context) {
        super(context);
    }

    @Override
    protected View createStateContent(ViewGroup parent) {
        // Inflated with no parent, so the layout's own root layout params are dropped and addView
        // applies default ones.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_imagetextvertical, null);
        parent.addView(view);
        return view;
    }

}
