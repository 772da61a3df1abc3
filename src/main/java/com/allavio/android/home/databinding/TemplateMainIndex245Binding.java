/*
 * Binds the template_main_index_245 layout to typed fields. Its ConstraintLayout root holds
 * background, avatar, edit and side images, three ImageTextView notices, a Space, age and birthday
 * text, and a styled notice text. inflate builds the tree and passes it to bind, which checks all
 * eleven children in declaration order and throws a NullPointerException naming the first one
 * missing. A binding is returned only with every field non-null, and llTemplateMain is the root
 * itself.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.ImageTextView;
import com.widget.library.StyleTextView;

public final class TemplateMainIndex245Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llTemplateMain;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvEditBirthday;

  @NonNull
  public final ImageView mIvPetAvatar;

  @NonNull
  public final ImageView mIvRightImg;

  @NonNull
  public final ImageTextView mNotice1;

  @NonNull
  public final ImageTextView mNotice2;

  @NonNull
  public final ImageTextView mNotice3;

  /**
   * The Space must also exist in the layout; it is looked up and checked like every other child.
   */
  @NonNull
  public final Space mSpace;

  @NonNull
  public final TextView mTvAge;

  @NonNull
  public final TextView mTvBirthday;

  @NonNull
  public final StyleTextView mTvNotice;

  private TemplateMainIndex245Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llTemplateMain, @NonNull ImageView mIvBg,
      @NonNull ImageView mIvEditBirthday, @NonNull ImageView mIvPetAvatar,
      @NonNull ImageView mIvRightImg, @NonNull ImageTextView mNotice1,
      @NonNull ImageTextView mNotice2, @NonNull ImageTextView mNotice3, @NonNull Space mSpace,
      @NonNull TextView mTvAge, @NonNull TextView mTvBirthday, @NonNull StyleTextView mTvNotice) {
    this.rootView = rootView;
    this.llTemplateMain = llTemplateMain;
    this.mIvBg = mIvBg;
    this.mIvEditBirthday = mIvEditBirthday;
    this.mIvPetAvatar = mIvPetAvatar;
    this.mIvRightImg = mIvRightImg;
    this.mNotice1 = mNotice1;
    this.mNotice2 = mNotice2;
    this.mNotice3 = mNotice3;
    this.mSpace = mSpace;
    this.mTvAge = mTvAge;
    this.mTvBirthday = mTvBirthday;
    this.mTvNotice = mTvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex245Binding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortcut for no parent: the root is built detached and without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex245Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is decided only by the branch below.
    View root = inflater.inflate(R.layout.template_main_index_245, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex245Binding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the child that was not found.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout llTemplateMain = (ConstraintLayout) rootView;

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvEditBirthday;
      ImageView mIvEditBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mIvEditBirthday == null) {
        break missingId;
      }

      id = R.id.mIvPetAvatar;
      ImageView mIvPetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvPetAvatar == null) {
        break missingId;
      }

      id = R.id.mIvRightImg;
      ImageView mIvRightImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvRightImg == null) {
        break missingId;
      }

      // Each notice must be an ImageTextView; a different view type under these ids fails at the
      // assignment with a ClassCastException.
      id = R.id.mNotice1;
      ImageTextView mNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (mNotice1 == null) {
        break missingId;
      }

      id = R.id.mNotice2;
      ImageTextView mNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (mNotice2 == null) {
        break missingId;
      }

      id = R.id.mNotice3;
      ImageTextView mNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (mNotice3 == null) {
        break missingId;
      }

      id = R.id.mSpace;
      Space mSpace = ViewBindings.findChildViewById(rootView, id);
      if (mSpace == null) {
        break missingId;
      }

      id = R.id.mTvAge;
      TextView mTvAge = ViewBindings.findChildViewById(rootView, id);
      if (mTvAge == null) {
        break missingId;
      }

      id = R.id.mTvBirthday;
      TextView mTvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mTvBirthday == null) {
        break missingId;
      }

      id = R.id.mTvNotice;
      StyleTextView mTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (mTvNotice == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded.
      return new TemplateMainIndex245Binding((ConstraintLayout) rootView, llTemplateMain, mIvBg,
          mIvEditBirthday, mIvPetAvatar, mIvRightImg, mNotice1, mNotice2, mNotice3, mSpace, mTvAge,
          mTvBirthday, mTvNotice);
    }
    // Example: if only mNotice2 is absent, the first five checks pass, the break leaves id at
    // R.id.mNotice2, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
