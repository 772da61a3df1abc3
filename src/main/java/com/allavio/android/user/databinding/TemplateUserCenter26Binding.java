/*
 * Binds the template_user_center_26 layout, a LinearLayout root holding a RelativeLayout, three
 * ImageViews, a TextView at image_center_data, and a notice layout with its text. Both inflate
 * overloads end in bind, which searches for each of the eight required children by id under the
 * root, in order. Only when all of them are found does it call the private constructor. That fills
 * the final fields once, with the root doubling as llTemplate26Main. Any miss throws with the name
 * of the first absent id.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

public final class TemplateUserCenter26Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final TextView imageCenterData;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageLeftData;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageRightData;

  @NonNull
  public final LinearLayout llTemplate26Main;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeText;

  /**
   * Private, so every instance comes out of bind with all ten references present.
   */
  private TemplateUserCenter26Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerLayout, @NonNull TextView imageCenterData,
      @NonNull ImageView imageLeft, @NonNull ImageView imageLeftData,
      @NonNull ImageView imageRight, @NonNull ImageView imageRightData,
      @NonNull LinearLayout llTemplate26Main, @NonNull LinearLayout noticeLayout,
      @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.imageCenterData = imageCenterData;
    this.imageLeft = imageLeft;
    this.imageLeftData = imageLeftData;
    this.imageRight = imageRight;
    this.imageRightData = imageRightData;
    this.llTemplate26Main = llTemplate26Main;
    this.noticeLayout = noticeLayout;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateUserCenter26Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached, with no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUserCenter26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only takes the parent's layout parameters; the add is
    // done explicitly below and requires a non-null parent.
    View root = inflater.inflate(R.layout.template_user_center_26, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUserCenter26Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id is written before each one, so after a break id
    // holds the failing view's id; with image_left and notice_text both absent, for example, the
    // error names image_left.
    missingId: {
      id = R.id.centerLayout;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.image_center_data;
      // Bound as a TextView, so the view behind this id must be a TextView or the lookup's result
      // fails its cast.
      TextView imageCenterData = ViewBindings.findChildViewById(rootView, id);
      if (imageCenterData == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_left_data;
      ImageView imageLeftData = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftData == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.image_right_data;
      ImageView imageRightData = ViewBindings.findChildViewById(rootView, id);
      if (imageRightData == null) {
        break missingId;
      }

      // The root serves as this field, so it needs neither a lookup nor a null check; the cast
      // throws if the root is not a LinearLayout.
      LinearLayout llTemplate26Main = (LinearLayout) rootView;

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      return new TemplateUserCenter26Binding((LinearLayout) rootView, centerLayout,
          imageCenterData, imageLeft, imageLeftData, imageRight, imageRightData, llTemplate26Main,
          noticeLayout, noticeText);
    }
    // Only a break reaches this point; the message uses the resource name rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
