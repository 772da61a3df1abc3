/*
 * Binds the item_main_index_226 layout, whose root view is an IndexGoodQualityGrain, exposing it
 * through both getRoot and the indexWidgetGoodsQualityGrain field. inflate loads the layout,
 * attaches it only when asked, and delegates to bind, which casts the root instead of looking up a
 * child.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.IndexGoodQualityGrain;

public final class ItemMainIndex226Binding implements ViewBinding {
  @NonNull
  private final IndexGoodQualityGrain rootView;

  @NonNull
  public final IndexGoodQualityGrain indexWidgetGoodsQualityGrain;

  private ItemMainIndex226Binding(@NonNull IndexGoodQualityGrain rootView,
      @NonNull IndexGoodQualityGrain indexWidgetGoodsQualityGrain) {
    this.rootView = rootView;
    this.indexWidgetGoodsQualityGrain = indexWidgetGoodsQualityGrain;
  }

  @Override
  @NonNull
  public IndexGoodQualityGrain getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndex226Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndex226Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to addView below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_main_index_226, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndex226Binding bind(@NonNull View rootView) {
    // A null root fails fast, before the cast, with a NullPointerException whose message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    IndexGoodQualityGrain indexWidgetGoodsQualityGrain = (IndexGoodQualityGrain) rootView;

    return new ItemMainIndex226Binding((IndexGoodQualityGrain) rootView,
        indexWidgetGoodsQualityGrain);
  }
}
