/*
 * Cart screen body: a RecyclerView of grouped cart orders, a bottom summary bar, a header slot for
 * a free-shipping tip, a VIP trial view and a discount detail popup. notifyCartViews pulls the
 * current state from the ManagerCart singleton and pushes it into each part; it creates the
 * adapter on its first call and only refreshes it afterwards. StickyHeaderLayout calls
 * notifySticky with a list position, and that call rebuilds the tip in the header slot.
 * setOnCartListener hands one OnCartListener to the bottom bar and the VIP view.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.allavio.android.app.adapter.cart.AdapterCartGrouped;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.view.grouped.StickyHeaderLayout;
import com.allavio.android.app.dialog.PopupCartDiscountDetail;
import com.allavio.android.app.entity.cart.EntityCartOrderInfo;
import com.allavio.android.app.manager.cart.ManagerCart;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.allavio.android.app.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.List;

/**
 * 购物车商品列表展示
 */
public class CartGoodsView extends BaseLinearLayout implements View.OnClickListener, StickyHeaderLayout.StickyUpdateListener {
    public final int cartHeadView = R.layout.cart_head_view;
    private MyRecyclerView expandableListView;
    private CartGoodsBottomView bottomView;
    private AdapterCartGrouped adapterCart;
    private OnCartListener cartListener;
    private StickyHeaderLayout sticky_layout;

    private View viewHead;
    private FrameLayout viewHeadLayout;
    private CartVipTasteView cartVipTasteView = null;
    private PopupCartDiscountDetail popupCartDiscountDetail = null;

    /**
     * Only addHeadView and removeHeadView toggle it, and nothing in this class reads it.
     */
    private boolean isAddHead = false;

    public CartGoodsView(final Context context) {
        super(context);
        initViews(context);
    }

    public CartGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartGoodsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void addHeadView() {
        if (!isAddHead) {
            isAddHead = true;
        }
    }

    public void closeVipTaste() {
        // Hides the VIP view until the next notifyCartViews, which recomputes its visibility from
        // isCanVipTaste.
        cartVipTasteView.setVisibility(View.GONE);
    }

    /**
     * Exposes the popup found in the layout so that callers can drive it.
     */
    public PopupCartDiscountDetail getPopupCartDiscountDetail() {
        return popupCartDiscountDetail;
    }

