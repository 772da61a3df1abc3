/*
 * Binds fragment_type_brand_layout, whose root is a FrameLayout holding a TextView and a ListView.
 * inflate creates the tree unattached, adds it to parent on request, and hands it to bind. bind
 * finds both children by id before it builds the instance.
 */
package com.allavio.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.R;

/**
 * 所有分类-品牌
 *
 */
public final class FragmentTypeBrandLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout frameLayout;

  private FragmentTypeBrandLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView, @NonNull ListView listView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.textView = textView;
    this.listView = listView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeBrandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_type_brand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeBrandLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view. textView is
    // checked first, so when both are absent the message names textView.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // frameLayout is the root itself, cast rather than looked up, so the frameLayout field and
      // getRoot return the same object.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new FragmentTypeBrandLayoutBinding((FrameLayout) rootView, textView, listView,
          frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
