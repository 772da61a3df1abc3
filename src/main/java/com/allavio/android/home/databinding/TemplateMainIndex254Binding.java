/*
 * Builds the binding for the template_main_index_254 layout, whose LinearLayout root contains two
 * horizontal lists, a background view, two left tip texts, two more icons and three titles.
 * inflate creates the view tree from the resource and passes its root to bind, the single place
 * where children are resolved; a tree inflated by other code can be passed to bind directly. bind
 * searches the ten child ids in a fixed order and stops at the first that is absent, throwing with
 * its resource name. Otherwise it hands all views to the private constructor, so every public
 * field of an instance is non-null.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.home.R;
import com.widget.library.roundlayout.RoundLinearLayout;

public final class TemplateMainIndex254Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two list fields share one view type and differ only by id, bargainListView and
   * berserkListView, so swapping those ids in the layout would swap which list each field points
   * to without any error.
   */
  @NonNull
  public final MainHorizontalListView bargainListView;

  @NonNull
  public final MainHorizontalListView berserkListView;

  @NonNull
  public final RoundLinearLayout bgView;

  @NonNull
  public final TextView leftTipText;

  @NonNull
  public final TextView leftTipText2;

  /**
   * Another reference to rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout mLlRoot;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView moreIcon2;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView titleView2;

  @NonNull
  public final TextView titleView3;

  private TemplateMainIndex254Binding(@NonNull LinearLayout rootView,
      @NonNull MainHorizontalListView bargainListView,
      @NonNull MainHorizontalListView berserkListView, @NonNull RoundLinearLayout bgView,
      @NonNull TextView leftTipText, @NonNull TextView leftTipText2, @NonNull LinearLayout mLlRoot,
      @NonNull ImageView moreIcon, @NonNull ImageView moreIcon2, @NonNull TextView titleView,
      @NonNull TextView titleView2, @NonNull TextView titleView3) {
    this.rootView = rootView;
    this.bargainListView = bargainListView;
    this.berserkListView = berserkListView;
    this.bgView = bgView;
    this.leftTipText = leftTipText;
    this.leftTipText2 = leftTipText2;
    this.mLlRoot = mLlRoot;
    this.moreIcon = moreIcon;
    this.moreIcon2 = moreIcon2;
    this.titleView = titleView;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex254Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex254Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true: with attach true the inflater would
    // return parent, and bind would receive parent instead of the new root.
    View root = inflater.inflate(R.layout.template_main_index_254, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex254Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run before construction; a layout missing only more_icon_2 passes the first six,
    // skips none for mLlRoot, and stops on the seventh with id equal to R.id.more_icon_2.
    missingId: {
      id = R.id.bargainListView;
      MainHorizontalListView bargainListView = ViewBindings.findChildViewById(rootView, id);
      if (bargainListView == null) {
        break missingId;
      }

      id = R.id.berserkListView;
      MainHorizontalListView berserkListView = ViewBindings.findChildViewById(rootView, id);
      if (berserkListView == null) {
        break missingId;
      }

      id = R.id.bgView;
      RoundLinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.leftTipText;
      TextView leftTipText = ViewBindings.findChildViewById(rootView, id);
      if (leftTipText == null) {
        break missingId;
      }

      id = R.id.leftTipText2;
      TextView leftTipText2 = ViewBindings.findChildViewById(rootView, id);
      if (leftTipText2 == null) {
        break missingId;
      }

      LinearLayout mLlRoot = (LinearLayout) rootView;

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.more_icon_2;
      ImageView moreIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon2 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titleView2;
      TextView titleView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      id = R.id.titleView3;
      TextView titleView3 = ViewBindings.findChildViewById(rootView, id);
      if (titleView3 == null) {
        break missingId;
      }

      return new TemplateMainIndex254Binding((LinearLayout) rootView, bargainListView,
          berserkListView, bgView, leftTipText, leftTipText2, mLlRoot, moreIcon, moreIcon2,
          titleView, titleView2, titleView3);
    }
    // Resolves the failing id through the root's Resources, giving a name such as
    // package:id/titleView3 instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
