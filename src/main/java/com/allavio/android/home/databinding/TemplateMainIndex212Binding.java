/*
 * Turns the template_main_index_212 layout into an object holding typed references to its
 * LinearLayout root and two ItemMainGoods212 children. Both inflate overloads end in bind, and a
 * caller that already holds an inflated root can call bind directly. bind resolves each required
 * child once, so later access is a plain field read. It throws rather than return a binding with a
 * child missing.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.ItemMainGoods212;

public final class TemplateMainIndex212Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemMainGoods212 goods1;

  @NonNull
  public final ItemMainGoods212 goods2;

  /**
   * Not a separate child: bind stores the root here, so this field and getRoot return the same
   * view.
   */
  @NonNull
  public final LinearLayout llTemplate212Main;

  private TemplateMainIndex212Binding(@NonNull LinearLayout rootView,
      @NonNull ItemMainGoods212 goods1, @NonNull ItemMainGoods212 goods2,
      @NonNull LinearLayout llTemplate212Main) {
    this.rootView = rootView;
    this.goods1 = goods1;
    this.goods2 = goods2;
    this.llTemplate212Main = llTemplate212Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex212Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex212Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // root is added by hand below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_main_index_212, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex212Binding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the missing child; e.g. goods1
    // found and goods2 absent leaves id at R.id.goods2.
    int id;
    missingId: {
      id = R.id.goods1;
      ItemMainGoods212 goods1 = ViewBindings.findChildViewById(rootView, id);
      if (goods1 == null) {
        break missingId;
      }

      id = R.id.goods2;
      ItemMainGoods212 goods2 = ViewBindings.findChildViewById(rootView, id);
      if (goods2 == null) {
        break missingId;
      }

      LinearLayout llTemplate212Main = (LinearLayout) rootView;

      return new TemplateMainIndex212Binding((LinearLayout) rootView, goods1, goods2,
          llTemplate212Main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
