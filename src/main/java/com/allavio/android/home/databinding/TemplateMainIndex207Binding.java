/*
 * Exposes the template_main_index_207 layout: a LinearLayout root and a GravitySnapRecyclerView
 * inside it. The inflate methods delegate to bind, which fetches the child by id, raises
 * NullPointerException naming it if it is absent and otherwise returns an instance whose final
 * fields are all non-null.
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

public final class TemplateMainIndex207Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GravitySnapRecyclerView gsrvTemplate207;

  @NonNull
  public final LinearLayout llTemplate207Main;

  private TemplateMainIndex207Binding(@NonNull LinearLayout rootView,
      @NonNull GravitySnapRecyclerView gsrvTemplate207, @NonNull LinearLayout llTemplate207Main) {
    this.rootView = rootView;
    this.gsrvTemplate207 = gsrvTemplate207;
    this.llTemplate207Main = llTemplate207Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex207Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so parent-specific layout params on the root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex207Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the root, not the parent, while the parent still
    // supplies the layout params. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.template_main_index_207, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex207Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.gsrv_template207;
      GravitySnapRecyclerView gsrvTemplate207 = ViewBindings.findChildViewById(rootView, id);
      if (gsrvTemplate207 == null) {
        break missingId;
      }

      // This field and rootView are one object, and the cast fails if that object is not a
      // LinearLayout.
      LinearLayout llTemplate207Main = (LinearLayout) rootView;

      return new TemplateMainIndex207Binding((LinearLayout) rootView, gsrvTemplate207,
          llTemplate207Main);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
