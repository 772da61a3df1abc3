/*
 * Binds the fifteen child views of the fragment_main_index layout and its RelativeLayout root to
 * final, typed fields. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each child by ID in a fixed order and leaves the labeled block at the first one it
 * cannot find, then reports that ID in an exception. The root is cast to RelativeLayout only after
 * every lookup has succeeded. Several IDs are snake_case (fl_main_index_fragment, messge_num)
 * while their fields are camelCase, so renaming an ID in the layout means editing the matching
 * lookup here too.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.home.R;
import com.allavio.android.home.widget.FlipperSearchView;
import com.allavio.android.home.widget.ScanViewPager;
import com.allavio.android.home.widget.ToTopView;
import com.allavio.andrpid.app.statusbar.StatusBarHeightView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, directly or through inflate, so each field points at a view
 * inside one inflated tree.
 */
public final class FragmentMainIndexBinding implements ViewBinding {
    /**
     * Unlike the other fields this is not found by ID; it is the bound root, cast when the
     * instance is built.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView btnIndexTopNews;

    @NonNull
    public final LinearLayout flMainIndexFragment;

    @NonNull
    public final ShapeableImageView ivHomeSwitch;

    @NonNull
    public final BGABadgeTextView messgeNum;

    @NonNull
    public final TextView petName;

    @NonNull
    public final TextView petType;

    @NonNull
    public final FrameLayout rootContent;

    @NonNull
    public final FlipperSearchView searchBarMainIndex;

    @NonNull
    public final ShapeableImageView searchImageview;

    @NonNull
    public final ScanViewPager svpMainIndex;

    @NonNull
    public final TabLayout tlMainIndexHead;

    @NonNull
    public final ToTopView toTopViewMainIndex;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final StatusBarHeightView toolbarView;

    @NonNull
    public final View vShadow;

    /**
     * Only bind calls this, after all fifteen lookups have returned non-null values.
     */
    private FragmentMainIndexBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView btnIndexTopNews,
                                      @NonNull LinearLayout flMainIndexFragment,
                                      @NonNull ShapeableImageView ivHomeSwitch,
                                      @NonNull BGABadgeTextView messgeNum, @NonNull TextView petName,
                                      @NonNull TextView petType, @NonNull FrameLayout rootContent,
                                      @NonNull FlipperSearchView searchBarMainIndex,
                                      @NonNull ShapeableImageView searchImageview,
                                      @NonNull ScanViewPager svpMainIndex, @NonNull TabLayout tlMainIndexHead,
                                      @NonNull ToTopView toTopViewMainIndex, @NonNull LinearLayout toolbar,
                                      @NonNull StatusBarHeightView toolbarView, @NonNull View vShadow) {
        this.rootView = rootView;
        this.btnIndexTopNews = btnIndexTopNews;
        this.flMainIndexFragment = flMainIndexFragment;
        this.ivHomeSwitch = ivHomeSwitch;
        this.messgeNum = messgeNum;
        this.petName = petName;
        this.petType = petType;
        this.rootContent = rootContent;
        this.searchBarMainIndex = searchBarMainIndex;
        this.searchImageview = searchImageview;
        this.svpMainIndex = svpMainIndex;
        this.tlMainIndexHead = tlMainIndexHead;
        this.toTopViewMainIndex = toTopViewMainIndex;
        this.toolbar = toolbar;
        this.toolbarView = toolbarView;
        this.vShadow = vShadow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached view tree; the caller is responsible for adding getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root and not the parent; the
        // parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_main_index, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since there is no check
            // before addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainIndexBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it identifies the missing view.
        int id;
        // 任一子视图缺失时跳出，报告缺失的 ID
        missingView: {
        // Checks follow the constructor's parameter order; with btnIndexTopNews and v_shadow both
        // absent, only btnIndexTopNews is named.
        id = R.id.btnIndexTopNews;
        ShapeableImageView btnIndexTopNews = ViewBindings.findChildViewById(rootView, id);
        if (btnIndexTopNews == null) {
            break missingView;
        }
        
        id = R.id.fl_main_index_fragment;
        LinearLayout flMainIndexFragment = ViewBindings.findChildViewById(rootView, id);
        if (flMainIndexFragment == null) {
            break missingView;
        }
        
        id = R.id.iv_home_switch;
        ShapeableImageView ivHomeSwitch = ViewBindings.findChildViewById(rootView, id);
        if (ivHomeSwitch == null) {
            break missingView;
        }
        
        id = R.id.messge_num;
        BGABadgeTextView messgeNum = ViewBindings.findChildViewById(rootView, id);
        if (messgeNum == null) {
            break missingView;
        }
        
        id = R.id.petName;
        TextView petName = ViewBindings.findChildViewById(rootView, id);
        if (petName == null) {
            break missingView;
        }
        
        id = R.id.petType;
        TextView petType = ViewBindings.findChildViewById(rootView, id);
        if (petType == null) {
            break missingView;
        }
        
        // rootContent is a FrameLayout child found by ID, separate from the RelativeLayout
        // returned by getRoot().
        id = R.id.root_content;
        FrameLayout rootContent = ViewBindings.findChildViewById(rootView, id);
        if (rootContent == null) {
            break missingView;
        }
        
        id = R.id.search_bar_main_index;
        FlipperSearchView searchBarMainIndex = ViewBindings.findChildViewById(rootView, id);
        if (searchBarMainIndex == null) {
            break missingView;
        }
        
        id = R.id.search_imageview;
        ShapeableImageView searchImageview = ViewBindings.findChildViewById(rootView, id);
        if (searchImageview == null) {
            break missingView;
        }
        
        id = R.id.svp_main_index;
        ScanViewPager svpMainIndex = ViewBindings.findChildViewById(rootView, id);
        if (svpMainIndex == null) {
            break missingView;
        }
        
        id = R.id.tl_main_index_head;
        TabLayout tlMainIndexHead = ViewBindings.findChildViewById(rootView, id);
        if (tlMainIndexHead == null) {
            break missingView;
        }
        
        id = R.id.toTopView_main_index;
        ToTopView toTopViewMainIndex = ViewBindings.findChildViewById(rootView, id);
        if (toTopViewMainIndex == null) {
            break missingView;
        }
        
        id = R.id.toolbar;
        LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingView;
        }
        
        id = R.id.toolbarView;
        StatusBarHeightView toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            break missingView;
        }
        
        // Typed as a plain View, so any kind of view carrying this ID will match.
        id = R.id.v_shadow;
        View vShadow = ViewBindings.findChildViewById(rootView, id);
        if (vShadow == null) {
            break missingView;
        }
        
        // The cast happens only here, after every lookup. A root that is not a RelativeLayout
        // therefore throws ClassCastException only when all fifteen IDs were found; a missing
        // child is reported first.
        return new FragmentMainIndexBinding((RelativeLayout) rootView, btnIndexTopNews, flMainIndexFragment,
                ivHomeSwitch, messgeNum, petName, petType, rootContent, searchBarMainIndex,
                searchImageview, svpMainIndex, tlMainIndexHead, toTopViewMainIndex, toolbar,
                toolbarView, vShadow);
        }
        // Builds a name such as package:id/toolbar from the last ID that was tried, so the message
        // points at the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        // The label is left only through a break, so reaching this line always means one lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
