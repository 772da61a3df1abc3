/*
 * Binds the views of the view_item_sign layout to typed fields: a LinearLayout root holding five
 * children found by id. The inflate methods build the view tree and pass it to bind. bind checks
 * each id in turn and either returns a complete binding or throws, naming the first view it could
 * not find.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class ViewItemSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so bind accepts a view of any type under this id.
   */
  @NonNull
  public final View haveSign;

  @NonNull
  public final ImageView mIvCoin;

  @NonNull
  public final LinearLayout mLlSign;

  @NonNull
  public final TextView mTvCoin;

  @NonNull
  public final TextView mTvDay;

  private ViewItemSignBinding(@NonNull LinearLayout rootView, @NonNull View haveSign,
      @NonNull ImageView mIvCoin, @NonNull LinearLayout mLlSign, @NonNull TextView mTvCoin,
      @NonNull TextView mTvDay) {
    this.rootView = rootView;
    this.haveSign = haveSign;
    this.mIvCoin = mIvCoin;
    this.mLlSign = mLlSign;
    this.mTvCoin = mTvCoin;
    this.mTvDay = mTvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, at most once, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSignBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it holding the id whose lookup came back
      // null. If haveSign is absent, the message names haveSign and no later lookups run.
      id = R.id.haveSign;
      View haveSign = ViewBindings.findChildViewById(rootView, id);
      if (haveSign == null) {
        break missingId;
      }

      id = R.id.mIvCoin;
      ImageView mIvCoin = ViewBindings.findChildViewById(rootView, id);
      if (mIvCoin == null) {
        break missingId;
      }

      id = R.id.mLlSign;
      LinearLayout mLlSign = ViewBindings.findChildViewById(rootView, id);
      if (mLlSign == null) {
        break missingId;
      }

      id = R.id.mTvCoin;
      TextView mTvCoin = ViewBindings.findChildViewById(rootView, id);
      if (mTvCoin == null) {
        break missingId;
      }

      id = R.id.mTvDay;
      TextView mTvDay = ViewBindings.findChildViewById(rootView, id);
      if (mTvDay == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type fails at this
      // cast.
      return new ViewItemSignBinding((LinearLayout) rootView, haveSign, mIvCoin, mLlSign, mTvCoin,
          mTvDay);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
