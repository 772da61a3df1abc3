/*
 * Wraps the views of the template_main_index_255 layout so callers reach them through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands its root
 * to bind, which looks up every required child by id and passes the results to the private
 * constructor. bind can also be called on a tree inflated some other way. The instance only holds
 * references into that tree, so changes made through its fields show up in the displayed views. If
 * any required child is absent, bind throws instead of returning a half-filled binding.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.Template255View;
import com.widget.library.widget.MyTextView;

public final class TemplateMainIndex255Binding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind stores the same object in mFlRoot as well.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideLine;

  /**
   * Not a child lookup: bind sets it to the root view itself, so it and getRoot always refer to
   * one FrameLayout.
   */
  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final View mLine1;

  @NonNull
  public final View mLine2;

  @NonNull
  public final TextView mTvLeftSubTitle;

  @NonNull
  public final TextView mTvLeftTitle;

  @NonNull
  public final TextView mTvRankSubTitle;

  @NonNull
  public final TextView mTvRankTitle;

  @NonNull
  public final TextView mTvRightSubTitle;

  @NonNull
  public final TextView mTvRightTitle;

  @NonNull
  public final MyTextView mTvSubTitle;

  @NonNull
  public final MyTextView mTvTitle;

  @NonNull
  public final Template255View mViewLeftRank;

  @NonNull
  public final Template255View mViewRightRank;

  @NonNull
  public final Template255View mViewTopRank;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private TemplateMainIndex255Binding(@NonNull FrameLayout rootView, @NonNull Guideline guideLine,
      @NonNull FrameLayout mFlRoot, @NonNull View mLine1, @NonNull View mLine2,
      @NonNull TextView mTvLeftSubTitle, @NonNull TextView mTvLeftTitle,
      @NonNull TextView mTvRankSubTitle, @NonNull TextView mTvRankTitle,
      @NonNull TextView mTvRightSubTitle, @NonNull TextView mTvRightTitle,
      @NonNull MyTextView mTvSubTitle, @NonNull MyTextView mTvTitle,
      @NonNull Template255View mViewLeftRank, @NonNull Template255View mViewRightRank,
      @NonNull Template255View mViewTopRank) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.mFlRoot = mFlRoot;
    this.mLine1 = mLine1;
    this.mLine2 = mLine2;
    this.mTvLeftSubTitle = mTvLeftSubTitle;
    this.mTvLeftTitle = mTvLeftTitle;
    this.mTvRankSubTitle = mTvRankSubTitle;
    this.mTvRankTitle = mTvRankTitle;
    this.mTvRightSubTitle = mTvRightSubTitle;
    this.mTvRightTitle = mTvRightTitle;
    this.mTvSubTitle = mTvSubTitle;
    this.mTvTitle = mTvTitle;
    this.mViewLeftRank = mViewLeftRank;
    this.mViewRightRank = mViewRightRank;
    this.mViewTopRank = mViewTopRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's XML layout params are not applied and the
   * root is not attached anywhere.
   */
  @NonNull
  public static TemplateMainIndex255Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex255Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so the parent only supplies layout
    // params to the root; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.template_main_index_255, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs bind on the freshly inflated root, so a layout that lacks a required id fails here
    // rather than at first use of a field.
    return bind(root);
  }

  /**
   * Accepts only a FrameLayout root; any other View type fails the cast with ClassCastException.
   * Lookups run in field order and stop at the first missing id.
   */
  @NonNull
  public static TemplateMainIndex255Binding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found; for example, if mLine2 is absent, the rest is skipped and R.id.mLine2 is reported.
      id = R.id.guideLine;
      // findChildViewById searches below the root, and its result is cast to the declared type, so
      // a view with the right id but a different class throws ClassCastException instead of
      // breaking out.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // No lookup and no break: the root itself is reused as mFlRoot, so this step cannot fail as
      // missing.
      FrameLayout mFlRoot = (FrameLayout) rootView;

      id = R.id.mLine1;
      View mLine1 = ViewBindings.findChildViewById(rootView, id);
      if (mLine1 == null) {
        break missingId;
      }

      id = R.id.mLine2;
      View mLine2 = ViewBindings.findChildViewById(rootView, id);
      if (mLine2 == null) {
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

      id = R.id.mTvRankSubTitle;
      TextView mTvRankSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRankSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvRankTitle;
      TextView mTvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRankTitle == null) {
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

      id = R.id.mTvSubTitle;
      MyTextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      MyTextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewLeftRank;
      Template255View mViewLeftRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewLeftRank == null) {
        break missingId;
      }

      id = R.id.mViewRightRank;
      Template255View mViewRightRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRightRank == null) {
        break missingId;
      }

      id = R.id.mViewTopRank;
      Template255View mViewTopRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewTopRank == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new TemplateMainIndex255Binding((FrameLayout) rootView, guideLine, mFlRoot, mLine1,
          mLine2, mTvLeftSubTitle, mTvLeftTitle, mTvRankSubTitle, mTvRankTitle, mTvRightSubTitle,
          mTvRightTitle, mTvSubTitle, mTvTitle, mViewLeftRank, mViewRightRank, mViewTopRank);
    }
    // getResourceName turns the integer id into its full name, for example
    // com.allavio.android.home:id/mLine2, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
