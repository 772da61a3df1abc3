/*
 * Binds the template_main_index_209 layout: a LinearLayout root holding four ItemMainGoods views,
 * two ImageViews and three TextViews, each kept in a final field. The inflate overloads create the
 * tree and pass it to bind. Bind looks up the nine children one by one and stops at the first that
 * is absent, throwing with its resource name. The root itself is reused as llTemplate209Main, so
 * the finished instance holds ten distinct references plus the root.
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
import com.allavio.android.home.widget.ItemMainGoods;

public final class TemplateMainIndex209Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemMainGoods goods1;

  @NonNull
  public final ItemMainGoods goods2;

  @NonNull
  public final ItemMainGoods goods3;

  @NonNull
  public final ItemMainGoods goods4;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final LinearLayout llTemplate209Main;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView stateTextView;

  /**
   * Arguments are assigned by position. goods1 to goods4, the two ImageViews and the three
   * TextViews share types, so swapping two of them would still compile but wire the wrong views.
   */
  private TemplateMainIndex209Binding(@NonNull LinearLayout rootView, @NonNull ItemMainGoods goods1,
      @NonNull ItemMainGoods goods2, @NonNull ItemMainGoods goods3, @NonNull ItemMainGoods goods4,
      @NonNull ImageView leftImage, @NonNull TextView leftTextView,
      @NonNull LinearLayout llTemplate209Main, @NonNull ImageView rightImage,
      @NonNull TextView rightTextView, @NonNull TextView stateTextView) {
    this.rootView = rootView;
    this.goods1 = goods1;
    this.goods2 = goods2;
    this.goods3 = goods3;
    this.goods4 = goods4;
    this.leftImage = leftImage;
    this.leftTextView = leftTextView;
    this.llTemplate209Main = llTemplate209Main;
    this.rightImage = rightImage;
    this.rightTextView = rightTextView;
    this.stateTextView = stateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex209Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex209Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the LinearLayout root. The parent, if any, still
    // decides the root's layout params. With attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.template_main_index_209, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex209Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow the order of the field names, so when several views are absent, the one
      // earliest in that order is the one reported.
      id = R.id.goods1;
      ItemMainGoods goods1 = ViewBindings.findChildViewById(rootView, id);
      if (goods1 == null) {
        break missingId;
      }

      id = R.id.goods2;
      ItemMainGoods goods2 = ViewBindings.findChildViewById(rootView, id);
      if (goods2 == null) {
        break missingId;
      }

      id = R.id.goods3;
      ItemMainGoods goods3 = ViewBindings.findChildViewById(rootView, id);
      if (goods3 == null) {
        break missingId;
      }

      id = R.id.goods4;
      ItemMainGoods goods4 = ViewBindings.findChildViewById(rootView, id);
      if (goods4 == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before rightImage, rightTextView and stateTextView are checked.
      LinearLayout llTemplate209Main = (LinearLayout) rootView;

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so every field of the new instance is
      // non-null.
      return new TemplateMainIndex209Binding((LinearLayout) rootView, goods1, goods2, goods3,
          goods4, leftImage, leftTextView, llTemplate209Main, rightImage, rightTextView,
          stateTextView);
    }
    // id holds whichever lookup broke out; for example, a layout without stateTextView reports
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
