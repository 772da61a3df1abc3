/*
 * Binds the template_main_index_217 layout: a LinearLayout root holding two ImageViews, a
 * MainMultiItemListView and a RoundLinearLayout. The inflate overloads build the tree and pass the
 * root to bind, which checks the four children in turn and constructs the binding only after all
 * are found. Fields are final, so a binding always reflects the tree it was made from, and
 * llTemplate217Main is the root under a second name.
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
import com.allavio.android.home.widget.MainMultiItemListView;
import com.widget.library.roundlayout.RoundLinearLayout;

public final class TemplateMainIndex217Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MainMultiItemListView listview;

  /**
   * A separate child found by ID; unlike llTemplate217Main it is not the root.
   */
  @NonNull
  public final RoundLinearLayout llTemplate217InnerLayout;

  @NonNull
  public final LinearLayout llTemplate217Main;

  private TemplateMainIndex217Binding(@NonNull LinearLayout rootView, @NonNull ImageView coverImg,
      @NonNull ImageView image, @NonNull MainMultiItemListView listview,
      @NonNull RoundLinearLayout llTemplate217InnerLayout,
      @NonNull LinearLayout llTemplate217Main) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.image = image;
    this.listview = listview;
    this.llTemplate217InnerLayout = llTemplate217InnerLayout;
    this.llTemplate217Main = llTemplate217Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex217Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex217Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_main_index_217, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex217Binding bind(@NonNull View rootView) {
    // The four lookups run in the order cover_img, image, listview, ll_template217_inner_layout;
    // e.g. with image and listview both absent, id still holds R.id.image when the block breaks,
    // so only image is reported.
    int id;
    missingId: {
      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.listview;
      MainMultiItemListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_template217_inner_layout;
      RoundLinearLayout llTemplate217InnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTemplate217InnerLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups pass, so this cast is the last step that can fail,
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout llTemplate217Main = (LinearLayout) rootView;

      return new TemplateMainIndex217Binding((LinearLayout) rootView, coverImg, image, listview,
          llTemplate217InnerLayout, llTemplate217Main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
