/*
 * Binds the template_user_center_25 layout to typed fields: a LinearLayout root holding left and
 * right images, a notice layout with its text, and a MyRecyclerView. The inflate overloads create
 * the tree and delegate to bind. bind resolves each required child by id under the root, in a
 * fixed order, and builds the instance only when every lookup succeeds. Otherwise it throws with
 * the first missing id's name.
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
import com.widget.library.recyclerview.MyRecyclerView;

public final class TemplateUserCenter25Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout llTemplate25Main;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final MyRecyclerView recyclerview;

  private TemplateUserCenter25Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull LinearLayout llTemplate25Main,
      @NonNull LinearLayout noticeLayout, @NonNull TextView noticeText,
      @NonNull MyRecyclerView recyclerview) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.llTemplate25Main = llTemplate25Main;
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
  public static TemplateUserCenter25Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUserCenter25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; any attaching happens below,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.template_user_center_25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUserCenter25Binding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks straight to the error path with id already set to
    // that view's id, so later views are not searched.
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

      // Reuses the root instead of a child lookup, so this field can never be missing once the
      // cast succeeds.
      LinearLayout llTemplate25Main = (LinearLayout) rootView;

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

      return new TemplateUserCenter25Binding((LinearLayout) rootView, imageLeft, imageRight,
          llTemplate25Main, noticeLayout, noticeText, recyclerview);
    }
    // getResourceName resolves the numeric id to its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
