/*
 * Binds the item_main_index_244 layout, a ConstraintLayout root with a CardView, an image and two
 * text views. inflate creates the tree and passes its root to bind. bind resolves each child by id
 * and throws with the resource name of the first one it cannot find.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class ItemMainIndex244Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the ConstraintLayout root itself, the same object as rootView, not to a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final CardView mCvImage;

  @NonNull
  public final ImageView mIvImage;

  @NonNull
  public final TextView mTvRecommend;

  @NonNull
  public final TextView mTvTopic;

  private ItemMainIndex244Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClRoot, @NonNull CardView mCvImage, @NonNull ImageView mIvImage,
      @NonNull TextView mTvRecommend, @NonNull TextView mTvTopic) {
    this.rootView = rootView;
    this.mClRoot = mClRoot;
    this.mCvImage = mCvImage;
    this.mIvImage = mIvImage;
    this.mTvRecommend = mTvRecommend;
    this.mTvTopic = mTvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndex244Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndex244Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than parent, which is what
    // bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_main_index_244, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ItemMainIndex244Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      // Lookups run in field order, and the first null ends the search with id on that child. For
      // example, with mCvImage present but mIvImage missing, the message names mIvImage.
      id = R.id.mCvImage;
      CardView mCvImage = ViewBindings.findChildViewById(rootView, id);
      if (mCvImage == null) {
        break missingId;
      }

      id = R.id.mIvImage;
      ImageView mIvImage = ViewBindings.findChildViewById(rootView, id);
      if (mIvImage == null) {
        break missingId;
      }

      id = R.id.mTvRecommend;
      TextView mTvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecommend == null) {
        break missingId;
      }

      id = R.id.mTvTopic;
      TextView mTvTopic = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopic == null) {
        break missingId;
      }

      return new ItemMainIndex244Binding((ConstraintLayout) rootView, mClRoot, mCvImage, mIvImage,
          mTvRecommend, mTvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
