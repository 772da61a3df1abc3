/*
 * Binds the fragment_my_cycle_list_page tree to typed fields for its FrameLayout root and five
 * children: a LinearLayout, two TextViews, a RecyclerView and a SmartRefreshLayout. inflate builds
 * the tree and passes its root to bind. bind resolves the five ids in turn and returns a binding
 * only if all are present, and names the first missing one in a NullPointerException. The root is
 * a FrameLayout rather than a LinearLayout, so getRoot and the cast in bind use that type.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyCycleListPageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; because bind casts to that type, any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSubscribeNoContentBg;

  @NonNull
  public final TextView mainBackNocontentTitle;

  @NonNull
  public final RecyclerView rvSubscribeListPage;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvNoContentButton;

  private FragmentMyCycleListPageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSubscribeNoContentBg, @NonNull TextView mainBackNocontentTitle,
      @NonNull RecyclerView rvSubscribeListPage, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvNoContentButton) {
    this.rootView = rootView;
    this.llSubscribeNoContentBg = llSubscribeNoContentBg;
    this.mainBackNocontentTitle = mainBackNocontentTitle;
    this.rvSubscribeListPage = rvSubscribeListPage;
    this.smartRefresh = smartRefresh;
    this.tvNoContentButton = tvNoContentButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCycleListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCycleListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false lets parent supply layout params without adding the root; the addView below
    // does the attaching and requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_cycle_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCycleListPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go ll_subscribe_no_content_bg, main_back_nocontent_title, rv_subscribe_list_page,
    // smart_refresh, tv_no_content_button; with the RecyclerView missing, the break fires at
    // rv_subscribe_list_page and the last two are never looked up.
    missingId: {
      id = R.id.ll_subscribe_no_content_bg;
      LinearLayout llSubscribeNoContentBg = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribeNoContentBg == null) {
        break missingId;
      }

      id = R.id.main_back_nocontent_title;
      TextView mainBackNocontentTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainBackNocontentTitle == null) {
        break missingId;
      }

      id = R.id.rv_subscribe_list_page;
      RecyclerView rvSubscribeListPage = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribeListPage == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_content_button;
      TextView tvNoContentButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContentButton == null) {
        break missingId;
      }

      return new FragmentMyCycleListPageBinding((FrameLayout) rootView, llSubscribeNoContentBg,
          mainBackNocontentTitle, rvSubscribeListPage, smartRefresh, tvNoContentButton);
    }
    // id holds the value set right before the failing check, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
