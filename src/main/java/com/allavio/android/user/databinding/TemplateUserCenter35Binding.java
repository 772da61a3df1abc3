/*
 * Binds the template_user_center_35 layout: a LinearLayout root with two head images and a
 * ZLHorizontalRecyclerView. Inflation goes through the inflate overloads and ends in bind, which
 * finds the three children by id and throws an exception naming the first absent one, so a
 * returned binding has all of them.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.zl.list.ZLHorizontalRecyclerView;
import com.allavio.android.user.R;

public final class TemplateUserCenter35Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPartnerHeadLeft;

  @NonNull
  public final ImageView ivPartnerHeadRight;

  @NonNull
  public final LinearLayout llTemplateMain;

  @NonNull
  public final ZLHorizontalRecyclerView recyclerView;

  private TemplateUserCenter35Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPartnerHeadLeft, @NonNull ImageView ivPartnerHeadRight,
      @NonNull LinearLayout llTemplateMain, @NonNull ZLHorizontalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivPartnerHeadLeft = ivPartnerHeadLeft;
    this.ivPartnerHeadRight = ivPartnerHeadRight;
    this.llTemplateMain = llTemplateMain;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateUserCenter35Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUserCenter35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A true attachToParent adds the root
    // afterwards and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.template_user_center_35, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUserCenter35Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_partner_head_left;
      ImageView ivPartnerHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_partner_head_right;
      ImageView ivPartnerHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerHeadRight == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it matches getRoot and cannot trigger the
      // missing-view exception. The lookup order is left image, right image, then recyclerView.
      LinearLayout llTemplateMain = (LinearLayout) rootView;

      id = R.id.recyclerView;
      ZLHorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TemplateUserCenter35Binding((LinearLayout) rootView, ivPartnerHeadLeft,
          ivPartnerHeadRight, llTemplateMain, recyclerView);
    }
    // With both images present and no recyclerView, id ends as R.id.recyclerView and the message
    // names id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
