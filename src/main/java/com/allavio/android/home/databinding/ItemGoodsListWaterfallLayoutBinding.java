/*
 * Binds the eleven child views of the item_goods_list_waterfall_layout layout, whose root is a
 * LinearLayout, to typed public fields. Either inflate overload builds the tree and hands it to
 * bind. bind looks up each child by id in a fixed order, stopping at the first absent one with an
 * exception that names it, and otherwise passes all of them to the private constructor. The
 * binding holds nothing but these final references, set once.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.library.flowlayout.NestedRecyclerView;
import com.widget.library.image.circular.CirCularImage;

@SuppressWarnings("unused")
public final class ItemGoodsListWaterfallLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivAddCartHomeGoods;

    @NonNull
    public final CirCularImage ivFlagHomeGoods;

    @NonNull
    public final AppCompatImageView ivStockNoHomeGoods;

    @NonNull
    public final LinearLayout llDescribeGroup;

    @NonNull
    public final LinearLayout llPriceGroup;

    @NonNull
    public final NestedRecyclerView rvActivityLabel;

    @NonNull
    public final AppCompatTextView tvHistoryHomeGoods;

    @NonNull
    public final AppCompatTextView tvPriceHomeGoods;

    @NonNull
    public final AppCompatTextView tvSubjectHomeGoods;

    @NonNull
    public final AppCompatTextView tvSymbolHomeGoods;

    @NonNull
    public final ImageView widgetRoundImageHomeGoods;

    private ItemGoodsListWaterfallLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivAddCartHomeGoods,
            @NonNull CirCularImage ivFlagHomeGoods,
            @NonNull AppCompatImageView ivStockNoHomeGoods,
            @NonNull LinearLayout llDescribeGroup, @NonNull LinearLayout llPriceGroup,
            @NonNull NestedRecyclerView rvActivityLabel,
            @NonNull AppCompatTextView tvHistoryHomeGoods,
            @NonNull AppCompatTextView tvPriceHomeGoods,
            @NonNull AppCompatTextView tvSubjectHomeGoods,
            @NonNull AppCompatTextView tvSymbolHomeGoods,
            @NonNull ImageView widgetRoundImageHomeGoods) {
        this.rootView = rootView;
        this.ivAddCartHomeGoods = ivAddCartHomeGoods;
        this.ivFlagHomeGoods = ivFlagHomeGoods;
        this.ivStockNoHomeGoods = ivStockNoHomeGoods;
        this.llDescribeGroup = llDescribeGroup;
        this.llPriceGroup = llPriceGroup;
        this.rvActivityLabel = rvActivityLabel;
        this.tvHistoryHomeGoods = tvHistoryHomeGoods;
        this.tvPriceHomeGoods = tvPriceHomeGoods;
        this.tvSubjectHomeGoods = tvSubjectHomeGoods;
        this.tvSymbolHomeGoods = tvSymbolHomeGoods;
        this.widgetRoundImageHomeGoods = widgetRoundImageHomeGoods;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsListWaterfallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach; without a parent, the inflater
        // ignores the layout params the XML gives the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsListWaterfallLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because it would then return the parent instead
        // of the layout root and bind would search the wrong view. Attaching is done by hand
        // instead, which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_goods_list_waterfall_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsListWaterfallLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup so that after a break it still holds the id that
        // failed. With eleven checks in sequence, a layout missing both tv_price_home_goods and
        // widget_round_image_home_goods reports only tv_price_home_goods, the earlier one.
        missingId: {
            id = R.id.iv_add_cart_home_goods;
            // findChildViewById searches the children of rootView, not rootView itself, so each
            // view here is found at any depth below the root but never as the root.
            AppCompatImageView ivAddCartHomeGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivAddCartHomeGoods == null) {
                break missingId;
            }

            id = R.id.iv_flag_home_goods;
            CirCularImage ivFlagHomeGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivFlagHomeGoods == null) {
                break missingId;
            }

            id = R.id.iv_stock_no_home_goods;
            AppCompatImageView ivStockNoHomeGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivStockNoHomeGoods == null) {
                break missingId;
            }

            id = R.id.ll_describe_group;
            LinearLayout llDescribeGroup = ViewBindings.findChildViewById(rootView, id);
            if (llDescribeGroup == null) {
                break missingId;
            }

            id = R.id.ll_price_group;
            LinearLayout llPriceGroup = ViewBindings.findChildViewById(rootView, id);
            if (llPriceGroup == null) {
                break missingId;
            }

            id = R.id.rv_activity_label;
            NestedRecyclerView rvActivityLabel = ViewBindings.findChildViewById(rootView, id);
            if (rvActivityLabel == null) {
                break missingId;
            }

            id = R.id.tv_history_home_goods;
            AppCompatTextView tvHistoryHomeGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryHomeGoods == null) {
                break missingId;
            }

            id = R.id.tv_price_home_goods;
            AppCompatTextView tvPriceHomeGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceHomeGoods == null) {
                break missingId;
            }

            id = R.id.tv_subject_home_goods;
            AppCompatTextView tvSubjectHomeGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectHomeGoods == null) {
                break missingId;
            }

            id = R.id.tv_symbol_home_goods;
            AppCompatTextView tvSymbolHomeGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbolHomeGoods == null) {
                break missingId;
            }

            id = R.id.widget_round_image_home_goods;
            ImageView widgetRoundImageHomeGoods = ViewBindings.findChildViewById(rootView, id);
            if (widgetRoundImageHomeGoods == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a LinearLayout; any other type throws
            // ClassCastException before the binding exists.
            return new ItemGoodsListWaterfallLayoutBinding((LinearLayout) rootView,
                    ivAddCartHomeGoods, ivFlagHomeGoods, ivStockNoHomeGoods, llDescribeGroup,
                    llPriceGroup, rvActivityLabel, tvHistoryHomeGoods, tvPriceHomeGoods,
                    tvSubjectHomeGoods, tvSymbolHomeGoods, widgetRoundImageHomeGoods);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
