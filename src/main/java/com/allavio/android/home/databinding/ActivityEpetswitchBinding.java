/*
 * Binds the activity_epetswitch layout to typed fields. inflate builds the view tree, and bind
 * then resolves each required child by id, returning a binding only when every lookup succeeds.
 * The root LinearLayout itself is returned both by getRoot and as bgLayout. Any missing child
 * stops the lookups at that point and raises a NullPointerException naming its resource.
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

import com.allavio.android.app.base.view.ZLVerticalListView;
import com.allavio.android.home.R;

public final class ActivityEpetswitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPetView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout managePetView;

  @NonNull
  public final ZLVerticalListView recyclerView;

  @NonNull
  public final ImageView sjIcon;

  private ActivityEpetswitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPetView, @NonNull LinearLayout bgLayout,
      @NonNull LinearLayout layout_2, @NonNull LinearLayout managePetView,
      @NonNull ZLVerticalListView recyclerView, @NonNull ImageView sjIcon) {
    this.rootView = rootView;
    this.addPetView = addPetView;
    this.bgLayout = bgLayout;
    this.layout_2 = layout_2;
    this.managePetView = managePetView;
    this.recyclerView = recyclerView;
    this.sjIcon = sjIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpetswitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes yield no layout params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpetswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the call returns the layout root rather than parent; attaching
    // happens through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_epetswitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpetswitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    missingId: {
      id = R.id.addPetView;
      LinearLayout addPetView = ViewBindings.findChildViewById(rootView, id);
      if (addPetView == null) {
        break missingId;
      }

      // bgLayout needs no lookup because it is the root view, which must be a LinearLayout or this
      // cast throws ClassCastException.
      LinearLayout bgLayout = (LinearLayout) rootView;

      // The field layout_2 is filled from the id named layout, not from an id matching the field
      // name.
      id = R.id.layout;
      LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.managePetView;
      LinearLayout managePetView = ViewBindings.findChildViewById(rootView, id);
      if (managePetView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ZLVerticalListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sjIcon;
      ImageView sjIcon = ViewBindings.findChildViewById(rootView, id);
      if (sjIcon == null) {
        break missingId;
      }

      return new ActivityEpetswitchBinding((LinearLayout) rootView, addPetView, bgLayout, layout_2,
          managePetView, recyclerView, sjIcon);
    }
    // id still holds the last id tried, which is the first one not found, so the message names
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
