/*
 * Binds the index_item_content_tools_template_221 layout, whose FrameLayout root contains one
 * IndexContentToolsView. Inflation by either inflate overload flows into bind, and bind may also
 * be given a view inflated elsewhere. The tools view is looked up by ID under the root; if it is
 * missing, bind throws a NullPointerException naming the ID instead of returning a binding.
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
import com.allavio.android.home.widget.IndexContentToolsView;

/**
 * The class generated to do view binding of layout {@code index_item_content_tools_template_221}
 * Usage: {@code IndexItemContentToolsTemplate221Binding.inflate(LayoutInflater)}
 */
public final class IndexItemContentToolsTemplate221Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndexContentToolsView indexRelatedWidgetContentToolsView;

  private IndexItemContentToolsTemplate221Binding(@NonNull FrameLayout rootView,
      @NonNull IndexContentToolsView indexRelatedWidgetContentToolsView) {
    this.rootView = rootView;
    this.indexRelatedWidgetContentToolsView = indexRelatedWidgetContentToolsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemContentToolsTemplate221Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemContentToolsTemplate221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.index_item_content_tools_template_221, parent, false);
    // The view is added by hand afterwards, which needs parent to be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemContentToolsTemplate221Binding bind(@NonNull View rootView) {
    int id;
    // id holds the tools view's ID when the break jumps out, so the message below can name it.
    missingId: {
      id = R.id.index_related_widget_content_tools_view;
      IndexContentToolsView indexRelatedWidgetContentToolsView =
          ViewBindings.findChildViewById(rootView, id);
      if (indexRelatedWidgetContentToolsView == null) {
        break missingId;
      }

      // Casting the root requires a FrameLayout; another root type throws ClassCastException.
      return new IndexItemContentToolsTemplate221Binding((FrameLayout) rootView,
          indexRelatedWidgetContentToolsView);
    }
    // The numeric ID is turned into its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
