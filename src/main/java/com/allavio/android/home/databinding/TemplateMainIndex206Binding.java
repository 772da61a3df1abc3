/*
 * Gives typed access to the template_main_index_206 layout, whose LinearLayout root contains one
 * GravitySnapRecyclerView. Inflating leads into bind, which resolves that child by id, throws with
 * the resource name if it is absent and otherwise keeps both views in final fields.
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

import com.allavio.android.app.base.widget.GravitySnapRecyclerView;
import com.allavio.android.home.R;

public final class TemplateMainIndex206Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GravitySnapRecyclerView gsrvTemplate206;

  @NonNull
  public final LinearLayout llTemplate206Main;

  private TemplateMainIndex206Binding(@NonNull LinearLayout rootView,
      @NonNull GravitySnapRecyclerView gsrvTemplate206, @NonNull LinearLayout llTemplate206Main) {
    this.rootView = rootView;
    this.gsrvTemplate206 = gsrvTemplate206;
    this.llTemplate206Main = llTemplate206Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex206Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so parent layout params are not applied to the root, and the caller
    // adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex206Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false makes it return the layout root rather than the
    // parent. Attaching is done by hand afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.template_main_index_206, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex206Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.gsrv_template206;
      GravitySnapRecyclerView gsrvTemplate206 = ViewBindings.findChildViewById(rootView, id);
      if (gsrvTemplate206 == null) {
        break missingId;
      }

      // Points at the root itself, and the cast rejects a root of any other type with
      // ClassCastException.
      LinearLayout llTemplate206Main = (LinearLayout) rootView;

      return new TemplateMainIndex206Binding((LinearLayout) rootView, gsrvTemplate206,
          llTemplate206Main);
    }
    // id still holds the failed lookup, which becomes the text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
