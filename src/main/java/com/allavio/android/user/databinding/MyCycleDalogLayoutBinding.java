/*
 * Holds typed references to the twelve child views of the my_cycle_dalog_layout resource, so
 * callers can reach them without repeated lookups. inflate puts the layout's views directly under
 * a parent that the caller supplies, then calls bind on that parent, so the parent itself becomes
 * the root that the binding reports. bind looks up each child by id in a fixed order. It either
 * builds the binding from all of them or throws a NullPointerException naming the first id it
 * could not find. Every reference is final and is set once in the constructor.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.view.EpetCNEditView;
import com.allavio.android.app.base.view.ZLEditView;
import com.allavio.android.user.R;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.EpetPriceView;

import java.util.Objects;

/**
 * The type My cycle dalog layout binding.
 */
public final class MyCycleDalogLayoutBinding implements ViewBinding {

    /**
     * The Root view.
     */
    @NonNull
    private final View rootView;
    /**
     * The Cycle change view.
     */
    @NonNull
    public final ZLEditView cycleChangeView;
    /**
     * The Goods name.
     */
    @NonNull
    public final TextView goodsName;
    /**
     * The Icon.
     */
    @NonNull
    public final ImageView icon;
    /**
     * The Instalments logo.
     */
    @NonNull
    public final ImageView instalmentsLogo;
    /**
     * The No ticket button.
     */
    @NonNull
    public final TextView noTicketButton;
    /**
     * The On ticket button.
     */
    @NonNull
    public final TextView onTicketButton;
    /**
     * The Period view.
     */
    @NonNull
    public final EpetCNEditView periodView;
    /**
     * The Price.
     */
    @NonNull
    public final EpetPriceView price;
    /**
     * The Recycler view.
     */
    @NonNull
    public final MyRecyclerView recyclerView;
    /**
     * The Subscribe logo.
     */
    @NonNull
    public final ImageView subscribeLogo;
    /**
     * The Subscribe price.
     */
    @NonNull
    public final EpetPriceView subscribePrice;
    /**
     * The Tip text.
     */
    @NonNull
    public final TextView tipText;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null; the constructor just stores them.
     */
    private MyCycleDalogLayoutBinding(@NonNull View rootView,
                                      @NonNull ZLEditView cycleChangeView,
                                      @NonNull TextView goodsName,
                                      @NonNull ImageView icon,
                                      @NonNull ImageView instalmentsLogo,
                                      @NonNull TextView noTicketButton,
                                      @NonNull TextView onTicketButton,
                                      @NonNull EpetCNEditView periodView,
                                      @NonNull EpetPriceView priceView,
                                      @NonNull MyRecyclerView recyclerView,
                                      @NonNull ImageView subscribeLogo,
                                      @NonNull EpetPriceView subscribePrice,
                                      @NonNull TextView tipText) {
        this.rootView = rootView;
        this.cycleChangeView = cycleChangeView;
        this.goodsName = goodsName;
        this.icon = icon;
        this.instalmentsLogo = instalmentsLogo;
        this.noTicketButton = noTicketButton;
        this.onTicketButton = onTicketButton;
        this.periodView = periodView;
        // The parameter is named priceView but is stored in the public field price; bind passes
        // its local variable price here.
        this.price = priceView;
        this.recyclerView = recyclerView;
        this.subscribeLogo = subscribeLogo;
        this.subscribePrice = subscribePrice;
        this.tipText = tipText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the view given to bind; when the binding is built through inflate, this is the
        // parent that was passed in, not a view created by inflation.
        return rootView;
    }

    @NonNull
    public static MyCycleDalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        // Fails at once with a NullPointerException whose message is "parent" when no parent is
        // given, because the layout is inflated straight into it and bind needs it as the root.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, since a non-null root
        // implies attaching. Its return value is discarded because bind works on parent.
        inflater.inflate(R.layout.my_cycle_dalog_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static MyCycleDalogLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup, so when the labelled block is left early it
        // names the view that was missing.
        int id;
        // Each failed lookup breaks out of this block instead of returning, which skips the
        // constructor call and falls through to the error at the end.
        missingId:
        {
            id = R.id.cycleChangeView;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id. The view type comes from the local variable, so a view of another class with
            // this id fails with a ClassCastException rather than a null.
            ZLEditView cycleChangeView = ViewBindings.findChildViewById(rootView, id);
            if (cycleChangeView == null) {
                break missingId;
            }

            id = R.id.goodsName;
            TextView goodsName = ViewBindings.findChildViewById(rootView, id);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.instalmentsLogo;
            ImageView instalmentsLogo = ViewBindings.findChildViewById(rootView, id);
            if (instalmentsLogo == null) {
                break missingId;
            }

            id = R.id.noTicketButton;
            TextView noTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (noTicketButton == null) {
                break missingId;
            }

            id = R.id.onTicketButton;
            TextView onTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (onTicketButton == null) {
                break missingId;
            }

            id = R.id.periodView;
            EpetCNEditView periodView = ViewBindings.findChildViewById(rootView, id);
            if (periodView == null) {
                break missingId;
            }

            id = R.id.price;
            EpetPriceView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.subscribeLogo;
            ImageView subscribeLogo = ViewBindings.findChildViewById(rootView, id);
            if (subscribeLogo == null) {
                break missingId;
            }

            id = R.id.subscribePrice;
            EpetPriceView subscribePrice = ViewBindings.findChildViewById(rootView, id);
            if (subscribePrice == null) {
                break missingId;
            }

            id = R.id.tipText;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view.
            return new MyCycleDalogLayoutBinding(rootView, cycleChangeView, goodsName, icon,
                    instalmentsLogo, noTicketButton, onTicketButton, periodView, price, recyclerView,
                    subscribeLogo, subscribePrice, tipText);
        }
        // Turns the numeric id into its full resource name. For example, if only tipText is
        // absent, id still equals R.id.tipText at the break and the message ends with that view's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
