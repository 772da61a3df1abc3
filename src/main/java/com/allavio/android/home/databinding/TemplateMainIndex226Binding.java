/*
 * Builds a typed holder for the template_main_index_226 layout. inflate creates the tree and hands
 * it to bind, or a caller passes bind an existing tree. bind first takes the root itself as
 * indexFlTemplate226Main and then finds the page number texts, their LinearLayout, the
 * AutoPlayViewPager and the head image by id, in that order. The binding is built only when every
 * lookup succeeds. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.AutoPlayViewPager;

public final class TemplateMainIndex226Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not found by id: it is the root cast to FrameLayout, so it is the same object as getRoot().
   */
  @NonNull
  public final FrameLayout indexFlTemplate226Main;

  @NonNull
  public final TextView indexPageNumberTvCurrentItem;

  @NonNull
  public final TextView indexPageNumberTvTotalItem;

  @NonNull
  public final LinearLayout indexTemplate226LlPageNumberMain;

  @NonNull
  public final AutoPlayViewPager template226GoodsQualityGrain;

  @NonNull
  public final ImageView template226GoodsQualityGrainHead;

  private TemplateMainIndex226Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout indexFlTemplate226Main,
      @NonNull TextView indexPageNumberTvCurrentItem, @NonNull TextView indexPageNumberTvTotalItem,
      @NonNull LinearLayout indexTemplate226LlPageNumberMain,
      @NonNull AutoPlayViewPager template226GoodsQualityGrain,
      @NonNull ImageView template226GoodsQualityGrainHead) {
    this.rootView = rootView;
    this.indexFlTemplate226Main = indexFlTemplate226Main;
    this.indexPageNumberTvCurrentItem = indexPageNumberTvCurrentItem;
    this.indexPageNumberTvTotalItem = indexPageNumberTvTotalItem;
    this.indexTemplate226LlPageNumberMain = indexTemplate226LlPageNumberMain;
    this.template226GoodsQualityGrain = template226GoodsQualityGrain;
    this.template226GoodsQualityGrainHead = template226GoodsQualityGrainHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex226Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex226Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater match layout params to that parent's
    // type, and the explicit addView does the attaching. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_main_index_226, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex226Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException, even when a child id is also missing.
      FrameLayout indexFlTemplate226Main = (FrameLayout) rootView;

      id = R.id.index_page_number_tv_current_item;
      // findChildViewById looks only below the root, so an id set on the root itself would not
      // count as found.
      TextView indexPageNumberTvCurrentItem = ViewBindings.findChildViewById(rootView, id);
      if (indexPageNumberTvCurrentItem == null) {
        break missingId;
      }

      id = R.id.index_page_number_tv_total_item;
      TextView indexPageNumberTvTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (indexPageNumberTvTotalItem == null) {
        break missingId;
      }

      id = R.id.index_template_226_ll_page_number_main;
      LinearLayout indexTemplate226LlPageNumberMain = ViewBindings.findChildViewById(rootView, id);
      if (indexTemplate226LlPageNumberMain == null) {
        break missingId;
      }

      id = R.id.template_226_goods_quality_grain;
      AutoPlayViewPager template226GoodsQualityGrain = ViewBindings.findChildViewById(rootView, id);
      if (template226GoodsQualityGrain == null) {
        break missingId;
      }

      id = R.id.template_226_goods_quality_grain_head;
      ImageView template226GoodsQualityGrainHead = ViewBindings.findChildViewById(rootView, id);
      if (template226GoodsQualityGrainHead == null) {
        break missingId;
      }

      return new TemplateMainIndex226Binding((FrameLayout) rootView, indexFlTemplate226Main,
          indexPageNumberTvCurrentItem, indexPageNumberTvTotalItem, indexTemplate226LlPageNumberMain,
          template226GoodsQualityGrain, template226GoodsQualityGrainHead);
    }
    // getResourceName expands the int id to its package:type/name form. For example, a missing
    // index_page_number_tv_total_item gives a message ending in
    // id/index_page_number_tv_total_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
