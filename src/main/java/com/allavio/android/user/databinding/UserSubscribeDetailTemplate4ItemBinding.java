/*
 * Binds the item row of the template-4 subscription detail list. Its LinearLayout root holds a
 * title, a subtitle and a value view. inflate loads R.layout.user_subscribe_detail_template_4_item
 * and defers to bind, which resolves the three children by id. bind returns one object holding all
 * of them, or throws naming the missing one.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.widget.library.AssStyleTextView;

/**
 * 类的功能描述-->user_subscribe_detail_template_4_item.xml的视图绑定
 */
public final class UserSubscribeDetailTemplate4ItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userSubscribeDetailTemplate4ItemSubTitle;

  @NonNull
  public final TextView userSubscribeDetailTemplate4ItemTitle;

  @NonNull
  public final AssStyleTextView userSubscribeDetailTemplate4ItemValue;

  private UserSubscribeDetailTemplate4ItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userSubscribeDetailTemplate4ItemSubTitle,
      @NonNull TextView userSubscribeDetailTemplate4ItemTitle,
      @NonNull AssStyleTextView userSubscribeDetailTemplate4ItemValue) {
    this.rootView = rootView;
    this.userSubscribeDetailTemplate4ItemSubTitle = userSubscribeDetailTemplate4ItemSubTitle;
    this.userSubscribeDetailTemplate4ItemTitle = userSubscribeDetailTemplate4ItemTitle;
    this.userSubscribeDetailTemplate4ItemValue = userSubscribeDetailTemplate4ItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeDetailTemplate4ItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the row has no parent layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeDetailTemplate4ItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from adding the row; it is added by hand below only
    // when asked, which makes a null parent with attachToParent true throw at addView.
    View root = inflater.inflate(R.layout.user_subscribe_detail_template_4_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeDetailTemplate4ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the code below knows which of the
      // three views was absent.
      id = R.id.user_subscribe_detail_template_4_item_sub_title;
      TextView userSubscribeDetailTemplate4ItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate4ItemSubTitle == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_4_item_title;
      TextView userSubscribeDetailTemplate4ItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate4ItemTitle == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_4_item_value;
      // The value view is looked up as AssStyleTextView, so the layout must declare that type for
      // this id.
      AssStyleTextView userSubscribeDetailTemplate4ItemValue = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplate4ItemValue == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a non-LinearLayout root fails here with
      // ClassCastException.
      return new UserSubscribeDetailTemplate4ItemBinding((LinearLayout) rootView,
          userSubscribeDetailTemplate4ItemSubTitle, userSubscribeDetailTemplate4ItemTitle,
          userSubscribeDetailTemplate4ItemValue);
    }
    // The resource name of the last assigned id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
