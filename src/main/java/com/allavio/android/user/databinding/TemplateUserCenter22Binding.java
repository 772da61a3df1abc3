/*
 * Binds the views of the template_user_center_22 layout, whose root is a LinearLayout, to typed
 * public fields so callers need no lookups of their own. Either inflate overload builds the layout
 * and hands its root to bind. bind finds each required child by id under that root and passes them
 * all to the private constructor. Every field is final and set once. A missing child makes bind
 * throw, naming the first id it could not find.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.allavio.android.user.widget.LogisticsInfoViewFlipper;
import com.widget.library.recyclerview.MyRecyclerView;

public final class TemplateUserCenter22Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout llTemplate22Main;

  @NonNull
  public final LogisticsInfoViewFlipper logisticsInfoViewflipper;

  @NonNull
  public final LinearLayout mLlHistory;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final MyRecyclerView recyclerview;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private TemplateUserCenter22Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull LinearLayout llTemplate22Main,
      @NonNull LogisticsInfoViewFlipper logisticsInfoViewflipper, @NonNull LinearLayout mLlHistory,
      @NonNull LinearLayout noticeLayout, @NonNull TextView noticeText,
      @NonNull MyRecyclerView recyclerview) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.llTemplate22Main = llTemplate22Main;
    this.logisticsInfoViewflipper = logisticsInfoViewflipper;
    this.mLlHistory = mLlHistory;
    this.noticeLayout = noticeLayout;
    this.noticeText = noticeText;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateUserCenter22Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUserCenter22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that
    // container while the add happens below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_user_center_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUserCenter22Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view's id; the checks run in this order and only that first miss is reported.
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // This field is the root itself, not a child, so it needs no lookup or null check; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llTemplate22Main = (LinearLayout) rootView;

      id = R.id.logistics_info_viewflipper;
      LogisticsInfoViewFlipper logisticsInfoViewflipper = ViewBindings.findChildViewById(rootView, id);
      if (logisticsInfoViewflipper == null) {
        break missingId;
      }

      id = R.id.mLlHistory;
      LinearLayout mLlHistory = ViewBindings.findChildViewById(rootView, id);
      if (mLlHistory == null) {
        break missingId;
      }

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

      id = R.id.recyclerview;
      MyRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new TemplateUserCenter22Binding((LinearLayout) rootView, imageLeft, imageRight,
          llTemplate22Main, logisticsInfoViewflipper, mLlHistory, noticeLayout, noticeText,
          recyclerview);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
