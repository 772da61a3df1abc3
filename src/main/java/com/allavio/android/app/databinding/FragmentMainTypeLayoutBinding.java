/*
 * Ties the views of fragment_main_type_layout to typed fields, so callers reach them without doing
 * their own lookups. inflate builds the tree without attaching it, adds it to parent on request,
 * and passes the root to bind. bind finds each child by id before it calls the private
 * constructor, so every public field is non-null once an instance exists. The root must be a
 * StatusBarHeightView because bind casts it. A missing child ends binding with a
 * NullPointerException that names its resource.
 */
package com.allavio.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.view.mytab.toptab.MyTopTabView;
import com.allavio.android.app.widget.ScanViewPager;
import com.allavio.andrpid.app.statusbar.StatusBarHeightView;
import com.pay.library.R;
import com.widget.library.image.circular.CirCularImage;

public final class FragmentMainTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final StatusBarHeightView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CirCularImage avatarImage;

  @NonNull
  public final MyTopTabView topTabView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ScanViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentMainTypeLayoutBinding(@NonNull StatusBarHeightView rootView,
      @NonNull LinearLayout linearLayout, @NonNull CirCularImage avatarImage,
      @NonNull StatusBarHeightView statusBar, @NonNull MyTopTabView topTabView,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull FrameLayout frameLayout, @NonNull ScanViewPager viewPager) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.avatarImage = avatarImage;
    this.topTabView = topTabView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.frameLayout = frameLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StatusBarHeightView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_main_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTypeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that was not
    // found. With titleView and viewPager both absent, only titleView is reported.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      CirCularImage avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException instead of the missing-id error.
      StatusBarHeightView statusBar = (StatusBarHeightView) rootView;

      id = R.id.topTabView;
      MyTopTabView topTabView = ViewBindings.findChildViewById(rootView, id);
      if (topTabView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ScanViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every argument to the constructor is
      // non-null.
      return new FragmentMainTypeLayoutBinding((StatusBarHeightView) rootView, linearLayout,
          avatarImage, statusBar, topTabView, titleView, subtitleView, frameLayout, viewPager);
    }
    // getResourceName turns the numeric id into its full name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
