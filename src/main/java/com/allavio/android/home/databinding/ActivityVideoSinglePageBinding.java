/*
 * Binds the activity_video_single_page layout: a FrameLayout root that is exposed both by getRoot
 * and as homeVideoSingleMain, holding an ImageView and a VideoView that bind looks up by id. bind
 * returns a binding only when both children exist; otherwise it throws NullPointerException naming
 * the first missing id.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;

public final class ActivityVideoSinglePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView homeImageSinglePageBack;

  @NonNull
  public final FrameLayout homeVideoSingleMain;

  @NonNull
  public final VideoView homeVideoSinglePage;

  private ActivityVideoSinglePageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView homeImageSinglePageBack, @NonNull FrameLayout homeVideoSingleMain,
      @NonNull VideoView homeVideoSinglePage) {
    this.rootView = rootView;
    this.homeImageSinglePageBack = homeImageSinglePageBack;
    this.homeVideoSingleMain = homeVideoSingleMain;
    this.homeVideoSinglePage = homeVideoSinglePage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSinglePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSinglePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself; when attachToParent is true, the view is then
    // added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_single_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSinglePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    missingId: {
      id = R.id.home_image_single_page_back;
      ImageView homeImageSinglePageBack = ViewBindings.findChildViewById(rootView, id);
      if (homeImageSinglePageBack == null) {
        break missingId;
      }

      // homeVideoSingleMain is the root itself rather than a looked-up child, so it and getRoot
      // return the same FrameLayout.
      FrameLayout homeVideoSingleMain = (FrameLayout) rootView;

      // Checked after the ImageView, so when both children are absent the exception names
      // home_image_single_page_back.
      id = R.id.home_video_single_page;
      VideoView homeVideoSinglePage = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoSinglePage == null) {
        break missingId;
      }

      return new ActivityVideoSinglePageBinding((FrameLayout) rootView, homeImageSinglePageBack,
          homeVideoSingleMain, homeVideoSinglePage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
