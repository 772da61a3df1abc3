/*
 * Gives direct access to the nine child views of the widget_content_article_v460 layout under a
 * FrameLayout root. Inflation and binding are split. The inflate overloads only produce the root
 * view and optionally attach it, then delegate to bind, which looks up every child by id and
 * builds the instance through the private constructor. Since bind throws on the first id it cannot
 * find, an existing instance always has all nine references set, and they stay fixed because the
 * fields are final.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.allavio.android.home.R;
import com.allavio.android.home.widget.DislikePopup;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

public final class WidgetContentArticleV460Binding implements ViewBinding {
  /**
   * Set from bind's cast of the passed view, so a non-FrameLayout root stops at a
   * ClassCastException; getRoot hands back this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DislikePopup indexDislikePopup;

  @NonNull
  public final ImageView indexIvContentArticleAvatarImg;

  @NonNull
  public final MyImageView indexIvContentArticleTopImg;

  @NonNull
  public final LinearLayout indexLlContentArticleMain;

  @NonNull
  public final LabelsView indexLvContentArticleManualSetTags;

  @NonNull
  public final MyTextView indexTvContentArticleBarBelowTitle;

  @NonNull
  public final MyTextView indexTvContentArticleIntroduction;

  @NonNull
  public final MyTextView indexTvContentArticleName;

  @NonNull
  public final MyTextView indexTvContentArticleTitle;

  /**
   * Reachable only through bind, which has already null-checked each view passed in.
   */
  private WidgetContentArticleV460Binding(@NonNull FrameLayout rootView,
      @NonNull DislikePopup indexDislikePopup, @NonNull ImageView indexIvContentArticleAvatarImg,
      @NonNull MyImageView indexIvContentArticleTopImg, @NonNull LinearLayout indexLlContentArticleMain,
      @NonNull LabelsView indexLvContentArticleManualSetTags,
      @NonNull MyTextView indexTvContentArticleBarBelowTitle,
      @NonNull MyTextView indexTvContentArticleIntroduction,
      @NonNull MyTextView indexTvContentArticleName, @NonNull MyTextView indexTvContentArticleTitle) {
    this.rootView = rootView;
    this.indexDislikePopup = indexDislikePopup;
    this.indexIvContentArticleAvatarImg = indexIvContentArticleAvatarImg;
    this.indexIvContentArticleTopImg = indexIvContentArticleTopImg;
    this.indexLlContentArticleMain = indexLlContentArticleMain;
    this.indexLvContentArticleManualSetTags = indexLvContentArticleManualSetTags;
    this.indexTvContentArticleBarBelowTitle = indexTvContentArticleBarBelowTitle;
    this.indexTvContentArticleIntroduction = indexTvContentArticleIntroduction;
    this.indexTvContentArticleName = indexTvContentArticleName;
    this.indexTvContentArticleTitle = indexTvContentArticleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false, so the returned root
   * belongs to no container and gets no layout params from the inflater.
   */
  @NonNull
  public static WidgetContentArticleV460Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContentArticleV460Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent while still returning the layout root itself; an attaching inflate would return
    // parent instead.
    View root = inflater.inflate(R.layout.widget_content_article_v460, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView runs on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id makes bind throw after the root has already been added to parent, if
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; it must be a FrameLayout holding all nine
   * ids below it. For example, if only the title view is absent, the first eight lookups succeed,
   * the ninth leaves id at R.id.index_tv_content_article_title, and the exception message names
   * it.
   */
  @NonNull
  public static WidgetContentArticleV460Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.index_dislike_popup;
      DislikePopup indexDislikePopup = ViewBindings.findChildViewById(rootView, id);
      if (indexDislikePopup == null) {
        break missingId;
      }

      id = R.id.index_iv_content_article_avatar_img;
      ImageView indexIvContentArticleAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (indexIvContentArticleAvatarImg == null) {
        break missingId;
      }

      id = R.id.index_iv_content_article_top_img;
      MyImageView indexIvContentArticleTopImg = ViewBindings.findChildViewById(rootView, id);
      if (indexIvContentArticleTopImg == null) {
        break missingId;
      }

      id = R.id.index_ll_content_article_main;
      LinearLayout indexLlContentArticleMain = ViewBindings.findChildViewById(rootView, id);
      if (indexLlContentArticleMain == null) {
        break missingId;
      }

      id = R.id.index_lv_content_article_manual_set_tags;
      LabelsView indexLvContentArticleManualSetTags = ViewBindings.findChildViewById(rootView, id);
      if (indexLvContentArticleManualSetTags == null) {
        break missingId;
      }

      id = R.id.index_tv_content_article_bar_below_title;
      MyTextView indexTvContentArticleBarBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexTvContentArticleBarBelowTitle == null) {
        break missingId;
      }

      id = R.id.index_tv_content_article_introduction;
      MyTextView indexTvContentArticleIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (indexTvContentArticleIntroduction == null) {
        break missingId;
      }

      id = R.id.index_tv_content_article_name;
      MyTextView indexTvContentArticleName = ViewBindings.findChildViewById(rootView, id);
      if (indexTvContentArticleName == null) {
        break missingId;
      }

      id = R.id.index_tv_content_article_title;
      MyTextView indexTvContentArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexTvContentArticleTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument here is non-null; the root cast
      // is the last check.
      return new WidgetContentArticleV460Binding((FrameLayout) rootView, indexDislikePopup,
          indexIvContentArticleAvatarImg, indexIvContentArticleTopImg, indexLlContentArticleMain,
          indexLvContentArticleManualSetTags, indexTvContentArticleBarBelowTitle,
          indexTvContentArticleIntroduction, indexTvContentArticleName, indexTvContentArticleTitle);
    }
    // Runs only after a break. getResourceName turns the failed id into its full resource name,
    // and throws Resources.NotFoundException itself if the id is unknown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
