/*
 * Binds the fragment_subscribe_list_page layout to typed references, including two nested bindings
 * for included sub-layouts. Inflating builds the tree and passes it to bind. bind resolves each
 * view by ID in a fixed order, and for the two included layouts it hands the found view to that
 * layout's own bind, so their children are resolved too. All fields are final and set once, so one
 * call gives callers both the outer views and the nested bindings. If any required ID is missing
 * from the tree, binding stops with a NullPointerException that names it.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 定期购列表
 */
public final class FragmentSubscribeListPageBinding implements ViewBinding {
    /**
     * Root of the layout, cast from the view passed to bind, so the layout's root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding for the included view with ID goodLayout; by the time it is stored, its own bind has
     * already checked that sub-layout's children.
     */
    @NonNull
    public final ItemMyCycleGoodsLayoutLayoutBinding goodLayout;

    /**
     * Binding for the included view with ID goodNoData, built the same way as goodLayout.
     */
    @NonNull
    public final ItemMyCycleNullLayoutBinding goodNoData;

    @NonNull
    public final LinearLayout llSubscribeNoContentBg;

    @NonNull
    public final TextView mainBackNocontentTitle;

    @NonNull
    public final RecyclerView rvSubscribeListPage;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final TextView tvNoContentButton;

    /**
     * Called only from bind, after every view and nested binding has been resolved from the same
     * tree.
     */
    private FragmentSubscribeListPageBinding(@NonNull LinearLayout rootView,
            @NonNull ItemMyCycleGoodsLayoutLayoutBinding goodLayout,
            @NonNull ItemMyCycleNullLayoutBinding goodNoData, @NonNull LinearLayout llSubscribeNoContentBg,
            @NonNull TextView mainBackNocontentTitle, @NonNull RecyclerView rvSubscribeListPage,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull ImageView topImage,
            @NonNull TextView tvNoContentButton) {
        this.rootView = rootView;
        this.goodLayout = goodLayout;
        this.goodNoData = goodNoData;
        this.llSubscribeNoContentBg = llSubscribeNoContentBg;
        this.mainBackNocontentTitle = mainBackNocontentTitle;
        this.rvSubscribeListPage = rvSubscribeListPage;
        this.smartRefresh = smartRefresh;
        this.topImage = topImage;
        this.tvNoContentButton = tvNoContentButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscribeListPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubscribeListPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attaching happens through addView below,
        // so a true attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_subscribe_list_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscribeListPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in this order and stop at the first miss, so only one missing ID is reported
        // even when several are absent. After a break, id holds that first missing ID.
        missingId: {
            id = R.id.goodLayout;
            View goodLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodLayout == null) {
                break missingId;
            }
            // The nested bind runs here, before the outer lookups that follow. A view missing
            // inside the included layout therefore throws from that bind first, even when a later
            // outer ID is also absent.
            ItemMyCycleGoodsLayoutLayoutBinding binding_goodLayout = ItemMyCycleGoodsLayoutLayoutBinding.bind(goodLayout);

            id = R.id.goodNoData;
            View goodNoData = ViewBindings.findChildViewById(rootView, id);
            if (goodNoData == null) {
                break missingId;
            }
            // The view found for goodNoData must have the children
            // ItemMyCycleNullLayoutBinding.bind expects, or that call throws before the remaining
            // outer lookups.
            ItemMyCycleNullLayoutBinding binding_goodNoData = ItemMyCycleNullLayoutBinding.bind(goodNoData);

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

            id = R.id.topImage;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.tv_no_content_button;
            TextView tvNoContentButton = ViewBindings.findChildViewById(rootView, id);
            if (tvNoContentButton == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; the lookups above never check the root
            // itself.
            return new FragmentSubscribeListPageBinding((LinearLayout) rootView, binding_goodLayout,
                    binding_goodNoData, llSubscribeNoContentBg, mainBackNocontentTitle, rvSubscribeListPage,
                    smartRefresh, topImage, tvNoContentButton);
        }
        // Reached only through a break; id still names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
