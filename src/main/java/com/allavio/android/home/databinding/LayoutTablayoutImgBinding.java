/*
 * Binds the layout_tablayout_img layout, a LinearLayout root with a RelativeLayout img_layout and
 * an ImageView img_tab. inflate builds the layout and hands the root to bind, which looks up both
 * children by ID. It throws a NullPointerException naming the first one missing. layout_2 is the
 * root itself.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class LayoutTablayoutImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView imgTab;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the cast root.
   */
  @NonNull
  public final LinearLayout layout_2;

  private LayoutTablayoutImgBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imgLayout, @NonNull ImageView imgTab,
      @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.imgTab = imgTab;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTablayoutImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTablayoutImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can supply layout params; attaching is done below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tablayout_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTablayoutImgBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_layout;
      // img_layout is checked before img_tab, so if both are missing only img_layout is named in
      // the exception.
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      // Both children are already found here; a root of another type throws ClassCastException.
      LinearLayout layout_2 = (LinearLayout) rootView;

      return new LayoutTablayoutImgBinding((LinearLayout) rootView, imgLayout, imgTab, layout_2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
