/*
 * Binds the item_main_goods_210_1 layout, a LinearLayout root with one image, to typed fields.
 * bind looks up img_goods by id and throws an exception naming it if it is absent. layout_2 is the
 * root view itself, so it and getRoot() hold the same object.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

@SuppressWarnings("unused")
public final class ItemMainGoods2101Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final LinearLayout layout_2;

  private ItemMainGoods2101Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgGoods,
      @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGoods2101Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGoods2101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater hands back this layout's root for bind; with
    // attachToParent true, the parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.item_main_goods_210_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGoods2101Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      // layout_2 needs no lookup because it is the root cast to LinearLayout, so img_goods is the
      // only id the missing-view message below can name.
      LinearLayout layout_2 = (LinearLayout) rootView;

      return new ItemMainGoods2101Binding((LinearLayout) rootView, imgGoods, layout_2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
