/*
 * Keeps typed references to the nine child views of the widget_activity_common_v460 layout, whose
 * root is a FrameLayout. Both inflate methods inflate the layout and pass its root to bind. bind
 * finds each child by id and hands them all to the private constructor, so an instance exists only
 * when every field is non-null. Code that already holds an inflated view can call bind directly.
 * The fields are final, so the binding keeps the same view objects for its whole life.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.allavio.android.home.R;
import com.allavio.android.home.widget.DislikePopup;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyTextView;

public final class WidgetActivityCommonV460Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to FrameLayout, so a root of any other type
   * fails with a ClassCastException and never reaches this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DislikePopup indexDislikePopup;

  @NonNull
  public final FrameLayout indexFlActivityCommonMain;

  @NonNull
  public final ImageView indexIvActivityCommonBackgroundImg;

  @NonNull
  public final LabelsView indexLvActivityCommonTags;

  @NonNull
  public final MyRecyclerView indexRvActivityCommonGoods;

  @NonNull
  public final TextView indexRvActivityCommonRedDescription;

  @NonNull
  public final TextView indexTvActivityCommonBarBelowImg;

  @NonNull
  public final TextView indexTvActivityCommonSubTitle;

  @NonNull
  public final MyTextView indexTvActivityCommonTitleList;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument;
   * arguments follow field order.
   */
  private WidgetActivityCommonV460Binding(@NonNull FrameLayout rootView,
      @NonNull DislikePopup indexDislikePopup, @NonNull FrameLayout indexFlActivityCommonMain,
      @NonNull ImageView indexIvActivityCommonBackgroundImg,
      @NonNull LabelsView indexLvActivityCommonTags,
      @NonNull MyRecyclerView indexRvActivityCommonGoods,
      @NonNull TextView indexRvActivityCommonRedDescription,
      @NonNull TextView indexTvActivityCommonBarBelowImg,
      @NonNull TextView indexTvActivityCommonSubTitle,
      @NonNull MyTextView indexTvActivityCommonTitleList) {
    this.rootView = rootView;
    this.indexDislikePopup = indexDislikePopup;
    this.indexFlActivityCommonMain = indexFlActivityCommonMain;
    this.indexIvActivityCommonBackgroundImg = indexIvActivityCommonBackgroundImg;
    this.indexLvActivityCommonTags = indexLvActivityCommonTags;
    this.indexRvActivityCommonGoods = indexRvActivityCommonGoods;
    this.indexRvActivityCommonRedDescription = indexRvActivityCommonRedDescription;
    this.indexTvActivityCommonBarBelowImg = indexTvActivityCommonBarBelowImg;
    this.indexTvActivityCommonSubTitle = indexTvActivityCommonSubTitle;
    this.indexTvActivityCommonTitleList = indexTvActivityCommonTitleList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root, so the layout's own
   * width and height attributes are dropped, and adding the root to a container later gives it
   * that container's default params.
   */
  @NonNull
  public static WidgetActivityCommonV460Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityCommonV460Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. Passing parent still lets the
    // inflater build fitting layout params, and doing the add by hand below keeps root as the
    // layout's FrameLayout, whereas an attaching inflate would return parent instead.
    View root = inflater.inflate(R.layout.widget_activity_common_v460, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so an inflate call never yields one with
    // null fields.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout with all nine ids somewhere below it. For example, if the goods
   * list id is absent, the first four lookups succeed, the fifth sets id to
   * R.id.index_rv_activity_common_goods and breaks out, and the exception names that resource.
   */
  @NonNull
  public static WidgetActivityCommonV460Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.index_dislike_popup;
      DislikePopup indexDislikePopup = ViewBindings.findChildViewById(rootView, id);
      if (indexDislikePopup == null) {
        break missingId;
      }

      id = R.id.index_fl_activity_common_main;
      FrameLayout indexFlActivityCommonMain = ViewBindings.findChildViewById(rootView, id);
      if (indexFlActivityCommonMain == null) {
        break missingId;
      }

      id = R.id.index_iv_activity_common_background_img;
      ImageView indexIvActivityCommonBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (indexIvActivityCommonBackgroundImg == null) {
        break missingId;
      }

      id = R.id.index_lv_activity_common_tags;
      LabelsView indexLvActivityCommonTags = ViewBindings.findChildViewById(rootView, id);
      if (indexLvActivityCommonTags == null) {
        break missingId;
      }

      id = R.id.index_rv_activity_common_goods;
      MyRecyclerView indexRvActivityCommonGoods = ViewBindings.findChildViewById(rootView, id);
      if (indexRvActivityCommonGoods == null) {
        break missingId;
      }

      id = R.id.index_rv_activity_common_red_description;
      TextView indexRvActivityCommonRedDescription = ViewBindings.findChildViewById(rootView, id);
      if (indexRvActivityCommonRedDescription == null) {
        break missingId;
      }

      id = R.id.index_tv_activity_common_bar_below_img;
      TextView indexTvActivityCommonBarBelowImg = ViewBindings.findChildViewById(rootView, id);
      if (indexTvActivityCommonBarBelowImg == null) {
        break missingId;
      }

      id = R.id.index_tv_activity_common_sub_title;
      TextView indexTvActivityCommonSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexTvActivityCommonSubTitle == null) {
        break missingId;
      }

      id = R.id.index_tv_activity_common_title_list;
      MyTextView indexTvActivityCommonTitleList = ViewBindings.findChildViewById(rootView, id);
      if (indexTvActivityCommonTitleList == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a missing child is reported ahead of
      // a wrong root type.
      return new WidgetActivityCommonV460Binding((FrameLayout) rootView, indexDislikePopup,
          indexFlActivityCommonMain, indexIvActivityCommonBackgroundImg, indexLvActivityCommonTags,
          indexRvActivityCommonGoods, indexRvActivityCommonRedDescription,
          indexTvActivityCommonBarBelowImg, indexTvActivityCommonSubTitle,
          indexTvActivityCommonTitleList);
    }
    // id still holds the lookup that returned null. getResourceName turns it into a
    // package:type/name string for the message, and throws Resources.NotFoundException itself if
    // the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
