/*
 * Binds the index_item_content_article_template_221 layout: a FrameLayout root holding a single
 * IndexContentArticleView. Callers inflate through either inflate overload, which ends in bind, or
 * call bind on a view they already have. bind looks the article view up by ID and throws when it
 * is absent, so a binding it returns always holds a non-null view.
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
import com.allavio.android.home.widget.IndexContentArticleView;

/**
 * The class generated to do view binding of layout {@code index_item_content_article_template_221}
 * Usage: {@code IndexItemContentArticleTemplate221Binding.inflate(LayoutInflater)}
 */
public final class IndexItemContentArticleTemplate221Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndexContentArticleView indexRelatedWidgetContentArticleView;

  private IndexItemContentArticleTemplate221Binding(@NonNull FrameLayout rootView,
      @NonNull IndexContentArticleView indexRelatedWidgetContentArticleView) {
    this.rootView = rootView;
    this.indexRelatedWidgetContentArticleView = indexRelatedWidgetContentArticleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemContentArticleTemplate221Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemContentArticleTemplate221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the inflated root rather than the parent,
    // while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.index_item_content_article_template_221, parent, false);
    // Attaching is a separate addView call, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemContentArticleTemplate221Binding bind(@NonNull View rootView) {
    int id;
    // The break leaves id set to the article view's ID, which the message below resolves to a
    // resource name.
    missingId: {
      id = R.id.index_related_widget_content_article_view;
      IndexContentArticleView indexRelatedWidgetContentArticleView =
          ViewBindings.findChildViewById(rootView, id);
      if (indexRelatedWidgetContentArticleView == null) {
        break missingId;
      }

      // Only reached when the child was found; a root of a type other than FrameLayout fails the
      // cast.
      return new IndexItemContentArticleTemplate221Binding((FrameLayout) rootView,
          indexRelatedWidgetContentArticleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
