/*
 * Binds the child views of the widget_related_goods_v460 layout to typed final fields, so callers
 * reach each one without repeated lookups. inflate adds the layout's content under a given parent
 * and passes that parent to bind. bind looks up each required child by id and either builds the
 * binding or throws, naming the first id it could not find. The constructor only stores the
 * references it is given, and getRoot returns the view that bind searched.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.app.base.widget.EpetMoneyView;
import com.allavio.android.home.R;
import com.allavio.android.home.widget.DislikePopup;
import com.allavio.android.home.widget.TagTextView;

import java.util.Objects;

/**
 * Holds sixteen view references plus the root. Each is set once in the constructor and never
 * reassigned.
 */
public final class WidgetRelatedGoodsV460Binding implements ViewBinding {
    /**
     * The view bind searched, not necessarily the layout's own top view: after inflate it is the
     * caller's parent.
     */
    @NonNull
    private final View rootView;

    /**
     * The remaining fields map one-to-one to the ids looked up in bind, in the same order as the
     * constructor parameters.
     */
    @NonNull
    public final DislikePopup indexDislikePopup;

    @NonNull
    public final FrameLayout indexFlRelatedGoodsPriceMore;

    @NonNull
    public final ImageView indexIvRelatedGoodsFlag;

    @NonNull
    public final ImageView indexIvRelatedGoodsImg;

    @NonNull
    public final ImageView indexIvRelatedGoodsPriceMore;

    @NonNull
    public final ImageView indexIvRelatedGoodsSubscriptionIcon;

    @NonNull
    public final ImageView indexIvRelatedVideoImg;

    @NonNull
    public final LinearLayout indexLlRelatedGoodsMain;

    @NonNull
    public final LinearLayout indexLlRelatedGoodsMonthlyFocus;

    @NonNull
    public final TextView indexLlRelatedGoodsMonthlyFocusContext;

    @NonNull
    public final RelativeLayout indexLlRelatedGoodsPriceMain;

    @NonNull
    public final LinearLayout indexLlRelatedGoodsSubscriptionMain;

    @NonNull
    public final EpetMoneyView indexTvRelatedGoodsPrice;

    @NonNull
    public final TextView indexTvRelatedGoodsProperty;

    @NonNull
    public final TextView indexTvRelatedGoodsSubscriptionPrice;

    @NonNull
    public final TagTextView indexTvRelatedGoodsTitle;

    /**
     * Private, so instances come only from bind, which passes a constructor argument only after
     * its lookup returned non-null.
     */
    private WidgetRelatedGoodsV460Binding(@NonNull View rootView, @NonNull DislikePopup indexDislikePopup,
            @NonNull FrameLayout indexFlRelatedGoodsPriceMore, @NonNull ImageView indexIvRelatedGoodsFlag,
            @NonNull ImageView indexIvRelatedGoodsImg, @NonNull ImageView indexIvRelatedGoodsPriceMore,
            @NonNull ImageView indexIvRelatedGoodsSubscriptionIcon, @NonNull ImageView indexIvRelatedVideoImg,
            @NonNull LinearLayout indexLlRelatedGoodsMain, @NonNull LinearLayout indexLlRelatedGoodsMonthlyFocus,
            @NonNull TextView indexLlRelatedGoodsMonthlyFocusContext,
            @NonNull RelativeLayout indexLlRelatedGoodsPriceMain,
            @NonNull LinearLayout indexLlRelatedGoodsSubscriptionMain, @NonNull EpetMoneyView indexTvRelatedGoodsPrice,
            @NonNull TextView indexTvRelatedGoodsProperty, @NonNull TextView indexTvRelatedGoodsSubscriptionPrice,
            @NonNull TagTextView indexTvRelatedGoodsTitle) {
        this.rootView = rootView;
        this.indexDislikePopup = indexDislikePopup;
        this.indexFlRelatedGoodsPriceMore = indexFlRelatedGoodsPriceMore;
        this.indexIvRelatedGoodsFlag = indexIvRelatedGoodsFlag;
        this.indexIvRelatedGoodsImg = indexIvRelatedGoodsImg;
        this.indexIvRelatedGoodsPriceMore = indexIvRelatedGoodsPriceMore;
        this.indexIvRelatedGoodsSubscriptionIcon = indexIvRelatedGoodsSubscriptionIcon;
        this.indexIvRelatedVideoImg = indexIvRelatedVideoImg;
        this.indexLlRelatedGoodsMain = indexLlRelatedGoodsMain;
        this.indexLlRelatedGoodsMonthlyFocus = indexLlRelatedGoodsMonthlyFocus;
        this.indexLlRelatedGoodsMonthlyFocusContext = indexLlRelatedGoodsMonthlyFocusContext;
        this.indexLlRelatedGoodsPriceMain = indexLlRelatedGoodsPriceMain;
        this.indexLlRelatedGoodsSubscriptionMain = indexLlRelatedGoodsSubscriptionMain;
        this.indexTvRelatedGoodsPrice = indexTvRelatedGoodsPrice;
        this.indexTvRelatedGoodsProperty = indexTvRelatedGoodsProperty;
        this.indexTvRelatedGoodsSubscriptionPrice = indexTvRelatedGoodsSubscriptionPrice;
        this.indexTvRelatedGoodsTitle = indexTvRelatedGoodsTitle;
    }

