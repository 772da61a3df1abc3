/*
 * Wraps the item_main_index_227 layout, whose root is itself an IndexTemplate227RankView, so no
 * child lookups are needed. inflate builds the view and passes it to bind, and bind only casts the
 * root.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.IndexTemplate227RankView;

public final class ItemMainIndex227Binding implements ViewBinding {
  @NonNull
  private final IndexTemplate227RankView rootView;

  /**
   * Holds the same object as rootView, because the layout's root is the rank view.
   */
  @NonNull
  public final IndexTemplate227RankView indexWidgetRankGoodView;

  private ItemMainIndex227Binding(@NonNull IndexTemplate227RankView rootView,
      @NonNull IndexTemplate227RankView indexWidgetRankGoodView) {
    this.rootView = rootView;
    this.indexWidgetRankGoodView = indexWidgetRankGoodView;
  }

  @Override
  @NonNull
  public IndexTemplate227RankView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndex227Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndex227Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root and not parent. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_index_227, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ItemMainIndex227Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only type check, so any other root view throws ClassCastException.
    IndexTemplate227RankView indexWidgetRankGoodView = (IndexTemplate227RankView) rootView;

    return new ItemMainIndex227Binding((IndexTemplate227RankView) rootView,
        indexWidgetRankGoodView);
  }
}
