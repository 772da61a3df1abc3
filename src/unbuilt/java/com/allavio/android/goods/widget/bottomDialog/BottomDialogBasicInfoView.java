/*
 * Shows the goods header of a bottom dialog: the image, the title, the normal price, a
 * subscription price range with optional logo, instalment and safe-price icons, and the
 * selected-spec text. Each constructor calls initViews, which inflates the layout into this view
 * and caches its children, so the setters below can use those fields at once. setInfo sets each
 * section's visibility from whether its data is present, so it can run again with new data.
 * periodChangeLinkPrice and changePriceInfo change prices afterwards without rebinding the rest. A
 * later setInfo hides the second price row again, which undoes changePriceInfo(true).
 */
package com.allavio.android.goods.widget.bottomDialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.TextViewUtils;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.widget.EpetMoneyView;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2001;
import com.allavio.android.goods.entity.bottomDialog.template.template2001.NormalPriceEntity;
import com.allavio.android.goods.entity.bottomDialog.template.template2001.SubscribePriceEntity;
import com.allavio.android.goods.list.widget.RoundImage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BottomDialogBasicInfoView extends LinearLayout {

    /**
     * Kept so the click listeners can pass it to EntityAdvInfo.Go when an icon is tapped.
     */
    private Context context;

    /**
     * 商品信息
     */
    //商品主图
    private RoundImage bottomDialogBasicInfoGoodsImg;
    //商品标题
    private AppCompatTextView bottomDialogBasicInfoGoodsTitle;
    //价格
    private LinearLayout bottomDialogBasicInfoGoodsLlPrice;
    //价格金额
    private EpetMoneyView bottomDialogBasicInfoGoodsPrice;
    /**
     * Alternate price row that only changePriceInfo shows, in place of the normal price row;
     * setInfo always hides it.
     */
    private LinearLayout bottomDialogBasicInfoGoodsLlPrice2;
    private EpetMoneyView bottomDialogBasicInfoGoodsPrice2;
    //订阅价格
    private LinearLayout bottomDialogBasicInfoGoodsLlSubscribePrice;
    //订阅价格金额
    private EpetMoneyView bottomDialogBasicInfoGoodsSubscribeMinPrice;
    //价格范围
    private AppCompatTextView bottomDialogBasicInfoGoodsSubscribePriceRange;
    //订阅最大价格
    private EpetMoneyView bottomDialogBasicInfoGoodsSubscribeMaxPrice;
    //订阅icon
    private ImageView bottomDialogBasicInfoGoodsSubscribeIcon;
    //分期icon
    private ImageView subscribeStaging;
    //保价
    private ImageView safePriceIcon;
    //已选择
    private LinearLayout bottomDialogBasicInfoGoodsLlSelected;
    //已选择文案
    private AppCompatTextView bottomDialogBasicInfoGoodsSelected;

    /**
     * Every constructor ends in initViews, so the cached child views exist before any setter is
     * called.
     */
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
     * The layout is inflated with attachToRoot true, so the returned view is this layout and each
     * findViewById searches the inflated children.
     */
    public void initViews(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_goods_details_bottom_dialog_basic_info,this,true);
        bottomDialogBasicInfoGoodsImg = view.findViewById(R.id.bottom_dialog_basic_info_goods_img);
        bottomDialogBasicInfoGoodsTitle = view.findViewById(R.id.bottom_dialog_basic_info_goods_title);
        bottomDialogBasicInfoGoodsLlPrice = view.findViewById(R.id.bottom_dialog_basic_info_goods_ll_price);
        bottomDialogBasicInfoGoodsPrice = view.findViewById(R.id.bottom_dialog_basic_info_goods_price);
        bottomDialogBasicInfoGoodsLlPrice2 = view.findViewById(R.id.bottom_dialog_basic_info_goods_ll_price2);
        bottomDialogBasicInfoGoodsPrice2 = view.findViewById(R.id.bottom_dialog_basic_info_goods_price2);
        bottomDialogBasicInfoGoodsLlSubscribePrice = view.findViewById(R.id.bottom_dialog_basic_info_goods_ll_subscribe_price);
        bottomDialogBasicInfoGoodsSubscribeMinPrice = view.findViewById(R.id.bottom_dialog_basic_info_goods_subscribe_min_price);
        bottomDialogBasicInfoGoodsSubscribePriceRange = view.findViewById(R.id.bottom_dialog_basic_info_goods_subscribe_price_range);
        bottomDialogBasicInfoGoodsSubscribeMaxPrice = view.findViewById(R.id.bottom_dialog_basic_info_goods_subscribe_max_price);
        bottomDialogBasicInfoGoodsSubscribeIcon = view.findViewById(R.id.bottom_dialog_basic_info_goods_subscribe_icon);
        subscribeStaging = view.findViewById(R.id.subscribeStaging);
        safePriceIcon = view.findViewById(R.id.safePriceIcon);
        bottomDialogBasicInfoGoodsLlSelected = view.findViewById(R.id.bottom_dialog_basic_info_goods_ll_selected);
        bottomDialogBasicInfoGoodsSelected = view.findViewById(R.id.bottom_dialog_basic_info_goods_selected);
    }

    /**
     * The template must be non-null because it is read directly. Each optional section is shown or
     * hidden from its own data, and a null photo leaves the previously loaded image in place.
     */
    public void setInfo(BottomDialogTemplate2001 template){
        ImagesEntity goodsPhotoEntity = template.getPhoto();
        if (goodsPhotoEntity != null){
            ImageLoader.getInstance().displayScaledImage(bottomDialogBasicInfoGoodsImg,goodsPhotoEntity.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        TextViewUtils.setText(bottomDialogBasicInfoGoodsTitle,template.getSubject());
        NormalPriceEntity priceEntity = template.getPrice();
        // Reset on every bind so an earlier changePriceInfo(true) does not leave the alternate
        // price row showing.
        bottomDialogBasicInfoGoodsLlPrice2.setVisibility(GONE);
        if (priceEntity != null){
            // With a price the normal row shows its value; without one the whole row is hidden.
            bottomDialogBasicInfoGoodsLlPrice.setVisibility(VISIBLE);
            TextViewUtils.setText(bottomDialogBasicInfoGoodsPrice,priceEntity.getValue());
        }else {
            bottomDialogBasicInfoGoodsLlPrice.setVisibility(GONE);
        }
        SubscribePriceEntity subscribeEntity = template.getSubscribe();
        if (subscribeEntity != null){
            bottomDialogBasicInfoGoodsLlSubscribePrice.setVisibility(VISIBLE);
            // The min price is written whenever a subscription entity exists, even if its value is
            // null or empty.
            TextViewUtils.setText(bottomDialogBasicInfoGoodsSubscribeMinPrice,subscribeEntity.getMin());
            String maxPrice = subscribeEntity.getMax();
            if (!TextUtils.isEmpty(maxPrice)){
                bottomDialogBasicInfoGoodsSubscribePriceRange.setVisibility(VISIBLE);
            }else {
                bottomDialogBasicInfoGoodsSubscribePriceRange.setVisibility(GONE);
            }
            TextViewUtils.setText(bottomDialogBasicInfoGoodsSubscribeMaxPrice,maxPrice);
            ImagesEntity imagesEntity = subscribeEntity.getLogo();
            // With no logo, the icon is hidden and its click listener from an earlier bind is
            // cleared.
            if (imagesEntity != null){
                bottomDialogBasicInfoGoodsSubscribeIcon.setVisibility(VISIBLE);
                // The icon is sized from the entity's img_size before its image is loaded.
                ImageSizeUtils.setImageSize(bottomDialogBasicInfoGoodsSubscribeIcon,imagesEntity.getImg_size(),true);
                ImageLoader.getInstance().displayImage(bottomDialogBasicInfoGoodsSubscribeIcon,imagesEntity.getImg_url());
                bottomDialogBasicInfoGoodsSubscribeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The target is read from the captured entity at click time; navigation
                        // happens only when it is non-null, but the click is tracked either way.
                        EntityAdvInfo advInfo = imagesEntity.getTarget();
                        if (advInfo != null){
                            advInfo.Go(context);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }else {
                bottomDialogBasicInfoGoodsSubscribeIcon.setVisibility(GONE);
                bottomDialogBasicInfoGoodsSubscribeIcon.setOnClickListener(null);
            }
            // Like the logo, the instalment and safe-price icons are hidden when absent, so
            // stale images never linger across binds.
            ImagesEntity staging = subscribeEntity.getInstalments();
            if (staging != null){
                subscribeStaging.setVisibility(VISIBLE);
                ImageSizeUtils.setImageSize(subscribeStaging,staging.getImg_size(),true);
                ImageLoader.getInstance().displayImage(subscribeStaging,staging.getImg_url());
            }else {
                subscribeStaging.setVisibility(GONE);
            }
            ImagesEntity safePriceEntity = subscribeEntity.getSafe_price();
            if (safePriceEntity != null){
                safePriceIcon.setVisibility(VISIBLE);
                ImageSizeUtils.setImageSize(safePriceIcon,safePriceEntity.getImg_size(),true);
                ImageLoader.getInstance().displayImage(safePriceIcon,safePriceEntity.getImg_url());
                safePriceIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Same click handling as the subscription logo: navigate only when a
                        // target exists, always track the click.
                        EntityAdvInfo advInfo = safePriceEntity.getTarget();
                        if (advInfo != null){
                            advInfo.Go(context);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }else {
                safePriceIcon.setVisibility(GONE);
            }
        }else {
            // With no subscription data the whole row is hidden, including the logo, instalment
            // and safe-price icons inside it, whatever state they are in.
            bottomDialogBasicInfoGoodsLlSubscribePrice.setVisibility(GONE);
        }
        String selectFormat = template.getSelect_format();
        // The selected-spec row appears only for non-empty text, and setText is used directly on
        // it rather than TextViewUtils.
        if (!TextUtils.isEmpty(selectFormat)){
            bottomDialogBasicInfoGoodsLlSelected.setVisibility(VISIBLE);
            bottomDialogBasicInfoGoodsSelected.setText(selectFormat);
        }else {
            bottomDialogBasicInfoGoodsLlSelected.setVisibility(GONE);
        }
    }

    /**
     * Only the subscription min price text changes; the max price and the range view keep their
     * values from the last setInfo.
     */
    public void periodChangeLinkPrice(String periodPrice) {
        if (bottomDialogBasicInfoGoodsSubscribeMinPrice != null) {
            bottomDialogBasicInfoGoodsSubscribeMinPrice.setMoneyText(periodPrice);
        }
    }

    /**
     * When the flag is true the alternate row replaces the normal price row and shows
     * yearBreakdownBeforePrice. When it is false the normal row is shown and the alternate row
     * hidden, no text changes, and the normal row is shown even if setInfo had hidden it for lack
     * of a price.
     */
    public void changePriceInfo(String yearBreakdownPrice,String yearBreakdownBeforePrice,boolean isShowProductpirce){
        if (isShowProductpirce){
            bottomDialogBasicInfoGoodsLlPrice.setVisibility(View.GONE);
            bottomDialogBasicInfoGoodsLlPrice2.setVisibility(View.VISIBLE);
            TextViewUtils.setText(bottomDialogBasicInfoGoodsPrice2,yearBreakdownBeforePrice);
        }else {
            bottomDialogBasicInfoGoodsLlPrice.setVisibility(View.VISIBLE);
            bottomDialogBasicInfoGoodsLlPrice2.setVisibility(View.GONE);
        }

    }
}
