/*
 * Fills a subscription panel on a goods detail page from a TemplateEntity1011. The panel has a
 * header with an icon, text, a tips icon and a background colour, two grids fed from the discount
 * and describle lists, and a bottom strip with an optional image and text. Every constructor runs
 * initViews first to cache the child views, which setGoodsListSubscriptionInfo then binds the data
 * to. The entity is kept in a field so that a later click on the header can open its target
 * through onClick.
 */
package com.allavio.android.app.goods.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.adapter.template.GoodsDetailsLabelAdapter;
import com.allavio.android.app.goods.adapter.template.GoodsDetailsPeriodsAdapter;
import com.allavio.android.app.goods.entity.template.TemplateEntity1011;
import com.allavio.android.app.goods.entity.template.template1011.DescribleEntity;
import com.allavio.android.app.goods.entity.template.template1011.DiscountEntity;
import com.allavio.android.app.goods.entity.template.template1011.EdgeEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

/**
 * 商品详情中的 商品订阅
 */
public class GoodsDetailsSubscriptionView extends LinearLayout implements View.OnClickListener {
    private TemplateEntity1011 templateEntity1011;
    private LinearLayout goodsDetailsSubscriptionLlMain;//总入口
    private LinearLayout goodsDetailsSubscriptionIvHeadMain;
    private ImageView goodsDetailsSubscriptionIvHeadIcon;
    private TextView goodsDetailsSubscriptionTvHeadContent;
    private ImageView goodsDetailsSubscriptionIvHeadTips;
    private RecyclerView goodsDetailsSubscriptionRvPeriods;
    private RecyclerView goodsDetailsSubscriptionRvLabel;
    private LinearLayout goodsDetailsSubscriptionIvDiscountBottomMain;
    private ImageView goodsDetailsSubscriptionIvDiscount;
    private TextView goodsDetailsSubscriptionTvDiscountContent;

