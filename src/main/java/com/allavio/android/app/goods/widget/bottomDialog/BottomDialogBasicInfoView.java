/*
 * Renders the product summary at the top of a bottom sheet: main image, title, regular price,
 * lowest subscription price and up to three badge images, two of which open link targets when
 * tapped. Each constructor calls initViews, which inflates the layout into this view and keeps
 * references to its children; setInfo then fills them all from one template entity. setInfo also
 * records onlySubscribePrice, which changeSubscribePrice reads to choose text sizes, so
 * periodChangeLinkPrice uses whatever the last setInfo decided. changePriceInfo switches between
 * the styled price and a second money view.
 */
package com.allavio.android.app.goods.widget.bottomDialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.widget.EpetMoneyView;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2001;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2001.NormalPriceEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2001.SubscribePriceEntity;
import com.allavio.android.app.view.image.round.RoundImage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.StyleTextView;

import app.image.GlideImageLoader2;

import app.util.TextViewUtils;
import app.util.ViewUtils2;

/**
 * 商品底部浮窗的基础信息
 */
public class BottomDialogBasicInfoView extends LinearLayout {
    /**
     * Kept so the badge click handlers can pass it to the link target's Go call.
     */
    private Context context;

    //商品主图
    private RoundImage bottomDialogBasicInfoGoodsImg;
    //商品标题
    private AppCompatTextView bottomDialogBasicInfoGoodsTitle;
    //商品价格
    private StyleTextView bottomDialogBasicInfoGoodsPrice;
    /**
     * Second price row, hidden by every setInfo call and shown only by changePriceInfo with
     * isPriceOnly true.
     */
    private LinearLayout bottomDialogBasicInfoGoodsLlPrice2;
    private EpetMoneyView bottomDialogBasicInfoGoodsPrice2;

    //商品订阅最小价格
    private StyleTextView bottomDialogBasicInfoGoodsSubscribeMinPrice;
    //商品订阅图标
    private ImageView bottomDialogBasicInfoGoodsSubscribeIcon;
    //商品分期图标
    private ImageView subscribeStaging;
    //安心包图标
    private ImageView safePriceIcon;

    //是否已选内容 变体标识
    private LinearLayout bottomDialogBasicInfoGoodsLlSelected;
    private AppCompatTextView bottomDialogBasicInfoGoodsSelected;
    /**
     * True when the last setInfo found no regular price, meaning a null price entity or an empty
     * value. It starts false, so changeSubscribePrice before any setInfo uses the smaller sizes.
     */
    private boolean onlySubscribePrice = false;


    public BottomDialogBasicInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public BottomDialogBasicInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BottomDialogBasicInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Public as well as called by each constructor; a second call inflates another copy of the
     * layout into this view rather than replacing the first.
     */
    public void initViews(Context context) {
        this.context = context;
        // Because attachToRoot is true, the returned root is this view itself, so the lookups
        // below search the children just added.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_goods_details_bottom_dialog_basic_info, this, true);
        bottomDialogBasicInfoGoodsImg = rootView.findViewById(R.id.bottom_dialog_basic_info_goods_img);
        bottomDialogBasicInfoGoodsTitle = rootView.findViewById(R.id.bottom_dialog_basic_info_goods_title);

        bottomDialogBasicInfoGoodsPrice = rootView.findViewById(R.id.bottom_dialog_basic_info_goods_price);
        bottomDialogBasicInfoGoodsLlPrice2 = rootView.findViewById(R.id.bottom_dialog_basic_info_goods_ll_price2);
        bottomDialogBasicInfoGoodsPrice2 = rootView.findViewById(R.id.bottom_dialog_basic_info_goods_price2);

        bottomDialogBasicInfoGoodsSubscribeMinPrice = rootView.findViewById(R.id.bottom_dialog_basic_info_goods_subscribe_min_price);
        bottomDialogBasicInfoGoodsSubscribeIcon = rootView.findViewById(R.id.bottom_dialog_basic_info_goods_subscribe_icon);
        subscribeStaging = rootView.findViewById(R.id.subscribeStaging);
        safePriceIcon = rootView.findViewById(R.id.safePriceIcon);

        bottomDialogBasicInfoGoodsLlSelected = rootView.findViewById(R.id.bottom_dialog_basic_info_goods_ll_selected);
        bottomDialogBasicInfoGoodsSelected = rootView.findViewById(R.id.bottom_dialog_basic_info_goods_selected);
    }

