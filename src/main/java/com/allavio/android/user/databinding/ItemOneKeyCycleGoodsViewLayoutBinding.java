/*
 * Wraps an inflated item_one_key_cycle_goods_view_layout tree: a LinearLayout root plus fourteen
 * required descendants, among them the custom TagIconView, MyCheckImage and MyTextView types. Both
 * inflate methods lead into bind. bind looks up every child by id in a fixed order and fails on
 * the first one that is absent. Otherwise it hands all of them to the private constructor in one
 * call, and the final fields keep exactly the views found at bind time.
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

import com.allavio.android.app.base.widget.TagIconView;
import com.allavio.android.user.R;
import com.widget.library.button.MyCheckImage;
import com.widget.library.widget.MyTextView;

public final class ItemOneKeyCycleGoodsViewLayoutBinding implements ViewBinding {
  /**
   * This field is held privately and returned by getRoot, and it is the same view as bgLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child, because bind assigns the cast root here, so anything done
   * through bgLayout acts on the root itself.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView collocationGoodsNum;

  @NonNull
  public final ImageView cycleDeliveryButton;

  @NonNull
  public final LinearLayout cycleDeliveryLayout;

  @NonNull
  public final ImageView cycleDeliveryLogo;

  @NonNull
  public final TextView cycleDeliveryTip;

  @NonNull
  public final TagIconView iconsView;

  @NonNull
  public final ImageView imgCartChildPhoto;

  @NonNull
  public final MyCheckImage imgCheck;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final MyTextView originalPrice;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView txtCartChildPrice;

  @NonNull
  public final TextView txtCartChildPriceSymbol;

  @NonNull
  public final TextView txtCartChildSubject;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * looked-up child for null.
   */
  private ItemOneKeyCycleGoodsViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull TextView collocationGoodsNum,
      @NonNull ImageView cycleDeliveryButton, @NonNull LinearLayout cycleDeliveryLayout,
      @NonNull ImageView cycleDeliveryLogo, @NonNull TextView cycleDeliveryTip,
      @NonNull TagIconView iconsView, @NonNull ImageView imgCartChildPhoto,
      @NonNull MyCheckImage imgCheck, @NonNull ImageView leftImage,
      @NonNull MyTextView originalPrice, @NonNull TextView stockText,
      @NonNull TextView txtCartChildPrice, @NonNull TextView txtCartChildPriceSymbol,
      @NonNull TextView txtCartChildSubject) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.collocationGoodsNum = collocationGoodsNum;
    this.cycleDeliveryButton = cycleDeliveryButton;
    this.cycleDeliveryLayout = cycleDeliveryLayout;
    this.cycleDeliveryLogo = cycleDeliveryLogo;
    this.cycleDeliveryTip = cycleDeliveryTip;
    this.iconsView = iconsView;
    this.imgCartChildPhoto = imgCartChildPhoto;
    this.imgCheck = imgCheck;
    this.leftImage = leftImage;
    this.originalPrice = originalPrice;
    this.stockText = stockText;
    this.txtCartChildPrice = txtCartChildPrice;
    this.txtCartChildPriceSymbol = txtCartChildPriceSymbol;
    this.txtCartChildSubject = txtCartChildSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyCycleGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root's XML layout params get no container to be built
    // against; the three-argument form should be used when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyCycleGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attachment is done separately below, so bind
    // always gets the inflated root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_one_key_cycle_goods_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyCycleGoodsViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the code after the block can name it. A full success returns from inside the
    // block and never reaches that code.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when children are also missing.
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.collocationGoodsNum;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // Its generic result is cast to TextView, so a view of another type under this id throws
      // ClassCastException instead.
      TextView collocationGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (collocationGoodsNum == null) {
        break missingId;
      }

      id = R.id.cycleDeliveryButton;
      ImageView cycleDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (cycleDeliveryButton == null) {
        break missingId;
      }

      id = R.id.cycleDeliveryLayout;
      LinearLayout cycleDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (cycleDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.cycleDeliveryLogo;
      ImageView cycleDeliveryLogo = ViewBindings.findChildViewById(rootView, id);
      if (cycleDeliveryLogo == null) {
        break missingId;
      }

      id = R.id.cycleDeliveryTip;
      TextView cycleDeliveryTip = ViewBindings.findChildViewById(rootView, id);
      if (cycleDeliveryTip == null) {
        break missingId;
      }

      id = R.id.iconsView;
      TagIconView iconsView = ViewBindings.findChildViewById(rootView, id);
      if (iconsView == null) {
        break missingId;
      }

      id = R.id.img_cart_child_photo;
      ImageView imgCartChildPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCartChildPhoto == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      // The view under R.id.imgCheck must be a MyCheckImage, or the assignment's cast fails.
      MyCheckImage imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.original_price;
      // The id is R.id.original_price while the field is originalPrice, so the layout has to be
      // searched by the underscored name.
      MyTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.stockText;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.txt_cart_child_price;
      TextView txtCartChildPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCartChildPrice == null) {
        break missingId;
      }

      id = R.id.txt_cart_child_price_symbol;
      TextView txtCartChildPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtCartChildPriceSymbol == null) {
        break missingId;
      }

      id = R.id.txt_cart_child_subject;
      TextView txtCartChildSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtCartChildSubject == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups succeed. The root is cast again for the
      // constructor, giving the same object already stored as bgLayout.
      return new ItemOneKeyCycleGoodsViewLayoutBinding((LinearLayout) rootView, bgLayout,
          collocationGoodsNum, cycleDeliveryButton, cycleDeliveryLayout, cycleDeliveryLogo,
          cycleDeliveryTip, iconsView, imgCartChildPhoto, imgCheck, leftImage, originalPrice,
          stockText, txtCartChildPrice, txtCartChildPriceSymbol, txtCartChildSubject);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing stockText gives a
    // message ending in id/stockText.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, if both iconsView and
    // stockText are absent, the message names iconsView because it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
