/*
 * Binds the template_user_center_21 layout, whose root is a LinearLayout, to typed fields that
 * include a ViewPager, two images and several LinearLayout containers. inflate creates the view
 * detached, optionally attaches it, and calls bind. bind finds six children by id and fails with a
 * NullPointerException naming the first missing one. The root also serves as llTemplate21Main.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allavio.android.user.R;

/**
 * The type Template user center 21 binding.
 */
public final class TemplateUserCenter21Binding implements ViewBinding {

    /**
     * The same object as llTemplate21Main once bind has run.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Bp template 21.
     */
    @NonNull
    public final ViewPager bpTemplate21;
    /**
     * The Image left.
     */
    @NonNull
    public final ImageView imageLeft;
    /**
     * The Image right.
     */
    @NonNull
    public final ImageView imageRight;
    /**
     * The LinearLayout indicator.
     */
    @NonNull
    public final LinearLayout llTemplate21Indicator;
    /**
     * The LinearLayout main.
     */
    @NonNull
    public final LinearLayout llTemplate21Main;
    /**
     * The Notice layout.
     */
    @NonNull
    public final LinearLayout noticeLayout;
    /**
     * The Notice text.
     */
    @NonNull
    public final TextView noticeText;

    private TemplateUserCenter21Binding(@NonNull LinearLayout rootView, @NonNull ViewPager bpTemplate21, @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull LinearLayout llTemplate21Indicator, @NonNull LinearLayout llTemplate21Main, @NonNull LinearLayout noticeLayout, @NonNull TextView noticeText) {
        this.rootView = rootView;
        this.bpTemplate21 = bpTemplate21;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.llTemplate21Indicator = llTemplate21Indicator;
        this.llTemplate21Main = llTemplate21Main;
        this.noticeLayout = noticeLayout;
        this.noticeText = noticeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateUserCenter21Binding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateUserCenter21Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so inflation itself never adds the view; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.template_user_center_21, parent, false);
        if (attachToParent) {
            // The view is attached here instead, and only when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateUserCenter21Binding bind(@NonNull View rootView) {
        // The last id tried; the code after the block uses it to name a missing view.
        int id;
        missingId:
        {
            id = R.id.bp_template21;
            // A null result means no descendant of rootView carries this id, and binding stops.
            ViewPager bpTemplate21 = ViewBindings.findChildViewById(rootView, id);
            if (bpTemplate21 == null) {
                break missingId;
            }

            id = R.id.image_left;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.ll_template21_indicator;
            LinearLayout llTemplate21Indicator = ViewBindings.findChildViewById(rootView, id);
            if (llTemplate21Indicator == null) {
                break missingId;
            }

            // Not looked up: the root is cast and used as the main container. A root of another
            // class therefore throws ClassCastException at this point, after the first four
            // lookups have already run.
            LinearLayout llTemplate21Main = (LinearLayout) rootView;

            id = R.id.notice_layout;
            LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeLayout == null) {
                break missingId;
            }

            id = R.id.notice_text;
            TextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            // Runs only when all six lookups found a view; the root is cast again and stored as
            // rootView.
            return new TemplateUserCenter21Binding((LinearLayout) rootView, bpTemplate21, imageLeft,
                    imageRight, llTemplate21Indicator, llTemplate21Main, noticeLayout, noticeText);
        }
        // For example, with notice_text absent, id is R.id.notice_text at the break and its full
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
