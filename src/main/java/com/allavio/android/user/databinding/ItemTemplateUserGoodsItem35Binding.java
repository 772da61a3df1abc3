/*
 * Binds the views of the item_template_user_goods_item_35 layout, whose root is a
 * LinearLayoutCompat, to typed fields. inflate creates the tree and passes its root to bind; bind
 * looks up imageView, priceView and sub_title beneath the root and constructs the binding only
 * when all three exist. The field framelayout refers to the root object itself.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.EpetImageView;
import com.allavio.android.user.R;

public final class ItemTemplateUserGoodsItem35Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayoutCompat framelayout;

  @NonNull
  public final EpetImageView imageView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView subTitle;

  private ItemTemplateUserGoodsItem35Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat framelayout, @NonNull EpetImageView imageView,
      @NonNull TextView priceView, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.imageView = imageView;
    this.priceView = priceView;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateUserGoodsItem35Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateUserGoodsItem35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater; a non-null parent only provides layout
    // params here, and attaching happens afterward.
    View root = inflater.inflate(R.layout.item_template_user_goods_item_35, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateUserGoodsItem35Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null lookup the block is left with id set to that lookup's id; otherwise the
    // return inside ends the method.
    missingId: {
      // Casting before the lookups means a root that is not a LinearLayoutCompat throws
      // ClassCastException even if every child exists.
      LinearLayoutCompat framelayout = (LinearLayoutCompat) rootView;

      id = R.id.imageView;
      EpetImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ItemTemplateUserGoodsItem35Binding((LinearLayoutCompat) rootView, framelayout,
          imageView, priceView, subTitle);
    }
    // Builds the error text from the resource name of the id that failed, for example one ending
    // in id/priceView if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
