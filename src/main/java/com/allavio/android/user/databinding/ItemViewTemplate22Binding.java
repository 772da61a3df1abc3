/*
 * Inflates or wraps the item_view_template_22 layout and exposes its LinearLayout root, an
 * ImageView and a title TextView. Both inflate overloads end in bind, which requires both children
 * and reports the first one missing.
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

import com.allavio.android.user.R;

public final class ItemViewTemplate22Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvImg;

  @NonNull
  public final TextView mTvTitle;

  private ItemViewTemplate22Binding(@NonNull LinearLayout rootView, @NonNull ImageView mIvImg,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvImg = mIvImg;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTemplate22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTemplate22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so bind receives the root and not the parent. With attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_template_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTemplate22Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Checked first, so if both children are absent the error names mIvImg.
      id = R.id.mIvImg;
      ImageView mIvImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvImg == null) {
        break missingId;
      }

      // Tried only after mIvImg was found.
      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Both children exist. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemViewTemplate22Binding((LinearLayout) rootView, mIvImg, mTvTitle);
    }
    // Converts the failed numeric id into a resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
