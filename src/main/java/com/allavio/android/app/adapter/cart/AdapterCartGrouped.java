/*
 * Builds the cart screen's grouped RecyclerView from a list of order groups. A group shows a
 * header only when its wid is non-empty, then child rows whose layout and binding are chosen by
 * each entry's item type, then a footer on every group but the last. Child types cover plain
 * goods, collocation titles and items, gift lines, gongyi tips, add-buy (HG) rows, two-column
 * like-goods rows, a like-goods title and a no-data row. The one OnCartListener is passed to
 * header, goods and HG views and is used by footer buttons. getOnScrollListener returns a single
 * relay that forwards scroll events to listeners collected from bound goods rows, so the host must
 * attach it to the RecyclerView for those rows to see scrolling.
 */
package com.allavio.android.app.adapter.cart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.view.grouped.BaseViewHolder;
import com.allavio.android.app.base.view.grouped.GroupedRecyclerViewAdapter;
import com.allavio.android.app.entity.cart.EntityCartGiftInfo;
import com.allavio.android.app.entity.cart.EntityCartGongYiTipInfo;
import com.allavio.android.app.entity.cart.EntityCartGoodsInfo;
import com.allavio.android.app.entity.cart.EntityCartHGInfo;
import com.allavio.android.app.entity.cart.EntityCartLikeGoodsInfo;
import com.allavio.android.app.entity.cart.EntityCartLikeGoodsItemInfo;
import com.allavio.android.app.entity.cart.EntityCartOrderInfo;
import com.allavio.android.app.manager.cart.ManagerCart;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.allavio.android.app.view.cart.CartItemDpOrderView;
import com.allavio.android.app.view.cart.CartItemDpView;
import com.allavio.android.app.view.cart.CartItemOrderView;
import com.allavio.android.app.view.cart.CartItemView;
import com.allavio.android.app.view.cart.mapping.CarItemDataMapping;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.EpetPriceView;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;
import app.util.LogUtils2;

public class AdapterCartGrouped extends GroupedRecyclerViewAdapter {

    private OnCartListener cartListener;

    /**
     * Layout per row kind: getChildLayout maps item types to these, headers always use g_view and
     * footers always use t_view.
     */
    private int d_view = R.layout.item_cart_dapei;
    private int i_view = R.layout.item_cart;
    private int t_view = R.layout.item_cart_total;
    private int g_view = R.layout.item_cart_group;
    private int dg_view = R.layout.item_cart_dapei_title;
    private int og_view = R.layout.item_present_goods;
    private int gy_view = R.layout.item_cart_tip_gongyi;

    private int lh_view = R.layout.item_cart_like_title;
    private int lg_view = R.layout.item_cart_like_goods;
    private int nd_view = R.layout.item_cart_nodata;
    private int hg_view = R.layout.view_cart_hg;


    /**
     * The caller's list is held by reference and the count methods read it live. getGroupCount
     * tolerates null, but hasHeader, hasFooter, getChildrenCount and getChildViewType index into
     * it directly.
     */
    private List<EntityCartOrderInfo> infos;

    /**
     * Values compared with EntityCartGoodsInfo.getItemType(); any other value is laid out and
     * bound as a plain goods row.
     */
    public static final int DATA_TYPE_COLLOCATION_TITLE = 20;
    public static final int DATA_TYPE_COLLOCATION = 21;
    public static final int DATA_TYPE_GIFT = 22;
    public static final int DATA_TYPE_GONGYI_TIP = 23;

    public static final int DATA_TYPE_LIKE_GOODS_TITLE = 31;
    public static final int DATA_TYPE_LIKE_GOODS_ITEM = 32;
    public static final int DATA_TYPE_NO_DATA = 40;
    public static final int DATA_TYPE_HG = 33;


    /**
     * Created lazily by the first addItemMapping call and keyed by item type, so a later mapping
     * of the same type replaces the earlier one.
     */
    private SparseArray<CarItemDataMapping> viewItems = null;

    // Scroll listeners of the item views (they hide their delete layers while the list is dragged)
    private final List<RecyclerView.OnScrollListener> itemOnScrollListeners = new ArrayList<>();
    /**
     * Built on first request and cached, so every caller gets the same relay instance.
     */
    private RecyclerView.OnScrollListener onScrollListener = null;

