/*
 * Wraps the template_main_index_253 layout in an object with one final field per view: a
 * LinearLayout root holding a background view, a horizontal list, a more icon and two titles.
 * inflate creates the tree from the layout resource and calls bind, and bind can also be given a
 * tree inflated elsewhere. bind finds each child by id in a fixed order and builds the object only
 * if every one is present; otherwise it throws, naming the id it failed on.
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

import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.home.R;
import com.widget.library.roundlayout.RoundLinearLayout;
import com.widget.library.widget.FlashTextView;

public final class TemplateMainIndex253Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout bgView;

  @NonNull
  public final MainHorizontalListView listView;

  /**
   * Same object as the root view under a second name; bind takes it from the root by cast instead
   * of by search.
   */
  @NonNull
  public final LinearLayout mLlRoot;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FlashTextView titleView2;

  private TemplateMainIndex253Binding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout bgView, @NonNull MainHorizontalListView listView,
      @NonNull LinearLayout mLlRoot, @NonNull ImageView moreIcon, @NonNull TextView titleView,
      @NonNull FlashTextView titleView2) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.listView = listView;
    this.mLlRoot = mLlRoot;
    this.moreIcon = moreIcon;
    this.titleView = titleView;
    this.titleView2 = titleView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex253Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not resolved against any container and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex253Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_main_index_253, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex253Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that, after a break, it still holds the id that was not
    // found; with listView missing, bgView is found, the break leaves id at R.id.listView and the
    // later lookups never run.
    missingId: {
      id = R.id.bgView;
      RoundLinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.listView;
      MainHorizontalListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      LinearLayout mLlRoot = (LinearLayout) rootView;

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titleView2;
      FlashTextView titleView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      return new TemplateMainIndex253Binding((LinearLayout) rootView, bgView, listView, mLlRoot,
          moreIcon, titleView, titleView2);
    }
    // Turns the numeric id into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
