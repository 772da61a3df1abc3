/*
 * Binds the item_my_cycle_pet_layout resource: a FrameLayout root with an editIcon image and
 * petInfo and title texts. Each inflate overload ends in bind, which looks the three children up
 * in the order editIcon, petInfo, title and either returns a binding holding all of them or throws
 * naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

public final class ItemMyCyclePetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView petInfo;

  @NonNull
  public final TextView title;

  private ItemMyCyclePetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView editIcon, @NonNull TextView petInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.petInfo = petInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCyclePetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCyclePetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent while returning
    // the root itself for bind.
    View root = inflater.inflate(R.layout.item_my_cycle_pet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCyclePetLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Any null lookup breaks out of this block; only a full set of three views reaches the return.
    missingId: {
      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.petInfo;
      TextView petInfo = ViewBindings.findChildViewById(rootView, id);
      if (petInfo == null) {
        break missingId;
      }

      // If editIcon and petInfo are present but title is not, id is R.id.title when the break
      // happens and the message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMyCyclePetLayoutBinding((FrameLayout) rootView, editIcon, petInfo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
