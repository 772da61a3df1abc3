/*
 * Builds a typed holder for the template_main_index_225 layout. inflate creates the view tree from
 * that layout and hands it to bind, or a caller can pass bind a tree that is already inflated.
 * bind resolves each required child by its R.id in a fixed order and calls the private constructor
 * only after every lookup succeeds. The root must be a FrameLayout and is stored twice, as
 * rootView behind getRoot and as llTemplate225Main. A missing child ends bind with a
 * NullPointerException that names that id.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.pet.PetView;
import com.allavio.android.home.R;
import com.allavio.android.home.widget.HomeMyPetTime225View;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.widget.EpetPriceView;

public final class TemplateMainIndex225Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is set only in the constructor and never reassigned, so one binding
   * always wraps the same tree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomPriceText;

  @NonNull
  public final PetView homePetMainPetView;

  @NonNull
  public final CirCularImage joinImgs1;

  @NonNull
  public final CirCularImage joinImgs2;

  @NonNull
  public final CirCularImage joinImgs3;

  @NonNull
  public final CirCularImage joinImgs4;

  @NonNull
  public final TextView joinUser;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout llTemplate225Main;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final LinearLayout lookButton;

  @NonNull
  public final ImageView medalImg;

  @NonNull
  public final CirCularImage petImg;

  @NonNull
  public final TextView petName;

  @NonNull
  public final TextView saveMonet;

  @NonNull
  public final EpetPriceView saveMoney;

  @NonNull
  public final TextView spVal;

  @NonNull
  public final TextView suffixLabel;

  @NonNull
  public final ImageView timeIconView;

  @NonNull
  public final HomeMyPetTime225View timeView;

  private TemplateMainIndex225Binding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomPriceText, @NonNull PetView homePetMainPetView,
      @NonNull CirCularImage joinImgs1, @NonNull CirCularImage joinImgs2,
      @NonNull CirCularImage joinImgs3, @NonNull CirCularImage joinImgs4,
      @NonNull TextView joinUser, @NonNull FrameLayout llTemplate225Main,
      @NonNull ImageView logoImg, @NonNull LinearLayout lookButton, @NonNull ImageView medalImg,
      @NonNull CirCularImage petImg, @NonNull TextView petName, @NonNull TextView saveMonet,
      @NonNull EpetPriceView saveMoney, @NonNull TextView spVal, @NonNull TextView suffixLabel,
      @NonNull ImageView timeIconView, @NonNull HomeMyPetTime225View timeView) {
    this.rootView = rootView;
    this.bottomPriceText = bottomPriceText;
    this.homePetMainPetView = homePetMainPetView;
    this.joinImgs1 = joinImgs1;
    this.joinImgs2 = joinImgs2;
    this.joinImgs3 = joinImgs3;
    this.joinImgs4 = joinImgs4;
    this.joinUser = joinUser;
    this.llTemplate225Main = llTemplate225Main;
    this.logoImg = logoImg;
    this.lookButton = lookButton;
    this.medalImg = medalImg;
    this.petImg = petImg;
    this.petName = petName;
    this.saveMonet = saveMonet;
    this.saveMoney = saveMoney;
    this.spVal = spVal;
    this.suffixLabel = suffixLabel;
    this.timeIconView = timeIconView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from a container are not applied to the new root,
   * and the caller must add the root to a container itself.
   */
  @NonNull
  public static TemplateMainIndex225Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex225Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // match that parent's type, while attaching is left to the explicit addView below. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.template_main_index_225, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex225Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.bottomPriceText;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when the id is absent.
      TextView bottomPriceText = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceText == null) {
        break missingId;
      }

      id = R.id.home_pet_main_pet_view;
      PetView homePetMainPetView = ViewBindings.findChildViewById(rootView, id);
      if (homePetMainPetView == null) {
        break missingId;
      }

      id = R.id.join_imgs1;
      CirCularImage joinImgs1 = ViewBindings.findChildViewById(rootView, id);
      if (joinImgs1 == null) {
        break missingId;
      }

      id = R.id.join_imgs2;
      CirCularImage joinImgs2 = ViewBindings.findChildViewById(rootView, id);
      if (joinImgs2 == null) {
        break missingId;
      }

      id = R.id.join_imgs3;
      CirCularImage joinImgs3 = ViewBindings.findChildViewById(rootView, id);
      if (joinImgs3 == null) {
        break missingId;
      }

      id = R.id.join_imgs4;
      CirCularImage joinImgs4 = ViewBindings.findChildViewById(rootView, id);
      if (joinImgs4 == null) {
        break missingId;
      }

      id = R.id.join_user;
      TextView joinUser = ViewBindings.findChildViewById(rootView, id);
      if (joinUser == null) {
        break missingId;
      }

      // The cast sits between lookups, so the order decides which error appears. If the root is
      // not a FrameLayout and bottomPriceText is missing, the caller gets the NullPointerException
      // for bottomPriceText. If the first seven children are present, this line throws
      // ClassCastException instead.
      FrameLayout llTemplate225Main = (FrameLayout) rootView;

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.lookButton;
      LinearLayout lookButton = ViewBindings.findChildViewById(rootView, id);
      if (lookButton == null) {
        break missingId;
      }

      id = R.id.medal_img;
      ImageView medalImg = ViewBindings.findChildViewById(rootView, id);
      if (medalImg == null) {
        break missingId;
      }

      id = R.id.pet_img;
      CirCularImage petImg = ViewBindings.findChildViewById(rootView, id);
      if (petImg == null) {
        break missingId;
      }

      id = R.id.pet_name;
      TextView petName = ViewBindings.findChildViewById(rootView, id);
      if (petName == null) {
        break missingId;
      }

      id = R.id.save_monet;
      TextView saveMonet = ViewBindings.findChildViewById(rootView, id);
      if (saveMonet == null) {
        break missingId;
      }

      id = R.id.save_money;
      EpetPriceView saveMoney = ViewBindings.findChildViewById(rootView, id);
      if (saveMoney == null) {
        break missingId;
      }

      id = R.id.sp_val;
      TextView spVal = ViewBindings.findChildViewById(rootView, id);
      if (spVal == null) {
        break missingId;
      }

      id = R.id.suffix_label;
      TextView suffixLabel = ViewBindings.findChildViewById(rootView, id);
      if (suffixLabel == null) {
        break missingId;
      }

      id = R.id.timeIconView;
      ImageView timeIconView = ViewBindings.findChildViewById(rootView, id);
      if (timeIconView == null) {
        break missingId;
      }

      id = R.id.timeView;
      HomeMyPetTime225View timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new TemplateMainIndex225Binding((FrameLayout) rootView, bottomPriceText,
          homePetMainPetView, joinImgs1, joinImgs2, joinImgs3, joinImgs4, joinUser,
          llTemplate225Main, logoImg, lookButton, medalImg, petImg, petName, saveMonet, saveMoney,
          spVal, suffixLabel, timeIconView, timeView);
    }
    // getResourceName turns the int id into its full package:type/name form. For example, a
    // missing pet_name gives a message ending in id/pet_name. An id these resources do not know
    // would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
