/*
 * Builds a typed holder for the template_main_index_227 layout. inflate creates the tree from that
 * layout and passes it to bind, which can also take a tree inflated elsewhere. bind takes the root
 * itself as llTemplate227Main and then looks up the images, the body LinearLayout, two
 * MyRecyclerView instances and the third-row RelativeLayout by id, in that order. Only when all
 * are found does it call the private constructor, so each public field of a returned binding
 * points at a real view. A missing id ends bind with a NullPointerException naming it.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyImageView;

public final class TemplateMainIndex227Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root cast to FrameLayout rather than a looked-up child, so it and getRoot() return
   * the same object.
   */
  @NonNull
  public final FrameLayout llTemplate227Main;

  @NonNull
  public final MyImageView rankBgImage;

  @NonNull
  public final MyImageView rankBgTitleHaedImage;

  @NonNull
  public final MyImageView rankBgTitleImage;

  @NonNull
  public final LinearLayout rankBodyLayout;

  @NonNull
  public final MyRecyclerView rankRecyclerview;

  @NonNull
  public final RelativeLayout rankThirdRowLayout;

  @NonNull
  public final MyImageView rankThirdRowLeftImg;

  @NonNull
  public final MyRecyclerView rankThirdRowRecyclerview;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned
   * non-null.
   */
  private TemplateMainIndex227Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llTemplate227Main, @NonNull MyImageView rankBgImage,
      @NonNull MyImageView rankBgTitleHaedImage, @NonNull MyImageView rankBgTitleImage,
      @NonNull LinearLayout rankBodyLayout, @NonNull MyRecyclerView rankRecyclerview,
      @NonNull RelativeLayout rankThirdRowLayout, @NonNull MyImageView rankThirdRowLeftImg,
      @NonNull MyRecyclerView rankThirdRowRecyclerview) {
    this.rootView = rootView;
    this.llTemplate227Main = llTemplate227Main;
    this.rankBgImage = rankBgImage;
    this.rankBgTitleHaedImage = rankBgTitleHaedImage;
    this.rankBgTitleImage = rankBgTitleImage;
    this.rankBodyLayout = rankBodyLayout;
    this.rankRecyclerview = rankRecyclerview;
    this.rankThirdRowLayout = rankThirdRowLayout;
    this.rankThirdRowLeftImg = rankThirdRowLeftImg;
    this.rankThirdRowRecyclerview = rankThirdRowRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMainIndex227Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMainIndex227Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params, and addView below does the
    // attaching. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.template_main_index_227, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMainIndex227Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Casting before any lookup means a root of another type fails here with ClassCastException.
      // This happens before any missing child id can be reported.
      FrameLayout llTemplate227Main = (FrameLayout) rootView;

      id = R.id.rank_bg_image;
      // findChildViewById searches the root's descendants and yields null when the id is not
      // found. That null leads to the break, with id still naming this lookup.
      MyImageView rankBgImage = ViewBindings.findChildViewById(rootView, id);
      if (rankBgImage == null) {
        break missingId;
      }

      id = R.id.rank_bg_title_haed_image;
      MyImageView rankBgTitleHaedImage = ViewBindings.findChildViewById(rootView, id);
      if (rankBgTitleHaedImage == null) {
        break missingId;
      }

      id = R.id.rank_bg_title_image;
      MyImageView rankBgTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (rankBgTitleImage == null) {
        break missingId;
      }

      id = R.id.rank_body_layout;
      LinearLayout rankBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankBodyLayout == null) {
        break missingId;
      }

      id = R.id.rank_recyclerview;
      MyRecyclerView rankRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerview == null) {
        break missingId;
      }

      id = R.id.rank_third_row_layout;
      RelativeLayout rankThirdRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankThirdRowLayout == null) {
        break missingId;
      }

      id = R.id.rank_third_row_left_img;
      MyImageView rankThirdRowLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (rankThirdRowLeftImg == null) {
        break missingId;
      }

      id = R.id.rank_third_row_recyclerview;
      MyRecyclerView rankThirdRowRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rankThirdRowRecyclerview == null) {
        break missingId;
      }

      return new TemplateMainIndex227Binding((FrameLayout) rootView, llTemplate227Main, rankBgImage,
          rankBgTitleHaedImage, rankBgTitleImage, rankBodyLayout, rankRecyclerview,
          rankThirdRowLayout, rankThirdRowLeftImg, rankThirdRowRecyclerview);
    }
    // id still holds the lookup that failed. For example, if rank_third_row_left_img is absent,
    // the message ends in id/rank_third_row_left_img, and the rank_third_row_recyclerview lookup
    // after it never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
