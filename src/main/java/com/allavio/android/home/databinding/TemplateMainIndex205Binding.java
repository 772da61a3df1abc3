/*
 * Binds the template_main_index_205 layout, a LinearLayout root around one
 * GravitySnapRecyclerView, into final fields. Both inflate overloads end in bind, which finds the
 * recycler view by id and throws if it is absent, so a returned instance never carries a null
 * view.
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

public final class TemplateMainIndex205Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GravitySnapRecyclerView gsrvTemplate205;

  @NonNull
  public final LinearLayout llTemplate205Main;

  private TemplateMainIndex205Binding(@NonNull LinearLayout rootView,
      @NonNull GravitySnapRecyclerView gsrvTemplate205, @NonNull LinearLayout llTemplate205Main) {
    this.rootView = rootView;
    this.gsrvTemplate205 = gsrvTemplate205;
    this.llTemplate205Main = llTemplate205Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex205Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against a container
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex205Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root. The parent passed still
    // decides the root's layout params, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.template_main_index_205, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex205Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.gsrv_template205;
      GravitySnapRecyclerView gsrvTemplate205 = ViewBindings.findChildViewById(rootView, id);
      if (gsrvTemplate205 == null) {
        break missingId;
      }

      // Reuses rootView and throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llTemplate205Main = (LinearLayout) rootView;

      return new TemplateMainIndex205Binding((LinearLayout) rootView, gsrvTemplate205,
          llTemplate205Main);
    }
    // Builds the message from the id that failed the lookup, giving its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
