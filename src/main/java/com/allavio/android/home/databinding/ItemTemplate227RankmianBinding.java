/*
 * Holds typed references to the views of the item_template_227_rankmian layout, whose root is a
 * FrameLayout, so callers can reach them without repeated lookups. Both inflate overloads build
 * that layout and pass its root to bind. bind finds each required child by ID and throws a
 * NullPointerException naming the first ID it cannot find. The layout field and getRoot both
 * return the root view itself.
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

import com.allavio.android.app.base.widget.auto.AutoPlayViewPager2;
import com.allavio.android.home.R;
import com.widget.library.roundlayout.RoundImageView;
import com.widget.library.widget.MyImageView;

public final class ItemTemplate227RankmianBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView indexTemplate227RankViewImage;

  @NonNull
  public final View itemTemplate227RankmianBg;

  @NonNull
  public final MyImageView itemTemplate227RankmianImage;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final FrameLayout itemTemplate227RankmianLayout;

  @NonNull
  public final View itemTemplate227RankmianLine;

  @NonNull
  public final AutoPlayViewPager2 itemTemplate227RankmianViewpager;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; every public
   * field is therefore non-null.
   */
  private ItemTemplate227RankmianBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView indexTemplate227RankViewImage, @NonNull View itemTemplate227RankmianBg,
      @NonNull MyImageView itemTemplate227RankmianImage,
      @NonNull FrameLayout itemTemplate227RankmianLayout, @NonNull View itemTemplate227RankmianLine,
      @NonNull AutoPlayViewPager2 itemTemplate227RankmianViewpager) {
    this.rootView = rootView;
    this.indexTemplate227RankViewImage = indexTemplate227RankViewImage;
    this.itemTemplate227RankmianBg = itemTemplate227RankmianBg;
    this.itemTemplate227RankmianImage = itemTemplate227RankmianImage;
    this.itemTemplate227RankmianLayout = itemTemplate227RankmianLayout;
    this.itemTemplate227RankmianLine = itemTemplate227RankmianLine;
    this.itemTemplate227RankmianViewpager = itemTemplate227RankmianViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplate227RankmianBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; use the three-argument
    // overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplate227RankmianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params while the add happens below; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.item_template_227_rankmian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplate227RankmianBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.index_template227_rank_view_image;
      // findChildViewById searches only below rootView, so an ID on the root itself would not
      // match; a null result leaves the labelled block with id still holding the missing ID.
      RoundImageView indexTemplate227RankViewImage = ViewBindings.findChildViewById(rootView, id);
      if (indexTemplate227RankViewImage == null) {
        break missingId;
      }

      id = R.id.item_template_227_rankmian_bg;
      View itemTemplate227RankmianBg = ViewBindings.findChildViewById(rootView, id);
      if (itemTemplate227RankmianBg == null) {
        break missingId;
      }

      id = R.id.item_template_227_rankmian_image;
      MyImageView itemTemplate227RankmianImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTemplate227RankmianImage == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a FrameLayout throws
      // ClassCastException here, before the line and viewpager lookups run.
      FrameLayout itemTemplate227RankmianLayout = (FrameLayout) rootView;

      id = R.id.item_template_227_rankmian_line;
      View itemTemplate227RankmianLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTemplate227RankmianLine == null) {
        break missingId;
      }

      id = R.id.item_template_227_rankmian_viewpager;
      AutoPlayViewPager2 itemTemplate227RankmianViewpager = ViewBindings.findChildViewById(rootView, id);
      if (itemTemplate227RankmianViewpager == null) {
        break missingId;
      }

      return new ItemTemplate227RankmianBinding((FrameLayout) rootView, indexTemplate227RankViewImage,
          itemTemplate227RankmianBg, itemTemplate227RankmianImage, itemTemplate227RankmianLayout,
          itemTemplate227RankmianLine, itemTemplate227RankmianViewpager);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, e.g. a missing line view gives a message ending in
    // id/item_template_227_rankmian_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
