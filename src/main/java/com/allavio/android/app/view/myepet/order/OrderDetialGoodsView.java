/*
 * Shows the goods section of an order detail: a title, an optional order tag, a right-side label
 * and a scrolling list of goods, all taken from the inflated layout_order_detail_goods layout.
 * Taps on the "more" area, the goods list or the whole goods layout all go through one onClick,
 * which posts OrderEvent(0) on the shared bus and then records the click for analytics. The
 * setters only push data into views that initViews has already looked up.
 */
package com.allavio.android.app.view.myepet.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import event.OrderEvent;

import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderHeaderItem;
import com.allavio.android.app.entity.wareico.EntityWareIcoInfo;
import com.allavio.android.app.view.goods.GoodsGroup.GoodsScrollView;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 我的订单详情--商品
 */
public class OrderDetialGoodsView extends BaseLinearLayout implements View.OnClickListener {
    //标题
    private TextView titleText;
    //右侧文字
    private TextView rightText;
    //订单标签
    private TextView tagText;
    //商品列表
    private GoodsScrollView linearGoods;

    /**
     * Each constructor calls initViews, so the child views exist before any setter can be called.
     */
    public OrderDetialGoodsView(Context context) {
        super(context);
        initViews(context);
    }


    public OrderDetialGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderDetialGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // attachToRoot is true, so the layout becomes a child of this LinearLayout and the
        // findViewById lookups below search inside it.
        inflater.inflate(R.layout.layout_order_detail_goods, this, true);
        titleText = findViewById(R.id.titleText);
        rightText = findViewById(R.id.rightText);
        tagText = findViewById(R.id.tagText);
        linearGoods = findViewById(R.id.group_goods_linear);

        // The three tappable areas share this class's listener, so a tap on any of them leads to
        // the same event.
        this.findViewById(R.id.order_goods_more).setOnClickListener(this);
        this.findViewById(R.id.group_goods_linear).setOnClickListener(this);
        this.findViewById(R.id.order_goods_layout).setOnClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewid=v.getId();
        // Any of these ids posts the same OrderEvent(0); any other id is only tracked.
        if(viewid == R.id.group_goods_linear ||
        viewid==R.id.order_goods_layout ||
        viewid == R.id.view_cart_order_goods ||
        viewid == R.id.order_goods_more){
            BusProvider.getInstance().post(new OrderEvent(0));
        }
        //埋点注入
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 显示商品
     *
     * @param list 商品列表
     */
    public void setGoodsInfos(List<EntityGoodsInfo> list) {
        // A null or empty list returns early, so goods set by an earlier call stay on screen
        // instead of being cleared.
        if (null == list || list.isEmpty()) {
            return;
        }
        linearGoods.setGoodsInfos(list);
    }

    /**
     * 设置订单标题
     *
     * @param item 标题
     */
    public void setOrderHeader(EntityOrderHeaderItem item) {
        if (null == item) return;
        titleText.setText(item.getOrder_name());
        tagText.setText(item.getOrder_tag());
        // The tag uses GONE rather than INVISIBLE when empty, so it takes no space next to the
        // title.
        tagText.setVisibility(TextUtils.isEmpty(item.getOrder_tag()) ? GONE : VISIBLE);
    }

    public void setOrderWare(EntityWareIcoInfo info){
        // info is dereferenced without a check, so callers must pass a non-null value.
        rightText.setText(info.getDisplay_name());

    }
}
