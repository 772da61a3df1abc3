/*
 * Builds a typed holder for the template_main_index_225_brand layout. inflate creates the view
 * tree and hands it to bind, which resolves bgImage, brandIcon, petType and tip by id in that
 * order before calling the private constructor. The root must be a FrameLayout and is exposed only
 * through getRoot. If any of the four children is missing, bind throws a NullPointerException
 * naming the first absent id.
 */
package com.allavio.android.home.databinding;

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

import com.allavio.android.home.R;

public final class TemplateMainIndex225BrandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final TextView petType;

  @NonNull
  public final TextView tip;

  private TemplateMainIndex225BrandBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView brandIcon, @NonNull TextView petType,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.brandIcon = brandIcon;
    this.petType = petType;
    this.tip = tip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex225BrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex225BrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent type. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.template_main_index_225_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex225BrandBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.brandIcon;
      ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.petType;
      TextView petType = ViewBindings.findChildViewById(rootView, id);
      if (petType == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups. A root that is not a FrameLayout and
      // also lacks bgImage fails with the NullPointerException below, not a ClassCastException.
      return new TemplateMainIndex225BrandBinding((FrameLayout) rootView, bgImage, brandIcon,
          petType, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
