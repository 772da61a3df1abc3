/*
 * Wraps the item_template_subscribe_list layout, whose FrameLayout root must contain one
 * SubscribeListView found by id. Both inflate overloads inflate the layout without attaching it,
 * attach by hand when asked, and pass the root to bind. bind checks the single lookup and builds
 * the binding.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.allavio.android.user.widget.subscribe.SubscribeListView;

@SuppressWarnings("ALL")
public final class ItemTemplateSubscribeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubscribeListView viewSubscribeList;

  private ItemTemplateSubscribeListBinding(@NonNull FrameLayout rootView,
      @NonNull SubscribeListView viewSubscribeList) {
    this.rootView = rootView;
    this.viewSubscribeList = viewSubscribeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateSubscribeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateSubscribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so inflate returns the layout root rather than the parent. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_template_subscribe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateSubscribeListBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means view_subscribe_list is absent, and the exception
    // names that id.
    missingId: {
      id = R.id.view_subscribe_list;
      SubscribeListView viewSubscribeList = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscribeList == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is handed a root of another type.
      return new ItemTemplateSubscribeListBinding((FrameLayout) rootView, viewSubscribeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
