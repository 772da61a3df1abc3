/*
 * Shows one EntityGoodInfo212 as a card with image, name, sale price and recommendation reason.
 * The whole card and its add-to-cart button share one click handler, which picks the detail target
 * or the add-cart target by view id. Each constructor calls initViews to inflate and wire the
 * views, and setData stores the entity that the handler reads.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.index.EntityGoodInfo212;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.EpetPriceView;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

public class ItemMainGoods212 extends BaseLinearLayout implements View.OnClickListener {
    ImageView img_goods;
    EpetPriceView priceView;
    TextView original_price, name;
    View addcar;

    public ItemMainGoods212(Context context) {
        super(context);
        initViews(context);
    }

    public ItemMainGoods212(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ItemMainGoods212(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this view through the inherited inflater and registers the same
     * listener on both the add-cart button and the card itself.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.item_main_goods_212, this, true);
        img_goods = (ImageView) findViewById(R.id.img_goods);
        priceView = (EpetPriceView) findViewById(R.id.price);
        original_price = (TextView) findViewById(R.id.original_price);
        name = (TextView) findViewById(R.id.name);
        addcar = findViewById(R.id.addcar);
        addcar.setOnClickListener(this);
        setOnClickListener(this);
    }

    /**
     * Set by setData and read in onClick.
     */
    EntityGoodInfo212 goodInfo;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // A tap on the add-cart button uses the add-cart target; a tap with any other id, which
        // means the card itself, uses the detail target. Each target is checked for null first.
        if (v.getId() == R.id.addcar) {
            if (null != goodInfo.getAdd_cart_target()) {
                goodInfo.getAdd_cart_target().Go(context);
            }
        } else {
            if (null != goodInfo.getDetail_target()) {
                goodInfo.getDetail_target().Go(context);
            }
        }
        // Reports every tap to Sensors analytics after the navigation step.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setData(EntityGoodInfo212 data) {
        this.goodInfo = data;
        GlideImageLoader2.getInstance().display(img_goods, StringUtils.nullToEmpty(data.getGood_image().getImg_url()));
        name.setText(data.getSubject());
        // The given style is applied to the "¥" sign, e.g. sale price "12.5" is shown as "¥12.5".
        priceView.addPriceStyle("¥", R.style.style_currency_symbol_default_red, 0).formatText("¥" + data.getSale_price());
        // The recommendation reason is shown in the view named original_price; an empty reason
        // makes it INVISIBLE, which keeps its space in the layout.
        if (TextUtils.isEmpty(data.getRecommend_reason())) {
            original_price.setVisibility(INVISIBLE);
        } else {
            original_price.setVisibility(VISIBLE);
            original_price.setText(StringUtils.nullToEmpty(data.getRecommend_reason()));
        }
    }
}
