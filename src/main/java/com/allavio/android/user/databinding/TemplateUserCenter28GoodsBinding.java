/*
 * Binds the template_user_center_28_goods layout, a LinearLayout root with four required children,
 * to final typed fields. Both inflate methods funnel into bind, which resolves every child by id
 * before calling the private constructor, so a binding is only returned once every child has been
 * found.
 */
package com.allavio.android.user.databinding;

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

import com.allavio.android.user.R;
import com.widget.library.widget.MyTextView;

public final class TemplateUserCenter28GoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTemplate28Item;

  @NonNull
  public final MyTextView originalText;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleView;

  private TemplateUserCenter28GoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTemplate28Item, @NonNull MyTextView originalText,
      @NonNull ImageView photo, @NonNull TextView priceText, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.llTemplate28Item = llTemplate28Item;
    this.originalText = originalText;
    this.photo = photo;
    this.priceText = priceText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateUserCenter28GoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null means no parent layout parameters are applied, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUserCenter28GoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching happens in the next step, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.template_user_center_28_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUserCenter28GoodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root doubles as this field, so llTemplate28Item and getRoot return the same view; it
      // is taken before any lookup and is never reported missing.
      LinearLayout llTemplate28Item = (LinearLayout) rootView;

      id = R.id.originalText;
      MyTextView originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new TemplateUserCenter28GoodsBinding((LinearLayout) rootView, llTemplate28Item,
          originalText, photo, priceText, titleView);
    }
    // If titleView alone is absent, the first three checks pass and id holds R.id.titleView, so
    // the exception names id/titleView; getResourceName turns the int into that readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
