/*
 * Binds fragment_type_classify_layout, a FrameLayout root holding a MyRecyclerView and a
 * RecyclerView. inflate builds the tree without attaching it, adds it to parent if asked, and
 * passes the root to bind. bind resolves both lists by id before it constructs the instance, so no
 * public field is null.
 */
package com.allavio.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.R;
import com.widget.library.recyclerview.MyRecyclerView;

public final class FragmentTypeClassifyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyRecyclerView myRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  private FragmentTypeClassifyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MyRecyclerView myRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.myRecyclerView = myRecyclerView;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeClassifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent has to be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_type_classify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeClassifyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // myRecyclerView is checked first, so it is the one reported when both are absent.
    missingId: {
      id = R.id.myRecyclerView;
      MyRecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so frameLayout and getRoot refer to the same
      // FrameLayout, and a root of another type throws ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new FragmentTypeClassifyLayoutBinding((FrameLayout) rootView, myRecyclerView,
          recyclerView, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
