/*
 * Binds the template_main_index_213_1 layout, whose LinearLayout root must contain one ImageView,
 * ivTemplate2131. Inflating through either overload, or passing an existing root to bind, yields a
 * binding whose fields stay fixed for its lifetime.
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

public final class TemplateMainIndex2131Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTemplate2131;

  private TemplateMainIndex2131Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTemplate2131) {
    this.rootView = rootView;
    this.ivTemplate2131 = ivTemplate2131;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex2131Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex2131Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params
    // without attaching it; the explicit addView attaches it only on request.
    View root = inflater.inflate(R.layout.template_main_index_213_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex2131Binding bind(@NonNull View rootView) {
    // Only one lookup sets id, so a failure here always reports iv_template_213_1 in the exception
    // message.
    int id;
    missingId: {
      id = R.id.iv_template_213_1;
      ImageView ivTemplate2131 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate2131 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new TemplateMainIndex2131Binding((LinearLayout) rootView, ivTemplate2131);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
