/*
 * Binds the view_vertical_notices_flipper_item layout to fields in the same way as
 * ViewVerticalFlipperItemBinding: a RelativeLayout root, one image and one text view found by id,
 * and the root exposed again as rlVerticalScrollItem. It looks up the same two ids as that
 * binding, but each lookup searches only under this layout's root. A missing id ends bind with a
 * NullPointerException naming it.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class ViewVerticalNoticesFlipperItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVfHeadPortrait;

  /**
   * The same object as rootView, because it is filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlVerticalScrollItem;

  @NonNull
  public final AppCompatTextView tvVfSubject;

  private ViewVerticalNoticesFlipperItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVfHeadPortrait, @NonNull RelativeLayout rlVerticalScrollItem,
      @NonNull AppCompatTextView tvVfSubject) {
    this.rootView = rootView;
    this.ivVfHeadPortrait = ivVfHeadPortrait;
    this.rlVerticalScrollItem = rlVerticalScrollItem;
    this.tvVfSubject = tvVfSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalNoticesFlipperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalNoticesFlipperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The flag decides below whether the view is added,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vertical_notices_flipper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalNoticesFlipperItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Setting id before the search lets the code after the block report it. If
      // iv_vf_head_portrait is missing, the text view is never looked up.
      id = R.id.iv_vf_head_portrait;
      ImageView ivVfHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivVfHeadPortrait == null) {
        break missingId;
      }

      // Casting here means a root of the wrong type fails only after the image lookup has
      // succeeded.
      RelativeLayout rlVerticalScrollItem = (RelativeLayout) rootView;

      id = R.id.tv_vf_subject;
      AppCompatTextView tvVfSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvVfSubject == null) {
        break missingId;
      }

      return new ViewVerticalNoticesFlipperItemBinding((RelativeLayout) rootView, ivVfHeadPortrait,
          rlVerticalScrollItem, tvVfSubject);
    }
    // Looks up the resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
