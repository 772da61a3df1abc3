/*
 * Wraps an inflated item_poi_layout tree, exposing a FrameLayout root and three required children:
 * two TextViews and an ImageView. No public field aliases the root, so callers reach it only
 * through getRoot. Both inflate methods defer to bind, which checks the children in order and
 * throws on the first absent one.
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

import com.allavio.android.user.R;

public final class ItemPoiLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pink;

  private ItemPoiLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull TextView name, @NonNull ImageView pink) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.pink = pink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_poi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // No cast comes before the lookups here, so a missing child is reported before a wrong root
    // type would be detected.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pink;
      ImageView pink = ViewBindings.findChildViewById(rootView, id);
      if (pink == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout, but only once all
      // three children were found.
      return new ItemPoiLayoutBinding((FrameLayout) rootView, address, name, pink);
    }
    // For a missing pink view, the message reads "Missing required view with ID: " followed by a
    // name ending in id/pink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
