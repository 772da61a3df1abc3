/*
 * Wraps the template_main_index_203 layout, a LinearLayout root holding four LinearLayout
 * children, so callers can use the views as final fields. Either inflate overload builds the view
 * tree and passes it to bind, and bind can also be called on a tree that already exists. Bind
 * looks up each child by id, checks that it is present and then constructs the instance, whose
 * references stay fixed afterwards.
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

public final class TemplateMainIndex203Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutP1;

  @NonNull
  public final LinearLayout layoutP2;

  @NonNull
  public final LinearLayout layoutP3;

  @NonNull
  public final LinearLayout layoutP4;

  @NonNull
  public final LinearLayout llTemplate203Main;

  private TemplateMainIndex203Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutP1,
      @NonNull LinearLayout layoutP2, @NonNull LinearLayout layoutP3, @NonNull LinearLayout layoutP4,
      @NonNull LinearLayout llTemplate203Main) {
    this.rootView = rootView;
    this.layoutP1 = layoutP1;
    this.layoutP2 = layoutP2;
    this.layoutP3 = layoutP3;
    this.layoutP4 = layoutP4;
    this.llTemplate203Main = llTemplate203Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex203Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a parent, and the
    // caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex203Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root rather than the parent, while the
    // parent still shapes the root's layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.template_main_index_203, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex203Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_p1;
      LinearLayout layoutP1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutP1 == null) {
        break missingId;
      }

      id = R.id.layout_p2;
      LinearLayout layoutP2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutP2 == null) {
        break missingId;
      }

      id = R.id.layout_p3;
      LinearLayout layoutP3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutP3 == null) {
        break missingId;
      }

      id = R.id.layout_p4;
      LinearLayout layoutP4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutP4 == null) {
        break missingId;
      }

      // The root doubles as this field, and the cast throws ClassCastException if the view is not
      // a LinearLayout.
      LinearLayout llTemplate203Main = (LinearLayout) rootView;

      return new TemplateMainIndex203Binding((LinearLayout) rootView, layoutP1, layoutP2, layoutP3,
          layoutP4, llTemplate203Main);
    }
    // Only reached through a break, so id still holds the failed lookup; a layout lacking
    // layout_p3 gets a message with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
