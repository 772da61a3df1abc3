/*
 * Renders a subscription block from a TemplateEntity1011. initViews inflates the layout and caches
 * its views. setGoodsListSubscriptionInfo then fills a header row (icon, text, tips icon,
 * background colour), a three-column grid of discounts, a four-column grid of labels and a bottom
 * strip whose image, text and container are shown or hidden by content. The entity is kept so that
 * onClick can run its target action when the header is tapped; other clicks are only tracked.
 */
package com.allavio.android.goods.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.adapter.template.GoodsDetailsLabelAdapter;
import com.allavio.android.goods.adapter.template.GoodsDetailsPeriodsAdapter;
import com.allavio.android.goods.entity.template.TemplateEntity1011;
import com.allavio.android.goods.entity.template.template1011.DescribleEntity;
import com.allavio.android.goods.entity.template.template1011.DiscountEntity;
import com.allavio.android.goods.entity.template.template1011.EdgeEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 详情的订阅模块
 */
public class GoodsDetailsSubscriptionView extends LinearLayout implements View.OnClickListener {

    /**
     * Kept from the last non-null call so onClick can read its target.
     */
    private TemplateEntity1011 templateEntity1011;
    private LinearLayout goodsDetailsSubscriptionLlMain;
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

    public void initViews(Context context) {
        // With attachToRoot true, inflate returns this view itself, so view.findViewById and
        // findViewById search the same tree.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_goods_details_subscription, this,true);
        goodsDetailsSubscriptionLlMain = findViewById(R.id.goods_details_subscription_ll_main);
        goodsDetailsSubscriptionIvHeadMain = findViewById(R.id.goods_details_subscription_iv_head_main);
        goodsDetailsSubscriptionIvHeadIcon = view.findViewById(R.id.goods_details_subscription_iv_head_icon);
        goodsDetailsSubscriptionTvHeadContent = view.findViewById(R.id.goods_details_subscription_tv_head_content);
        goodsDetailsSubscriptionIvHeadTips = view.findViewById(R.id.goods_details_subscription_iv_head_tips);
        goodsDetailsSubscriptionRvPeriods = view.findViewById(R.id.goods_details_subscription_rv_periods);
        goodsDetailsSubscriptionRvLabel = view.findViewById(R.id.goods_details_subscription_rv_label);
        goodsDetailsSubscriptionIvDiscountBottomMain = findViewById(R.id.goods_details_subscription_iv_discount_bottom_main);
        goodsDetailsSubscriptionIvDiscount = findViewById(R.id.goods_details_subscription_iv_discount);
        goodsDetailsSubscriptionTvDiscountContent = view.findViewById(R.id.goods_details_subscription_tv_discount_content);
    }

