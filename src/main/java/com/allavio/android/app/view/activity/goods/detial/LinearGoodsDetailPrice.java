/*
 * A goods-detail section that shows a sale price and a market price, plus an optional traceability
 * icon. Each constructor runs initViews, which inflates the layout and wires clicks, before any
 * setter can fill it. There are two setInfo overloads; only the price-info one records the
 * traceability target and decides whether the icon is shown. A click on that icon hands the stored
 * target to the listener registered through setGoodsDetailListener.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetailInfo;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailPriceInfos;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

public class LinearGoodsDetailPrice extends BaseLinearLayout implements View.OnClickListener {
    private TextView txtPrice;
    private MyTextView txtMarket;
    private GoodsDetialInterface goodsDetialInterface;
    private String WebDetailUrl = "wap.shop.example";
    EntityGoodsDetailPriceInfos info;
    /**
     * Captured by setInfo(EntityGoodsDetailPriceInfos) and passed to ClickGoTraceability on icon
     * clicks; it stays null until that overload runs with non-null info.
     */
    private String traceabilityTarget;

    public void setGoodsDetailListener(GoodsDetialInterface goodsDetialInterface) {
        this.goodsDetialInterface = goodsDetialInterface;
    }

    /**
     * Fills only the two prices from the full detail entity; a null entity leaves the shown texts
     * and the stored web detail value as they were.
     */
    public void setInfo(EntityGoodsDetailInfo info) {
        if (info == null) return;
        setPrice(info.getSale_price());
        setMarkPrice(info.getMarket_price());
        WebDetailUrl = info.getWebDetail();
    }

    /**
     * The field is assigned even when info is null, but then nothing on screen changes, so earlier
     * prices and icon visibility remain.
     */
    public void setInfo(EntityGoodsDetailPriceInfos info) {
        this.info = info;
        if (info != null) {
            setPrice(info.getSale_price());
            setMarkPrice(info.getMarket_price());
            traceabilityTarget = info.getTraceabilityTarget();
            // Looked up on each call instead of being cached; the view comes from the layout
            // inflated in initViews.
            ImageView traceabilityIcon = (ImageView) findViewById(R.id.traceabilityIcon);
            // The icon is shown only when both price_right and traceability text are non-empty,
            // e.g. text "溯源" with empty price_right hides it; the image URL itself is not checked
            // before display.
            if (TextUtils.isEmpty(info.getPrice_right()) || TextUtils.isEmpty(info.getTraceabilityText())) {
                traceabilityIcon.setVisibility(View.GONE);
            } else {
                traceabilityIcon.setVisibility(View.VISIBLE);
                com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(traceabilityIcon, info.getTraceabilityImg());
            }
        }
    }

    public LinearGoodsDetailPrice(Context context) {
        super(context);
        initViews(context);
    }

    public LinearGoodsDetailPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinearGoodsDetailPrice(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 设置价格
     *
     * @param price
     */
    public void setPrice(String price) {
        // The guard avoids a crash if this is reached before initViews has assigned txtPrice.
        if (txtPrice != null)
            txtPrice.setText(price);
    }

    /**
     * 设置原价
     *
     * @param markprice
     */
    public void setMarkPrice(String markprice) {
        if (txtMarket != null)
            txtMarket.setText(markprice);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Attaching to this layout makes the inflated children findable through this view's own
        // findViewById calls below.
        inflater.inflate(R.layout.linear_goods_detail_price, this, true);
        txtPrice = (TextView) findViewById(R.id.txtGoodsDetialPrice);
        findViewById(R.id.linearGoodsPrice).setOnClickListener(this);
        txtMarket = (MyTextView) findViewById(R.id.txtGoodsDetialMarket);
        // setDelete(true) is applied once here, so every market price set later uses the same
        // MyTextView style.
        txtMarket.setDelete(true);
        // While setInfo has the icon GONE it receives no clicks, so the traceability callback only
        // fires once the icon is visible.
        findViewById(R.id.traceabilityIcon).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every click is reported to the analytics helper first, before the id switch, including
        // clicks that do nothing else.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            // The price row is clickable so it gets tracked, but it triggers no further action.
            case R.id.linearGoodsPrice:
                break;
            case R.id.traceabilityIcon:
                if (goodsDetialInterface != null) {
                    goodsDetialInterface.ClickGoTraceability(traceabilityTarget);
                }
                break;
        }
    }

}
