/*
 * Binds the template-5 subscription detail layout to typed final fields. Its LinearLayout root
 * holds a bottom divider view, a close frame with its title text, a RecyclerView and a service
 * frame. Both inflate overloads inflate R.layout.user_subscribe_detail_template_5 and pass it to
 * bind. bind finds each of the five children by id in a fixed order and builds the binding only if
 * all exist; otherwise it throws with the resource name of the first one missing.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

/**
 * 类的功能描述-->订购详情显示的模板5的ViewBiding
 */
public final class UserSubscribeDetailTemplate5Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View userSubscribeDetailTemplate5BottomLine;

  @NonNull
  public final FrameLayout userSubscribeDetailTemplate5Close;

  @NonNull
  public final TextView userSubscribeDetailTemplate5CloseTitle;

  @NonNull
  public final RecyclerView userSubscribeDetailTemplate5List;

  @NonNull
  public final FrameLayout userSubscribeDetailTemplate5Service;

  private UserSubscribeDetailTemplate5Binding(@NonNull LinearLayout rootView,
      @NonNull View userSubscribeDetailTemplate5BottomLine,
      @NonNull FrameLayout userSubscribeDetailTemplate5Close,
      @NonNull TextView userSubscribeDetailTemplate5CloseTitle,
      @NonNull RecyclerView userSubscribeDetailTemplate5List,
      @NonNull FrameLayout userSubscribeDetailTemplate5Service) {
    this.rootView = rootView;
    this.userSubscribeDetailTemplate5BottomLine = userSubscribeDetailTemplate5BottomLine;
    this.userSubscribeDetailTemplate5Close = userSubscribeDetailTemplate5Close;
    this.userSubscribeDetailTemplate5CloseTitle = userSubscribeDetailTemplate5CloseTitle;
    this.userSubscribeDetailTemplate5List = userSubscribeDetailTemplate5List;
    this.userSubscribeDetailTemplate5Service = userSubscribeDetailTemplate5Service;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailTemplate5Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot where it wants it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToParent is passed as false; the
    // manual addView below means a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before every lookup; a break out of the block leaves it naming the view that was
      // not found, and the lookup order decides which absent view is reported first.
      id = R.id.user_subscribe_detail_template_5_bottom_line;
      View userSubscribeDetailTemplate5BottomLine = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate5BottomLine == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_5_close;
      // The close frame and the service frame share the FrameLayout type, so a wrong id with the
      // same type would still bind without error.
      FrameLayout userSubscribeDetailTemplate5Close = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate5Close == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_5_close_title;
      TextView userSubscribeDetailTemplate5CloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate5CloseTitle == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_5_list;
      RecyclerView userSubscribeDetailTemplate5List = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate5List == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_5_service;
      FrameLayout userSubscribeDetailTemplate5Service = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate5Service == null) {
        break missingId;
      }

      // Only reached once all five views were found; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new UserSubscribeDetailTemplate5Binding((LinearLayout) rootView,
          userSubscribeDetailTemplate5BottomLine, userSubscribeDetailTemplate5Close,
          userSubscribeDetailTemplate5CloseTitle, userSubscribeDetailTemplate5List,
          userSubscribeDetailTemplate5Service);
    }
    // The int id is turned into its full resource name so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