    /**
     * 订阅模版赋值
     * @param templateEntity1011
     */
    public void setGoodsListSubscriptionInfo(TemplateEntity1011 templateEntity1011) {
        // A null entity leaves the views as they were and sets no listeners.
        if (templateEntity1011 == null) {
            return;
        }
        this.templateEntity1011 = templateEntity1011;
        // The main container routes clicks to onClick, but only the header id triggers an action
        // there; a main-container tap is only tracked.
        goodsDetailsSubscriptionLlMain.setOnClickListener(this);
        EdgeEntity topEntity = templateEntity1011.getTop();
        EdgeEntity bottomEntity = templateEntity1011.getBottom();
        List<DiscountEntity> discountEntityList = templateEntity1011.getDiscount();
        List<DescribleEntity> describleEntityList = templateEntity1011.getDescrible();
        if (topEntity != null) {
            ImagesEntity imagesEntity = topEntity.getImg();
            if (imagesEntity != null) {
                // Sizes the ImageView from the entity's size data before the image loads into it.
                ImageSizeUtils.setImageSize(goodsDetailsSubscriptionIvHeadIcon,
                        imagesEntity.getImg_size(), true);
                ImageLoader.getInstance().displayImage(goodsDetailsSubscriptionIvHeadIcon,
                        imagesEntity.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            String mContent = topEntity.getText();
            // Empty text leaves any earlier header text in place instead of clearing it.
            if (!TextUtils.isEmpty(mContent)) {
                goodsDetailsSubscriptionTvHeadContent.setText(mContent);
            }
            goodsDetailsSubscriptionIvHeadTips.setBackgroundResource(R.drawable.goods_icon_tips);
            String bg = topEntity.getBackgroud();
            if (!TextUtils.isEmpty(bg)) {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
                // the background must be a form it accepts, such as "#RRGGBB".
                goodsDetailsSubscriptionIvHeadMain.setBackgroundColor(Color.parseColor(bg));
            }
            // The header gets its click listener only when a top entity exists, so without one a
            // header tap runs no target.
            goodsDetailsSubscriptionIvHeadMain.setOnClickListener(this);
        }

        if (discountEntityList != null && !discountEntityList.isEmpty()) {
            // Each call builds a new adapter over the given list; with a null or empty list, the
            // grid keeps whatever adapter it had.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            goodsDetailsSubscriptionRvPeriods.setLayoutManager(gridLayoutManager);
            GoodsDetailsPeriodsAdapter goodsDetailsPeriodsAdapter = new GoodsDetailsPeriodsAdapter(discountEntityList);
            goodsDetailsSubscriptionRvPeriods.setAdapter(goodsDetailsPeriodsAdapter);
        }

        if (describleEntityList != null && !describleEntityList.isEmpty()) {
            // Labels use a four-column grid, against three for discounts.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            goodsDetailsSubscriptionRvLabel.setLayoutManager(gridLayoutManager);
            GoodsDetailsLabelAdapter goodsDetailsLabelAdapter = new GoodsDetailsLabelAdapter(describleEntityList);
            goodsDetailsSubscriptionRvLabel.setAdapter(goodsDetailsLabelAdapter);
        }

        if (bottomEntity != null) {
            ImagesEntity imagesEntity = bottomEntity.getImg();
            // The discount image shows only when an image entity with a non-empty URL exists, and
            // is hidden otherwise.
            if (imagesEntity != null && !TextUtils.isEmpty(imagesEntity.getImg_url())) {
                goodsDetailsSubscriptionIvDiscount.setVisibility(View.VISIBLE);
                ImageSizeUtils.setImageSize(goodsDetailsSubscriptionIvDiscount,
                        imagesEntity.getImg_size(), true);
                ImageLoader.getInstance().displayImage(goodsDetailsSubscriptionIvDiscount,
                        imagesEntity.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            } else {
                goodsDetailsSubscriptionIvDiscount.setVisibility(View.GONE);
            }
            String mContent = bottomEntity.getText();
            if (!TextUtils.isEmpty(mContent)) {
                goodsDetailsSubscriptionTvDiscountContent.setVisibility(View.VISIBLE);
                goodsDetailsSubscriptionTvDiscountContent.setText(mContent);
            } else {
                goodsDetailsSubscriptionTvDiscountContent.setVisibility(View.GONE);
            }
            String bg = bottomEntity.getBackgroud();
            if (!TextUtils.isEmpty(bg)) {
                goodsDetailsSubscriptionIvDiscountBottomMain.setBackgroundColor(Color.parseColor(bg));
            }
            // The strip is hidden when there is no image entity, even if text is present. With an
            // image entity, it is hidden only when both the URL and the text are empty. Example:
            // empty URL and text "x" hides the image but shows the text and the strip.
            if(imagesEntity == null){
                goodsDetailsSubscriptionIvDiscountBottomMain.setVisibility(View.GONE);
            }else {
                if (TextUtils.isEmpty(imagesEntity.getImg_url()) && TextUtils.isEmpty(mContent)) {
                    goodsDetailsSubscriptionIvDiscountBottomMain.setVisibility(View.GONE);
                } else {
                    goodsDetailsSubscriptionIvDiscountBottomMain.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the header id leads to navigation, and only when the stored entity has a non-null
        // target.
        if (v.getId() == R.id.goods_details_subscription_iv_head_main) {
            if (templateEntity1011 != null) {
                EntityAdvInfo action = templateEntity1011.getTarget();
                if (action != null) {
                    action.Go(getContext());
                }
            }

        }
        // Every click is tracked for analytics, whether or not it navigated.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
