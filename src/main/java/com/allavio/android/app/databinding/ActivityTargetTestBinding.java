/*
 * Binds a layout holding a button, two text fields and a RecyclerView under a LinearLayout root.
 * inflate creates the views from the app's layout resource and hands them to bind. bind looks each
 * child up by ID and builds an immutable binding whose public fields give direct access to those
 * views. Any child it cannot find stops binding with a NullPointerException that names its
 * resource.
 */
package com.allavio.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.R;

public final class ActivityTargetTestBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so every instance comes from bind with all four children already found and
     * non-null.
     */
    private ActivityTargetTestBinding(
            @NonNull LinearLayout root,
            @NonNull Button button,
            @NonNull EditText firstEditText,
            @NonNull EditText secondEditText,
            @NonNull RecyclerView recyclerView
    ) {
        this.root = root;
        this.button = button;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTargetTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTargetTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // attachment is left to the explicit addView. That call requires a non-null parent
        // whenever attachParent is true.
        View root = inflater.inflate(R.layout.activity_target_test, parent, false);
        if (attachParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTargetTestBinding bind(@NonNull View root) {
        int id;
        // Lookups run in the order button, et_first, et_second, rv_data, and id keeps the last one
        // tried. So if both text fields exist but rv_data does not, the error names rv_data.
        missingId:
        {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(root, id);
            if (button != null) {
                id = R.id.et_first;
                EditText firstEditText = ViewBindings.findChildViewById(root, id);
                if (firstEditText != null) {
                    id = R.id.et_second;
                    EditText secondEditText = ViewBindings.findChildViewById(root, id);
                    if (secondEditText != null) {
                        id = R.id.rv_data;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                        if (recyclerView != null) {
                            // The root itself must be a LinearLayout, or this cast throws
                            // ClassCastException instead of the missing-view error.
                            return new ActivityTargetTestBinding((LinearLayout) root, button, firstEditText, secondEditText, recyclerView);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        // getResourceName turns the int ID into its full package:type/entry name, so the message
        // identifies the missing resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
