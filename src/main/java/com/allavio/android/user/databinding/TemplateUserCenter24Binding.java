/*
 * Binds the template_user_center_24 layout, a LinearLayout root holding one Banner. inflate builds
 * the tree and calls bind, which looks up the banner, keeps the root as the main layout, and
 * throws if the banner is absent.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.youth.banner.Banner;

public final class TemplateUserCenter24Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerTemplate24;

  @NonNull
  public final LinearLayout llTemplate24Main;

  private TemplateUserCenter24Binding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerTemplate24, @NonNull LinearLayout llTemplate24Main) {
    this.rootView = rootView;
    this.bannerTemplate24 = bannerTemplate24;
    this.llTemplate24Main = llTemplate24Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateUserCenter24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUserCenter24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_user_center_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUserCenter24Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is missing, id still holds this value and the message below
      // names it.
      id = R.id.banner_template24;
      Banner bannerTemplate24 = ViewBindings.findChildViewById(rootView, id);
      if (bannerTemplate24 == null) {
        break missingId;
      }

      // The same object as the root, so getRoot() and llTemplate24Main are interchangeable; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout llTemplate24Main = (LinearLayout) rootView;

      return new TemplateUserCenter24Binding((LinearLayout) rootView, bannerTemplate24,
          llTemplate24Main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
