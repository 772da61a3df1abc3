/*
 * Gives typed access to a view tree whose root is a FrameLayout containing one RecyclerView. Both
 * inflate overloads build the tree from the layout and pass it to bind. bind finds the child by id
 * and either returns the holder or throws, naming the id it could not find.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class TemplateMainIndex221Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final FrameLayout flTemplate221main;

  @NonNull
  public final RecyclerView indexRvRelatedV460;

  private TemplateMainIndex221Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTemplate221main, @NonNull RecyclerView indexRvRelatedV460) {
    this.rootView = rootView;
    this.flTemplate221main = flTemplate221main;
    this.indexRvRelatedV460 = indexRvRelatedV460;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex221Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it. Attach stays false so the tree
    // is added to the parent only once, by the addView call below.
    View root = inflater.inflate(R.layout.template_main_index_221, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex221Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException, before any child
      // lookup runs.
      FrameLayout flTemplate221main = (FrameLayout) rootView;

      id = R.id.index_rv_related_v460;
      // findChildViewById searches the root's descendants, not the root itself. A null result
      // sends control to the exception after the labelled block.
      RecyclerView indexRvRelatedV460 = ViewBindings.findChildViewById(rootView, id);
      if (indexRvRelatedV460 == null) {
        break missingId;
      }

      return new TemplateMainIndex221Binding((FrameLayout) rootView, flTemplate221main,
          indexRvRelatedV460);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
