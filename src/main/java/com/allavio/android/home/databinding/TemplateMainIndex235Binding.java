/*
 * Inflates or wraps the template_main_index_235 layout and keeps typed references to its child
 * views, so callers need no repeated id lookups. Both inflate overloads end in bind, the only
 * place the references are resolved. bind checks each required child in turn and throws, naming
 * the first id it cannot find. getRoot and the llTemplate235Main field both return the layout's
 * root LinearLayout.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.home.R;

public final class TemplateMainIndex235Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final LinearLayout llTemplate235Main;

  @NonNull
  public final MainHorizontalListView recyclerview;

  @NonNull
  public final TextView stateTextView;

  /**
   * The constructor is private, so instances come only from bind after every required child has
   * been found, and no field is ever null.
   */
  private TemplateMainIndex235Binding(@NonNull LinearLayout rootView, @NonNull TextView leftTextView,
      @NonNull TextView leftTitle, @NonNull LinearLayout llTemplate235Main,
      @NonNull MainHorizontalListView recyclerview, @NonNull TextView stateTextView) {
    this.rootView = rootView;
    this.leftTextView = leftTextView;
    this.leftTitle = leftTitle;
    this.llTemplate235Main = llTemplate235Main;
    this.recyclerview = recyclerview;
    this.stateTextView = stateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex235Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes from the XML are not turned into layout
    // params, and the result is not attached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex235Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attaching always
    // happens by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.template_main_index_235, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex235Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.leftTextView;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        // Leaving the block here skips all later lookups, so only the first missing id is
        // reported, even when several are absent.
        break missingId;
      }

      id = R.id.leftTitle;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      // This is not a lookup, because findChildViewById searches below the root and never matches
      // the root itself. The cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout llTemplate235Main = (LinearLayout) rootView;

      id = R.id.recyclerview;
      MainHorizontalListView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      return new TemplateMainIndex235Binding((LinearLayout) rootView, leftTextView, leftTitle,
          llTemplate235Main, recyclerview, stateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
