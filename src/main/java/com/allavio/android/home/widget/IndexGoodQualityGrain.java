/*
 * Shows one product card from a TemplateDataEntity226 and turns taps on parts of the card into
 * navigation through the entity's EntityAdvInfo targets. setInfo binds the flag and product
 * images, subject, progress view, endorsement label rows, styled prices, optional button image,
 * subscription block and activity tag, then hands the buyer list, avatar groups and sales text to
 * the rolling bottom row. It stores the entity so that onClick can later read the photo or button
 * target from it. Until setInfo has stored an entity, clicks are only tracked and never navigate.
 * The product image gets its click listener only inside setInfo.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateDataEntity226;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.StyleTextView;

import app.util.ImageLoadUtils;
import app.util.StringUtils;

public class IndexGoodQualityGrain extends RelativeLayout implements View.OnClickListener {

    private ImageView indexIndexGoodsQualityGrainIvGoodsFlag;
    private ImageView indexIndexGoodsQualityGrainIvGoodsImg;
    private TextView indexIndexGoodsQualityGrainTvGoodsSubject;
    private CircleProgressView indexIndexGoodsQualityProcesss;
    private LinearLayout indexIndexGodosQualityLlLabel;
    private StyleTextView indexIndexGoodsQualityGrainRightBottomTvPrice;
    private StyleTextView indexIndexGoodsQualityCircleDeliveryTvPrice;
    private ImageView indexIndexGoodsQualityIvGuess;
    private RelativeLayout indexIndexGoodsQualityGrainRightBottomRlLabel;
    private ImageView indexIndexGoodsQualityGrainRightBottomIvLabel;
    private TextView indexIndexGoodsQualityGrainRightBottomTvLabel;
    private ImageView indexIndexGoodsQualityIvCircleDeliveryIcon;
    private LinearLayout indexIndexGodosQualityLlCircleDelivery;
    private Context context;
    private IndexGoodQualityGrainRollInfo indexIndexGoodsQualityGrainWidgetBottom;
    private int index;
    private TemplateDataEntity226 templateDataEntity226;

    public IndexGoodQualityGrain(Context context) {
        super(context);
        initView(context);
    }

    public IndexGoodQualityGrain(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IndexGoodQualityGrain(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Leaves zero padding on the left and top and 10dp on the right and bottom, converted to
        // pixels for the current screen density.
        setPadding(0,0, StringUtils.dpToPx(context, 10.0F),StringUtils.dpToPx(context, 10.0F));
        // Inflates with attachToRoot true, so the layout's children become children of this
        // RelativeLayout and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_index_good_quality_grain, this, true);
        indexIndexGoodsQualityGrainIvGoodsFlag = findViewById(R.id.index_index_goods_quality_grain_iv_goods_flag);
        indexIndexGoodsQualityGrainIvGoodsImg = findViewById(R.id.index_index_goods_quality_grain_iv_goods_img);
        indexIndexGoodsQualityGrainTvGoodsSubject = findViewById(R.id.index_index_goods_quality_grain_tv_subject);
        indexIndexGoodsQualityProcesss = findViewById(R.id.index_index_goods_quality_progress);
        indexIndexGodosQualityLlLabel = findViewById(R.id.index_index_goods_quality_ll_label);
        indexIndexGoodsQualityGrainRightBottomTvPrice = findViewById(R.id.index_index_goods_quality_grain_right_bottom_tv_price);
        indexIndexGoodsQualityCircleDeliveryTvPrice = findViewById(R.id.index_index_goods_quality_grain_circle_delivery_tv_price);
        indexIndexGoodsQualityGrainRightBottomRlLabel = findViewById(R.id.index_index_goods_quality_grain_right_bottom_rl_label);
        indexIndexGoodsQualityGrainRightBottomIvLabel = findViewById(R.id.index_index_goods_quality_grain_right_bottom_iv_label);
        indexIndexGoodsQualityGrainRightBottomTvLabel = findViewById(R.id.index_index_goods_quality_grain_right_bottom_tv_label);
        indexIndexGoodsQualityIvGuess = findViewById(R.id.index_index_goods_quality_grain_iv_guess);
        indexIndexGoodsQualityIvCircleDeliveryIcon = findViewById(R.id.index_index_goods_quality_grain_iv_circle_delivery_icon);
        indexIndexGodosQualityLlCircleDelivery = findViewById(R.id.index_index_goods_quality_grain_ll_circle_delivery);
        indexIndexGoodsQualityGrainWidgetBottom = findViewById(R.id.index_index_goods_quality_grain_widget_bottom);

        // Only the progress view, button image and label row are wired here; the product image is
        // wired in setInfo.
        indexIndexGoodsQualityProcesss.setOnClickListener(this);
        indexIndexGoodsQualityIvGuess.setOnClickListener(this);
        indexIndexGodosQualityLlLabel.setOnClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // No entity has been bound yet, so there is no target to open, but the click is still
        // reported to the tracking helper before returning.
        if (templateDataEntity226 == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        EntityAdvInfo target = null;
        // The product image, progress view and label row all resolve the good_photo target, while
        // the button image resolves the btn target; any other view id leaves target null.
        if (view.getId() == R.id.index_index_goods_quality_grain_iv_goods_img) {
            ImagesEntity itemImage = templateDataEntity226.getGood_photo();
            if(itemImage != null){
                target = itemImage.getTarget();
            }
        }else if (view.getId() == R.id.index_index_goods_quality_grain_iv_guess) {
            ImagesEntity resultImage = templateDataEntity226.getBtn();
            if(resultImage != null){
                target = resultImage.getTarget();
            }
        } else if((view.getId() == R.id.index_index_goods_quality_progress) || (view.getId() == R.id.index_index_goods_quality_ll_label)){
            ImagesEntity itemImage = templateDataEntity226.getGood_photo();
            if(itemImage != null){
                target = itemImage.getTarget();
            }
        }
        // A null target, from a missing image entity or an unmatched view id, skips navigation but
        // still reaches the tracking call at the end.
        if(target != null){
            String mode = target.getMode();
            String param = target.getParam();
            // For the goods_extend mode the param is parsed as JSON; a parse failure is caught and
            // ignored, so navigation still goes ahead.
            if(!TextUtils.isEmpty(mode)){
                if(mode.equals("goods_extend")) {
                    try{
                        JSONObject paramJSON = JSON.parseObject(param);
                        if(paramJSON != null){
                            String gid = paramJSON.getString("gid");
                        }
                    }catch (Exception e){

                    }
                }else if(mode.equals("goods")) {
                }
            }
            // Go runs for every non-null target, whatever its mode, including an empty mode.
            target.Go(context);
        }
        // Every path through onClick, including the early return, makes exactly one tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setInfo(TemplateDataEntity226 templateDataEntity226, int index) {
        // A null entity returns at once, so the card keeps its previous bindings and onClick keeps
        // using the previously stored entity.
        if (templateDataEntity226 == null) {
            return;
        }
        this.index = index;
        this.templateDataEntity226 = templateDataEntity226;
        ImageLoadUtils.loadCroppedImageWithSize(indexIndexGoodsQualityGrainIvGoodsFlag, templateDataEntity226.getCountry_photo());
        ImageLoadUtils.loadBackgroundImage(this.getContext(), indexIndexGoodsQualityGrainIvGoodsImg, templateDataEntity226.getGood_photo());
        // Attaching the image listener here means the product image reacts to taps only after a
        // first successful setInfo.
        indexIndexGoodsQualityGrainIvGoodsImg.setOnClickListener(this);
        indexIndexGoodsQualityGrainTvGoodsSubject.setText(templateDataEntity226.getSubject());
        indexIndexGoodsQualityProcesss.setData(templateDataEntity226.getRate(), templateDataEntity226.getPet_name());
        // Label rows are rebuilt only for a non-empty list; a null or empty list leaves whatever
        // label children the row already holds.
        if (templateDataEntity226.getEndorse_intro() == null || templateDataEntity226.getEndorse_intro().isEmpty()) {

        } else {
            // Clearing first stops a rebound card from stacking new label rows after the old ones.
            indexIndexGodosQualityLlLabel.removeAllViews();
            for (int j = 0; j < templateDataEntity226.getEndorse_intro().size(); j++) {
                IndexGoodQualityLabel indexGoodQualityLabel = new IndexGoodQualityLabel(context);
                indexGoodQualityLabel.setData(templateDataEntity226.getEndorse_intro().get(j));
                indexIndexGodosQualityLlLabel.addView(indexGoodQualityLabel);
            }
        }
        // Formats the price with the common_money_unit string and then sizes the yuan sign at 10,
        // the integer part at 16 and the decimal part at 12; the same chain is used for the
        // subscription price below.
        indexIndexGoodsQualityGrainRightBottomTvPrice
                .setContent(String.format(context.getString(R.string.common_money_unit), templateDataEntity226.getPrice()))
                .styleContent(String.format(context.getString(R.string.common_money_unit), templateDataEntity226.getPrice()), true)
                .partSize("¥", 10)
                .partSize(indexIndexGoodsQualityGrainRightBottomTvPrice.getIntegerPart(templateDataEntity226.getPrice()), 16)
                .partSize(indexIndexGoodsQualityGrainRightBottomTvPrice.getDecimalPart(templateDataEntity226.getPrice()), 12)
                .apply();
        // The button image is shown and loaded only when it has a non-empty image URL; otherwise
        // it is removed from the layout with GONE.
        if (!TextUtils.isEmpty(templateDataEntity226.getBtn().getImg_url())) {
            indexIndexGoodsQualityIvGuess.setVisibility(VISIBLE);
            ImageLoadUtils.loadCroppedImageWithSize(indexIndexGoodsQualityIvGuess, templateDataEntity226.getBtn());
        } else {
            indexIndexGoodsQualityIvGuess.setVisibility(GONE);
        }
        // Only the value 1 shows the subscription block with its price and logo; any other value
        // hides it.
        if (templateDataEntity226.getIs_subscription() == 1) {
            indexIndexGodosQualityLlCircleDelivery.setVisibility(VISIBLE);
            indexIndexGoodsQualityCircleDeliveryTvPrice
                    .setContent(String.format(context.getString(R.string.common_money_unit), templateDataEntity226.getSubscription_price()))
                    .styleContent(String.format(context.getString(R.string.common_money_unit), templateDataEntity226.getSubscription_price()), true)
                    .partSize("¥", 10)
                    .partSize(indexIndexGoodsQualityCircleDeliveryTvPrice.getIntegerPart(templateDataEntity226.getSubscription_price()), 16)
                    .partSize(indexIndexGoodsQualityCircleDeliveryTvPrice.getDecimalPart(templateDataEntity226.getSubscription_price()), 12)
                    .apply();
            ImagesEntity imagesEntity = templateDataEntity226.getSubscription_logo();
            ImageLoadUtils.loadCroppedImageWithSize(indexIndexGoodsQualityIvCircleDeliveryIcon, imagesEntity);
        } else {
            indexIndexGodosQualityLlCircleDelivery.setVisibility(GONE);
        }
        // The activity tag is hidden when its text is empty or its type is 0; type 1 uses the
        // discount background and any other non-zero type uses the plain label background.
        if (TextUtils.isEmpty(templateDataEntity226.getActivity_desc()) || templateDataEntity226.getActivity_desc_type() == 0) {
            indexIndexGoodsQualityGrainRightBottomRlLabel.setVisibility(GONE);
        } else {
            indexIndexGoodsQualityGrainRightBottomRlLabel.setVisibility(VISIBLE);
            indexIndexGoodsQualityGrainRightBottomTvLabel.setText(templateDataEntity226.getActivity_desc());
            if (templateDataEntity226.getActivity_desc_type() == 1) {
                indexIndexGoodsQualityGrainRightBottomIvLabel.setBackgroundResource(R.drawable.bg_good_quality_discount);
            } else {
                indexIndexGoodsQualityGrainRightBottomIvLabel.setBackgroundResource(R.drawable.bg_good_quality_label);
            }
        }

        // The bottom row receives the buyer list, the avatar groups and the sales description text
        // unchanged.
        indexIndexGoodsQualityGrainWidgetBottom.setInfo(templateDataEntity226.getBuy_list(), templateDataEntity226.getAvatar_list(), templateDataEntity226.getSale_num_desc());
    }

}
