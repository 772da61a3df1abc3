/*
 * Binds the template_main_index_251 layout to typed fields. Its RelativeLayout root holds an arrow
 * image, a rounded container, a HomeBanner, a head animation image and another image. inflate
 * builds the tree and hands it to bind, which resolves five children by id in a fixed order and
 * throws a NullPointerException naming the first missing one. llTemplateMain is the root itself,
 * not a child.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.HomeBanner;
import com.widget.library.roundlayout.RoundLinearLayout;

public final class TemplateMainIndex251Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowheadImage;

  @NonNull
  public final RoundLinearLayout bannerLayout;

  @NonNull
  public final HomeBanner bannerTemplate;

  @NonNull
  public final ImageView imgHeadAnim;

  /**
   * This is the same view as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final RelativeLayout llTemplateMain;

  @NonNull
  public final ImageView propagateImageView;

  private TemplateMainIndex251Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowheadImage, @NonNull RoundLinearLayout bannerLayout,
      @NonNull HomeBanner bannerTemplate, @NonNull ImageView imgHeadAnim,
      @NonNull RelativeLayout llTemplateMain, @NonNull ImageView propagateImageView) {
    this.rootView = rootView;
    this.arrowheadImage = arrowheadImage;
    this.bannerLayout = bannerLayout;
    this.bannerTemplate = bannerTemplate;
    this.imgHeadAnim = imgHeadAnim;
    this.llTemplateMain = llTemplateMain;
    this.propagateImageView = propagateImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex251Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex251Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only sets layout params. The branch below attaches
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.template_main_index_251, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex251Binding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the child that was not found.
    int id;
    missingId: {
      id = R.id.arrowheadImage;
      ImageView arrowheadImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowheadImage == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RoundLinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // The layout id is banner_template while the field is bannerTemplate, so renaming one must
      // keep the lookup and the layout in step.
      id = R.id.banner_template;
      HomeBanner bannerTemplate = ViewBindings.findChildViewById(rootView, id);
      if (bannerTemplate == null) {
        break missingId;
      }

      id = R.id.imgHeadAnim;
      ImageView imgHeadAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadAnim == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing child among the first four is reported before
      // any ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout llTemplateMain = (RelativeLayout) rootView;

      id = R.id.propagateImageView;
      ImageView propagateImageView = ViewBindings.findChildViewById(rootView, id);
      if (propagateImageView == null) {
        break missingId;
      }

      return new TemplateMainIndex251Binding((RelativeLayout) rootView, arrowheadImage, bannerLayout,
          bannerTemplate, imgHeadAnim, llTemplateMain, propagateImageView);
    }
    // Example: with propagateImageView absent, the break leaves id at R.id.propagateImageView, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
