/*
 * Builds or binds the view_image_text layout, whose FrameLayout root holds two required children,
 * mIvIcon and mTvTitle. inflate creates the tree and hands it to bind. bind finds both children by
 * ID and returns the binding, or throws naming the first one that is missing.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

/**
 * 图片和文字
 */
public final class ViewImageTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView mIvIcon;

    @NonNull
    public final TextView mTvTitle;

    private ViewImageTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView mIvIcon,
                                 @NonNull TextView mTvTitle) {
        this.rootView = rootView;
        this.mIvIcon = mIvIcon;
        this.mTvTitle = mTvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so root is the layout's own top view; parent, when given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.view_image_text, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewImageTextBinding bind(@NonNull View rootView) {
        int id;
        // mIvIcon is checked before mTvTitle, so when both are absent the error names mIvIcon.
        missingId: {
            id = R.id.mIvIcon;
            ImageView mIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (mIvIcon == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ViewImageTextBinding((FrameLayout) rootView, mIvIcon, mTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of whichever ID was stored in id when the block
        // was left.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
