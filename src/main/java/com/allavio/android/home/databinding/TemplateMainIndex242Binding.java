/*
 * Binds template_main_index_242, a FrameLayout root holding a join image and a RecyclerView goods
 * list. flTemplateMain is the root itself, not a lookup, so only two ids can trigger the
 * missing-view error. inflate creates the tree unattached, adds it to parent if asked, and then
 * calls bind, which checks mIvJoinNow before mRvGoodsList.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class TemplateMainIndex242Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTemplateMain;

  @NonNull
  public final ImageView mIvJoinNow;

  @NonNull
  public final RecyclerView mRvGoodsList;

  /**
   * The constructor is private, so a binding exists only after both children have been found.
   */
  private TemplateMainIndex242Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTemplateMain, @NonNull ImageView mIvJoinNow,
      @NonNull RecyclerView mRvGoodsList) {
    this.rootView = rootView;
    this.flTemplateMain = flTemplateMain;
    this.mIvJoinNow = mIvJoinNow;
    this.mRvGoodsList = mRvGoodsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex242Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex242Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. A true attachToParent flag requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.template_main_index_242, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex242Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The cast is the first statement, so a root that is not a FrameLayout fails with
      // ClassCastException before either child is checked.
      FrameLayout flTemplateMain = (FrameLayout) rootView;

      id = R.id.mIvJoinNow;
      ImageView mIvJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (mIvJoinNow == null) {
        break missingId;
      }

      id = R.id.mRvGoodsList;
      // The list is typed as RecyclerView, so any RecyclerView subclass with this id passes the
      // cast.
      RecyclerView mRvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (mRvGoodsList == null) {
        break missingId;
      }

      return new TemplateMainIndex242Binding((FrameLayout) rootView, flTemplateMain, mIvJoinNow,
          mRvGoodsList);
    }
    // id still holds whichever of the two ids was being looked up at the break, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
