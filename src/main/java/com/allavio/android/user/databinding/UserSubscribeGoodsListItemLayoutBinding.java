/*
 * Binds the row layout of the subscribed goods list. Its LinearLayout root holds a count text, a
 * photo, a price view, an inner LinearLayout and a subject text. inflate loads
 * R.layout.user_subscribe_goods_list_item_layout and passes it to bind. bind looks each of the
 * five children up by id and builds the binding, or throws naming the first missing id. The inner
 * LinearLayout field is a separate view from rootView.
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
import com.widget.library.AssStyleTextView;

/**
 * 类的功能描述-->订购的商品列表布局ViewBinding
 */
public final class UserSubscribeGoodsListItemLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userSubscribeGoodsListItemCount;

  @NonNull
  public final ImageView userSubscribeGoodsListItemPhoto;

  @NonNull
  public final AssStyleTextView userSubscribeGoodsListItemPrice;

  @NonNull
  public final LinearLayout userSubscribeGoodsListItemRoot;

  @NonNull
  public final TextView userSubscribeGoodsListItemSubject;

  private UserSubscribeGoodsListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userSubscribeGoodsListItemCount,
      @NonNull ImageView userSubscribeGoodsListItemPhoto,
      @NonNull AssStyleTextView userSubscribeGoodsListItemPrice,
      @NonNull LinearLayout userSubscribeGoodsListItemRoot,
      @NonNull TextView userSubscribeGoodsListItemSubject) {
    this.rootView = rootView;
    this.userSubscribeGoodsListItemCount = userSubscribeGoodsListItemCount;
    this.userSubscribeGoodsListItemPhoto = userSubscribeGoodsListItemPhoto;
    this.userSubscribeGoodsListItemPrice = userSubscribeGoodsListItemPrice;
    this.userSubscribeGoodsListItemRoot = userSubscribeGoodsListItemRoot;
    this.userSubscribeGoodsListItemSubject = userSubscribeGoodsListItemSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscribeGoodsListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the row gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscribeGoodsListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false here and calling addView below means attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.user_subscribe_goods_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscribeGoodsListItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup; when a lookup returns null the break leaves it naming that
      // view for the message after the block.
      id = R.id.user_subscribe_goods_list_item_count;
      TextView userSubscribeGoodsListItemCount = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeGoodsListItemCount == null) {
        break missingId;
      }

      id = R.id.user_subscribe_goods_list_item_photo;
      ImageView userSubscribeGoodsListItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeGoodsListItemPhoto == null) {
        break missingId;
      }

      id = R.id.user_subscribe_goods_list_item_price;
      // The price lookup expects an AssStyleTextView, so the layout must declare that type for
      // this id.
      AssStyleTextView userSubscribeGoodsListItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeGoodsListItemPrice == null) {
        break missingId;
      }

      id = R.id.user_subscribe_goods_list_item_root;
      LinearLayout userSubscribeGoodsListItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeGoodsListItemRoot == null) {
        break missingId;
      }

      id = R.id.user_subscribe_goods_list_item_subject;
      TextView userSubscribeGoodsListItemSubject = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeGoodsListItemSubject == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new UserSubscribeGoodsListItemLayoutBinding((LinearLayout) rootView,
          userSubscribeGoodsListItemCount, userSubscribeGoodsListItemPhoto,
          userSubscribeGoodsListItemPrice, userSubscribeGoodsListItemRoot,
          userSubscribeGoodsListItemSubject);
    }
    // The failing int id is resolved to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
