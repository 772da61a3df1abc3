/*
 * Binds the user_subscribe_detail_template_1 layout, whose views are inflated straight into a
 * caller-supplied container rather than under a root of their own. inflate therefore requires a
 * parent, adds the layout's content to it and binds the parent itself, which then serves as
 * getRoot. bind checks ten views by id in a fixed order, among them two ConstraintLayout barriers,
 * a nested ConstraintLayout and a CountDownView. It either returns a holder with all of them set
 * or throws on the first one it cannot find.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.widget.library.CountDownView;

public final class UserSubscribeDetailTemplate1Binding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever bind was handed; after inflate it is the parent
   * container, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView userSubscribeDetailTemplateAddress;

  @NonNull
  public final ConstraintLayout userSubscribeDetailTemplateAddressGroup;

  @NonNull
  public final ImageView userSubscribeDetailTemplateAddressIcon;

  @NonNull
  public final TextView userSubscribeDetailTemplateAddressName;

  @NonNull
  public final TextView userSubscribeDetailTemplateAddressPhone;

  /**
   * Barriers are ConstraintLayout helpers that track the edge of a set of referenced views and
   * draw nothing, yet bind still fails if either is absent.
   */
  @NonNull
  public final Barrier userSubscribeDetailTemplateAddressUserBarrier;

  @NonNull
  public final Barrier userSubscribeDetailTemplateStatusBarrier;

  @NonNull
  public final CountDownView userSubscribeDetailTemplateStatusContent;

  @NonNull
  public final ImageView userSubscribeDetailTemplateStatusIcon;

  @NonNull
  public final TextView userSubscribeDetailTemplateStatusName;

  /**
   * Private so instances exist only after bind has found every view.
   */
  private UserSubscribeDetailTemplate1Binding(@NonNull View rootView,
      @NonNull TextView userSubscribeDetailTemplateAddress,
      @NonNull ConstraintLayout userSubscribeDetailTemplateAddressGroup,
      @NonNull ImageView userSubscribeDetailTemplateAddressIcon,
      @NonNull TextView userSubscribeDetailTemplateAddressName,
      @NonNull TextView userSubscribeDetailTemplateAddressPhone,
      @NonNull Barrier userSubscribeDetailTemplateAddressUserBarrier,
      @NonNull Barrier userSubscribeDetailTemplateStatusBarrier,
      @NonNull CountDownView userSubscribeDetailTemplateStatusContent,
      @NonNull ImageView userSubscribeDetailTemplateStatusIcon,
      @NonNull TextView userSubscribeDetailTemplateStatusName) {
    this.rootView = rootView;
    this.userSubscribeDetailTemplateAddress = userSubscribeDetailTemplateAddress;
    this.userSubscribeDetailTemplateAddressGroup = userSubscribeDetailTemplateAddressGroup;
    this.userSubscribeDetailTemplateAddressIcon = userSubscribeDetailTemplateAddressIcon;
    this.userSubscribeDetailTemplateAddressName = userSubscribeDetailTemplateAddressName;
    this.userSubscribeDetailTemplateAddressPhone = userSubscribeDetailTemplateAddressPhone;
    this.userSubscribeDetailTemplateAddressUserBarrier = userSubscribeDetailTemplateAddressUserBarrier;
    this.userSubscribeDetailTemplateStatusBarrier = userSubscribeDetailTemplateStatusBarrier;
    this.userSubscribeDetailTemplateStatusContent = userSubscribeDetailTemplateStatusContent;
    this.userSubscribeDetailTemplateStatusIcon = userSubscribeDetailTemplateStatusIcon;
    this.userSubscribeDetailTemplateStatusName = userSubscribeDetailTemplateStatusName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the single-root bindings, there is no parent-free overload; the views must land in a
   * container for bind to find them.
   */
  @NonNull
  public static UserSubscribeDetailTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check fails at once with the parameter
    // name instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root without an attach flag makes LayoutInflater attach the inflated
    // content to parent.
    inflater.inflate(R.layout.user_subscribe_detail_template_1, parent);
    // bind searches the whole parent, so it also sees children parent held before this call; an
    // earlier view with one of these ids could be returned in place of the new one.
    return bind(parent);
  }

  @NonNull
  public static UserSubscribeDetailTemplate1Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break jumps past the return to the message code with id left at the failed lookup; e.g. if
    // address, group and icon are found but address_name is not, the fourth check breaks and the
    // exception names address_name.
    missingId: {
      id = R.id.user_subscribe_detail_template_address;
      TextView userSubscribeDetailTemplateAddress = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplateAddress == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_address_group;
      ConstraintLayout userSubscribeDetailTemplateAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplateAddressGroup == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_address_icon;
      ImageView userSubscribeDetailTemplateAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplateAddressIcon == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_address_name;
      TextView userSubscribeDetailTemplateAddressName = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplateAddressName == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_address_phone;
      TextView userSubscribeDetailTemplateAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplateAddressPhone == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_address_user_barrier;
      Barrier userSubscribeDetailTemplateAddressUserBarrier = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplateAddressUserBarrier == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_status_barrier;
      Barrier userSubscribeDetailTemplateStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplateStatusBarrier == null) {
        break missingId;
      }

      // The lookup's result is assigned to a CountDownView, so if this id belongs to a view of
      // another class the assignment throws ClassCastException.
      id = R.id.user_subscribe_detail_template_status_content;
      CountDownView userSubscribeDetailTemplateStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplateStatusContent == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_status_icon;
      ImageView userSubscribeDetailTemplateStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplateStatusIcon == null) {
        break missingId;
      }

      id = R.id.user_subscribe_detail_template_status_name;
      TextView userSubscribeDetailTemplateStatusName = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeDetailTemplateStatusName == null) {
        break missingId;
      }

      // No cast is made on rootView, so any container can serve as root as long as all ten ids are
      // found under it.
      return new UserSubscribeDetailTemplate1Binding(rootView, userSubscribeDetailTemplateAddress,
          userSubscribeDetailTemplateAddressGroup, userSubscribeDetailTemplateAddressIcon,
          userSubscribeDetailTemplateAddressName, userSubscribeDetailTemplateAddressPhone,
          userSubscribeDetailTemplateAddressUserBarrier, userSubscribeDetailTemplateStatusBarrier,
          userSubscribeDetailTemplateStatusContent, userSubscribeDetailTemplateStatusIcon,
          userSubscribeDetailTemplateStatusName);
    }
    // getResourceName gives the full resource name of the failed id, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
