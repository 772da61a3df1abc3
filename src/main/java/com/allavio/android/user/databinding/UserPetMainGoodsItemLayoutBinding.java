/*
 * Binds the user_pet_main_goods_item_layout tree: a ConstraintLayout root plus nine children found
 * by id and held in public final fields. Both inflate overloads produce the root view and end in
 * bind, which looks up every child in a fixed order inside a labeled block. When all lookups
 * succeed the private constructor stores the views; the first lookup that returns null exits the
 * block and turns its id into an exception message. Callers therefore get either a binding with
 * every field non-null or no binding at all.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.EpetImageView;
import com.allavio.android.user.R;

public final class UserPetMainGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userPetMainGoodsItemDelete;

  @NonNull
  public final EpetImageView userPetMainGoodsItemPhoto;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View userPetMainGoodsItemPhotoAlpha;

  @NonNull
  public final View userPetMainGoodsItemPhotoBack;

  @NonNull
  public final FrameLayout userPetMainGoodsItemPhotoRoot;

  @NonNull
  public final EpetImageView userPetMainGoodsItemSubPhoto;

  @NonNull
  public final EpetImageView userPetMainGoodsItemTypeIcon;

  @NonNull
  public final TextView userPetMainGoodsItemTypeName;

  @NonNull
  public final ImageView userPetMainGoodsItemWarn;

  private UserPetMainGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userPetMainGoodsItemDelete,
      @NonNull EpetImageView userPetMainGoodsItemPhoto,
      @NonNull View userPetMainGoodsItemPhotoAlpha, @NonNull View userPetMainGoodsItemPhotoBack,
      @NonNull FrameLayout userPetMainGoodsItemPhotoRoot,
      @NonNull EpetImageView userPetMainGoodsItemSubPhoto,
      @NonNull EpetImageView userPetMainGoodsItemTypeIcon,
      @NonNull TextView userPetMainGoodsItemTypeName, @NonNull ImageView userPetMainGoodsItemWarn) {
    this.rootView = rootView;
    this.userPetMainGoodsItemDelete = userPetMainGoodsItemDelete;
    this.userPetMainGoodsItemPhoto = userPetMainGoodsItemPhoto;
    this.userPetMainGoodsItemPhotoAlpha = userPetMainGoodsItemPhotoAlpha;
    this.userPetMainGoodsItemPhotoBack = userPetMainGoodsItemPhotoBack;
    this.userPetMainGoodsItemPhotoRoot = userPetMainGoodsItemPhotoRoot;
    this.userPetMainGoodsItemSubPhoto = userPetMainGoodsItemSubPhoto;
    this.userPetMainGoodsItemTypeIcon = userPetMainGoodsItemTypeIcon;
    this.userPetMainGoodsItemTypeName = userPetMainGoodsItemTypeName;
    this.userPetMainGoodsItemWarn = userPetMainGoodsItemWarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPetMainGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML have nothing to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPetMainGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so it can build the root's layout params; if
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_pet_main_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPetMainGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    // Breaking out of this labeled block skips the return, so the code after it runs only when a
    // lookup failed.
    missingId: {
      id = R.id.user_pet_main_goods_item_delete;
      // findChildViewById searches the descendants of rootView; a view found under this id but of
      // another class fails the assignment with ClassCastException.
      ImageView userPetMainGoodsItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainGoodsItemDelete == null) {
        break missingId;
      }

      id = R.id.user_pet_main_goods_item_photo;
      EpetImageView userPetMainGoodsItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainGoodsItemPhoto == null) {
        break missingId;
      }

      id = R.id.user_pet_main_goods_item_photo_alpha;
      View userPetMainGoodsItemPhotoAlpha = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainGoodsItemPhotoAlpha == null) {
        break missingId;
      }

      id = R.id.user_pet_main_goods_item_photo_back;
      View userPetMainGoodsItemPhotoBack = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainGoodsItemPhotoBack == null) {
        break missingId;
      }

      id = R.id.user_pet_main_goods_item_photo_root;
      FrameLayout userPetMainGoodsItemPhotoRoot = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainGoodsItemPhotoRoot == null) {
        break missingId;
      }

      id = R.id.user_pet_main_goods_item_sub_photo;
      EpetImageView userPetMainGoodsItemSubPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainGoodsItemSubPhoto == null) {
        break missingId;
      }

      id = R.id.user_pet_main_goods_item_type_icon;
      EpetImageView userPetMainGoodsItemTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainGoodsItemTypeIcon == null) {
        break missingId;
      }

      id = R.id.user_pet_main_goods_item_type_name;
      TextView userPetMainGoodsItemTypeName = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainGoodsItemTypeName == null) {
        break missingId;
      }

      id = R.id.user_pet_main_goods_item_warn;
      ImageView userPetMainGoodsItemWarn = ViewBindings.findChildViewById(rootView, id);
      if (userPetMainGoodsItemWarn == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root class throws ClassCastException
      // here, after every child lookup has already passed.
      return new UserPetMainGoodsItemLayoutBinding((ConstraintLayout) rootView,
          userPetMainGoodsItemDelete, userPetMainGoodsItemPhoto, userPetMainGoodsItemPhotoAlpha,
          userPetMainGoodsItemPhotoBack, userPetMainGoodsItemPhotoRoot,
          userPetMainGoodsItemSubPhoto, userPetMainGoodsItemTypeIcon, userPetMainGoodsItemTypeName,
          userPetMainGoodsItemWarn);
    }
    // Worked case: if delete and photo are found but photo_alpha is not, id still holds
    // R.id.user_pet_main_goods_item_photo_alpha, and getResourceName turns it into the full name
    // ending in id/user_pet_main_goods_item_photo_alpha.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of a null result, so a layout
    // edit that drops or renames one of these ids fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
