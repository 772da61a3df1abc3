/*
 * Holds typed references to the five required child views of the
 * widget_index_good_quality_grain_roll_item layout under its LinearLayout root. Both inflate
 * overloads end in bind, which resolves every child by id once, so callers read the public fields
 * instead of repeating findViewById calls. bind either returns a fully populated instance or
 * throws, so no field is null after construction.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.DiscussionAvatarView;

public final class WidgetIndexGoodQualityGrainRollItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscussionAvatarView indexGoodQualityGrainBottomHeadPortrait;

  @NonNull
  public final View indexGoodQualityGrainBottomLine;

  @NonNull
  public final TextView indexGoodQualityGrainBottomStatus;

  @NonNull
  public final TextView indexGoodQualityGrainBottomSubhead;

  @NonNull
  public final TextView indexGoodQualityGrainBottomTitle;

  /**
   * Private so instances only come from bind, which has already null-checked every argument.
   */
  private WidgetIndexGoodQualityGrainRollItemBinding(@NonNull LinearLayout rootView,
      @NonNull DiscussionAvatarView indexGoodQualityGrainBottomHeadPortrait,
      @NonNull View indexGoodQualityGrainBottomLine,
      @NonNull TextView indexGoodQualityGrainBottomStatus,
      @NonNull TextView indexGoodQualityGrainBottomSubhead,
      @NonNull TextView indexGoodQualityGrainBottomTitle) {
    this.rootView = rootView;
    this.indexGoodQualityGrainBottomHeadPortrait = indexGoodQualityGrainBottomHeadPortrait;
    this.indexGoodQualityGrainBottomLine = indexGoodQualityGrainBottomLine;
    this.indexGoodQualityGrainBottomStatus = indexGoodQualityGrainBottomStatus;
    this.indexGoodQualityGrainBottomSubhead = indexGoodQualityGrainBottomSubhead;
    this.indexGoodQualityGrainBottomTitle = indexGoodQualityGrainBottomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIndexGoodQualityGrainRollItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIndexGoodQualityGrainRollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root rather than
    // parent, which bind needs. Parent is still passed so the inflater can build matching layout
    // params. Attaching is done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_index_good_quality_grain_roll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIndexGoodQualityGrainRollItemBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view in
    // this lookup order.
    int id;
    missingId: {
      id = R.id.index_good_quality_grain_bottom_head_portrait;
      // The lookup searches below rootView and casts to the declared type, so a view with this id
      // but another class fails here with ClassCastException.
      DiscussionAvatarView indexGoodQualityGrainBottomHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (indexGoodQualityGrainBottomHeadPortrait == null) {
        break missingId;
      }

      id = R.id.index_good_quality_grain_bottom_line;
      View indexGoodQualityGrainBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (indexGoodQualityGrainBottomLine == null) {
        break missingId;
      }

      id = R.id.index_good_quality_grain_bottom_status;
      TextView indexGoodQualityGrainBottomStatus = ViewBindings.findChildViewById(rootView, id);
      if (indexGoodQualityGrainBottomStatus == null) {
        break missingId;
      }

      id = R.id.index_good_quality_grain_bottom_subhead;
      TextView indexGoodQualityGrainBottomSubhead = ViewBindings.findChildViewById(rootView, id);
      if (indexGoodQualityGrainBottomSubhead == null) {
        break missingId;
      }

      id = R.id.index_good_quality_grain_bottom_title;
      TextView indexGoodQualityGrainBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexGoodQualityGrainBottomTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new WidgetIndexGoodQualityGrainRollItemBinding((LinearLayout) rootView,
          indexGoodQualityGrainBottomHeadPortrait, indexGoodQualityGrainBottomLine,
          indexGoodQualityGrainBottomStatus, indexGoodQualityGrainBottomSubhead,
          indexGoodQualityGrainBottomTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
