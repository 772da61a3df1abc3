/*
 * Binds one goods entry from a list template entity into an inflated item layout: main photo,
 * country flag, sub photo, title with an optional leading icon, property labels, sale, unit and
 * market prices, coupon tags, a sold and history tip line, and an add-to-cart button. Every
 * constructor runs initViews, which caches the child views so all later binding works on those
 * references. setGoodsInfo is the entry point: it stores the position and entity in fields, fills
 * the views, and then calls the title and label helpers, which read that same stored entity. Taps
 * on the cart button go to the listener given to setOnListItemListener, together with the stored
 * position and entity.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.view.ZLTagIconView;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.EpetPriceView;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;
import app.util.ImageLoadUtils;

public class GoodsListItemViewForGoods2 extends LinearLayout implements View.OnClickListener {

    private final String HK_IMAGE_URL_HTTPS = "https://static.shop.example/";
    private final String HK_IMAGE_URL_HTTP = "http://static.shop.example/";

    /**
     * Receives cart clicks and may stay null, in which case onClick only records the tracking
     * event.
     */
    private GoodsListItemViewForGoods.OnGoodsListItemListener listAdapterListener;

    /**
     * Entity from the latest setGoodsInfo call; the private load helpers read this field rather
     * than taking a parameter, so they only work after it has been assigned.
     */
    private GoodsListTemplateItemEntity1002 mGoodsInfo;
    private ImageView mGoodsPhoto;

    private ImageView mGoodsFlag;
    private ImageView mGoodsTag;
    private AppCompatImageView photoTopRightImgView;
    private GoodsListPropertyLabelView viewGoodsListPropertyLabel;

    private AppCompatTextView mGoodsSubject;

    private LinearLayout mNormalPriceGroup;
    private MyTextView mMarketPrice;//商品原价
    private EpetPriceView mNormalPrice;//商品售价
    private AppCompatTextView mPriceDel;

    private AppCompatImageView mAddCart;

    private AppCompatImageView mGoodsNoStock;

    /**
     * Position of the bound entry, handed back with cart clicks; it stays 0 until setGoodsInfo
     * runs.
     */
    private int mCurrentPosition = 0;

    private View imageLayout;//主图的容器

    private ZLTagIconView iconsView;
    private AppCompatTextView tip;
    private View view_line;

    public GoodsListItemViewForGoods2(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListItemViewForGoods2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListItemViewForGoods2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 商品标题前边显示标签
     */
    private void loadGoodsSubjectIcon() {
        // With nothing bound, returns without touching the views, so the title keeps whatever text
        // it already had.
        if (null == mGoodsInfo || null == mGoodsSubject) {
            return;
        }
        // Attaches the bound entity as the tag of the title view, so code holding that view can
        // reach the item.
        mGoodsSubject.setTag(mGoodsInfo);
        String subject = mGoodsInfo.getSubject();
        ImagesEntity subjectIcon = mGoodsInfo.getTitle_image();
        // With no icon, or an empty icon URL, the icon view is hidden and the subject is shown
        // without padding.
        if (subjectIcon == null || TextUtils.isEmpty(subjectIcon.getImg_url())) {
            mGoodsTag.setVisibility(GONE);
        } else {
            int imageWidth = subjectIcon.getImageWidth();
            float spaceWidth = mGoodsSubject.getPaint().measureText(" ");
            mGoodsTag.setVisibility(VISIBLE);
            ImageLoadUtils.loadCroppedImageWithSize(mGoodsTag, subjectIcon);
            //加空格
            StringBuilder builder = new StringBuilder();
            // Adds spaces in front of the subject to cover the icon width, rounding up because the
            // loop keeps going while i is below the ratio: an icon 40 wide with a space 12 wide
            // gives 40 / 12 ≈ 3.33, so i runs from 0 to 3 and four spaces are added.
            for (int i = 0; i < imageWidth / spaceWidth; i++) {
                builder.append(" ");
            }
            subject = builder.toString() + subject;
        }

        mGoodsSubject.setText(subject);
        // The top-right photo badge is loaded on every bind, whether or not a title icon exists.
        ImageLoadUtils.loadCroppedImageWithSize(photoTopRightImgView, mGoodsInfo.getPhoto_top_right_img());

    }

    /**
     * 加载商品属性标签
     */
    private void loadGoodsPropertyLabelInfo() {
        // No null check on mGoodsInfo here; this relies on setGoodsInfo returning early for a null
        // entity.
        List<String> formats = mGoodsInfo.getFormats();
        viewGoodsListPropertyLabel.setPropertyLabelInfo(formats);
    }

    /**
     * 加载商品活动标签
     */
    private void loadGoodsActiveLabelInfo() {
        mGoodsInfo.getActivity();
    }

    public void initViews(Context context) {
        // The layout is inflated with attachToRoot true, so rootView is this view itself and the
        // lookups below search its newly added children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_goods_list_group_layout_for_goods_2, this, true);

        mGoodsPhoto = (ImageView) rootView.findViewById(R.id.ivGoodsListItemPhoto);
        mGoodsFlag = (ImageView) rootView.findViewById(R.id.ivGoodsListItemFlag);
        mGoodsNoStock = (AppCompatImageView) rootView.findViewById(R.id.ivGoodsListItemStockNo);

        mGoodsTag = rootView.findViewById(R.id.ivGoodsTag);


        mGoodsSubject = rootView.findViewById(R.id.tvGoodsListItemSubject);
        viewGoodsListPropertyLabel = rootView.findViewById(R.id.view_goods_list_property_label);
        photoTopRightImgView = rootView.findViewById(R.id.photo_top_right_img_view);

        mNormalPriceGroup = (LinearLayout) rootView.findViewById(R.id.llGoodsListNormalPriceGroup);
        mNormalPrice = (EpetPriceView) rootView.findViewById(R.id.tvGoodsListItemPrice);
        mPriceDel = rootView.findViewById(R.id.tvGoodsListItemPriceDel);
        mMarketPrice = (MyTextView) rootView.findViewById(R.id.tvGoodsListItemMarketPrice);
        tip = rootView.findViewById(R.id.tip);
        mAddCart = (AppCompatImageView) rootView.findViewById(R.id.ivGoodsListItemAddCar);
        iconsView =  rootView.findViewById(R.id.iconsView);
        imageLayout = rootView.findViewById(R.id.imageLayout);
        view_line = rootView.findViewById(R.id.view_line);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 点击了加入购物车
        if (v.getId() == R.id.ivGoodsListItemAddCar) {
            if (null != listAdapterListener) {
                // Passes back the position and entity from the most recent setGoodsInfo call.
                listAdapterListener.clickGoodsItemCart(mCurrentPosition, mGoodsInfo);
            }
        }
        // The tracking call runs on every click, whether or not it was the cart button and whether
        // or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setGoodsInfo(int position, GoodsListTemplateItemEntity1002 entity, boolean showLine) {
        mCurrentPosition = position;
        mGoodsInfo = entity;
        // A null entity returns after storing null, so the views keep the previously bound content
        // while mGoodsInfo is now null.
        if (null == mGoodsInfo) {
            return;
        }
        if (showLine) {
            view_line.setVisibility(VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the divider's space in the layout when the line is not
            // shown.
            view_line.setVisibility(INVISIBLE);
        }
        // Both branches undo what an earlier bind may have left: with a photo the placeholder
        // background is removed, and without one the old image is cleared and the placeholder
        // restored.
        if (null != mGoodsInfo.getPhoto() && !TextUtils.isEmpty(mGoodsInfo.getPhoto().getImg_url())) {//如果设置了图片，则清空默认图片的资源链接
            mGoodsPhoto.setBackgroundResource(0);
            GlideImageLoader2.getInstance().displayWithFlag(mGoodsPhoto, mGoodsInfo.getPhoto().getImg_url(), true);
        } else {//如果未设置图片，则重置默认图片链接
            mGoodsPhoto.setImageDrawable(null);
            mGoodsPhoto.setBackgroundResource(R.drawable.epet_photo_small_bg);
        }
        //处理宽高
        ViewUtils2.setSizeByRatio(imageLayout, "250x250", true);

        if (mGoodsInfo.getCountry_image() != null && !TextUtils.isEmpty(mGoodsInfo.getCountry_image().getImg_url())) {
            mGoodsFlag.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().display(mGoodsFlag, mGoodsInfo.getCountry_image().getImg_url());
        } else {
            mGoodsFlag.setVisibility(View.GONE);
        }

        if (mGoodsInfo.getSub_photo() != null && !TextUtils.isEmpty(mGoodsInfo.getSub_photo().getImg_url())) {
            mGoodsNoStock.setVisibility(View.VISIBLE);
            // The sub photo is resized only when the entity gives a size string; otherwise it
            // keeps its current size, which may come from an earlier bind.
            if(mGoodsInfo.getSub_photo() != null&&!TextUtils.isEmpty(mGoodsInfo.getSub_photo().getImg_size())){
                ViewUtils2.setSizeByRatio(mGoodsNoStock, mGoodsInfo.getSub_photo().getImg_size(), true);
            }
            GlideImageLoader2.getInstance().display(mGoodsNoStock, mGoodsInfo.getSub_photo().getImg_url());
        } else {
            mGoodsNoStock.setVisibility(View.GONE);
        }


        // Two style rules are chained onto the price view before formatText renders the sale price
        // with a ¥ prefix.
        mNormalPrice.addPriceStyle(".", R.style.style_currency_symbol_default_12, 2)
                .addPriceStyle("¥", R.style.style_currency_symbol_default_10, 0)
                .formatText("¥" + mGoodsInfo.getSale_price());
        if (TextUtils.isEmpty(mGoodsInfo.getUnit_price())) {
            mPriceDel.setVisibility(GONE);
        } else {
            mPriceDel.setVisibility(VISIBLE);
            mPriceDel.setText(mGoodsInfo.getUnit_price());
        }
        iconsView.setTags(entity.getCoupon());
        // Builds the tip as the sold value, then four spaces and the history tip when one exists;
        // for example, sold 120 and tip X give "120    X".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(entity.getSold());
        if (!TextUtils.isEmpty(entity.getHistory_tip())) {
            stringBuffer.append(String.format("    %s", entity.getHistory_tip()));
        }
        tip.setText(stringBuffer);
        // An empty market price hides the view, but its text and strike-through are still set in
        // both cases.
        mMarketPrice.setVisibility(TextUtils.isEmpty(entity.getMarket_price()) ? GONE : VISIBLE);
        mMarketPrice.setText("¥" + entity.getMarket_price());
        mMarketPrice.setDelete(true);
        // Only a value of exactly 1 shows the cart button and registers this view as its click
        // listener; any other value hides the button and removes the listener, so a reused row
        // keeps no click handler from an earlier bind.
        if (1 == mGoodsInfo.getHas_scan_buy()) {//等于1才显示添加购物车按钮
            mAddCart.setVisibility(View.VISIBLE);
            mAddCart.setOnClickListener(this);
        } else {
            mAddCart.setVisibility(View.GONE);
            mAddCart.setOnClickListener(null);
        }

        //加载商品标题信息
        loadGoodsSubjectIcon();

        //加载商品属性标签
        loadGoodsPropertyLabelInfo();

        //加载商品活动标签
        loadGoodsActiveLabelInfo();
    }

    /**
     * Replaces any earlier listener; passing null stops cart callbacks.
     */
    public void setOnListItemListener(GoodsListItemViewForGoods.OnGoodsListItemListener listener) {
        listAdapterListener = listener;
    }

}
