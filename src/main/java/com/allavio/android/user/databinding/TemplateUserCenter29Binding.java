/*
 * Binds the template_user_center_29 layout, whose LinearLayout root contains two head images, two
 * inner LinearLayouts and six MyTextView fields. The inflate overloads create the view tree and
 * pass it to bind. bind resolves ten children by id in a fixed order and only then constructs the
 * binding, so callers get either a complete set of references or an exception. The public fields
 * are final and stay tied to the tree returned by getRoot.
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

import com.allavio.android.user.R;
import com.widget.library.widget.MyTextView;

public final class TemplateUserCenter29Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPartnerHeadLeft;

  @NonNull
  public final ImageView ivPartnerHeadRight;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout llTemplate29Main;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final MyTextView tvPartnerLeftTxt1;

  @NonNull
  public final MyTextView tvPartnerLeftTxt2;

  @NonNull
  public final MyTextView tvPartnerLeftTxt3;

  @NonNull
  public final MyTextView tvPartnerRightTxt1;

  @NonNull
  public final MyTextView tvPartnerRightTxt2;

  @NonNull
  public final MyTextView tvPartnerRightTxt3;

  private TemplateUserCenter29Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPartnerHeadLeft, @NonNull ImageView ivPartnerHeadRight,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout llTemplate29Main,
      @NonNull LinearLayout rightLayout, @NonNull MyTextView tvPartnerLeftTxt1,
      @NonNull MyTextView tvPartnerLeftTxt2, @NonNull MyTextView tvPartnerLeftTxt3,
      @NonNull MyTextView tvPartnerRightTxt1, @NonNull MyTextView tvPartnerRightTxt2,
      @NonNull MyTextView tvPartnerRightTxt3) {
    this.rootView = rootView;
    this.ivPartnerHeadLeft = ivPartnerHeadLeft;
    this.ivPartnerHeadRight = ivPartnerHeadRight;
    this.leftLayout = leftLayout;
    this.llTemplate29Main = llTemplate29Main;
    this.rightLayout = rightLayout;
    this.tvPartnerLeftTxt1 = tvPartnerLeftTxt1;
    this.tvPartnerLeftTxt2 = tvPartnerLeftTxt2;
    this.tvPartnerLeftTxt3 = tvPartnerLeftTxt3;
    this.tvPartnerRightTxt1 = tvPartnerRightTxt1;
    this.tvPartnerRightTxt2 = tvPartnerRightTxt2;
    this.tvPartnerRightTxt3 = tvPartnerRightTxt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateUserCenter29Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and its XML layout parameters are not
    // resolved against any container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUserCenter29Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. Parent is passed only for layout parameters,
    // and the addView below runs when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.template_user_center_29, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUserCenter29Binding bind(@NonNull View rootView) {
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

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // llTemplate29Main is the root view cast directly, so no id check comes before it. The cast
      // throws ClassCastException if bind is handed a root of another type.
      LinearLayout llTemplate29Main = (LinearLayout) rootView;

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_partner_left_txt1;
      MyTextView tvPartnerLeftTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerLeftTxt1 == null) {
        break missingId;
      }

      id = R.id.tv_partner_left_txt2;
      MyTextView tvPartnerLeftTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerLeftTxt2 == null) {
        break missingId;
      }

      id = R.id.tv_partner_left_txt3;
      MyTextView tvPartnerLeftTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerLeftTxt3 == null) {
        break missingId;
      }

      id = R.id.tv_partner_right_txt1;
      MyTextView tvPartnerRightTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerRightTxt1 == null) {
        break missingId;
      }

      id = R.id.tv_partner_right_txt2;
      MyTextView tvPartnerRightTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerRightTxt2 == null) {
        break missingId;
      }

      id = R.id.tv_partner_right_txt3;
      MyTextView tvPartnerRightTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerRightTxt3 == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups returned a view. rootView is passed both as the
      // private root and as llTemplate29Main, so those two fields refer to one view; the
      // constructor only stores references and does no further checks.
      return new TemplateUserCenter29Binding((LinearLayout) rootView, ivPartnerHeadLeft,
          ivPartnerHeadRight, leftLayout, llTemplate29Main, rightLayout, tvPartnerLeftTxt1,
          tvPartnerLeftTxt2, tvPartnerLeftTxt3, tvPartnerRightTxt1, tvPartnerRightTxt2,
          tvPartnerRightTxt3);
    }
    // Each failed check breaks here with id set to the lookup just tried. For instance, id is
    // R.id.tv_partner_left_txt2 when the first five views exist and that one does not.
    // getResourceName turns it into a package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
