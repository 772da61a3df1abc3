/*
 * Binds the template_main_index_256 layout. The inflate overloads build the tree and pass its root
 * to bind, which checks for the three required children and returns a binding that holds them
 * along with the root. A missing child makes bind throw, so a returned binding has every field
 * set.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.widget.library.widget.MyTextView;

public final class TemplateMainIndex256Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up: bind assigns the root itself, so this equals getRoot().
   */
  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final LinearLayout mLl256;

  @NonNull
  public final MyTextView mTvTitle;

  @NonNull
  public final ImageView moreIcon;

  private TemplateMainIndex256Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout mFlRoot,
      @NonNull LinearLayout mLl256, @NonNull MyTextView mTvTitle, @NonNull ImageView moreIcon) {
    this.rootView = rootView;
    this.mFlRoot = mFlRoot;
    this.mLl256 = mLl256;
    this.mTvTitle = mTvTitle;
    this.moreIcon = moreIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex256Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex256Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root by hand only when asked; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.template_main_index_256, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex256Binding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Cast comes first, so a root that is not a FrameLayout throws ClassCastException before any
      // child lookup.
      FrameLayout mFlRoot = (FrameLayout) rootView;

      id = R.id.mLl256;
      LinearLayout mLl256 = ViewBindings.findChildViewById(rootView, id);
      if (mLl256 == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      MyTextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The id is more_icon while the field is moreIcon; the error message below reports the id
      // form.
      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      return new TemplateMainIndex256Binding((FrameLayout) rootView, mFlRoot, mLl256, mTvTitle,
          moreIcon);
    }
    // For example, without the more_icon view the message ends in id/more_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
