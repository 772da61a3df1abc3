/*
 * Binds a layout holding a text view, a ScalableViewFlipper and a DiscussionAvatarView, inflated
 * straight into a caller's ViewGroup that becomes the binding's root. inflate attaches the views
 * to parent and binds against parent. bind resolves the three children in order and throws naming
 * the first id it cannot find.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.DiscussionAvatarView;
import com.allavio.android.home.widget.ScalableViewFlipper;

import java.util.Objects;

public final class WidgetIndexGoodQualityGrainRollInfoBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, so getRoot returns a view this layout did not create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView indexGoodQualityGrainBottomContent;

  /**
   * Typed as the project's ScalableViewFlipper; a view of a different class under this id makes
   * bind throw a ClassCastException.
   */
  @NonNull
  public final ScalableViewFlipper indexGoodQualityGrainBottomViewFlipper;

  @NonNull
  public final DiscussionAvatarView indexGoodQualityGrainDiscussionAvatarView;

  private WidgetIndexGoodQualityGrainRollInfoBinding(@NonNull View rootView,
      @NonNull TextView indexGoodQualityGrainBottomContent,
      @NonNull ScalableViewFlipper indexGoodQualityGrainBottomViewFlipper,
      @NonNull DiscussionAvatarView indexGoodQualityGrainDiscussionAvatarView) {
    this.rootView = rootView;
    this.indexGoodQualityGrainBottomContent = indexGoodQualityGrainBottomContent;
    this.indexGoodQualityGrainBottomViewFlipper = indexGoodQualityGrainBottomViewFlipper;
    this.indexGoodQualityGrainDiscussionAvatarView = indexGoodQualityGrainDiscussionAvatarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIndexGoodQualityGrainRollInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException carrying the message "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, alongside whatever children it already held, and
    // those are searched by bind as well.
    inflater.inflate(R.layout.widget_index_good_quality_grain_roll_info, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetIndexGoodQualityGrainRollInfoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.index_good_quality_grain_bottom_content;
      TextView indexGoodQualityGrainBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (indexGoodQualityGrainBottomContent == null) {
        break missingId;
      }

      id = R.id.index_good_quality_grain_bottom_view_flipper;
      ScalableViewFlipper indexGoodQualityGrainBottomViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (indexGoodQualityGrainBottomViewFlipper == null) {
        break missingId;
      }

      id = R.id.index_good_quality_grain_discussion_avatar_view;
      DiscussionAvatarView indexGoodQualityGrainDiscussionAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (indexGoodQualityGrainDiscussionAvatarView == null) {
        break missingId;
      }

      return new WidgetIndexGoodQualityGrainRollInfoBinding(rootView, indexGoodQualityGrainBottomContent,
          indexGoodQualityGrainBottomViewFlipper, indexGoodQualityGrainDiscussionAvatarView);
    }
    // Example: with the content text found but the flipper absent, id is
    // R.id.index_good_quality_grain_bottom_view_flipper and the avatar view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
