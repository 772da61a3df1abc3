/*
 * Holds references to the eighteen views of the item_template_user_center_21 layout, among them a
 * circular pet image, a LabelsView group, message and notice texts, and goods layouts. Callers
 * reach it through the inflate overloads, which inflate unattached, optionally add the root to a
 * parent, then call bind; bind can also wrap an existing view. bind checks seventeen descendants
 * by id in the order written. It takes the remaining one, relativelayout, from the root itself, so
 * rootView and relativelayout are the same object.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.allavio.android.user.R;
import com.widget.library.image.circular.CirCularImage;

@SuppressWarnings("ALL")
public final class ItemTemplateUserCenter21Binding implements ViewBinding {
  /**
   * Private root returned by getRoot; relativelayout holds the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodTip;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final FrameLayout goodsOutLayout;

  @NonNull
  public final ImageView imageGoods;

  /**
   * bind assigns the view with id image_pet to this CirCularImage type. A view of another class
   * there fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final CirCularImage imagePet;

  @NonNull
  public final ImageView imagePetRight;

  @NonNull
  public final ImageView imageSex;

  /**
   * LabelsView from the labels library, looked up in bind like the other views with no extra
   * setup.
   */
  @NonNull
  public final LabelsView lvTemplate21ItemLabelsGroup;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView price;

  /**
   * The LinearLayout root itself, the same object as rootView; bind takes it by cast, not by
   * lookup.
   */
  @NonNull
  public final LinearLayout relativelayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtLatestDate;

  @NonNull
  public final TextView txtNoticeContent;

  @NonNull
  public final TextView txtNoticeTitle;

  /**
   * Private; bind is the only caller and passes the cast root for both rootView and
   * relativelayout.
   */
  private ItemTemplateUserCenter21Binding(@NonNull LinearLayout rootView,
      @NonNull TextView goodTip, @NonNull LinearLayout goodsLayout,
      @NonNull FrameLayout goodsOutLayout, @NonNull ImageView imageGoods,
      @NonNull CirCularImage imagePet, @NonNull ImageView imagePetRight,
      @NonNull ImageView imageSex, @NonNull LabelsView lvTemplate21ItemLabelsGroup,
      @NonNull TextView messageContent, @NonNull ImageView messageIcon,
      @NonNull LinearLayout messageLayout, @NonNull TextView messageTitle, @NonNull TextView price,
      @NonNull LinearLayout relativelayout, @NonNull TextView tvName, @NonNull TextView txtLatestDate,
      @NonNull TextView txtNoticeContent, @NonNull TextView txtNoticeTitle) {
    this.rootView = rootView;
    this.goodTip = goodTip;
    this.goodsLayout = goodsLayout;
    this.goodsOutLayout = goodsOutLayout;
    this.imageGoods = imageGoods;
    this.imagePet = imagePet;
    this.imagePetRight = imagePetRight;
    this.imageSex = imageSex;
    this.lvTemplate21ItemLabelsGroup = lvTemplate21ItemLabelsGroup;
    this.messageContent = messageContent;
    this.messageIcon = messageIcon;
    this.messageLayout = messageLayout;
    this.messageTitle = messageTitle;
    this.price = price;
    this.relativelayout = relativelayout;
    this.tvName = tvName;
    this.txtLatestDate = txtLatestDate;
    this.txtNoticeContent = txtNoticeContent;
    this.txtNoticeTitle = txtNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateUserCenter21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateUserCenter21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is the layout root that bind casts.
    // The parent, when given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.item_template_user_center_21, parent, false);
    // Needs a non-null parent here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateUserCenter21Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null. If both image_pet and price were
    // absent, the error would name image_pet only.
    missingId: {
      id = R.id.goodTip;
      TextView goodTip = ViewBindings.findChildViewById(rootView, id);
      if (goodTip == null) {
        break missingId;
      }

      id = R.id.goodsLayout;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.goodsOutLayout;
      FrameLayout goodsOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsOutLayout == null) {
        break missingId;
      }

      id = R.id.image_goods;
      ImageView imageGoods = ViewBindings.findChildViewById(rootView, id);
      if (imageGoods == null) {
        break missingId;
      }

      id = R.id.image_pet;
      CirCularImage imagePet = ViewBindings.findChildViewById(rootView, id);
      if (imagePet == null) {
        break missingId;
      }

      id = R.id.image_pet_right;
      ImageView imagePetRight = ViewBindings.findChildViewById(rootView, id);
      if (imagePetRight == null) {
        break missingId;
      }

      id = R.id.image_sex;
      ImageView imageSex = ViewBindings.findChildViewById(rootView, id);
      if (imageSex == null) {
        break missingId;
      }

      id = R.id.lv_template_21_item_labels_group;
      LabelsView lvTemplate21ItemLabelsGroup = ViewBindings.findChildViewById(rootView, id);
      if (lvTemplate21ItemLabelsGroup == null) {
        break missingId;
      }

      id = R.id.messageContent;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // findChildViewById skips the root, which carries this layout's own id, so the root is cast
      // instead. No null check is needed because rootView is the non-null input itself.
      LinearLayout relativelayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txt_latest_date;
      TextView txtLatestDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestDate == null) {
        break missingId;
      }

      id = R.id.txt_notice_content;
      TextView txtNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeContent == null) {
        break missingId;
      }

      id = R.id.txt_notice_title;
      TextView txtNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The LinearLayout cast fails with
      // ClassCastException if bind is handed a root of another type.
      return new ItemTemplateUserCenter21Binding((LinearLayout) rootView, goodTip, goodsLayout,
          goodsOutLayout, imageGoods, imagePet, imagePetRight, imageSex, lvTemplate21ItemLabelsGroup,
          messageContent, messageIcon, messageLayout, messageTitle, price, relativelayout, tvName,
          txtLatestDate, txtNoticeContent, txtNoticeTitle);
    }
    // Converts the int id to its package:id/name form for the message. The failure is raised as
    // NullPointerException, in line with the NonNull fields that could not be filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
