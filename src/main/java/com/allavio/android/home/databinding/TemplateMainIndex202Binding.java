/*
 * Binds template_main_index_202, a FrameLayout root with a HomeBanner banner_template202 and an
 * ImageView bgImage. inflate builds the layout and bind looks up the two children in that order.
 * It throws a NullPointerException with the resource name of the first one missing.
 * llTemplate202Main is the root itself.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.HomeBanner;

public final class TemplateMainIndex202Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeBanner bannerTemplate202;

  @NonNull
  public final ImageView bgImage;

  /**
   * Same object as rootView; bind assigns it from the cast root.
   */
  @NonNull
  public final FrameLayout llTemplate202Main;

  private TemplateMainIndex202Binding(@NonNull FrameLayout rootView,
      @NonNull HomeBanner bannerTemplate202, @NonNull ImageView bgImage,
      @NonNull FrameLayout llTemplate202Main) {
    this.rootView = rootView;
    this.bannerTemplate202 = bannerTemplate202;
    this.bgImage = bgImage;
    this.llTemplate202Main = llTemplate202Main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex202Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex202Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can supply layout params; the add below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_main_index_202, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex202Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_template202;
      // The banner is checked first, so if both children are missing the message names
      // banner_template202.
      HomeBanner bannerTemplate202 = ViewBindings.findChildViewById(rootView, id);
      if (bannerTemplate202 == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // Both children are already found here; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout llTemplate202Main = (FrameLayout) rootView;

      return new TemplateMainIndex202Binding((FrameLayout) rootView, bannerTemplate202, bgImage,
          llTemplate202Main);
    }
    // id holds the failing lookup; e.g. a layout without bgImage gives a message ending in
    // id/bgImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
