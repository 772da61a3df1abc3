/*
 * Holds typed references into template_main_index_241, whose FrameLayout root contains a Barrier,
 * four EpetImageView children, a MainHorizontalListView and a MagicIndicator. inflate creates the
 * tree unattached, adds it to parent if asked, and passes it to bind. bind resolves six children
 * in a fixed order, uses the root itself as llTemplateMain, and throws a NullPointerException
 * naming the first missing id. The fields are final and set once, so they point at the views found
 * at bind time.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.base.widget.EpetImageView;
import com.allavio.android.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TemplateMainIndex241Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrierCode;

  @NonNull
  public final FrameLayout llTemplateMain;

  @NonNull
  public final EpetImageView mIvBg;

  @NonNull
  public final EpetImageView mIvCode;

  @NonNull
  public final EpetImageView mIvReceived;

  @NonNull
  public final EpetImageView mIvTop;

  @NonNull
  public final MainHorizontalListView mRvGoodsList;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The constructor is private and is only reached after bind has found every child, so all eight
   * references are non-null.
   */
  private TemplateMainIndex241Binding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierCode, @NonNull FrameLayout llTemplateMain,
      @NonNull EpetImageView mIvBg, @NonNull EpetImageView mIvCode,
      @NonNull EpetImageView mIvReceived, @NonNull EpetImageView mIvTop,
      @NonNull MainHorizontalListView mRvGoodsList, @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.barrierCode = barrierCode;
    this.llTemplateMain = llTemplateMain;
    this.mIvBg = mIvBg;
    this.mIvCode = mIvCode;
    this.mIvReceived = mIvReceived;
    this.mIvTop = mIvTop;
    this.mRvGoodsList = mRvGoodsList;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex241Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout_ attributes are not applied
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex241Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to generate layout params. Attaching is done below, so a true flag
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.template_main_index_241, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex241Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.barrierCode;
      // The Barrier must exist as a real view with this id. It is checked first, so a missing
      // barrier is reported even when other children are also missing.
      Barrier barrierCode = ViewBindings.findChildViewById(rootView, id);
      if (barrierCode == null) {
        break missingId;
      }

      // llTemplateMain is the root cast to FrameLayout, not a lookup, so it can never be missing.
      // The cast throws ClassCastException when the root is of another type, before mIvBg is
      // looked up.
      FrameLayout llTemplateMain = (FrameLayout) rootView;

      id = R.id.mIvBg;
      EpetImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvCode;
      EpetImageView mIvCode = ViewBindings.findChildViewById(rootView, id);
      if (mIvCode == null) {
        break missingId;
      }

      id = R.id.mIvReceived;
      EpetImageView mIvReceived = ViewBindings.findChildViewById(rootView, id);
      if (mIvReceived == null) {
        break missingId;
      }

      id = R.id.mIvTop;
      EpetImageView mIvTop = ViewBindings.findChildViewById(rootView, id);
      if (mIvTop == null) {
        break missingId;
      }

      id = R.id.mRvGoodsList;
      // The goods list is typed as MainHorizontalListView. A view with this id of a different
      // class fails with ClassCastException at this assignment.
      MainHorizontalListView mRvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (mRvGoodsList == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // MagicIndicator is the last lookup, so its absence is reported only when all earlier
      // children exist.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      return new TemplateMainIndex241Binding((FrameLayout) rootView, barrierCode, llTemplateMain,
          mIvBg, mIvCode, mIvReceived, mIvTop, mRvGoodsList, magicIndicator);
    }
    // id holds the last id tried before the break, so the message names exactly the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
