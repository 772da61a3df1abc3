/*
 * Binds the template_main_index_219 layout: a FrameLayout root, exposed also as llTemplate219Main,
 * around a ScalableViewFlipper. The inflate overloads produce the tree and call bind, which needs
 * only the flipper to be present to build the binding.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.ScalableViewFlipper;

public final class TemplateMainIndex219Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llTemplate219Main;

  @NonNull
  public final ScalableViewFlipper viewflipper;

  private TemplateMainIndex219Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llTemplate219Main, @NonNull ScalableViewFlipper viewflipper) {
    this.rootView = rootView;
    this.llTemplate219Main = llTemplate219Main;
    this.viewflipper = viewflipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex219Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex219Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.template_main_index_219, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex219Binding bind(@NonNull View rootView) {
    // id is assigned only at the flipper lookup, and the break is reachable only after that, so
    // the exception always names viewflipper.
    int id;
    missingId: {
      // Cast before the lookup, so a root that is not a FrameLayout throws ClassCastException even
      // when viewflipper is also absent.
      FrameLayout llTemplate219Main = (FrameLayout) rootView;

      id = R.id.viewflipper;
      ScalableViewFlipper viewflipper = ViewBindings.findChildViewById(rootView, id);
      if (viewflipper == null) {
        break missingId;
      }

      return new TemplateMainIndex219Binding((FrameLayout) rootView, llTemplate219Main, viewflipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
