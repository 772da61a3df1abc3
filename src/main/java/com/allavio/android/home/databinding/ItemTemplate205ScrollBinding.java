/*
 * Binds the item_template_205_scroll layout, a RoundLinearLayout root with a frame, two images, a
 * LabelsView, a price view and four text views, into typed final fields. inflate creates the tree
 * and passes its root to bind, which looks up the nine children by id one after another. bind
 * builds the binding only when every lookup succeeds. Otherwise it throws with the resource name
 * of the first missing child. The fields are set once in the private constructor, so one binding
 * stays tied to one inflated tree.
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
import com.widget.library.roundlayout.RoundLinearLayout;
import com.widget.library.widget.EpetPriceView;

/**
 * {@link RoundLinearLayout} template-205模板，横向子View的ViewBinding绑定View封装类
 */
public final class ItemTemplate205ScrollBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FrameLayout flTemplate205Main;

  @NonNull
  public final ImageView imageTemplate205Item;

  @NonNull
  public final ImageView imageTemplate205Superscript;

  @NonNull
  public final LabelsView lvTemplate205ItemDescriptionGroup;

  @NonNull
  public final TextView tvTemplate205ItemName;

  @NonNull
  public final TextView tvTemplate205ItemNormalPrice;

  /**
   * The lookup casts the found view to EpetPriceView, so a view of another type under this id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final EpetPriceView tvTemplate205ItemSalePrice;

  @NonNull
  public final TextView tvTemplate205ItemSalePriceDescription;

  @NonNull
  public final TextView tvTemplate205ItemSubject;

  private ItemTemplate205ScrollBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FrameLayout flTemplate205Main, @NonNull ImageView imageTemplate205Item,
      @NonNull ImageView imageTemplate205Superscript,
      @NonNull LabelsView lvTemplate205ItemDescriptionGroup,
      @NonNull TextView tvTemplate205ItemName, @NonNull TextView tvTemplate205ItemNormalPrice,
      @NonNull EpetPriceView tvTemplate205ItemSalePrice,
      @NonNull TextView tvTemplate205ItemSalePriceDescription,
      @NonNull TextView tvTemplate205ItemSubject) {
    this.rootView = rootView;
    this.flTemplate205Main = flTemplate205Main;
    this.imageTemplate205Item = imageTemplate205Item;
    this.imageTemplate205Superscript = imageTemplate205Superscript;
    this.lvTemplate205ItemDescriptionGroup = lvTemplate205ItemDescriptionGroup;
    this.tvTemplate205ItemName = tvTemplate205ItemName;
    this.tvTemplate205ItemNormalPrice = tvTemplate205ItemNormalPrice;
    this.tvTemplate205ItemSalePrice = tvTemplate205ItemSalePrice;
    this.tvTemplate205ItemSalePriceDescription = tvTemplate205ItemSalePriceDescription;
    this.tvTemplate205ItemSubject = tvTemplate205ItemSubject;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplate205ScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplate205ScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the layout root itself while still taking parent's layout
    // params. The manual addView keeps that root as bind's input.
    View root = inflater.inflate(R.layout.item_template_205_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ItemTemplate205ScrollBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The nine lookups run in field order, and each sets id first so a break leaves id on the
    // failing child. For example, if the frame and item image are found but the superscript is
    // absent, the message names the superscript's id resource.
    missingId: {
      id = R.id.fl_template_205_main;
      FrameLayout flTemplate205Main = ViewBindings.findChildViewById(rootView, id);
      if (flTemplate205Main == null) {
        break missingId;
      }

      id = R.id.image_template_205_item;
      ImageView imageTemplate205Item = ViewBindings.findChildViewById(rootView, id);
      if (imageTemplate205Item == null) {
        break missingId;
      }

      id = R.id.image_template_205_superscript;
      ImageView imageTemplate205Superscript = ViewBindings.findChildViewById(rootView, id);
      if (imageTemplate205Superscript == null) {
        break missingId;
      }

      id = R.id.lv_template_205_item_description_group;
      // Matched by id alone, so a view with this id but another type throws ClassCastException at
      // this assignment rather than the missing-view error.
      LabelsView lvTemplate205ItemDescriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (lvTemplate205ItemDescriptionGroup == null) {
        break missingId;
      }

      id = R.id.tv_template_205_item_name;
      TextView tvTemplate205ItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate205ItemName == null) {
        break missingId;
      }

      id = R.id.tv_template_205_item_normal_price;
      TextView tvTemplate205ItemNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate205ItemNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_template_205_item_sale_price;
      EpetPriceView tvTemplate205ItemSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate205ItemSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_template_205_item_sale_price_description;
      TextView tvTemplate205ItemSalePriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate205ItemSalePriceDescription == null) {
        break missingId;
      }

      id = R.id.tv_template_205_item_subject;
      TextView tvTemplate205ItemSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate205ItemSubject == null) {
        break missingId;
      }

      // The RoundLinearLayout cast waits until all nine children are found, so a wrong root type
      // shows up only for an otherwise complete layout.
      return new ItemTemplate205ScrollBinding((RoundLinearLayout) rootView, flTemplate205Main,
          imageTemplate205Item, imageTemplate205Superscript, lvTemplate205ItemDescriptionGroup,
          tvTemplate205ItemName, tvTemplate205ItemNormalPrice, tvTemplate205ItemSalePrice,
          tvTemplate205ItemSalePriceDescription, tvTemplate205ItemSubject);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