    /**
     * After inflate this returns the parent passed in, so callers must not add it to another
     * container.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is attached directly to parent, which must already exist and will hold the new
     * views.
     */
    @NonNull
    public static WidgetRelatedGoodsV460Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Failing here gives a clear "parent" message; with a null root the two-argument inflate
        // would not attach anything, and bind would then be handed null.
        Objects.requireNonNull(parent, "parent");
        // The return value is ignored: with a non-null root the two-argument inflate attaches the
        // inflated content to parent, so the lookups run on parent. Views already inside parent
        // that share these ids can therefore be matched as well.
        inflater.inflate(R.layout.widget_related_goods_v460, parent);
        return bind(parent);
    }

    /**
     * Example: if rootView lacks index_iv_related_goods_img, the first three lookups succeed and
     * the fourth sets id and breaks. The method then throws with that id's resource name, and no
     * binding is created.
     */
    @NonNull
    public static WidgetRelatedGoodsV460Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the value assigned just before a failed
        // lookup survives the break and identifies the missing view.
        int id;
        // Any missing view breaks past the final return to the error path below. The block can
        // only end by that break or by returning, so the throw is reached only on a missing id.
        missingId: {
            // Lookups run in a fixed order and stop at the first null, so only one missing id is
            // reported even if several are absent.
            id = R.id.index_dislike_popup;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment. A view with the right id but another class fails with ClassCastException
            // instead of reaching the missing-id path.
            DislikePopup indexDislikePopup = ViewBindings.findChildViewById(rootView, id);
            if (indexDislikePopup == null) {
                break missingId;
            }

            id = R.id.index_fl_related_goods_price_more;
            FrameLayout indexFlRelatedGoodsPriceMore = ViewBindings.findChildViewById(rootView, id);
            if (indexFlRelatedGoodsPriceMore == null) {
                break missingId;
            }

            id = R.id.index_iv_related_goods_flag;
            ImageView indexIvRelatedGoodsFlag = ViewBindings.findChildViewById(rootView, id);
            if (indexIvRelatedGoodsFlag == null) {
                break missingId;
            }

            id = R.id.index_iv_related_goods_img;
            ImageView indexIvRelatedGoodsImg = ViewBindings.findChildViewById(rootView, id);
            if (indexIvRelatedGoodsImg == null) {
                break missingId;
            }

            id = R.id.index_iv_related_goods_price_more;
            ImageView indexIvRelatedGoodsPriceMore = ViewBindings.findChildViewById(rootView, id);
            if (indexIvRelatedGoodsPriceMore == null) {
                break missingId;
            }

            id = R.id.index_iv_related_goods_subscription_icon;
            ImageView indexIvRelatedGoodsSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (indexIvRelatedGoodsSubscriptionIcon == null) {
                break missingId;
            }

            id = R.id.index_iv_related_video_img;
            ImageView indexIvRelatedVideoImg = ViewBindings.findChildViewById(rootView, id);
            if (indexIvRelatedVideoImg == null) {
                break missingId;
            }

            id = R.id.index_ll_related_goods_main;
            LinearLayout indexLlRelatedGoodsMain = ViewBindings.findChildViewById(rootView, id);
            if (indexLlRelatedGoodsMain == null) {
                break missingId;
            }

            id = R.id.index_ll_related_goods_monthly_focus;
            LinearLayout indexLlRelatedGoodsMonthlyFocus = ViewBindings.findChildViewById(rootView, id);
            if (indexLlRelatedGoodsMonthlyFocus == null) {
                break missingId;
            }

            id = R.id.index_ll_related_goods_monthly_focus_context;
            TextView indexLlRelatedGoodsMonthlyFocusContext = ViewBindings.findChildViewById(rootView, id);
            if (indexLlRelatedGoodsMonthlyFocusContext == null) {
                break missingId;
            }

            id = R.id.index_ll_related_goods_price_main;
            RelativeLayout indexLlRelatedGoodsPriceMain = ViewBindings.findChildViewById(rootView, id);
            if (indexLlRelatedGoodsPriceMain == null) {
                break missingId;
            }

            id = R.id.index_ll_related_goods_subscription_main;
            LinearLayout indexLlRelatedGoodsSubscriptionMain = ViewBindings.findChildViewById(rootView, id);
            if (indexLlRelatedGoodsSubscriptionMain == null) {
                break missingId;
            }

            id = R.id.index_tv_related_goods_price;
            EpetMoneyView indexTvRelatedGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (indexTvRelatedGoodsPrice == null) {
                break missingId;
            }

            id = R.id.index_tv_related_goods_property;
            TextView indexTvRelatedGoodsProperty = ViewBindings.findChildViewById(rootView, id);
            if (indexTvRelatedGoodsProperty == null) {
                break missingId;
            }

            id = R.id.index_tv_related_goods_subscription_price;
            TextView indexTvRelatedGoodsSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
            if (indexTvRelatedGoodsSubscriptionPrice == null) {
                break missingId;
            }

            id = R.id.index_tv_related_goods_title;
            TagTextView indexTvRelatedGoodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (indexTvRelatedGoodsTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null views.
            return new WidgetRelatedGoodsV460Binding(rootView, indexDislikePopup, indexFlRelatedGoodsPriceMore,
                    indexIvRelatedGoodsFlag, indexIvRelatedGoodsImg, indexIvRelatedGoodsPriceMore,
                    indexIvRelatedGoodsSubscriptionIcon, indexIvRelatedVideoImg, indexLlRelatedGoodsMain,
                    indexLlRelatedGoodsMonthlyFocus, indexLlRelatedGoodsMonthlyFocusContext,
                    indexLlRelatedGoodsPriceMain, indexLlRelatedGoodsSubscriptionMain, indexTvRelatedGoodsPrice,
                    indexTvRelatedGoodsProperty, indexTvRelatedGoodsSubscriptionPrice, indexTvRelatedGoodsTitle);
        }
        // Converts the numeric id into its resource name for the message. An id unknown to these
        // resources would make getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; it always ends bind when any
        // required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
