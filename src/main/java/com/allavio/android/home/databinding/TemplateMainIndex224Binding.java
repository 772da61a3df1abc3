/*
 * Gives typed access to a ConstraintLayout tree holding a BannerIndicator, an AdaptiveImageView, a
 * ViewPager and an ImageView. The inflate overloads build the tree from the layout, optionally
 * attach it to a parent, and pass it to bind. bind looks up each child by id, treats the root
 * itself as llTemplate224main, and either returns the holder or throws naming the first id it
 * could not find.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.BannerIndicator;
import com.widget.library.widget.AdaptiveImageView;

public final class TemplateMainIndex224Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerIndicator indicator;

  /**
   * This is not a child. bind casts the root into this field, so it is the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llTemplate224main;

  @NonNull
  public final AdaptiveImageView template224Bg;

  /**
   * This is declared as an androidx ViewPager, so the view under this id in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final ViewPager template224Goods;

  @NonNull
  public final ImageView template224SubIcon;

  private TemplateMainIndex224Binding(@NonNull ConstraintLayout rootView,
      @NonNull BannerIndicator indicator, @NonNull ConstraintLayout llTemplate224main,
      @NonNull AdaptiveImageView template224Bg, @NonNull ViewPager template224Goods,
      @NonNull ImageView template224SubIcon) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llTemplate224main = llTemplate224main;
    this.template224Bg = template224Bg;
    this.template224Goods = template224Goods;
    this.template224SubIcon = template224SubIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex224Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex224Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the addView below, so it
    // happens once and only when attachToParent is true.
    View root = inflater.inflate(R.layout.template_main_index_224, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex224Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The indicator lookup runs before the root cast. So if indicator is missing, the missing-id
      // exception is thrown even when the root is not a ConstraintLayout.
      id = R.id.indicator;
      BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, once indicator has been found.
      ConstraintLayout llTemplate224main = (ConstraintLayout) rootView;

      id = R.id.template_224_bg;
      AdaptiveImageView template224Bg = ViewBindings.findChildViewById(rootView, id);
      if (template224Bg == null) {
        break missingId;
      }

      id = R.id.template_224_goods;
      ViewPager template224Goods = ViewBindings.findChildViewById(rootView, id);
      if (template224Goods == null) {
        break missingId;
      }

      id = R.id.template_224_sub_icon;
      ImageView template224SubIcon = ViewBindings.findChildViewById(rootView, id);
      if (template224SubIcon == null) {
        break missingId;
      }

      // The arguments are in the constructor's parameter order: rootView first, then indicator,
      // and the cast root second among the children.
      return new TemplateMainIndex224Binding((ConstraintLayout) rootView, indicator, llTemplate224main,
          template224Bg, template224Goods, template224SubIcon);
    }
    // id holds whichever of the four child ids failed first, in the order indicator, background,
    // goods, sub icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
