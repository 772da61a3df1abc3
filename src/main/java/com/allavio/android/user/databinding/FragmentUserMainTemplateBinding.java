/*
 * Binds the fragment_user_main_template layout, a root FrameLayout holding a SmartRefreshLayout
 * and a RecyclerView, to typed references. bind looks up the two children by ID and reuses the
 * root as srUserMain. One call therefore gives callers the container, the refresh wrapper and the
 * list. A missing child ID stops binding with a NullPointerException that names it.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 用户中心 模板页面
 */
public final class FragmentUserMainTemplateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvUserMainTemplate;

    /**
     * The root view again, not a separate child; it is the same object getRoot returns.
     */
    @NonNull
    public final FrameLayout srUserMain;

    @NonNull
    public final SmartRefreshLayout srfUserMainTemplate;

    private FragmentUserMainTemplateBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvUserMainTemplate, @NonNull FrameLayout srUserMain,
            @NonNull SmartRefreshLayout srfUserMainTemplate) {
        this.rootView = rootView;
        this.rvUserMainTemplate = rvUserMainTemplate;
        this.srUserMain = srUserMain;
        this.srfUserMainTemplate = srfUserMainTemplate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserMainTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserMainTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is left to addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_main_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserMainTemplateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress, so a break reports either rv_user_main_template or
        // srf_user_main_template, whichever is missing first.
        missingId: {
            id = R.id.rv_user_main_template;
            RecyclerView rvUserMainTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rvUserMainTemplate == null) {
                break missingId;
            }

            // Taken from the root without a lookup, because findChildViewById searches only
            // descendants; this step fails only if the root is not a FrameLayout.
            FrameLayout srUserMain = (FrameLayout) rootView;

            id = R.id.srf_user_main_template;
            SmartRefreshLayout srfUserMainTemplate = ViewBindings.findChildViewById(rootView, id);
            if (srfUserMainTemplate == null) {
                break missingId;
            }

            return new FragmentUserMainTemplateBinding((FrameLayout) rootView, rvUserMainTemplate, srUserMain,
                    srfUserMainTemplate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
