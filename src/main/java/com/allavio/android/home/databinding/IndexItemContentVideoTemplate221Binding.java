/*
 * Binds the index_item_content_video_template_221 layout, a FrameLayout root around a single
 * IndexContentVideoView. Either inflate overload inflates the layout and hands it to bind, which
 * can also bind a view created elsewhere. bind throws with the missing ID's resource name if the
 * video view is not under the root, so a binding it returns never holds a null view.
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
import com.allavio.android.home.widget.IndexContentVideoView;

/**
 * The class generated to do view binding of layout {@code index_item_content_video_template_221}
 * Usage: {@code IndexItemContentVideoTemplate221Binding.inflate(LayoutInflater)}
 */
public final class IndexItemContentVideoTemplate221Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndexContentVideoView indexRelatedWidgetContentVideoView;

  private IndexItemContentVideoTemplate221Binding(@NonNull FrameLayout rootView,
      @NonNull IndexContentVideoView indexRelatedWidgetContentVideoView) {
    this.rootView = rootView;
    this.indexRelatedWidgetContentVideoView = indexRelatedWidgetContentVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemContentVideoTemplate221Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemContentVideoTemplate221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.index_item_content_video_template_221, parent, false);
    // With attachToParent true the root is added to parent here, so parent must be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemContentVideoTemplate221Binding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break skips construction and id still names the video view.
    missingId: {
      id = R.id.index_related_widget_content_video_view;
      IndexContentVideoView indexRelatedWidgetContentVideoView =
          ViewBindings.findChildViewById(rootView, id);
      if (indexRelatedWidgetContentVideoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new IndexItemContentVideoTemplate221Binding((FrameLayout) rootView,
          indexRelatedWidgetContentVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
