/*
 * Binds the twenty-seven views of activity_time_photo_album, plus its FrameLayout root, to public
 * final fields. inflate inflates the layout, optionally adds it to a parent, and passes the root
 * to bind; bind can also be called alone on a root already inflated. bind resolves the ids one
 * after another in the order the fields are declared. It gives up at the first one absent and
 * throws with its resource name, so an instance only exists once every view has been found. All
 * fields are set once, in the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.widget.library.recyclerview.MyRecyclerView;

public final class ActivityTimePhotoAlbumBinding implements ViewBinding {
  /**
   * The root handed to bind, narrowed to FrameLayout; bind's cast fails with ClassCastException
   * for a root of any other type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addPet;

  @NonNull
  public final TextView allPet;

  @NonNull
  public final ImageView allPetTip;

  /**
   * Typed as plain View, so any widget under R.id.gradientView satisfies bind, while every other
   * field needs its own class.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView headBgImage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final FrameLayout headImageLayout;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView headName;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final LinearLayout idStick;

  @NonNull
  public final TextView inspectionButton;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout mainBackNocontentBg;

  /**
   * A custom view type: the layout must declare MainHorizontalListView under R.id.petListView, or
   * the assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final MainHorizontalListView petListView;

  @NonNull
  public final ImageView putBottom;

  @NonNull
  public final MyRecyclerView recyclerView;

  /**
   * As with petListView, the view under R.id.smartRefresh must be a SmartRefreshLayout for bind to
   * succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ImageView sortDateImage;

  @NonNull
  public final TextView sortTextView;

  @NonNull
  public final LinearLayout tipContentLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with one parameter per view in field order; bind is its only caller, so every
   * argument has already passed its null check. Adding a view means extending the field list, this
   * parameter list and the call in bind together, in the same order.
   */
  private ActivityTimePhotoAlbumBinding(@NonNull FrameLayout rootView, @NonNull TextView addPet,
      @NonNull TextView allPet, @NonNull ImageView allPetTip, @NonNull View gradientView,
      @NonNull ImageView headBgImage, @NonNull ImageView headImage,
      @NonNull FrameLayout headImageLayout, @NonNull LinearLayout headLayout,
      @NonNull TextView headName, @NonNull ImageView headerBack, @NonNull LinearLayout idStick,
      @NonNull TextView inspectionButton, @NonNull ImageView loadingImage,
      @NonNull TextView loadingText, @NonNull LinearLayout mainBackNocontentBg,
      @NonNull MainHorizontalListView petListView, @NonNull ImageView putBottom,
      @NonNull MyRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull ImageView sortDateImage, @NonNull TextView sortTextView,
      @NonNull LinearLayout tipContentLayout, @NonNull LinearLayout tipLayout,
      @NonNull TextView tipText, @NonNull Toolbar toolbar, @NonNull FrameLayout topLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addPet = addPet;
    this.allPet = allPet;
    this.allPetTip = allPetTip;
    this.gradientView = gradientView;
    this.headBgImage = headBgImage;
    this.headImage = headImage;
    this.headImageLayout = headImageLayout;
    this.headLayout = headLayout;
    this.headName = headName;
    this.headerBack = headerBack;
    this.idStick = idStick;
    this.inspectionButton = inspectionButton;
    this.loadingImage = loadingImage;
    this.loadingText = loadingText;
    this.mainBackNocontentBg = mainBackNocontentBg;
    this.petListView = petListView;
    this.putBottom = putBottom;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.sortDateImage = sortDateImage;
    this.sortTextView = sortTextView;
    this.tipContentLayout = tipContentLayout;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens next through addView, so the
    // inflater returns the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_time_photo_album, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimePhotoAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return and falls through to the error code, with id left at
    // the failing lookup. The checks stop at the first absent view, so a layout missing several
    // ids reports only the earliest; e.g. with both headName and tipText missing, the message
    // names headName.
    missingId: {
      id = R.id.addPet;
      // findChildViewById is generic, so its result is cast to TextView at this assignment; a view
      // of an unrelated class under this id throws ClassCastException rather than being reported
      // as missing.
      TextView addPet = ViewBindings.findChildViewById(rootView, id);
      if (addPet == null) {
        break missingId;
      }

      id = R.id.allPet;
      TextView allPet = ViewBindings.findChildViewById(rootView, id);
      if (allPet == null) {
        break missingId;
      }

      id = R.id.allPetTip;
      ImageView allPetTip = ViewBindings.findChildViewById(rootView, id);
      if (allPetTip == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.headBgImage;
      ImageView headBgImage = ViewBindings.findChildViewById(rootView, id);
      if (headBgImage == null) {
        break missingId;
      }

      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.headImageLayout;
      FrameLayout headImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headImageLayout == null) {
        break missingId;
      }

      id = R.id.headLayout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.headName;
      TextView headName = ViewBindings.findChildViewById(rootView, id);
      if (headName == null) {
        break missingId;
      }

      id = R.id.headerBack;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      // Some ids, like id_stick, inspection_button and tv_title, are snake_case while their fields
      // are camelCase, so a search of the layout has to use the id spelling.
      id = R.id.id_stick;
      LinearLayout idStick = ViewBindings.findChildViewById(rootView, id);
      if (idStick == null) {
        break missingId;
      }

      id = R.id.inspection_button;
      TextView inspectionButton = ViewBindings.findChildViewById(rootView, id);
      if (inspectionButton == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.main_back_nocontent_bg;
      LinearLayout mainBackNocontentBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBackNocontentBg == null) {
        break missingId;
      }

      id = R.id.petListView;
      MainHorizontalListView petListView = ViewBindings.findChildViewById(rootView, id);
      if (petListView == null) {
        break missingId;
      }

      id = R.id.putBottom;
      ImageView putBottom = ViewBindings.findChildViewById(rootView, id);
      if (putBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.sortDateImage;
      ImageView sortDateImage = ViewBindings.findChildViewById(rootView, id);
      if (sortDateImage == null) {
        break missingId;
      }

      id = R.id.sortTextView;
      TextView sortTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortTextView == null) {
        break missingId;
      }

      id = R.id.tipContentLayout;
      LinearLayout tipContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipContentLayout == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // R.id.toolbar and R.id.headerBack are also looked up by ActivityTimePhotoListBinding; each
      // lookup only searches below the root given here, so the shared ids do not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null; the FrameLayout cast is the last step
      // that can still fail.
      return new ActivityTimePhotoAlbumBinding((FrameLayout) rootView, addPet, allPet, allPetTip,
          gradientView, headBgImage, headImage, headImageLayout, headLayout, headName, headerBack,
          idStick, inspectionButton, loadingImage, loadingText, mainBackNocontentBg, petListView,
          putBottom, recyclerView, smartRefresh, sortDateImage, sortTextView, tipContentLayout,
          tipLayout, tipText, toolbar, topLayout, tvTitle);
    }
    // Turns the numeric id into its package:id/name form and throws NullPointerException, which
    // keeps the non-null contract of the fields: no partly bound instance is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
