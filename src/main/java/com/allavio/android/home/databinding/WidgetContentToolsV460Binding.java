/*
 * Binds the seven child views of the widget_content_tools_v460 layout. It adds the layout's views
 * straight into a caller-supplied parent and uses that parent as its root. inflate requires the
 * parent, inflates into it, and calls bind on the parent. bind looks up each child id beneath the
 * parent and passes the results to the private constructor. Because bind throws on the first
 * missing id, an instance always holds seven non-null views, fixed for its life by final fields.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.allavio.android.home.R;
import com.allavio.android.home.widget.DislikePopup;
import com.widget.library.widget.MyTextView;

import java.util.Objects;

public final class WidgetContentToolsV460Binding implements ViewBinding {
  /**
   * Typed View because it is the parent passed to inflate, or whatever view bind received, stored
   * with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DislikePopup indexDislikePopup;

  @NonNull
  public final FrameLayout indexFlContentToolsMain;

  @NonNull
  public final ImageView indexIvContentToolsBackgroundImg;

  @NonNull
  public final ImageView indexIvContentToolsCenterImg;

  @NonNull
  public final LabelsView indexLvContentToolsManualSetTags;

  @NonNull
  public final TextView indexTvContentToolsBarBelowTitle;

  @NonNull
  public final MyTextView indexTvContentToolsTitleList;

  private WidgetContentToolsV460Binding(@NonNull View rootView,
      @NonNull DislikePopup indexDislikePopup, @NonNull FrameLayout indexFlContentToolsMain,
      @NonNull ImageView indexIvContentToolsBackgroundImg,
      @NonNull ImageView indexIvContentToolsCenterImg,
      @NonNull LabelsView indexLvContentToolsManualSetTags,
      @NonNull TextView indexTvContentToolsBarBelowTitle,
      @NonNull MyTextView indexTvContentToolsTitleList) {
    this.rootView = rootView;
    this.indexDislikePopup = indexDislikePopup;
    this.indexFlContentToolsMain = indexFlContentToolsMain;
    this.indexIvContentToolsBackgroundImg = indexIvContentToolsBackgroundImg;
    this.indexIvContentToolsCenterImg = indexIvContentToolsCenterImg;
    this.indexLvContentToolsManualSetTags = indexLvContentToolsManualSetTags;
    this.indexTvContentToolsBarBelowTitle = indexTvContentToolsBarBelowTitle;
    this.indexTvContentToolsTitleList = indexTvContentToolsTitleList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, because the layout's views must be added to a parent, which
   * then serves as the root.
   */
  @NonNull
  public static WidgetContentToolsV460Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to parent. Its
    // return value is not needed, since bind works on parent directly.
    inflater.inflate(R.layout.widget_content_tools_v460, parent);
    // The lookups search everything beneath parent, not only the views added just now.
    return bind(parent);
  }

  /**
   * rootView may be any view type, since it is stored without a cast, but it must contain all
   * seven ids below it. For example, if the center image id is missing, three lookups succeed, id
   * is left at R.id.index_iv_content_tools_center_img, and the exception names it.
   */
  @NonNull
  public static WidgetContentToolsV460Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.index_dislike_popup;
      DislikePopup indexDislikePopup = ViewBindings.findChildViewById(rootView, id);
      if (indexDislikePopup == null) {
        break missingId;
      }

      id = R.id.index_fl_content_tools_main;
      FrameLayout indexFlContentToolsMain = ViewBindings.findChildViewById(rootView, id);
      if (indexFlContentToolsMain == null) {
        break missingId;
      }

      id = R.id.index_iv_content_tools_background_img;
      ImageView indexIvContentToolsBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (indexIvContentToolsBackgroundImg == null) {
        break missingId;
      }

      id = R.id.index_iv_content_tools_center_img;
      ImageView indexIvContentToolsCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (indexIvContentToolsCenterImg == null) {
        break missingId;
      }

      id = R.id.index_lv_content_tools_manual_set_tags;
      LabelsView indexLvContentToolsManualSetTags = ViewBindings.findChildViewById(rootView, id);
      if (indexLvContentToolsManualSetTags == null) {
        break missingId;
      }

      id = R.id.index_tv_content_tools_bar_below_title;
      TextView indexTvContentToolsBarBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexTvContentToolsBarBelowTitle == null) {
        break missingId;
      }

      id = R.id.index_tv_content_tools_title_list;
      MyTextView indexTvContentToolsTitleList = ViewBindings.findChildViewById(rootView, id);
      if (indexTvContentToolsTitleList == null) {
        break missingId;
      }

      return new WidgetContentToolsV460Binding(rootView, indexDislikePopup, indexFlContentToolsMain,
          indexIvContentToolsBackgroundImg, indexIvContentToolsCenterImg,
          indexLvContentToolsManualSetTags, indexTvContentToolsBarBelowTitle,
          indexTvContentToolsTitleList);
    }
    // Reached only through a break; turns the failed id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
