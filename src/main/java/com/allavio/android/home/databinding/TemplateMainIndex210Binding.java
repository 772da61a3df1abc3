/*
 * Holds the views of the template_main_index_210 layout: a LinearLayout root with an ImageView and
 * a MainHorizontalListView. The inflate overloads create the tree and hand it to bind, which finds
 * the image and then the list by id. It throws on the first absent view and otherwise stores them
 * in final fields.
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
import com.allavio.android.home.widget.MainHorizontalListView;

public final class TemplateMainIndex210Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MainHorizontalListView listview;

  @NonNull
  public final LinearLayout llTemplate210Main;

  private TemplateMainIndex210Binding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull MainHorizontalListView listview, @NonNull LinearLayout llTemplate210Main) {
    this.rootView = rootView;
    this.image = image;
    this.listview = listview;
    this.llTemplate210Main = llTemplate210Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex210Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex210Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent. The separate
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.template_main_index_210, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex210Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The image is checked before the list, so if both are absent the image's id is reported.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.listview;
      MainHorizontalListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Reuses the root, and the cast throws if the root is not a LinearLayout.
      LinearLayout llTemplate210Main = (LinearLayout) rootView;

      return new TemplateMainIndex210Binding((LinearLayout) rootView, image, listview,
          llTemplate210Main);
    }
    // Converts the id of the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
