/*
 * Holds the views of the template_main_index_204 layout: a LinearLayout root and one
 * GravitySnapRecyclerView child. The inflate overloads create the tree and hand it to bind, which
 * finds the child by id, fails if it is absent and stores both references in final fields.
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

public final class TemplateMainIndex204Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GravitySnapRecyclerView gsrvTemplate204;

  @NonNull
  public final LinearLayout llTemplate204Main;

  private TemplateMainIndex204Binding(@NonNull LinearLayout rootView,
      @NonNull GravitySnapRecyclerView gsrvTemplate204, @NonNull LinearLayout llTemplate204Main) {
    this.rootView = rootView;
    this.gsrvTemplate204 = gsrvTemplate204;
    this.llTemplate204Main = llTemplate204Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex204Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex204Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the root itself, and the optional addView
    // below does the attaching. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.template_main_index_204, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex204Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.gsrv_template204;
      GravitySnapRecyclerView gsrvTemplate204 = ViewBindings.findChildViewById(rootView, id);
      if (gsrvTemplate204 == null) {
        break missingId;
      }

      // The same object as rootView, and a non-LinearLayout root fails the cast here.
      LinearLayout llTemplate204Main = (LinearLayout) rootView;

      return new TemplateMainIndex204Binding((LinearLayout) rootView, gsrvTemplate204,
          llTemplate204Main);
    }
    // id names the lookup that broke out, so the message reports the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
