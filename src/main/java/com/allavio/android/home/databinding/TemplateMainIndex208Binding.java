/*
 * Wraps the template_main_index_208 layout, a RelativeLayout root with a left and a right
 * ImageView, in final fields. Inflating passes the tree to bind, which looks up the left image and
 * then the right image by id. It throws at the first one that is absent and otherwise builds the
 * instance from both images and the root.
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

public final class TemplateMainIndex208Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTemplate208LeftImage;

  @NonNull
  public final ImageView ivTemplate208RightImage;

  @NonNull
  public final RelativeLayout rlTemplate208Main;

  private TemplateMainIndex208Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTemplate208LeftImage, @NonNull ImageView ivTemplate208RightImage,
      @NonNull RelativeLayout rlTemplate208Main) {
    this.rootView = rootView;
    this.ivTemplate208LeftImage = ivTemplate208LeftImage;
    this.ivTemplate208RightImage = ivTemplate208RightImage;
    this.rlTemplate208Main = rlTemplate208Main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex208Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into parent layout params, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex208Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it hands back the RelativeLayout root rather than the
    // parent. Attaching happens afterwards through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.template_main_index_208, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex208Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Left is checked before right, so a layout lacking both images reports the left one.
      id = R.id.iv_template208_left_image;
      ImageView ivTemplate208LeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate208LeftImage == null) {
        break missingId;
      }

      id = R.id.iv_template208_right_image;
      ImageView ivTemplate208RightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate208RightImage == null) {
        break missingId;
      }

      // The root serves as this field too, and a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout rlTemplate208Main = (RelativeLayout) rootView;

      return new TemplateMainIndex208Binding((RelativeLayout) rootView, ivTemplate208LeftImage,
          ivTemplate208RightImage, rlTemplate208Main);
    }
    // id is the lookup that broke out, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
