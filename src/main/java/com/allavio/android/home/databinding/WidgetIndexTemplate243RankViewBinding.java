/*
 * Binds the widget_index_template243_rank_view layout, whose LinearLayout root holds three
 * GoodImage views, three TopImage views, a title and a subtitle. It reuses the
 * index_template227_rank_view id names and the field names of the template 227 binding, but has no
 * subimage and uses a LinearLayout root. inflate hands the root to bind, which resolves each child
 * in a fixed order and throws naming the first missing id.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

public final class WidgetIndexTemplate243RankViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView indexTemplate227RankViewGoodImage1;

  @NonNull
  public final MyImageView indexTemplate227RankViewGoodImage2;

  @NonNull
  public final MyImageView indexTemplate227RankViewGoodImage3;

  /**
   * Refers to the same LinearLayout as rootView; both come from the single root passed to bind.
   */
  @NonNull
  public final LinearLayout indexTemplate227RankViewLayout;

  @NonNull
  public final MyTextView indexTemplate227RankViewSubtitle;

  @NonNull
  public final MyTextView indexTemplate227RankViewTitle;

  @NonNull
  public final MyImageView indexTemplate227RankViewTopImage1;

  @NonNull
  public final MyImageView indexTemplate227RankViewTopImage2;

  @NonNull
  public final MyImageView indexTemplate227RankViewTopImage3;

  /**
   * Private so bind is the only way in; the argument order must line up with the call at the end
   * of bind.
   */
  private WidgetIndexTemplate243RankViewBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView indexTemplate227RankViewGoodImage1,
      @NonNull MyImageView indexTemplate227RankViewGoodImage2,
      @NonNull MyImageView indexTemplate227RankViewGoodImage3,
      @NonNull LinearLayout indexTemplate227RankViewLayout,
      @NonNull MyTextView indexTemplate227RankViewSubtitle,
      @NonNull MyTextView indexTemplate227RankViewTitle,
      @NonNull MyImageView indexTemplate227RankViewTopImage1,
      @NonNull MyImageView indexTemplate227RankViewTopImage2,
      @NonNull MyImageView indexTemplate227RankViewTopImage3) {
    this.rootView = rootView;
    this.indexTemplate227RankViewGoodImage1 = indexTemplate227RankViewGoodImage1;
    this.indexTemplate227RankViewGoodImage2 = indexTemplate227RankViewGoodImage2;
    this.indexTemplate227RankViewGoodImage3 = indexTemplate227RankViewGoodImage3;
    this.indexTemplate227RankViewLayout = indexTemplate227RankViewLayout;
    this.indexTemplate227RankViewSubtitle = indexTemplate227RankViewSubtitle;
    this.indexTemplate227RankViewTitle = indexTemplate227RankViewTitle;
    this.indexTemplate227RankViewTopImage1 = indexTemplate227RankViewTopImage1;
    this.indexTemplate227RankViewTopImage2 = indexTemplate227RankViewTopImage2;
    this.indexTemplate227RankViewTopImage3 = indexTemplate227RankViewTopImage3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIndexTemplate243RankViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIndexTemplate243RankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, which bind
    // requires. Parent is still used for layout params, and it must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_index_template243_rank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIndexTemplate243RankViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path after the labeled block can
    // report it. For example, if the title is missing, the three good images and the subtitle were
    // found, and the exception names index_template227_rank_view_title.
    int id;
    missingId: {
      id = R.id.index_template227_rank_view_good_image1;
      // The lookup covers descendants of rootView only and casts to MyImageView. A view with this
      // id but another class throws ClassCastException rather than taking the missing-id path.
      MyImageView indexTemplate227RankViewGoodImage1 = ViewBindings.findChildViewById(rootView, id);
      if (indexTemplate227RankViewGoodImage1 == null) {
        break missingId;
      }

      id = R.id.index_template227_rank_view_good_image2;
      MyImageView indexTemplate227RankViewGoodImage2 = ViewBindings.findChildViewById(rootView, id);
      if (indexTemplate227RankViewGoodImage2 == null) {
        break missingId;
      }

      id = R.id.index_template227_rank_view_good_image3;
      MyImageView indexTemplate227RankViewGoodImage3 = ViewBindings.findChildViewById(rootView, id);
      if (indexTemplate227RankViewGoodImage3 == null) {
        break missingId;
      }

      // Taken from rootView itself because the child lookup skips the root, so no null check is
      // needed. The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout indexTemplate227RankViewLayout = (LinearLayout) rootView;

      id = R.id.index_template227_rank_view_subtitle;
      MyTextView indexTemplate227RankViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (indexTemplate227RankViewSubtitle == null) {
        break missingId;
      }

      id = R.id.index_template227_rank_view_title;
      MyTextView indexTemplate227RankViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexTemplate227RankViewTitle == null) {
        break missingId;
      }

      id = R.id.index_template227_rank_view_top_image1;
      MyImageView indexTemplate227RankViewTopImage1 = ViewBindings.findChildViewById(rootView, id);
      if (indexTemplate227RankViewTopImage1 == null) {
        break missingId;
      }

      id = R.id.index_template227_rank_view_top_image2;
      MyImageView indexTemplate227RankViewTopImage2 = ViewBindings.findChildViewById(rootView, id);
      if (indexTemplate227RankViewTopImage2 == null) {
        break missingId;
      }

      id = R.id.index_template227_rank_view_top_image3;
      MyImageView indexTemplate227RankViewTopImage3 = ViewBindings.findChildViewById(rootView, id);
      if (indexTemplate227RankViewTopImage3 == null) {
        break missingId;
      }

      // Reached only after all eight child lookups returned non-null values.
      return new WidgetIndexTemplate243RankViewBinding((LinearLayout) rootView,
          indexTemplate227RankViewGoodImage1, indexTemplate227RankViewGoodImage2,
          indexTemplate227RankViewGoodImage3, indexTemplate227RankViewLayout,
          indexTemplate227RankViewSubtitle, indexTemplate227RankViewTitle,
          indexTemplate227RankViewTopImage1, indexTemplate227RankViewTopImage2,
          indexTemplate227RankViewTopImage3);
    }
    // Only the break paths arrive here; the resource name tells the maintainer which id the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
