/*
 * Binds the template_main_index_257 layout, whose FrameLayout root contains a RecyclerView and two
 * TextViews among its descendants. inflate builds the tree and hands the root to bind. bind finds
 * four required children by id and throws on the first one missing; otherwise it fills the fields
 * through the private constructor. The binding only stores references to the live views, so
 * whatever is set through its fields acts on the displayed tree.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class TemplateMainIndex257Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mFlIndex;

  /**
   * The root FrameLayout itself, not a child; it is distinct from mFlIndex, which is looked up by
   * id below the root.
   */
  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvSubTitle;

  @NonNull
  public final TextView mTvTitle;

  private TemplateMainIndex257Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout mFlIndex,
      @NonNull FrameLayout mFlRoot, @NonNull RecyclerView mRvList, @NonNull TextView mTvSubTitle,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mFlIndex = mFlIndex;
    this.mFlRoot = mFlRoot;
    this.mRvList = mRvList;
    this.mTvSubTitle = mTvSubTitle;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex257Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex257Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_main_index_257, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex257Binding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Lookups run mFlIndex, mRvList, mTvSubTitle, mTvTitle; if two are missing, only the first
      // in this order is reported.
      id = R.id.mFlIndex;
      FrameLayout mFlIndex = ViewBindings.findChildViewById(rootView, id);
      if (mFlIndex == null) {
        break missingId;
      }

      // Assigned without a check, because the root view cannot be missing, only of the wrong
      // class.
      FrameLayout mFlRoot = (FrameLayout) rootView;

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new TemplateMainIndex257Binding((FrameLayout) rootView, mFlIndex, mFlRoot, mRvList,
          mTvSubTitle, mTvTitle);
    }
    // Converts the saved id to its resource name for the message, for example
    // com.allavio.android.home:id/mRvList when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
