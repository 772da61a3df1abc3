/*
 * Wraps the widget_content_video_v490 layout, whose root is a FrameLayout, and exposes eleven of
 * its child views as final fields. Both inflate overloads end in bind, which finds each child by
 * id in a fixed order and passes them to the private constructor. A missing id stops the search
 * and raises a NullPointerException naming it. So an instance exists only with every reference
 * set, and the references never change afterwards.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.utils.RoundImageView;
import com.allavio.android.home.R;
import com.allavio.android.home.widget.DislikePopup;
import com.widget.library.image.circular.CirCularImage;

public final class WidgetContentVideoV490Binding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind gets it by casting the passed view to FrameLayout,
   * so any other root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DislikePopup indexDislikePopup;

  /**
   * Separate from indexWidgetContentVideoBottomHeadPortrait below. The two come from different
   * ids, one a RelativeLayout and the other a CirCularImage, and both are required.
   */
  @NonNull
  public final RelativeLayout indexRlContentVideoBottomHeadPortrait;

  @NonNull
  public final RelativeLayout indexRlVideoMain;

  @NonNull
  public final RoundImageView indexWidgetContentVideoBackground;

  @NonNull
  public final RelativeLayout indexWidgetContentVideoBottom;

  @NonNull
  public final TextView indexWidgetContentVideoBottomContent;

  @NonNull
  public final CirCularImage indexWidgetContentVideoBottomHeadPortrait;

  @NonNull
  public final ImageView indexWidgetContentVideoCollect;

  @NonNull
  public final TextView indexWidgetContentVideoCollectNum;

  @NonNull
  public final ImageView indexWidgetContentVideoPlayBtn;

  @NonNull
  public final TextView indexWidgetContentVideoTitle;

  /**
   * Private. bind is the only caller and has null-checked each of the eleven views, which arrive
   * in field order.
   */
  private WidgetContentVideoV490Binding(@NonNull FrameLayout rootView,
      @NonNull DislikePopup indexDislikePopup,
      @NonNull RelativeLayout indexRlContentVideoBottomHeadPortrait,
      @NonNull RelativeLayout indexRlVideoMain,
      @NonNull RoundImageView indexWidgetContentVideoBackground,
      @NonNull RelativeLayout indexWidgetContentVideoBottom,
      @NonNull TextView indexWidgetContentVideoBottomContent,
      @NonNull CirCularImage indexWidgetContentVideoBottomHeadPortrait,
      @NonNull ImageView indexWidgetContentVideoCollect,
      @NonNull TextView indexWidgetContentVideoCollectNum,
      @NonNull ImageView indexWidgetContentVideoPlayBtn,
      @NonNull TextView indexWidgetContentVideoTitle) {
    this.rootView = rootView;
    this.indexDislikePopup = indexDislikePopup;
    this.indexRlContentVideoBottomHeadPortrait = indexRlContentVideoBottomHeadPortrait;
    this.indexRlVideoMain = indexRlVideoMain;
    this.indexWidgetContentVideoBackground = indexWidgetContentVideoBackground;
    this.indexWidgetContentVideoBottom = indexWidgetContentVideoBottom;
    this.indexWidgetContentVideoBottomContent = indexWidgetContentVideoBottomContent;
    this.indexWidgetContentVideoBottomHeadPortrait = indexWidgetContentVideoBottomHeadPortrait;
    this.indexWidgetContentVideoCollect = indexWidgetContentVideoCollect;
    this.indexWidgetContentVideoCollectNum = indexWidgetContentVideoCollectNum;
    this.indexWidgetContentVideoPlayBtn = indexWidgetContentVideoPlayBtn;
    this.indexWidgetContentVideoTitle = indexWidgetContentVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root comes back detached and with no layout
   * params from the inflater.
   */
  @NonNull
  public static WidgetContentVideoV490Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContentVideoV490Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that inflate returns the layout's own root rather than parent;
    // parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.widget_content_video_v490, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root attached just above stays in parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, which must be a FrameLayout with all eleven
   * ids below it. For example, if the collect count text is absent, eight lookups succeed, the
   * ninth leaves id at R.id.index_widget_content_video_collect_num, and that name ends the
   * exception message.
   */
  @NonNull
  public static WidgetContentVideoV490Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.index_dislike_popup;
      DislikePopup indexDislikePopup = ViewBindings.findChildViewById(rootView, id);
      if (indexDislikePopup == null) {
        break missingId;
      }

      id = R.id.index_rl_content_video_bottom_head_portrait;
      RelativeLayout indexRlContentVideoBottomHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (indexRlContentVideoBottomHeadPortrait == null) {
        break missingId;
      }

      id = R.id.index_rl_video_main;
      RelativeLayout indexRlVideoMain = ViewBindings.findChildViewById(rootView, id);
      if (indexRlVideoMain == null) {
        break missingId;
      }

      id = R.id.index_widget_content_video_background;
      RoundImageView indexWidgetContentVideoBackground = ViewBindings.findChildViewById(rootView, id);
      if (indexWidgetContentVideoBackground == null) {
        break missingId;
      }

      id = R.id.index_widget_content_video_bottom;
      RelativeLayout indexWidgetContentVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (indexWidgetContentVideoBottom == null) {
        break missingId;
      }

      id = R.id.index_widget_content_video_bottom_content;
      TextView indexWidgetContentVideoBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (indexWidgetContentVideoBottomContent == null) {
        break missingId;
      }

      id = R.id.index_widget_content_video_bottom_head_portrait;
      CirCularImage indexWidgetContentVideoBottomHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (indexWidgetContentVideoBottomHeadPortrait == null) {
        break missingId;
      }

      id = R.id.index_widget_content_video_collect;
      ImageView indexWidgetContentVideoCollect = ViewBindings.findChildViewById(rootView, id);
      if (indexWidgetContentVideoCollect == null) {
        break missingId;
      }

      id = R.id.index_widget_content_video_collect_num;
      TextView indexWidgetContentVideoCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (indexWidgetContentVideoCollectNum == null) {
        break missingId;
      }

      id = R.id.index_widget_content_video_play_btn;
      ImageView indexWidgetContentVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (indexWidgetContentVideoPlayBtn == null) {
        break missingId;
      }

      id = R.id.index_widget_content_video_title;
      TextView indexWidgetContentVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexWidgetContentVideoTitle == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups broke out; the cast to FrameLayout is the
      // last check.
      return new WidgetContentVideoV490Binding((FrameLayout) rootView, indexDislikePopup,
          indexRlContentVideoBottomHeadPortrait, indexRlVideoMain, indexWidgetContentVideoBackground,
          indexWidgetContentVideoBottom, indexWidgetContentVideoBottomContent,
          indexWidgetContentVideoBottomHeadPortrait, indexWidgetContentVideoCollect,
          indexWidgetContentVideoCollectNum, indexWidgetContentVideoPlayBtn,
          indexWidgetContentVideoTitle);
    }
    // id is the failed lookup. getResourceName gives its package:type/name form, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
