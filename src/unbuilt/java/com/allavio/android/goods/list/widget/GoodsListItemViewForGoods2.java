/*
 * A goods list row that binds one item entity onto an inflated layout: photo, country flag, sub
 * photo, name with an optional leading title image, sale, unit and market prices, coupon tags,
 * sold/history tip and property labels. setGoodsInfo is the single entry point, and each call
 * overwrites every part it touches so a recycled row shows only the new item. The position and
 * item stored by that call are what onClick hands back to the listener when the scan-buy cart
 * button is tapped, so setOnListItemListener and setGoodsInfo must both run before taps are
 * reported.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;
import com.allavio.android.goods.list.imagegetter.URLImageGetter;
import com.allavio.android.goods.widget.ZLTagIconView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.EpetPriceView;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class GoodsListItemViewForGoods2 extends LinearLayout implements View.OnClickListener {
    //商品主图
    private ImageView mGoodsPhoto;
    //商品图标
    private ImageView mGoodsFlag;
    //商品缺货
    private AppCompatImageView mGoodsNoStock;
    //商品名称
    private AppCompatTextView mGoodsSubject;
    //标签属性
    private GoodsListPropertyLabelView viewGoodsListPropertyLabel;
    //普通商品价格
    private LinearLayout mNormalPriceGroup;
    //普通商品价格
    private EpetPriceView mNormalPrice;
    //单价
    private AppCompatTextView mPriceDel;
    //市场价格
    private MyTextView mMarketPrice;
    private AppCompatTextView tip;
    //购买按钮
    private AppCompatImageView mAddCart;

    private ZLTagIconView iconsView;
    //商品项数据
    private GoodsListTemplateItemEntity1002 mGoodsInfo;
    //当前item位置
    private int mCurrentPosition = 0;
    // 点击事件
    private GoodsListItemViewForGoods.OnGoodsListItemListener listAdapterListener;
    private View imageLayout;
    private View view_line;

    private final String HK_IMAGE_URL_HTTPS = "https://static.shop.example/";

    private final String HK_IMAGE_URL_HTTP = "http://static.shop.example/";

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
     * 设置点击事件
     */
    public void setOnListItemListener(GoodsListItemViewForGoods.OnGoodsListItemListener e) {
        listAdapterListener = e;
    }

    public void initViews(Context context) {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and every lookup below reads from that tree.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_goods_list_group_layout_for_goods_2, this, true);
        mGoodsPhoto = inflate.findViewById(R.id.ivGoodsListItemPhoto);
        mGoodsFlag = inflate.findViewById(R.id.ivGoodsListItemFlag);
        mGoodsNoStock = inflate.findViewById(R.id.ivGoodsListItemStockNo);
        mGoodsSubject = inflate.findViewById(R.id.tvGoodsListItemSubject);
        viewGoodsListPropertyLabel = inflate.findViewById(R.id.view_goods_list_property_label);
        mNormalPriceGroup = inflate.findViewById(R.id.llGoodsListNormalPriceGroup);
        mNormalPrice = inflate.findViewById(R.id.tvGoodsListItemPrice);
        mPriceDel = inflate.findViewById(R.id.tvGoodsListItemPriceDel);
        mMarketPrice = inflate.findViewById(R.id.tvGoodsListItemMarketPrice);
        tip = inflate.findViewById(R.id.tip);
        mAddCart = inflate.findViewById(R.id.ivGoodsListItemAddCar);
        iconsView = inflate.findViewById(R.id.iconsView);
        imageLayout = inflate.findViewById(R.id.imageLayout);
        view_line =  inflate.findViewById(R.id.view_line);
    }

    /**
     * 设置商品信息
     */
    public void setGoodsInfo(int position, GoodsListTemplateItemEntity1002 goodsInfo, boolean isShowLine) {
        // Position and item are stored before the null check, so a null item still replaces what
        // onClick reports, while the views keep whatever the previous bind drew.
        mCurrentPosition = position;
        mGoodsInfo = goodsInfo;
        if (mGoodsInfo == null) {
            return;
        }

        if (isShowLine) {
            view_line.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so rows keep the same height
            // whether or not the line shows.
            view_line.setVisibility(INVISIBLE);
        }

        if (mGoodsInfo.getPhoto() == null || TextUtils.isEmpty(mGoodsInfo.getPhoto().getImg_url())) {
            // With no photo URL the old drawable is cleared and the placeholder background is
            // shown instead of a loaded image.
            mGoodsPhoto.setImageDrawable(null);
            mGoodsPhoto.setBackgroundResource(R.drawable.epet_photo_small_bg);
        } else {
            // Resource 0 removes the placeholder background so it does not stay behind the loaded
            // image when this row was last bound to an item without a photo.
            mGoodsPhoto.setBackgroundResource(0);
            ImageLoader.getInstance().displayImage(mGoodsPhoto, mGoodsInfo.getPhoto().getImg_url(), true);
        }

        //设置图像大小
        ImageSizeUtils.setViewSize(imageLayout, "250x250", true);
        //国旗图标
        if (mGoodsInfo.getCountry_image() == null || TextUtils.isEmpty(mGoodsInfo.getCountry_image().getImg_url())) {
            mGoodsFlag.setVisibility(GONE);
        } else {
            mGoodsFlag.setVisibility(VISIBLE);
            ImageLoader.getInstance().displayImage(mGoodsFlag, mGoodsInfo.getCountry_image().getImg_url());
        }
        // The sub photo view is hidden when there is no URL and shown otherwise; it is resized
        // only when the entity gives an image size, otherwise it keeps its layout size.
        if (mGoodsInfo.getSub_photo() == null || TextUtils.isEmpty(mGoodsInfo.getSub_photo().getImg_url())) {
            mGoodsNoStock.setVisibility(GONE);
        } else {
            mGoodsNoStock.setVisibility(VISIBLE);
            //设置图像大小
            if (mGoodsInfo.getSub_photo() != null && !TextUtils.isEmpty(mGoodsInfo.getSub_photo().getImg_size())) {
                ImageSizeUtils.setViewSize(mGoodsNoStock, mGoodsInfo.getSub_photo().getImg_size(), true);
            }
            ImageLoader.getInstance().displayImage(mGoodsNoStock, mGoodsInfo.getSub_photo().getImg_url());
        }
        //设置商品普通价格
        mNormalPrice.addSpanStyle(".", R.style.style_currency_symbol_default_12, 2)
                .addSpanStyle("¥", R.style.style_currency_symbol_default_10, 0).setPrice("¥" + mGoodsInfo.getSale_price());
        // The unit price line appears only when the entity has a non-empty unit price string.
        if (TextUtils.isEmpty(mGoodsInfo.getUnit_price())) {
            mPriceDel.setVisibility(View.GONE);
        } else {
            mPriceDel.setVisibility(View.VISIBLE);
            mPriceDel.setText(mGoodsInfo.getUnit_price());
        }
        iconsView.setTags(goodsInfo.getCoupon());
        // The tip text is the sold value, followed by four spaces and the history tip only when
        // one exists, e.g. sold "320" and tip "bought before" give "320    bought before".
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append(goodsInfo.getSold());
        if (!TextUtils.isEmpty(goodsInfo.getHistory_tip())) {
            stringBuffer.append(String.format("    %s", goodsInfo.getHistory_tip()));
        }

        tip.setText(stringBuffer);
        //商品参考价格
        mMarketPrice.setVisibility(TextUtils.isEmpty(goodsInfo.getMarket_price()) ? View.GONE : View.VISIBLE);
        // The text is set on every bind; whether it is seen depends only on the visibility chosen
        // on the line above.
        mMarketPrice.setText("¥" + goodsInfo.getMarket_price());
        mMarketPrice.setDelete(true);

        //设置扫码购按钮
        if (1 == mGoodsInfo.getHas_scan_buy()) {
            // The cart button is only shown and clickable when has_scan_buy equals 1.
            mAddCart.setVisibility(View.VISIBLE);
            mAddCart.setOnClickListener(this);
        } else {
            mAddCart.setVisibility(View.GONE);
            // Removing the listener stops a recycled row from reporting cart clicks for an item
            // without scan-buy.
            mAddCart.setOnClickListener(null);
        }

        //更换商品名称图片
        loadGoodsSubjectIcon();

        //设置商品属性标签
        loadGoodsPropertyLabelInfo();

        loadGoodsActiveLabelInfo();
    }

    /**
     * 加载商品名称图标
     */
    private void loadGoodsSubjectIcon() {
        // Guards against being called before a bind or before the subject view was found.
        if (mGoodsInfo == null || mGoodsSubject == null) {
            return;
        }
        mGoodsSubject.setTag(mGoodsInfo);
        String mGoodsSubjectText = mGoodsInfo.getSubject();
        // Default title image box is 54dp wide and 15dp tall, used as is when the item has no
        // title image.
        int imgHeight = ImageSizeUtils.dip2px(getContext(), 15);
        int imgWight = ImageSizeUtils.dip2px(getContext(), 54);
        ImagesEntity titleImage = mGoodsInfo.getTitle_image();
        if (null != titleImage && !TextUtils.isEmpty(titleImage.getImg_url())) {
            //如果有标题图标，则设置标题
            float scaleNum = Float.valueOf("" + imgHeight) / Float.valueOf("" + titleImage.getImagePercentHeight());
            imgWight = (int) (titleImage.getImagePercentWidth() * scaleNum);
            String imgUrl = titleImage.getImg_url();
            // The title image is put in front of the name as an HTML img tag followed by two
            // non-breaking spaces, so Html.fromHtml requests it from the URLImageGetter below.
            if (imgUrl.contains(HK_IMAGE_URL_HTTPS)) {
                imgUrl = imgUrl.replace(HK_IMAGE_URL_HTTPS, HK_IMAGE_URL_HTTP);
                mGoodsSubjectText = "<img src='" + imgUrl + "'></img>&nbsp;&nbsp;" + mGoodsSubjectText;
            } else {
                mGoodsSubjectText = "<img src='" + titleImage.getImg_url() + "'></img>&nbsp;&nbsp;" + mGoodsSubjectText;
            }
        }
        // The getter receives the size as width, capital X, height, e.g. "135X45".
        URLImageGetter urlImageGetter = new URLImageGetter(getContext(), mGoodsSubject, imgWight + "X" + imgHeight);
        // An empty subject with no title image clears the text, so a recycled view never keeps
        // another item's name.
        if (!TextUtils.isEmpty(mGoodsSubjectText)) {
            mGoodsSubject.setText(Html.fromHtml(mGoodsSubjectText, urlImageGetter, null));
            // The name is capped at two lines, including the inline image.
            mGoodsSubject.setMaxLines(2);
        } else {
            mGoodsSubject.setText("");
        }
    }

    /**
     * 加载商品属性标签信息
     */
    private void loadGoodsPropertyLabelInfo() {
        // The list is passed on as is; GoodsListPropertyLabelView hides its row when it is null or
        // empty.
        List<String> formats = mGoodsInfo.getFormats();
        viewGoodsListPropertyLabel.setPropertyLabelInfo(formats);
    }

    private void loadGoodsActiveLabelInfo()
    {
        mGoodsInfo.getActivity();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        //扫码购的购物车按钮
        if (v.getId() == R.id.ivGoodsListItemAddCar && listAdapterListener != null) {
            listAdapterListener.clickGoodsItemCart(mCurrentPosition, mGoodsInfo);
        }
        // The click is passed to the analytics tracker for every view, whether or not a listener
        // was called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
