/*
 * Binds the template_main_index_258 layout, giving typed access to two ConstraintLayout groups,
 * two images, a RecyclerView and eight TextViews, plus the root FrameLayout. The inflate overloads
 * create the tree and call bind. bind looks up thirteen children by id in a fixed order and passes
 * them with the root to the private constructor. Any missing child aborts bind with an exception
 * naming that id, so an instance never has a null field. Calling bind directly reuses a tree that
 * was inflated some other way.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class TemplateMainIndex258Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same FrameLayout in mFlRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mCl1;

  @NonNull
  public final ConstraintLayout mCl2;

  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final ImageView mIv1;

  @NonNull
  public final ImageView mIv2;

  @NonNull
  public final RecyclerView mRvSign;

  @NonNull
  public final TextView mTv1;

  @NonNull
  public final TextView mTv2;

  @NonNull
  public final TextView mTvLeftSubTitle;

  @NonNull
  public final TextView mTvLeftTitle;

  @NonNull
  public final TextView mTvPrice1;

  @NonNull
  public final TextView mTvPrice2;

  @NonNull
  public final TextView mTvRightSubTitle;

  @NonNull
  public final TextView mTvRightTitle;

  /**
   * Argument order must match the call in bind, since many parameters share a type and a swap
   * would still compile.
   */
  private TemplateMainIndex258Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mCl1, @NonNull ConstraintLayout mCl2, @NonNull FrameLayout mFlRoot,
      @NonNull ImageView mIv1, @NonNull ImageView mIv2, @NonNull RecyclerView mRvSign,
      @NonNull TextView mTv1, @NonNull TextView mTv2, @NonNull TextView mTvLeftSubTitle,
      @NonNull TextView mTvLeftTitle, @NonNull TextView mTvPrice1, @NonNull TextView mTvPrice2,
      @NonNull TextView mTvRightSubTitle, @NonNull TextView mTvRightTitle) {
    this.rootView = rootView;
    this.mCl1 = mCl1;
    this.mCl2 = mCl2;
    this.mFlRoot = mFlRoot;
    this.mIv1 = mIv1;
    this.mIv2 = mIv2;
    this.mRvSign = mRvSign;
    this.mTv1 = mTv1;
    this.mTv2 = mTv2;
    this.mTvLeftSubTitle = mTvLeftSubTitle;
    this.mTvLeftTitle = mTvLeftTitle;
    this.mTvPrice1 = mTvPrice1;
    this.mTvPrice2 = mTvPrice2;
    this.mTvRightSubTitle = mTvRightSubTitle;
    this.mTvRightTitle = mTvRightTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex258Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex258Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.template_main_index_258, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a FrameLayout, and NullPointerException if any
   * required child is missing.
   */
  @NonNull
  public static TemplateMainIndex258Binding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so the break leaves id pointing at the failed
      // view; for example, with mCl1 present but mCl2 absent, id is R.id.mCl2 when the block is
      // left.
      id = R.id.mCl1;
      ConstraintLayout mCl1 = ViewBindings.findChildViewById(rootView, id);
      if (mCl1 == null) {
        break missingId;
      }

      id = R.id.mCl2;
      ConstraintLayout mCl2 = ViewBindings.findChildViewById(rootView, id);
      if (mCl2 == null) {
        break missingId;
      }

      // mFlRoot is the root itself, so this field needs no lookup and cannot trigger the
      // missing-view path.
      FrameLayout mFlRoot = (FrameLayout) rootView;

      id = R.id.mIv1;
      ImageView mIv1 = ViewBindings.findChildViewById(rootView, id);
      if (mIv1 == null) {
        break missingId;
      }

      id = R.id.mIv2;
      ImageView mIv2 = ViewBindings.findChildViewById(rootView, id);
      if (mIv2 == null) {
        break missingId;
      }

      // A view found under this id but of another class fails the RecyclerView cast with
      // ClassCastException rather than the missing-view error.
      id = R.id.mRvSign;
      RecyclerView mRvSign = ViewBindings.findChildViewById(rootView, id);
      if (mRvSign == null) {
        break missingId;
      }

      id = R.id.mTv1;
      TextView mTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mTv1 == null) {
        break missingId;
      }

      id = R.id.mTv2;
      TextView mTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mTv2 == null) {
        break missingId;
      }

      id = R.id.mTvLeftSubTitle;
      TextView mTvLeftSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvLeftSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvLeftTitle;
      TextView mTvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvLeftTitle == null) {
        break missingId;
      }

      id = R.id.mTvPrice1;
      TextView mTvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice1 == null) {
        break missingId;
      }

      id = R.id.mTvPrice2;
      TextView mTvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice2 == null) {
        break missingId;
      }

      id = R.id.mTvRightSubTitle;
      TextView mTvRightSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRightSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvRightTitle;
      TextView mTvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRightTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new TemplateMainIndex258Binding((FrameLayout) rootView, mCl1, mCl2, mFlRoot, mIv1, mIv2,
          mRvSign, mTv1, mTv2, mTvLeftSubTitle, mTvLeftTitle, mTvPrice1, mTvPrice2, mTvRightSubTitle,
          mTvRightTitle);
    }
    // The resource name, such as com.allavio.android.home:id/mTvPrice2, goes into the message so
    // the missing view can be identified without the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
