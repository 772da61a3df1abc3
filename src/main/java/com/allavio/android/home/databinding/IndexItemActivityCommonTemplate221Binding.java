/*
 * Binds the index_item_activity_common_template_221 layout, a FrameLayout root that holds one
 * IndexActivityCommonView exposed as a final field. The inflate overloads inflate that layout and
 * pass it to bind, which also accepts a view inflated elsewhere. bind throws unless the
 * IndexActivityCommonView ID exists under the root, so a returned binding never holds a null
 * field.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.IndexActivityCommonView;

/**
 * The class generated to do view binding of layout {@code index_item_activity_common_template_221}
 * Usage: {@code IndexItemActivityCommonTemplate221Binding.inflate(LayoutInflater)}
 */
public final class IndexItemActivityCommonTemplate221Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndexActivityCommonView indexRelatedWidgetActivityCommonView;

  private IndexItemActivityCommonTemplate221Binding(@NonNull FrameLayout rootView,
      @NonNull IndexActivityCommonView indexRelatedWidgetActivityCommonView) {
    this.rootView = rootView;
    this.indexRelatedWidgetActivityCommonView = indexRelatedWidgetActivityCommonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemActivityCommonTemplate221Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment, so the root has no parent layout params until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemActivityCommonTemplate221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root itself, while parent, if present, still
    // provides its layout params.
    View root = inflater.inflate(R.layout.index_item_activity_common_template_221, parent, false);
    // A true attachToParent with a null parent cannot be added by hand, so parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemActivityCommonTemplate221Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the constructor call with id still naming the missing view.
    missingId: {
      id = R.id.index_related_widget_activity_common_view;
      IndexActivityCommonView indexRelatedWidgetActivityCommonView =
          ViewBindings.findChildViewById(rootView, id);
      if (indexRelatedWidgetActivityCommonView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other type.
      return new IndexItemActivityCommonTemplate221Binding((FrameLayout) rootView,
          indexRelatedWidgetActivityCommonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
