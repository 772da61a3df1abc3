/*
 * Gives typed, non-null handles to the eleven views of the activity_time_photo_put layout, plus
 * its LinearLayout root. The constructor is private, so an instance comes only from inflate or
 * bind. inflate builds the view tree and hands its root to bind, which looks up each view by id
 * and either builds the binding or throws. Every view field is final and set once, so a binding
 * stays tied to the one tree it was built from.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.base.view.ZLGridRecyclerView;
import com.allavio.android.user.R;

public final class ActivityTimePhotoPutBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts the passed view to LinearLayout,
   * so a root of any other type throws ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final RelativeLayout petLayout;

  @NonNull
  public final MainHorizontalListView petList;

  @NonNull
  public final ZLGridRecyclerView photoList;

  @NonNull
  public final TextView productPut;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTimePhotoPutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull TextView dateText, @NonNull EditText editText,
      @NonNull ImageView headerBack, @NonNull RelativeLayout petLayout,
      @NonNull MainHorizontalListView petList, @NonNull ZLGridRecyclerView photoList,
      @NonNull TextView productPut, @NonNull ImageView rightIcon, @NonNull TextView textView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.editText = editText;
    this.headerBack = headerBack;
    this.petLayout = petLayout;
    this.petList = petList;
    this.photoList = photoList;
    this.productPut = productPut;
    this.rightIcon = rightIcon;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimePhotoPutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is created detached and no container supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimePhotoPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build the root's
    // layout params; the addView below does the attaching, and bind runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.activity_time_photo_put, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimePhotoPutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing the message names the first:
    // with dateLayout present and dateText absent, id holds the dateText id at the break and the
    // later checks never run.
    missingId: {
      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.headerBack;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.petLayout;
      RelativeLayout petLayout = ViewBindings.findChildViewById(rootView, id);
      if (petLayout == null) {
        break missingId;
      }

      id = R.id.petList;
      MainHorizontalListView petList = ViewBindings.findChildViewById(rootView, id);
      if (petList == null) {
        break missingId;
      }

      id = R.id.photoList;
      ZLGridRecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.productPut;
      TextView productPut = ViewBindings.findChildViewById(rootView, id);
      if (productPut == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTimePhotoPutBinding((LinearLayout) rootView, dateLayout, dateText,
          editText, headerBack, petLayout, petList, photoList, productPut, rightIcon, textView,
          toolbar);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
