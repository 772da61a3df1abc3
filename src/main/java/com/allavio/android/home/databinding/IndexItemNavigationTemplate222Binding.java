/*
 * Binds the index_item_navigation_template_222 layout, a LinearLayout root with a bar ImageView, a
 * BGABadgeTextView badge and a title TextView found by ID. The main-container field does not come
 * from a lookup; it is the root itself, so it and getRoot return the same object. The inflate
 * overloads inflate the layout and end in bind, and bind also accepts an existing view. bind
 * checks the bar, badge and title in that order and throws at the first that is missing, so a
 * binding it returns never holds a null view.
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

import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.home.R;

/**
 * The class generated to do view binding of layout {@code index_item_navigation_template_222}
 * Usage: {@code IndexItemNavigationTemplate222Binding.inflate(LayoutInflater)}
 */
public final class IndexItemNavigationTemplate222Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indexRelatedNavigationIvBar;

  /**
   * The same instance as rootView, so layout changes made through this field also affect what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout indexRelatedNavigationLlMain;

  @NonNull
  public final BGABadgeTextView indexRelatedNavigationTvBadge;

  @NonNull
  public final TextView indexRelatedNavigationTvTitle;

  private IndexItemNavigationTemplate222Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView indexRelatedNavigationIvBar,
      @NonNull LinearLayout indexRelatedNavigationLlMain,
      @NonNull BGABadgeTextView indexRelatedNavigationTvBadge,
      @NonNull TextView indexRelatedNavigationTvTitle) {
    this.rootView = rootView;
    this.indexRelatedNavigationIvBar = indexRelatedNavigationIvBar;
    this.indexRelatedNavigationLlMain = indexRelatedNavigationLlMain;
    this.indexRelatedNavigationTvBadge = indexRelatedNavigationTvBadge;
    this.indexRelatedNavigationTvTitle = indexRelatedNavigationTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemNavigationTemplate222Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemNavigationTemplate222Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the root rather than the parent.
    View root = inflater.inflate(R.layout.index_item_navigation_template_222, parent, false);
    // Manual attachment requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemNavigationTemplate222Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break reports the first missing view: a missing
    // badge with the bar present reports the badge's ID.
    missingId: {
      id = R.id.index_related_navigation_iv_bar;
      ImageView indexRelatedNavigationIvBar = ViewBindings.findChildViewById(rootView, id);
      if (indexRelatedNavigationIvBar == null) {
        break missingId;
      }

      // The root layout itself is the main container.
      LinearLayout indexRelatedNavigationLlMain = (LinearLayout) rootView;

      // findChildViewById's result is assigned as BGABadgeTextView, so a view with this ID of
      // another type throws ClassCastException.
      id = R.id.index_related_navigation_tv_badge;
      BGABadgeTextView indexRelatedNavigationTvBadge = ViewBindings.findChildViewById(rootView, id);
      if (indexRelatedNavigationTvBadge == null) {
        break missingId;
      }

      id = R.id.index_related_navigation_tv_title;
      TextView indexRelatedNavigationTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexRelatedNavigationTvTitle == null) {
        break missingId;
      }

      // Passing the root twice, as root and as the main container, makes both fields refer to one
      // LinearLayout.
      return new IndexItemNavigationTemplate222Binding((LinearLayout) rootView,
          indexRelatedNavigationIvBar, indexRelatedNavigationLlMain, indexRelatedNavigationTvBadge,
          indexRelatedNavigationTvTitle);
    }
    // Only the ID of the first failed lookup is reported; later views are not checked once one is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
