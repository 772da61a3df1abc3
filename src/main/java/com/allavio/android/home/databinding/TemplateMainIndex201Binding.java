/*
 * Binds the template_main_index_201 layout, whose RelativeLayout root holds a rounded layout, a
 * HomeBanner, two images, a LinearLayout indicator, a horizontal menu, a message LinearLayout, a
 * ScalableViewFlipper and a horizontal list view. inflate builds the layout and passes the root to
 * bind, which resolves nine children by ID in a fixed order. A NullPointerException names the
 * first child that is missing. llTemplate201Main is the root itself, so it and getRoot return the
 * same view.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.home.R;
import com.allavio.android.home.widget.HomeBanner;
import com.allavio.android.home.widget.HorizontalMenuList201;
import com.allavio.android.home.widget.ScalableViewFlipper;
import com.widget.library.roundlayout.RoundLinearLayout;

public final class TemplateMainIndex201Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout bannerLayout;

  @NonNull
  public final HomeBanner bannerTemplate201;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView bottomBgImage;

  @NonNull
  public final LinearLayout homeCircleIndicator;

  /**
   * Same object as rootView; bind assigns it from the cast root, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout llTemplate201Main;

  @NonNull
  public final HorizontalMenuList201 menuList;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ScalableViewFlipper viewflipper;

  @NonNull
  public final MainHorizontalListView zpListView;

  /**
   * Private, so instances come only from bind after all nine lookups succeed; no public field is
   * ever null.
   */
  private TemplateMainIndex201Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout bannerLayout, @NonNull HomeBanner bannerTemplate201,
      @NonNull ImageView bgImage, @NonNull ImageView bottomBgImage,
      @NonNull LinearLayout homeCircleIndicator, @NonNull RelativeLayout llTemplate201Main,
      @NonNull HorizontalMenuList201 menuList, @NonNull LinearLayout messageLayout,
      @NonNull ScalableViewFlipper viewflipper, @NonNull MainHorizontalListView zpListView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerTemplate201 = bannerTemplate201;
    this.bgImage = bgImage;
    this.bottomBgImage = bottomBgImage;
    this.homeCircleIndicator = homeCircleIndicator;
    this.llTemplate201Main = llTemplate201Main;
    this.menuList = menuList;
    this.messageLayout = messageLayout;
    this.viewflipper = viewflipper;
    this.zpListView = zpListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex201Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can supply layout params; the add below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_main_index_201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex201Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerLayout;
      // Lookups run in the order written, so when several views are missing only the earliest,
      // here bannerLayout, is reported.
      RoundLinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_template201;
      HomeBanner bannerTemplate201 = ViewBindings.findChildViewById(rootView, id);
      if (bannerTemplate201 == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bottomBgImage;
      ImageView bottomBgImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgImage == null) {
        break missingId;
      }

      id = R.id.homeCircleIndicator;
      LinearLayout homeCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeCircleIndicator == null) {
        break missingId;
      }

      // The cast sits between lookups: a ViewGroup root that is not a RelativeLayout passes the
      // first five lookups, then throws ClassCastException before menu_list is checked.
      RelativeLayout llTemplate201Main = (RelativeLayout) rootView;

      id = R.id.menu_list;
      HorizontalMenuList201 menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.viewflipper;
      ScalableViewFlipper viewflipper = ViewBindings.findChildViewById(rootView, id);
      if (viewflipper == null) {
        break missingId;
      }

      id = R.id.zpListView;
      // Last required view; once it is found, all nine children and the root are non-null for the
      // constructor.
      MainHorizontalListView zpListView = ViewBindings.findChildViewById(rootView, id);
      if (zpListView == null) {
        break missingId;
      }

      return new TemplateMainIndex201Binding((RelativeLayout) rootView, bannerLayout,
          bannerTemplate201, bgImage, bottomBgImage, homeCircleIndicator, llTemplate201Main,
          menuList, messageLayout, viewflipper, zpListView);
    }
    // id still holds the failing lookup; e.g. a layout without viewflipper gives a message ending
    // in id/viewflipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
