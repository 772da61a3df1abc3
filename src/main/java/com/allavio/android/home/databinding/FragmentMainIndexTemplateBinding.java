/*
 * Binds the views of the fragment_main_index_template layout, whose root is a FrameLayout, to
 * final, typed fields. inflate creates the layout and delegates to bind. bind looks up five child
 * IDs in order and builds the object only when all of them are present. The root is stored twice,
 * as the private rootView behind getRoot() and as the public root field. A missing ID produces an
 * exception naming it, and no partly filled instance is returned.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.allavio.android.home.widget.TemplateNewPeopleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances exist only through bind, so each field is a non-null view from one inflated tree.
 */
public final class FragmentMainIndexTemplateBinding implements ViewBinding {
    /**
     * Same object as root; both receive the cast root view.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView mIvFloatingWindow;

    @NonNull
    public final TemplateNewPeopleView mViewNewPeople;

    /**
     * Not looked up by ID: it is set from the cast root, so root and getRoot() refer to the same
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView rvMainIndexTemplate;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final View topBgView;

    private FragmentMainIndexTemplateBinding(@NonNull FrameLayout rootView, @NonNull ImageView mIvFloatingWindow,
                                              @NonNull TemplateNewPeopleView mViewNewPeople,
                                              @NonNull FrameLayout root, @NonNull RecyclerView rvMainIndexTemplate,
                                              @NonNull SmartRefreshLayout smartRefresh, @NonNull View topBgView) {
        this.rootView = rootView;
        this.mIvFloatingWindow = mIvFloatingWindow;
        this.mViewNewPeople = mViewNewPeople;
        this.root = root;
        this.rvMainIndexTemplate = rvMainIndexTemplate;
        this.smartRefresh = smartRefresh;
        this.topBgView = topBgView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainIndexTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainIndexTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_index_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainIndexTemplateBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the ID of the missing view.
        int id;
        // 任一子视图缺失时跳出，报告缺失的 ID
        missingView: {
        // Lookups stop at the first miss; if mIvFloatingWindow is missing, later IDs such as
        // smart_refresh are never checked.
        id = R.id.mIvFloatingWindow;
        ImageView mIvFloatingWindow = ViewBindings.findChildViewById(rootView, id);
        if (mIvFloatingWindow == null) {
            break missingView;
        }
        
        id = R.id.mViewNewPeople;
        TemplateNewPeopleView mViewNewPeople = ViewBindings.findChildViewById(rootView, id);
        if (mViewNewPeople == null) {
            break missingView;
        }
        
        // This cast sits between lookups. A root that is not a FrameLayout throws
        // ClassCastException only after the first two children were found, and a miss among those
        // two is reported first.
        FrameLayout root = (FrameLayout) rootView;
        id = R.id.rv_main_index_template;
        RecyclerView rvMainIndexTemplate = ViewBindings.findChildViewById(rootView, id);
        if (rvMainIndexTemplate == null) {
            break missingView;
        }
        
        id = R.id.smart_refresh;
        SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
        if (smartRefresh == null) {
            break missingView;
        }
        
        id = R.id.topBgView;
        // Declared as a plain View, so the layout may use any view type for this ID.
        View topBgView = ViewBindings.findChildViewById(rootView, id);
        if (topBgView == null) {
            break missingView;
        }
        
        // The root is cast a second time here, and the result fills rootView while the earlier
        // cast fills root.
        return new FragmentMainIndexTemplateBinding((FrameLayout) rootView, mIvFloatingWindow, mViewNewPeople,
                root, rvMainIndexTemplate, smartRefresh, topBgView);
        }
        // The resource name, for example package:id/topBgView, is used so the message points to
        // the exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