    public GoodsDetailsSubscriptionView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsDetailsSubscriptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsDetailsSubscriptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * With attachToRoot true, inflate returns this view itself, so the lookups on rootView and the
     * direct findViewById calls search the same tree.
     */
    public void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_goods_details_subscription, this, true);
        goodsDetailsSubscriptionLlMain = findViewById(R.id.goods_details_subscription_ll_main);
        goodsDetailsSubscriptionIvHeadMain = findViewById(R.id.goods_details_subscription_iv_head_main);
        goodsDetailsSubscriptionIvHeadIcon = rootView.findViewById(R.id.goods_details_subscription_iv_head_icon);
        goodsDetailsSubscriptionTvHeadContent = rootView.findViewById(R.id.goods_details_subscription_tv_head_content);
        goodsDetailsSubscriptionIvHeadTips = rootView.findViewById(R.id.goods_details_subscription_iv_head_tips);
        goodsDetailsSubscriptionRvPeriods = rootView.findViewById(R.id.goods_details_subscription_rv_periods);
        goodsDetailsSubscriptionRvLabel = rootView.findViewById(R.id.goods_details_subscription_rv_label);
        goodsDetailsSubscriptionIvDiscountBottomMain = findViewById(R.id.goods_details_subscription_iv_discount_bottom_main);
        goodsDetailsSubscriptionIvDiscount = findViewById(R.id.goods_details_subscription_iv_discount);
        goodsDetailsSubscriptionTvDiscountContent = rootView.findViewById(R.id.goods_details_subscription_tv_discount_content);
    }

    /**
     * 设置商品订阅信息
     */
    public void setGoodsListSubscriptionInfo(TemplateEntity1011 templateEntity1011) {
        // A null entity leaves everything as it was. A section whose data is missing is also
        // skipped rather than hidden, so on a repeat call it keeps what an earlier call bound.
        if (null == templateEntity1011) return;
        this.templateEntity1011 = templateEntity1011;
        // The outer container becomes clickable too, but onClick acts only on the header id, so a
        // click here is just tracked.
        goodsDetailsSubscriptionLlMain.setOnClickListener(this);
        EdgeEntity top = templateEntity1011.getTop();
        EdgeEntity bottom = templateEntity1011.getBottom();
        List<DiscountEntity> discount = templateEntity1011.getDiscount();
        List<DescribleEntity> describle = templateEntity1011.getDescrible();
        //头部
        if (null != top) {
            //图标
            ImagesEntity img = top.getImg();
            if (null != img) {
                // Sizes the icon from the image's size data before loading the URL with centre
                // crop.
                ViewUtils2.setSizeByRatio(goodsDetailsSubscriptionIvHeadIcon, img.getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(goodsDetailsSubscriptionIvHeadIcon, img.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            //文本
            String text = top.getText();
            if (!TextUtils.isEmpty(text)) {
                goodsDetailsSubscriptionTvHeadContent.setText(text);
            }
            //小图标
            goodsDetailsSubscriptionIvHeadTips.setBackgroundResource(R.drawable.goods_icon_tips);
            //背景颜色
            String backgroud = top.getBackgroud();
            if (!TextUtils.isEmpty(backgroud)) {
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException on text it cannot parse, so the colour string must be
                // well formed.
                goodsDetailsSubscriptionIvHeadMain.setBackgroundColor(Color.parseColor(backgroud));
            }
            // The header gets a click listener only when top exists, so without a header there is
            // nothing to navigate from.
            goodsDetailsSubscriptionIvHeadMain.setOnClickListener(this);
        }
        //中间部分数据
        //周期显示内容
        if (null != discount && !discount.isEmpty()) {
            // Discount entries are laid out three per row, and the describle labels below are laid
            // out four per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            goodsDetailsSubscriptionRvPeriods.setLayoutManager(gridLayoutManager);
            goodsDetailsSubscriptionRvPeriods.setAdapter(new GoodsDetailsPeriodsAdapter(discount));
        }
        //标签
        if (null != describle && !describle.isEmpty()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            goodsDetailsSubscriptionRvLabel.setLayoutManager(gridLayoutManager);
            goodsDetailsSubscriptionRvLabel.setAdapter(new GoodsDetailsLabelAdapter(describle));
        }
        //底部
        //面值
        if (null != bottom) {
            ImagesEntity img = bottom.getImg();
            // The bottom image is shown only when it has a non-empty URL; otherwise it is removed
            // from the layout with GONE.
            if (null == img || TextUtils.isEmpty(img.getImg_url())) {
                goodsDetailsSubscriptionIvDiscount.setVisibility(GONE);
            } else {
                goodsDetailsSubscriptionIvDiscount.setVisibility(VISIBLE);
                ViewUtils2.setSizeByRatio(goodsDetailsSubscriptionIvDiscount, img.getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(goodsDetailsSubscriptionIvDiscount, img.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            //文本
            String text = bottom.getText();
            if (!TextUtils.isEmpty(text)) {
                // The text view is made visible again here because an earlier call may have set it
                // to GONE.
                goodsDetailsSubscriptionTvDiscountContent.setVisibility(VISIBLE);
                goodsDetailsSubscriptionTvDiscountContent.setText(text);
            } else {
                goodsDetailsSubscriptionTvDiscountContent.setVisibility(GONE);
            }

            //背景颜色
            String backgroud = bottom.getBackgroud();
            if (!TextUtils.isEmpty(backgroud)) {
                goodsDetailsSubscriptionIvDiscountBottomMain.setBackgroundColor(Color.parseColor(backgroud));
            }

            // The bottom strip is hidden only when it would be empty. A null image with non-empty
            // text stays visible, while an empty URL together with empty text hides it. The
            // background colour above is applied either way.
            if (null == img) {
                goodsDetailsSubscriptionIvDiscountBottomMain.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
            } else {
                if (TextUtils.isEmpty(img.getImg_url()) && TextUtils.isEmpty(text)) {
                    goodsDetailsSubscriptionIvDiscountBottomMain.setVisibility(GONE);
                } else {
                    goodsDetailsSubscriptionIvDiscountBottomMain.setVisibility(VISIBLE);
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the header opens the entity's target; every click, including one on the outer
        // container, is still passed to tracking.
        if (v.getId() == R.id.goods_details_subscription_iv_head_main) {
            if (null != templateEntity1011) {
                EntityAdvInfo target = templateEntity1011.getTarget();
                if (null != target) {
                    target.Go(getContext());
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
