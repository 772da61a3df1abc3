/*
 * Typed holder for template_main_index_239: a LinearLayout root holding an image, a title and a
 * MainHorizontalListView. Both inflate overloads delegate to bind, which resolves the three
 * children in order and fails on the first one missing, naming its resource. llTemplateMain is the
 * root itself, so it and getRoot return the same view.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.home.R;

public final class TemplateMainIndex239Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout llTemplateMain;

  @NonNull
  public final MainHorizontalListView recyclerview;

  @NonNull
  public final TextView title;

  /**
   * This is reached only from bind, after every lookup has succeeded.
   */
  private TemplateMainIndex239Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftImage, @NonNull LinearLayout llTemplateMain,
      @NonNull MainHorizontalListView recyclerview, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.llTemplateMain = llTemplateMain;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex239Binding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload leaves the result unattached, so the caller must add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex239Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_main_index_239, parent, false);
    // When this is true, parent must be non-null. The view is added using the layout params built
    // from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex239Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // The cast runs before the later lookups. If the root is not a LinearLayout, a
      // ClassCastException is thrown before recyclerview or title are checked.
      LinearLayout llTemplateMain = (LinearLayout) rootView;

      id = R.id.recyclerview;
      MainHorizontalListView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TemplateMainIndex239Binding((LinearLayout) rootView, leftImage, llTemplateMain,
          recyclerview, title);
    }
    // Resources.getResourceName returns the full package:type/entry name for the id that failed
    // the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