    /**
     * 变价样式调整
     */
    public void changePriceInfo(String price,String price2,boolean isPriceOnly) {
        // True hides the styled price and writes price2 into the money view; false shows the
        // styled price again and hides the money row without changing any text.
        if (isPriceOnly) {
            bottomDialogBasicInfoGoodsPrice.setVisibility(View.GONE);
            bottomDialogBasicInfoGoodsLlPrice2.setVisibility(View.VISIBLE);
            TextViewUtils.setMoney(bottomDialogBasicInfoGoodsPrice2, price2);
        } else {
            bottomDialogBasicInfoGoodsPrice.setVisibility(View.VISIBLE);
            bottomDialogBasicInfoGoodsLlPrice2.setVisibility(View.GONE);
        }
    }

    /**
     * 设置基础信息域的信息
     */
    public void setInfo(BottomDialogTemplate2001 basicInfo) {
        //商品主图
        ImagesEntity goodsImg = basicInfo.getPhoto();
        // With no photo the image view keeps whatever it showed before, since nothing clears it.
        if (goodsImg != null) {
            GlideImageLoader2.getInstance().displayWithScale(bottomDialogBasicInfoGoodsImg, goodsImg.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        //商品标题
        TextViewUtils.setText(bottomDialogBasicInfoGoodsTitle, basicInfo.getSubject());

        //商品价格
       NormalPriceEntity priceEntity = basicInfo.getPrice();
        // Reset here so a second row shown by an earlier changePriceInfo does not stay visible
        // over new data.
        bottomDialogBasicInfoGoodsLlPrice2.setVisibility(View.GONE);
        // Must be set before changeSubscribePrice runs further down, which reads it. For example,
        // a null price entity gives true, the regular price is hidden, and the subscription price
        // takes the larger sizes 15/22/15.
        onlySubscribePrice = priceEntity == null || TextUtils.isEmpty(priceEntity.getValue());

        //判断价格是否为隐藏或者只有订阅
        if (!onlySubscribePrice) {
            bottomDialogBasicInfoGoodsPrice.setVisibility(View.VISIBLE);
            // The price is split into three spans: the ¥ sign at 15, the part returned by
            // getIntegerPart at 22 and the part returned by getDecimalPart at 15.
            bottomDialogBasicInfoGoodsPrice.setPriceText(priceEntity.getValue())
                    .setPartSize("\u00A5", 15)
                    .setPartSize(bottomDialogBasicInfoGoodsPrice.getIntegerPart(priceEntity.getValue()), 22)
                    .setPartSize(bottomDialogBasicInfoGoodsPrice.getDecimalPart(priceEntity.getValue()), 15)
                    .apply();
        } else {
            bottomDialogBasicInfoGoodsPrice.setVisibility(View.GONE);
        }

        //商品订阅最小价格
        SubscribePriceEntity subscribePriceEntity = basicInfo.getSubscribe();
        // The lowest subscription price is shown only when the subscribe entity exists and its min
        // value is non-empty.
        if (subscribePriceEntity != null && !TextUtils.isEmpty(subscribePriceEntity.getMin())) {
            bottomDialogBasicInfoGoodsSubscribeMinPrice.setVisibility(View.VISIBLE);
            changeSubscribePrice(subscribePriceEntity.getMin());
        } else {
            bottomDialogBasicInfoGoodsSubscribeMinPrice.setVisibility(View.GONE);
        }

        //商品订阅图标
        ImagesEntity subscribeIcon = subscribePriceEntity != null ? subscribePriceEntity.getLogo() : null;
        // This badge needs a non-empty URL, while the instalment and safe-price badges below need
        // only a non-null entity.
        if (subscribeIcon != null && !TextUtils.isEmpty(subscribeIcon.getImg_url())) {
            bottomDialogBasicInfoGoodsSubscribeIcon.setVisibility(View.VISIBLE);
            // The view is sized from the entity's img_size before the image loads, so the slot has
            // its size before the bitmap arrives.
            ViewUtils2.setSizeByRatio(bottomDialogBasicInfoGoodsSubscribeIcon, subscribeIcon.getImg_size(), true);
            GlideImageLoader2.getInstance().display(bottomDialogBasicInfoGoodsSubscribeIcon, subscribeIcon.getImg_url());
            // Each setInfo call replaces the previous listener, so a tap always uses the logo from
            // the latest data.
            bottomDialogBasicInfoGoodsSubscribeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Without a target the tap does nothing except the analytics report below.
                    EntityAdvInfo goTarget = subscribeIcon.getTarget();
                    if (goTarget != null) {
                        goTarget.Go(context);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            bottomDialogBasicInfoGoodsSubscribeIcon.setVisibility(View.GONE);
        }
        //商品分期图标
        ImagesEntity subscribeStagingEntity = subscribePriceEntity != null ? subscribePriceEntity.getInstalments() : null;
        // Shown whenever the entity exists, even if its URL is empty.
        if (subscribeStagingEntity != null) {
            subscribeStaging.setVisibility(View.VISIBLE);
            ViewUtils2.setSizeByRatio(subscribeStaging, subscribeStagingEntity.getImg_size(), true);
            GlideImageLoader2.getInstance().display(subscribeStaging, subscribeStagingEntity.getImg_url());
        } else {
            subscribeStaging.setVisibility(View.GONE);
        }

        //安心包图标
        ImagesEntity safePriceEntity = subscribePriceEntity != null ? subscribePriceEntity.getSafe_price() : null;
        if (safePriceEntity != null) {
            safePriceIcon.setVisibility(View.VISIBLE);
            ViewUtils2.setSizeByRatio(safePriceIcon, safePriceEntity.getImg_size(), true);
            GlideImageLoader2.getInstance().display(safePriceIcon, safePriceEntity.getImg_url());
            // Same pattern as the subscription logo: with no target the tap is only tracked.
            safePriceIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    EntityAdvInfo goTarget = safePriceEntity.getTarget();
                    if (goTarget != null) {
                        goTarget.Go(context);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            safePriceIcon.setVisibility(View.GONE);
        }
        //是否已选内容 变体标识
        String select_format = basicInfo.getSelect_format();
        // Text is written only when non-empty, so an empty value leaves earlier text in place. The
        // row is GONE after either branch.
        if (!TextUtils.isEmpty(select_format)) {
            bottomDialogBasicInfoGoodsLlSelected.setVisibility(View.GONE);
            bottomDialogBasicInfoGoodsSelected.setText(select_format);
        } else {
            bottomDialogBasicInfoGoodsLlSelected.setVisibility(View.GONE);
        }
    }

    //更换商品订阅最小价格
    private void changeSubscribePrice(String price) {
        // Sizes depend on onlySubscribePrice: true gives 15/22/15, the same as the regular price,
        // because this becomes the main price; false gives 10/16/12 beside the regular price.
        bottomDialogBasicInfoGoodsSubscribeMinPrice.setPriceText(price)
                .setPartSize("\u00A5", onlySubscribePrice ? 15 : 10)
                .setPartSize(bottomDialogBasicInfoGoodsSubscribeMinPrice.getIntegerPart(price), onlySubscribePrice ? 22 : 16)
                .setPartSize(bottomDialogBasicInfoGoodsSubscribeMinPrice.getDecimalPart(price), (!onlySubscribePrice) ? 12 : 15)
                .apply();
    }

    /**
     * 周期变更链接商品价格
     */
    public void periodChangeLinkPrice(String price) {
        // Changes only the text and sizes. Visibility stays as setInfo left it, so a hidden lowest
        // price is updated but stays hidden.
        if (bottomDialogBasicInfoGoodsSubscribeMinPrice != null) {
            changeSubscribePrice(price);
        }
    }
}
