/*
 * Binds the template_main_index_243 layout to final typed fields: a ConstraintLayout root holding
 * a switch icon, a line, a RecyclerView and three text views. inflate builds the tree and hands it
 * to bind. bind resolves each child by id and throws a NullPointerException naming the first
 * missing one, so a partly filled binding is never returned.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class TemplateMainIndex243Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind fills it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout llTemplateMain;

  @NonNull
  public final ImageView mIvSwitch;

  @NonNull
  public final View mLine;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvChange;

  @NonNull
  public final TextView mTvDescribe;

  @NonNull
  public final TextView mTvTitle;

  private TemplateMainIndex243Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llTemplateMain, @NonNull ImageView mIvSwitch, @NonNull View mLine,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvChange, @NonNull TextView mTvDescribe,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.llTemplateMain = llTemplateMain;
    this.mIvSwitch = mIvSwitch;
    this.mLine = mLine;
    this.mRvList = mRvList;
    this.mTvChange = mTvChange;
    this.mTvDescribe = mTvDescribe;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex243Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without a container's layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex243Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent only lends layout params here, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.template_main_index_243, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex243Binding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the child that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than a missing-view error.
      ConstraintLayout llTemplateMain = (ConstraintLayout) rootView;

      id = R.id.mIvSwitch;
      ImageView mIvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSwitch == null) {
        break missingId;
      }

      // mLine is typed as a plain View, so any view type with this id is accepted.
      id = R.id.mLine;
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvChange;
      TextView mTvChange = ViewBindings.findChildViewById(rootView, id);
      if (mTvChange == null) {
        break missingId;
      }

      id = R.id.mTvDescribe;
      TextView mTvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvDescribe == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new TemplateMainIndex243Binding((ConstraintLayout) rootView, llTemplateMain, mIvSwitch,
          mLine, mRvList, mTvChange, mTvDescribe, mTvTitle);
    }
    // Example: if mRvList is absent, id equals R.id.mRvList at the break, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