    /**
     * Nulls are ignored, and contains() stops a row that is bound again with the same listener
     * from being registered twice. Listeners are never removed here, so the list only grows.
     */
    public void addItemOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (listener != null && !itemOnScrollListeners.contains(listener)) {
            itemOnScrollListeners.add(listener);
        }
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        if (onScrollListener == null) {
            onScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Passes each event on to every collected item listener, in the order they
                    // were added.
                    for (RecyclerView.OnScrollListener listener : itemOnScrollListeners) {
                        listener.onScrollStateChanged(recyclerView, newState);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    for (RecyclerView.OnScrollListener listener : itemOnScrollListeners) {
                        listener.onScrolled(recyclerView, dx, dy);
                    }
                }
            };
        }
        return onScrollListener;
    }


    public AdapterCartGrouped(Context context, List<EntityCartOrderInfo> infos) {
        super(context);
        this.infos = infos;
    }

    /**
     * A null mapping still creates the array but adds nothing.
     */
    public void addItemMapping(CarItemDataMapping mappingView) {
        if (viewItems == null) {
            viewItems = new SparseArray<>();
        }
        if (mappingView != null) {
            viewItems.put(mappingView.getItemType(), mappingView);
        }
    }

    @Override
    public int getChildLayout(int viewType) {
        // For example, type 22 gives item_present_goods and type 40 gives item_cart_nodata. An
        // unlisted type such as 0 falls through to item_cart.
        switch (viewType) {
            case DATA_TYPE_COLLOCATION_TITLE:
                return dg_view;
            case DATA_TYPE_COLLOCATION:
                return d_view;
            case DATA_TYPE_LIKE_GOODS_ITEM:
                return lg_view;
            case DATA_TYPE_HG:
                return hg_view;
            case DATA_TYPE_LIKE_GOODS_TITLE:
                return lh_view;
            case DATA_TYPE_GIFT: {
                return og_view;
            }
            case DATA_TYPE_GONGYI_TIP:
                return gy_view;
            case DATA_TYPE_NO_DATA:
                return nd_view;
        }
        return i_view;
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {

        // Out-of-range positions report the base TYPE_CHILD instead of throwing, so getChildLayout
        // gives them its default layout unless TYPE_CHILD equals one of the constants above.
        if (!(groupPosition < infos.size() && childPosition < infos.get(groupPosition).getInfos().size())) {
            return TYPE_CHILD;
        }
        return infos.get(groupPosition).getInfos().get(childPosition).getItemType();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<EntityCartGoodsInfo> tmp = infos.get(groupPosition).getInfos();
        // A group whose goods list is null counts as having no children.
        return tmp == null ? 0 : tmp.size();
    }

    @Override
    public int getFooterLayout(int viewType) {
        return t_view;
    }

    @Override
    public int getGroupCount() {
        if (infos == null) {
            return 0;
        }

        return infos.size();

    }

    @Override
    public int getHeaderLayout(int viewType) {
        return g_view;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // A footer goes on every group except the last. With three groups, groups 0 and 1 get
        // footers, and each footer shows the tip of the group after it.
        return groupPosition < infos.size() - 1;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // TextUtils.isEmpty treats null as empty, so a null wid also suppresses the header.
        return !TextUtils.isEmpty(this.infos.get(groupPosition).getWid());
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Binds nothing when the list, the group or the child is missing. A recycled holder then
        // keeps its previous content.
        if (infos != null && infos.size() > groupPosition && infos.get(groupPosition).getInfos() != null && infos.get(groupPosition).getInfos().size() > childPosition) {

            EntityCartGoodsInfo info = infos.get(groupPosition).getInfos().get(childPosition);

            if (info.getItemType() == DATA_TYPE_COLLOCATION_TITLE) {
                CartItemDpOrderView orderView = (CartItemDpOrderView) holder.getView(R.id.item_cart_order_view);
                if (!(infos == null || infos.isEmpty())) {
                    if (groupPosition < infos.size()) {
                        // Builds a temporary order info with type "orders" and the entry's tip as
                        // its display name, so the collocation title can reuse
                        // CartItemDpOrderView.setCartOrderInfo. No cart listener is attached to
                        // this view.
                        EntityCartOrderInfo infoData = new EntityCartOrderInfo();
                        infoData.setItemType(info.getItemType());
                        infoData.setOrderType("orders");
                        infoData.setDisplay_name(info.getTip());
                        orderView.setCartOrderInfo(infoData, groupPosition);
                    }
                }
            } else if (info.getItemType() == DATA_TYPE_GIFT) {
                typeOrderGift(holder, groupPosition, childPosition, info);
            } else if (info.getItemType() == DATA_TYPE_GONGYI_TIP) {
                typeOrderGyTip(holder, groupPosition, childPosition, info);
            } else if (info.getItemType() == DATA_TYPE_COLLOCATION) {
                typeChildDpGoods(holder, groupPosition, childPosition, info);
            } else if (info.getItemType() == DATA_TYPE_LIKE_GOODS_ITEM) {
                typeLikeGoods(holder, groupPosition, childPosition, info);
            } else if (info.getItemType() == DATA_TYPE_LIKE_GOODS_TITLE) {
                // For type 31 the entry must really be an EntityCartLikeGoodsInfo, otherwise the
                // cast throws. The gift, gongyi and HG branches cast in the same way.
                EntityCartLikeGoodsInfo tmpGoods = (EntityCartLikeGoodsInfo) info;
                GlideImageLoader2.getInstance().display(holder.getView(R.id.image), tmpGoods.getHeadImg());
            }else if(info.getItemType() == DATA_TYPE_HG){
                typeChildHgGoods(holder, groupPosition, childPosition, info);
            } else if (info.getItemType() == DATA_TYPE_NO_DATA) {
                // The no-data row has nothing to bind; only a log line is written.
                LogUtils2.logInfo("--");
            } else {
                // Any type not matched above, including unknown ones, binds as a plain goods row,
                // matching getChildLayout's default of i_view.
                typeChildGoods(holder, groupPosition, childPosition, info);
            }

        }
    }

    /**
     * The tip and button texts come from the ManagerCart singleton, not from hgInfo. The button
     * opens hgInfo's target using the adapter's context. getGoodsList() must not be null.
     */
    private void typeChildHgGoods(BaseViewHolder holder, int groupPosition, int childPosition, EntityCartGoodsInfo info){
        EntityCartHGInfo hgInfo = (EntityCartHGInfo) info;
        TextView tip = (TextView) holder.getView(R.id.txt_cart_add_buy_tip);
        tip.setText(ManagerCart.getInstance().getCartHGInfoTip());

        TextView tvBut = (TextView) holder.getView(R.id.atonce_change_btn);
        tvBut.setText(ManagerCart.getInstance().getBtnTip());

        holder.getView(R.id.atonce_change_btn).setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hgInfo.getTarget().Go(mContext);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        RecyclerView list = (RecyclerView) holder.getView(R.id.mRvHgGoodsList);
        if(!hgInfo.getGoodsList().isEmpty()){
            list.setVisibility(View.VISIBLE);
            // A new HgAdapter and layout manager are made on every bind, so a recycled row never
            // keeps the previous group's goods adapter.
            HgAdapter hgGoodsAdapter = new HgAdapter(cartListener);
            list.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
            hgGoodsAdapter.setNewInstance(hgInfo.getGoodsList());

            list.setAdapter(hgGoodsAdapter);
        }else{
            // With no add-buy goods the horizontal list is removed from the layout altogether.
            list.setVisibility(View.GONE);
        }
    }

    private void typeChildDpGoods(BaseViewHolder holder, final int groupPosition, final int childPosition, EntityCartGoodsInfo info) {
        CartItemDpView cartItemDpView = (CartItemDpView) holder.getView(R.id.item_cart_goods_view);// 套餐子项
        if (groupPosition < infos.size() && childPosition < infos.get(groupPosition).getInfos().size()) {
            // Visibility is set again on every bind because a recycled holder may have been hidden
            // by the else branch.
            cartItemDpView.setVisibility(View.VISIBLE);
            cartItemDpView.setCartGoodsInfo(info, groupPosition, childPosition);
            cartItemDpView.setOnCartListener(cartListener);
        } else {
            cartItemDpView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the ordinary goods row. Besides data and listener, it registers the row's scroll
     * listener with the relay and decides whether the bottom divider shows.
     */
    private void typeChildGoods(BaseViewHolder holder, final int groupPosition, final int childPosition, EntityCartGoodsInfo info) {
        CartItemView cartItemView = (CartItemView) holder.getView(R.id.item_cart_goods_view);
        if (groupPosition < infos.size() && childPosition < infos.get(groupPosition).getInfos().size()) {
            cartItemView.setVisibility(View.VISIBLE);
            cartItemView.setCartGoodsInfo(info, groupPosition, childPosition);
            cartItemView.setOnCartListener(cartListener);

            // A recycled view that returns the same listener is not added twice, because
            // addItemOnScrollListener checks contains() first.
            addItemOnScrollListener(cartItemView.getOnScrollListener());

            // The divider shows only when isLin() is true and activity_flag is empty. For example,
            // isLin true with flag "" shows it, while isLin true with flag "x" hides it.
            holder.getView(R.id.line_view_bottom).setVisibility(info.isLin() && TextUtils.isEmpty(info.getActivity_flag()) ? View.VISIBLE : View.GONE);

        } else {
            cartItemView.setVisibility(View.GONE);
        }
    }

    /**
     * Group g's footer shows the tip of group g + 1, preferring cart_tip over baoyou_tips. Its
     * button reports g + 1 to clickGoCouDan.
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, final int groupPosition) {
        // Both this branch and the last-group branch show only the divider and hide the footer
        // content.
        if (infos == null || infos.isEmpty()) {
            holder.setVisible(R.id.line, true);
            holder.setVisible(R.id.layout_footer, false);
        } else if (groupPosition < infos.size() - 1) {
            TextView tv = (TextView) holder.getView(R.id.txt_cart_tip_text);
            TextView tvBut = (TextView) holder.getView(R.id.txt_cart_tip_btn);

            if (!TextUtils.isEmpty(infos.get(groupPosition + 1).getCart_tip())) {
                tv.setText(infos.get(groupPosition + 1).getCart_tip());
            } else {
                tv.setText(infos.get(groupPosition + 1).getBaoyou_tips());
            }

            View blankView = holder.getView(R.id.space_view);
            // Widths are read at bind time, so they are the last laid-out sizes of this reused
            // view. A newly inflated view reports 0 for both, 0 > 0 is false, and fgLin shows.
            holder.getView(R.id.fgLin).setVisibility(blankView.getWidth() > tv.getWidth() ? View.GONE : View.VISIBLE);
            tvBut.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // cartListener is called without a null check, so it must be set before a
                    // footer button can be tapped.
                    cartListener.clickGoCouDan(groupPosition + 1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The divider and footer visibility read group g's own header and footer fields, while
            // the tip text above comes from group g + 1.
            holder.setVisible(R.id.line, !"all".equals(infos.get(groupPosition).getHeader()));
            holder.setVisible(R.id.layout_footer, !TextUtils.isEmpty(infos.get(groupPosition).getFooter()));
        } else {
            holder.setVisible(R.id.line, true);
            holder.setVisible(R.id.layout_footer, false);
        }
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        CartItemOrderView orderView = (CartItemOrderView) holder.getView(R.id.item_cart_order_view);
        if (!(infos == null || infos.isEmpty())) {
            if (groupPosition < infos.size()) {
                orderView.setCartOrderInfo(infos.get(groupPosition), groupPosition);
                orderView.setOnCartListener(cartListener);
            }
        }
    }

    public void setOnCartListener(OnCartListener cartListener) {
        this.cartListener = cartListener;
    }


    /**
     * 商品赠品
     */
    private void typeOrderGift(BaseViewHolder holder, int groupPosition, int childPosition, EntityCartGoodsInfo info) {
        EntityCartGiftInfo giftInfo = (EntityCartGiftInfo) info;
        holder.setText(R.id.titleView, giftInfo.getContent());
        holder.setTextColor(R.id.titleView, Color.parseColor(giftInfo.getColor()));
        holder.setText(R.id.goods_gift_name, giftInfo.getGoodsName());
        holder.setText(R.id.goods_gift_number, giftInfo.getGoodsNumber());
        GradientDrawable drawable = (GradientDrawable) ((TextView) holder.getView(R.id.titleView)).getBackground().mutate();
        drawable.setStroke(2, Color.parseColor(giftInfo.getColor()));
        holder.setVisible(R.id.line, giftInfo.isLin());
        holder.setVisible(R.id.line_cess, giftInfo.isCessShow());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                giftInfo.getTarget().Go(holder.itemView.getContext());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 公益提示
     */
    private void typeOrderGyTip(BaseViewHolder holder, int groupPosition, int childPosition, EntityCartGoodsInfo info) {
        EntityCartGongYiTipInfo tipInfo = (EntityCartGongYiTipInfo) info;
        holder.setText(R.id.tip, tipInfo.getTip());
        GlideImageLoader2.getInstance().display(holder.getView(R.id.logo), tipInfo.getLogo());

        holder.getView(R.id.tip).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                tipInfo.getTarget().Go(holder.itemView.getContext());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                tipInfo.getTarget().Go(holder.itemView.getContext());


                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }


    /**
     * 猜你喜欢
     */
    private void typeLikeGoods(BaseViewHolder holder, int groupPosition, int childPosition, EntityCartGoodsInfo info) {
        EntityCartLikeGoodsInfo likeInfo = (EntityCartLikeGoodsInfo) info;
        if (likeInfo.getInfos() == null || likeInfo.getInfos().size() <= 0) {
            return;
        }

        // 左侧商品信息
        EntityCartLikeGoodsItemInfo leftInfo = likeInfo.getInfos().get(0);
        holder.setText(R.id.left_goods_title, leftInfo.getSubject());
        holder.setText(R.id.leftTipText, leftInfo.getSold());

        TextView priceTipLeftView = (TextView) holder.getView(R.id.left_price_tip);

        priceTipLeftView.setText(leftInfo.getPrice_prefix());
        priceTipLeftView.setVisibility(TextUtils.isEmpty(leftInfo.getPrice_prefix()) ? View.GONE : View.VISIBLE);

        MyTextView MyTextViewLeft = (MyTextView) holder.getView(R.id.left_goods_original_price);
        MyTextViewLeft.setDelete(true);
        // The market price is shown as "¥" followed by the value, so 59.00 gives "¥59.00".
        MyTextViewLeft.setText(String.format("¥%s", leftInfo.getMarket_price()));

        EpetPriceView priceViewLeft = (EpetPriceView) holder.getView(R.id.left_goods_price);
        // Style rules for "." and "¥" are registered before formatText receives "¥" plus the
        // price.
        priceViewLeft.addPriceStyle(".", R.style.style_currency_symbol_default_12, 2)
                .addPriceStyle("¥", R.style.style_currency_symbol_default_12, 0)
                .formatText("¥" + leftInfo.getPrice());

        GlideImageLoader2.getInstance().display(holder.getView(R.id.good_img), leftInfo.getImg().getImg_url());

        // The discount background and subtitle background are reset first, because holders are
        // recycled and only the subtitle and rank branches set them again.
        holder.setVisible(R.id.leftDiscountBg, false);

        holder.setBackgroundResource(R.id.leftSubTitleBg, 0);

        // The discount icon shows when either a subtitle or a rank message exists. The subtitle
        // wins when both do.
        holder.setVisible(R.id.leftDiscountIcon, !TextUtils.isEmpty(leftInfo.getSub_title_content()) || !TextUtils.isEmpty(leftInfo.getRank_detail_message()));
        if (!TextUtils.isEmpty(leftInfo.getSub_title_content())) {
            setImageView(holder.getView(R.id.leftDiscountIcon), leftInfo.getSub_title_logo());

            holder.setVisible(R.id.leftDiscountTipIcon, false);
            holder.setVisible(R.id.leftDiscountBg, false);
            holder.setText(R.id.leftDiscountText, leftInfo.getSub_title_content());
            holder.setTextColor(R.id.leftDiscountText, ContextCompat.getColor(mContext, R.color.widget_white));

            holder.setBackgroundResource(R.id.leftSubTitleBg, R.drawable.bg_fang_btn_ff4e4e_r2);
        } else if (!TextUtils.isEmpty(leftInfo.getRank_detail_message())) {
            holder.setVisible(R.id.leftDiscountTipIcon, true);
            holder.setVisible(R.id.leftDiscountBg, true);
            holder.setText(R.id.leftDiscountText, leftInfo.getRank_detail_message());
            holder.setTextColor(R.id.leftDiscountText, ContextCompat.getColor(mContext, R.color.epet_color_333333));
            setImageView(holder.getView(R.id.leftDiscountIcon), leftInfo.getRank_detail_icon_img());
            setImageView(holder.getView(R.id.leftDiscountTipIcon), leftInfo.getRank_detail_bg_img_right());

            holder.setBackgroundResource(R.id.leftSubTitleBg, 0);
        } else {
            holder.setVisible(R.id.leftDiscountTipIcon, false);
            holder.setText(R.id.leftDiscountText, "");
        }
        holder.getView(R.id.leftGoodLayout).setOnClickListener(v -> {
            leftInfo.getTarget().Go(mContext);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        if (likeInfo.getInfos().size() > 1) {
            // Set back to visible because a recycled row may have made the right column invisible.
            holder.setVisible(R.id.rightGoodLayout, true);

            EntityCartLikeGoodsItemInfo rightInfo = likeInfo.getInfos().get(1);

            TextView priceTipRightView = (TextView) holder.getView(R.id.right_price_tip);

            priceTipRightView.setText(rightInfo.getPrice_prefix());
            priceTipRightView.setVisibility(TextUtils.isEmpty(rightInfo.getPrice_prefix()) ? View.GONE : View.VISIBLE);


            holder.setText(R.id.right_goods_title, rightInfo.getSubject());
            holder.setText(R.id.rightTipText, rightInfo.getSold());

            MyTextView myTextViewRight = (MyTextView) holder.getView(R.id.right_goods_original_price);
            myTextViewRight.setDelete(true);
            myTextViewRight.setText(String.format("¥%s", rightInfo.getMarket_price()));

            EpetPriceView priceView = (EpetPriceView) holder.getView(R.id.right_goods_price);
            priceView.addPriceStyle(".", R.style.style_currency_symbol_default_12, 2)
                    .addPriceStyle("¥", R.style.style_currency_symbol_default_12, 0)
                    .formatText("¥" + rightInfo.getPrice());
            GlideImageLoader2.getInstance().display(holder.getView(R.id.right_good_img), rightInfo.getImg().getImg_url());

            holder.setVisible(R.id.rightDiscountBg, false);

            holder.setBackgroundResource(R.id.rightSubTitleBg, 0);

            holder.setVisible(R.id.rightDiscountIcon, !TextUtils.isEmpty(rightInfo.getSub_title_content()) || !TextUtils.isEmpty(rightInfo.getRank_detail_message()));
            if (!TextUtils.isEmpty(rightInfo.getSub_title_content())) {
                setImageView(holder.getView(R.id.rightDiscountIcon), rightInfo.getSub_title_logo());

                holder.setVisible(R.id.rightDiscountTipIcon, false);
                holder.setVisible(R.id.rightDiscountBg, false);
                holder.setText(R.id.rightDiscountText, rightInfo.getSub_title_content());
                holder.setTextColor(R.id.rightDiscountText, ContextCompat.getColor(mContext, R.color.widget_white));

                holder.setBackgroundResource(R.id.rightSubTitleBg, R.drawable.bg_fang_btn_ff4e4e_r2);
            } else if (!TextUtils.isEmpty(rightInfo.getRank_detail_message())) {
                holder.setVisible(R.id.rightDiscountTipIcon, true);
                holder.setVisible(R.id.rightDiscountBg, true);
                holder.setText(R.id.rightDiscountText, rightInfo.getRank_detail_message());
                holder.setTextColor(R.id.rightDiscountText, ContextCompat.getColor(mContext, R.color.epet_color_333333));
                setImageView(holder.getView(R.id.rightDiscountIcon), rightInfo.getRank_detail_icon_img());
                setImageView(holder.getView(R.id.rightDiscountTipIcon), rightInfo.getRank_detail_bg_img_right());

                holder.setBackgroundResource(R.id.rightSubTitleBg, 0);

            } else {
                holder.setVisible(R.id.rightDiscountTipIcon, false);
                holder.setText(R.id.rightDiscountText, "");
            }

            holder.getView(R.id.rightGoodLayout).setOnClickListener(v -> {
                // Navigation happens only while the right column is visible.
                if (holder.getView(R.id.rightGoodLayout).getVisibility() == View.VISIBLE) {
                    rightInfo.getTarget().Go(mContext);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });
        } else {
            // INVISIBLE keeps the right column's space in the layout, unlike GONE. Its earlier
            // listener stays attached, which is why the click handler checks visibility.
            holder.getView(R.id.rightGoodLayout).setVisibility(View.INVISIBLE);
        }
    }


    /**
     * A null view or image does nothing. Otherwise the image URL is loaded and the view is sized
     * from img_size through setSizeByRatio.
     */
    private void setImageView(View view, ImagesEntity imagesEntity) {
        if (view == null || imagesEntity == null) {
            return;
        }
        GlideImageLoader2.getInstance().display(view, imagesEntity.getImg_url());

        ViewUtils2.setSizeByRatio(view, imagesEntity.getImg_size(), true);
    }
}
