/*
 * Binds the template_main_index_215_1 layout: a LinearLayout root with a single required
 * ImageView, ivTemplate2151. Callers inflate through either overload or bind an existing root, and
 * the resulting fields are final and set once.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class TemplateMainIndex2151Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTemplate2151;

  private TemplateMainIndex2151Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTemplate2151) {
    this.rootView = rootView;
    this.ivTemplate2151 = ivTemplate2151;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex2151Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_width and layout_height
    // attributes, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex2151Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_main_index_215_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex2151Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_template_215_1;
      ImageView ivTemplate2151 = ViewBindings.findChildViewById(rootView, id);
      // A null result means the ID is absent under the root; id then still holds
      // R.id.iv_template_215_1, which the exception resolves to a resource name.
      if (ivTemplate2151 == null) {
        break missingId;
      }

      return new TemplateMainIndex2151Binding((LinearLayout) rootView, ivTemplate2151);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
