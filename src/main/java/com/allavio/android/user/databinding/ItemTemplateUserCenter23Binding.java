/*
 * Binds the views of the item_template_user_center_23 layout to typed fields so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree and
 * hands its root to bind, or call bind directly on a tree already inflated from that layout. bind
 * checks that all seven child ids are present before the private constructor runs, so every public
 * field of a returned instance is non-null. The instance holds only view references.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.user.R;
import com.widget.library.widget.MyTextView;

public final class ItemTemplateUserCenter23Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view, taken from the one cast in bind, not a separate child.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imageAbove;

  @NonNull
  public final View line;

  @NonNull
  public final MyTextView tvAbove;

  @NonNull
  public final MyTextView tvAboveTip;

  @NonNull
  public final BGABadgeTextView tvBadge;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvSubTitle;

  private ItemTemplateUserCenter23Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull ImageView imageAbove, @NonNull View line,
      @NonNull MyTextView tvAbove, @NonNull MyTextView tvAboveTip,
      @NonNull BGABadgeTextView tvBadge, @NonNull TextView tvBelow, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.imageAbove = imageAbove;
    this.line = line;
    this.tvAbove = tvAbove;
    this.tvAboveTip = tvAboveTip;
    this.tvBadge = tvBadge;
    this.tvBelow = tvBelow;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateUserCenter23Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateUserCenter23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the layout root rather than the
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_template_user_center_23, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateUserCenter23Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id; only a full
    // set of views reaches the return inside it.
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than a missing-view error.
      FrameLayout framelayout = (FrameLayout) rootView;

      id = R.id.image_above;
      // Lookups run in field order and stop at the first miss: if both tv_badge and tv_below are
      // absent, id stops at R.id.tv_badge and only that name is reported.
      ImageView imageAbove = ViewBindings.findChildViewById(rootView, id);
      if (imageAbove == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_above;
      MyTextView tvAbove = ViewBindings.findChildViewById(rootView, id);
      if (tvAbove == null) {
        break missingId;
      }

      id = R.id.tv_above_tip;
      MyTextView tvAboveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAboveTip == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      BGABadgeTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_below;
      TextView tvBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ItemTemplateUserCenter23Binding((FrameLayout) rootView, framelayout, imageAbove,
          line, tvAbove, tvAboveTip, tvBadge, tvBelow, tvSubTitle);
    }
    // getResourceName gives the full package:type/entry form, such as a name ending in
    // id/tv_badge, for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, since the @NonNull fields could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
