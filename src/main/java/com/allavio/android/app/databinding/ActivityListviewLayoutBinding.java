/*
 * Binds a list layout from the pay library's resources. inflate builds the view tree and passes it
 * to bind, which finds each required child by ID and wraps the FrameLayout root, the ListView and
 * the footer line in an immutable binding. The list, the loading image and the footer line must
 * all be present. bind checks them in that order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.allavio.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pay.library.R;

public final class ActivityListviewLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ListView listView;

    @NonNull
    public final View footerLine;

    /**
     * Private, so instances come only from bind, which has already checked every child view for
     * null.
     */
    private ActivityListviewLayoutBinding(
            @NonNull FrameLayout root,
            @NonNull ListView listView,
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView ivLoading,
            @NonNull View footerLine
    ) {
        this.root = root;
        this.listView = listView;
        this.footerLine = footerLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityListviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachParent) {
        // With attachToRoot false, the parent only supplies layout params. Attaching is done
        // explicitly below, so parent must be non-null whenever attachParent is true.
        View root = inflater.inflate(R.layout.activity_listview_layout, parent, false);
        if (attachParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListviewLayoutBinding bind(@NonNull View root) {
        int id;
        // id always holds the ID being looked up, so leaving this block reports the missing child.
        // For example, if the ListView is found but ivLoading is not, the message names ivLoading.
        missingId:
        {
            id = R.id.activity_listview_id;
            ListView listView = ViewBindings.findChildViewById(root, id);
            if (listView != null) {
                // the root view itself is passed as the FrameLayout
                FrameLayout rootLayout = (FrameLayout) root;
                id = R.id.ivLoading;
                ImageView ivLoading = ViewBindings.findChildViewById(root, id);
                if (ivLoading != null) {
                    id = R.id.footerLine;
                    View footerLine = ViewBindings.findChildViewById(root, id);
                    if (footerLine != null) {
                        // The root layout and the root are the same object, so it is passed in
                        // both positions.
                        return new ActivityListviewLayoutBinding(rootLayout, listView, rootLayout, ivLoading, footerLine);
                    }
                }
            }
        }
        // getResourceName turns the int ID into its full package:type/entry name for the error
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