    public void goTop() {
        // Scrolls smoothly to adapter position 0.
        expandableListView.smoothScrollToPosition(0);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.cart_goods_view, this, true);
        expandableListView = ((MyRecyclerView) findViewById(R.id.recyclerview));
        sticky_layout = findViewById(R.id.sticky_layout);
        // Registers this view to receive notifySticky callbacks.
        sticky_layout.setOnUpdateStickyListener(this);
        bottomView = ((CartGoodsBottomView) findViewById(R.id.cart_good_bottom));
        // Inflated without a parent and not attached anywhere here.
        viewHead = inflater.inflate(cartHeadView, null);
        viewHeadLayout = findViewById(R.id.sortingHat);
        cartVipTasteView = findViewById(R.id.cart_vip_taste);
        cartVipTasteView.findViewById(R.id.ib_close).setOnClickListener(this);
        popupCartDiscountDetail = findViewById(R.id.cart_discount_detail_popupview);
        addHeadView();

    }

    /**
     * 更新为你推荐
     */
    public void notifyCartLikeGoods() {
        if (adapterCart != null) {
            adapterCart.notifyDataSetChanged();
        }
    }

    public final void notifyCartViews() {
        // The adapter receives cartListener only here, at creation. setOnCartListener must
        // therefore run before the first notifyCartViews for list callbacks to arrive; later calls
        // only notify the existing adapter.
        if (adapterCart == null) {
            adapterCart = new AdapterCartGrouped(context, ManagerCart.getInstance().getInfos());
            adapterCart.setOnCartListener(cartListener);
            // The adapter's own scroll listener is added once, together with the adapter.
            expandableListView.addOnScrollListener(adapterCart.getOnScrollListener());
            expandableListView.setAdapter(adapterCart);
        } else {
            adapterCart.notifyDataSetChanged();
        }

        // The tip header slot is shown only while the cart allows redemption; notifySticky checks
        // the same flag before filling it.
        if (ManagerCart.getInstance().isCanRedemp()) {
            addHeadView();
            viewHeadLayout.setVisibility(View.VISIBLE);
        } else {
            viewHeadLayout.setVisibility(View.GONE);
            removeHeadView();
        }

        bottomView.setInfo(ManagerCart.getInstance().getSumInfo());
        // isCart true keeps or restores the checkout panel; false switches the bar to the delete
        // panel.
        bottomView.setCurrentMode(ManagerCart.getInstance().isCart());

        // The VIP trial view's visibility follows isCanVipTaste on every refresh, which undoes
        // closeVipTaste.
        cartVipTasteView.setVisibility(ManagerCart.getInstance().getVipTasteInfo().isCanVipTaste() ? VISIBLE : GONE);
        cartVipTasteView.setCartGoodsInfo(ManagerCart.getInstance().getVipTasteInfo());

        // The checkout button gets the normal or the invalid background according to isCanOrder.
        bottomView.setJieSuanBtnStyle(ManagerCart.getInstance().isCanOrder());
    }

    @Override
    public void notifySticky(int index) {
        // Does nothing when redemption is off or the cart list is null or empty, leaving the slot
        // as it was.
        if (ManagerCart.getInstance().isCanRedemp()) {
            List<EntityCartOrderInfo> infos = ManagerCart.getInstance().getInfos();
            if (infos != null && !infos.isEmpty()) {
                int size = infos.size();
                // Position 0 and out-of-range positions clear the slot. A position in range
                // qualifies only with a non-zero weight and an empty footer. Example: with 5
                // orders, index 3 with weight 2 and an empty footer inflates a new tip view, while
                // index 0 or 5 clears the slot.
                if (index > 0 && index < size
                        && (infos.get(index).getWeight() != 0) && TextUtils.isEmpty(infos.get(index).getFooter())) {
                    viewHeadLayout.removeAllViews();
                    View view = inflater.inflate(R.layout.cart_baoyou_view, null);
                    TextView tv_baoyou_tips = (TextView) view.findViewById(R.id.tv_baoyou_tips);
                    // The cart tip takes precedence; the free-shipping text is used only when the
                    // cart tip is empty.
                    if (!TextUtils.isEmpty(infos.get(index).getCart_tip()))
                        tv_baoyou_tips.setText(infos.get(index).getCart_tip());
                    else
                        tv_baoyou_tips.setText(infos.get(index).getBaoyou_tips());
                    View root = view.findViewById(R.id.root);
                    View group = view.findViewById(R.id.ll_icons);
                    // 等待布局完成后再比较宽度，决定是否显示图标
                    new Handler().postDelayed(() -> {
                        if (root.getWidth() > tv_baoyou_tips.getWidth()) {
                            group.setVisibility(View.GONE);
                        } else {
                            group.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                    // The new tip replaces the old one, since the slot was cleared above.
                    viewHeadLayout.addView(view);
                } else {
                    viewHeadLayout.removeAllViews();
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cart_go_fq:
                // Opens the target of the cart's HG info, using this view's context.
                ManagerCart.getInstance().getCartHGInfo().getTarget().Go(getContext());
                break;
            case R.id.ib_close:
                closeVipTaste();
                break;
        }
        // Analytics tracking runs for every tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void removeHeadView() {
        if (isAddHead) {
            isAddHead = false;
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
    }

    public void setOnCartListener(OnCartListener cartListener) {
        // Passes the same listener to the bottom bar and the VIP view. The list adapter gets it
        // only when notifyCartViews creates the adapter.
        this.cartListener = cartListener;
        if (bottomView != null) {
            bottomView.setOnCartListener(this.cartListener);
        }
        if (cartVipTasteView != null) {
            cartVipTasteView.setOnCartListener(this.cartListener);
        }
    }
}
