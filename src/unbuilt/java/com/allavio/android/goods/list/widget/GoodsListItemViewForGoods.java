/*
 * A list row view that inflates a fixed layout into itself and binds one goods entity to it:
 * photo, flags, stock badge, prices, subscription block, member icon, HTML title with an optional
 * leading image, labels, counts and an add-to-cart button. The constructors call initViews to look
 * up every child once. setGoodsInfo then fills them from the entity, and the title and both label
 * views are handed off to helper methods. The entity and position from the latest setGoodsInfo
 * call are kept in fields so that onClick can report them through the optional
 * OnGoodsListItemListener.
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
import android.widget.TextView;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.imageloader.EpetImgUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1002.GoodsActivityEntity;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;
import com.allavio.android.goods.list.imagegetter.URLImageGetter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;

import java.util.List;

/**
 * Each bound section sets both its shown and hidden states, so a reused row carries no visibility
 * or text over from the item it showed before.
 */
public class GoodsListItemViewForGoods extends LinearLayout implements View.OnClickListener {

    //-------------------------------------------item 控件
    private ImageView mGoodsPhoto;
    private CirCularImage mGoodsFlag;
    private AppCompatImageView mGoodsNoStock;
    private TextView tvGoodsListSupportArrivalReminder;
    private AppCompatTextView mGoodsSubject;
    private AppCompatTextView mGoodsListSalesPitch;
    private LinearLayout mTagGroupView;
    private AppCompatTextView mSendWare;
    private GoodsListPropertyLabelView viewGoodsListPropertyLabel;
    private GoodsListActiveLabelView viewGoodsListActiveLabel;

    private LinearLayout mNormalPriceGroup;
    private AppCompatTextView mNormalPrice;
    private AppCompatTextView mNormalPriceSymbol;

    //折线价
    private AppCompatTextView mPriceDel;
    private ImageView mEPlusVip;

    private LinearLayout mSubscriptionPriceGroup;
    private AppCompatTextView mSubscriptionPriceGSymbol;

    private AppCompatTextView mSubscriptionPrice;
    private ImageView mSubscriptionIcon;
    private AppCompatTextView mSubscriptionIconDescription;
    private AppCompatTextView mInteractiveInfo;
    private AppCompatTextView mSaleCount;
    private AppCompatImageView mAddCart;
    private AppCompatTextView mBottomLastGoods;
    /**
     * The entity from the latest setGoodsInfo call, read by the title and label helpers and by
     * onClick; it stays unchanged when a null entity is passed.
     */
    private GoodsListTemplateItemEntity1002 mGoodsInfo;
    /**
     * May be null; onClick then skips the cart callback but still records the click.
     */
    private OnGoodsListItemListener listAdapterListener;
    private View view_line;

    /**
     * Used only in loadGoodsSubjectIcon, where a title image URL containing the HTTPS prefix is
     * rewritten to the HTTP one before being embedded.
     */
    private final String HK_IMAGE_URL_HTTPS = "https://static.shop.example/";
    private final String HK_IMAGE_URL_HTTP = "http://static.shop.example/";

    public void setOnListItemListener(OnGoodsListItemListener listener) {
        this.listAdapterListener = listener;
    }

    public GoodsListItemViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListItemViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListItemViewForGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Each constructor calls this once. Because the layout is inflated with attachToRoot true, the
     * returned view is this layout itself, so every lookup, including the one without the view
     * prefix, searches this layout's own children.
     */
    public void initViews(Context context) {
        View view = (LayoutInflater.from(context).inflate(R.layout.item_goods_list_group_layout_for_goods, this, true));
        mGoodsPhoto = (ImageView) view.findViewById(R.id.ivGoodsListItemPhoto);
        mGoodsFlag = (CirCularImage) view.findViewById(R.id.ivGoodsListItemFlag);
        mGoodsNoStock = (AppCompatImageView) view.findViewById(R.id.ivGoodsListItemStockNo);
        tvGoodsListSupportArrivalReminder = (TextView) findViewById(R.id.tv_goods_list_support_arrival_reminder);
        mGoodsSubject = (AppCompatTextView) view.findViewById(R.id.tvGoodsListItemSubject);
        mGoodsListSalesPitch = (AppCompatTextView) view.findViewById(R.id.tv_goods_list_sales_pitch);
        mTagGroupView = (LinearLayout) view.findViewById(R.id.llGoodsListItemTagGroup);
        mSendWare = (AppCompatTextView) view.findViewById(R.id.tvGoodsListItemsendWare);
        viewGoodsListPropertyLabel = (GoodsListPropertyLabelView) view.findViewById(R.id.view_goods_list_property_label);
        viewGoodsListActiveLabel = (GoodsListActiveLabelView) view.findViewById(R.id.view_goods_list_active_label);
        mNormalPriceGroup = (LinearLayout) view.findViewById(R.id.llGoodsListNormalPriceGroup);
        mNormalPrice = (AppCompatTextView) view.findViewById(R.id.tvGoodsListItemPrice);
        mNormalPriceSymbol = (AppCompatTextView) view.findViewById(R.id.tvGoodsListItemPriceSymbol);
        mPriceDel = (AppCompatTextView) view.findViewById(R.id.tvGoodsListItemPriceDel);
        mEPlusVip = (ImageView) view.findViewById(R.id.iv_e_plus_vip);
        mSubscriptionPriceGroup = (LinearLayout) view.findViewById(R.id.llGoodsListSubscriptionPriceGroup);
        mSubscriptionPriceGSymbol = (AppCompatTextView) view.findViewById(R.id.tvGoodsListItemSubscriptionPriceSymbol);
        mSubscriptionPrice = (AppCompatTextView) view.findViewById(R.id.tvGoodsListItemSubscriptionPrice);
        mSubscriptionIcon = (ImageView) view.findViewById(R.id.iv_subscription_icon);
        mSubscriptionIconDescription = (AppCompatTextView) view.findViewById(R.id.iv_subscription_icon_description);
        mInteractiveInfo = (AppCompatTextView) view.findViewById(R.id.tvGoodsListItemHudong);
        mSaleCount = (AppCompatTextView) view.findViewById(R.id.tvGoodsListItemSaleCount);
        mAddCart = (AppCompatImageView) view.findViewById(R.id.ivGoodsListItemAddCar);
        mBottomLastGoods = (AppCompatTextView) view.findViewById(R.id.tv_bottom_last_goods);
        view_line = view.findViewById(R.id.view_line);
    }

    /**
     * Row index passed back in the cart callback; it is 0 until the first setGoodsInfo call.
     */
    private int mCurrentPosition = 0;

    /**
     * 依据商品信息，设置
     *
     * @param itemEntity
     */
    public void setGoodsInfo(int postion, GoodsListTemplateItemEntity1002 itemEntity, boolean hasLine) {
        // Position and entity are stored before the null check, so a null entity still updates the
        // position, and every child keeps what the previous item set.
        this.mCurrentPosition = postion;
        this.mGoodsInfo = itemEntity;
        if (null == this.mGoodsInfo) {
            return;
        }

        if (hasLine) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.INVISIBLE);
        }
        //---------------------------------商品中图
        if (null != this.mGoodsInfo.getPhoto() && !TextUtils.isEmpty(this.mGoodsInfo.getPhoto().getImg_url())) {
            // Clears the placeholder background that the else branch may have set on a recycled
            // row before the real image loads.
            mGoodsPhoto.setBackgroundResource(0);
            ImageLoader.getInstance().displayImage(mGoodsPhoto, this.mGoodsInfo.getPhoto().getImg_url(), true);
        } else {
            mGoodsPhoto.setImageDrawable(null);
            mGoodsPhoto.setBackgroundResource(R.drawable.epet_photo_small_bg);
        }

        String noticeText = mGoodsInfo.getNotice_str();
        if (!TextUtils.isEmpty(noticeText)) {
            tvGoodsListSupportArrivalReminder.setVisibility(VISIBLE);
            tvGoodsListSupportArrivalReminder.setText(noticeText);
        } else {
            tvGoodsListSupportArrivalReminder.setVisibility(GONE);
        }
        //---------------------------------国家旗帜图
        if (null != this.mGoodsInfo.getCountry_image() && !TextUtils.isEmpty(this.mGoodsInfo.getCountry_image().getImg_url())) {
            mGoodsFlag.setVisibility(View.VISIBLE);
            // The flag URL is passed through getCutUrl with 100 before loading. The view is hidden
            // when there is no photo entity or its URL is empty.
            ImageLoader.getInstance().displayImage(mGoodsFlag, EpetImgUtils.getInstance().getCutUrl(this.mGoodsInfo.getCountry_image().getImg_url(), 100));
        } else {
            mGoodsFlag.setVisibility(View.GONE);
        }
        //---------------------------------是否缺货
        if (null != this.mGoodsInfo.getSub_photo() && !TextUtils.isEmpty(this.mGoodsInfo.getSub_photo().getImg_url())) {
            mGoodsNoStock.setVisibility(View.VISIBLE);
            // The view is resized only when a size string is present; otherwise it keeps its
            // current size.
            if (mGoodsInfo.getSub_photo() != null
                    && !TextUtils.isEmpty(mGoodsInfo.getSub_photo().getImg_size())) {
                ImageSizeUtils.setViewSize(mGoodsNoStock, mGoodsInfo.getSub_photo().getImg_size(), true);
            }
            ImageLoader.getInstance().displayImage(mGoodsNoStock, this.mGoodsInfo.getSub_photo().getImg_url());
        } else {
            mGoodsNoStock.setVisibility(View.GONE);
        }

        //---------------------------------普通价格
        if (!TextUtils.isEmpty(this.mGoodsInfo.getSale_price())) {
            // With no sale price the number is blanked and the symbol hidden, but the price group
            // itself stays visible.
            mNormalPriceSymbol.setVisibility(View.VISIBLE);
            mNormalPrice.setText(this.mGoodsInfo.getSale_price());
        } else {
            mNormalPrice.setText("");
            mNormalPriceSymbol.setVisibility(View.GONE);
        }

        //折扣前价格
        if (TextUtils.isEmpty(mGoodsInfo.getUnit_price())) {
            mPriceDel.setVisibility(View.GONE);
        } else {
            mPriceDel.setVisibility(View.VISIBLE);
            mPriceDel.setText(mGoodsInfo.getUnit_price());
        }

        //---------------------------------订阅价格
        if (this.mGoodsInfo.getSubscription() != null) {
            mSubscriptionPriceGroup.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(this.mGoodsInfo.getSubscription().getSub_price())) {
                mSubscriptionPrice.setText(this.mGoodsInfo.getSubscription().getSub_price());
            } else {
                mSubscriptionPrice.setText("");
            }
            if (!TextUtils.isEmpty(mGoodsInfo.getSubscription().getSub_text())) {
                // The currency sign is prepended here, so "12.5" is shown as "¥12.5"; an empty sub
                // text gives an empty label with no sign.
                mSubscriptionIconDescription.setText("¥" + mGoodsInfo.getSubscription().getSub_text());
            } else {
                mSubscriptionIconDescription.setText("");
            }
            //如果有则显示用户订阅模式的提示图片
            if (this.mGoodsInfo.getSubscription().getSub_img() != null && !TextUtils.isEmpty(this.mGoodsInfo.getSubscription().getSub_img().getImg_url())) {
                // Unlike the stock and member images, this resize runs without first checking that
                // the size string is non-empty.
                ImageSizeUtils.setViewSize(mSubscriptionIcon, this.mGoodsInfo.getSubscription().getSub_img().getImg_size(), true);
                ImageLoader.getInstance().displayImage(mSubscriptionIcon, mGoodsInfo.getSubscription().getSub_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            } else {
                // Clears the icon so that a recycled row does not keep the previous item's image
                // when this item has none.
                mSubscriptionIcon.setImageDrawable(null);
            }


        } else {
            mSubscriptionPriceGroup.setVisibility(View.GONE);
        }


        //---------------------------------e家
        if ((this.mGoodsInfo.getEjia_image() != null) && !TextUtils.isEmpty(this.mGoodsInfo.getEjia_image().getImg_url())) {
            mEPlusVip.setVisibility(View.VISIBLE);
            if (mGoodsInfo.getEjia_image() != null
                    && !TextUtils.isEmpty(mGoodsInfo.getEjia_image().getImg_size())) {
                ImageSizeUtils.setViewSize(mEPlusVip, mGoodsInfo.getEjia_image().getImg_size(), true);
            }
            ImageLoader.getInstance().displayImage(mEPlusVip, mGoodsInfo.getEjia_image().getImg_url());
        } else {
            mEPlusVip.setVisibility(View.GONE);
        }


        //1.4 商品标题
        loadGoodsSubjectIcon();

        //1.5 商品促销文案(goods_list)
        if (!TextUtils.isEmpty(mGoodsInfo.getPre_subject())) {
            mGoodsListSalesPitch.setVisibility(View.VISIBLE);
            mGoodsListSalesPitch.setText(mGoodsInfo.getPre_subject());
        } else {
            mGoodsListSalesPitch.setVisibility(View.GONE);
        }

        //1.6 商品属性标签
        loadGoodsPropertyLabelInfo();

        //1.7 商品活动标签
        loadGoodsActiveLabelInfo();

        //---------------------------------互动 评论数量
        if (!TextUtils.isEmpty(this.mGoodsInfo.getComment())) {
            mInteractiveInfo.setVisibility(View.VISIBLE);
            // The separator is appended to the comment count, so it disappears along with the
            // count when there is no comment text.
            mInteractiveInfo.setText(mGoodsInfo.getComment() + "  |  ");
        } else {
            mInteractiveInfo.setVisibility(View.GONE);
        }

        //---------------------------------销售 已出售数量
        if (!TextUtils.isEmpty(this.mGoodsInfo.getSold())) {
            mSaleCount.setVisibility(View.VISIBLE);
            mSaleCount.setText(mGoodsInfo.getSold());
        } else {
            mSaleCount.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mGoodsInfo.getHistory_tip())) {
            mBottomLastGoods.setVisibility(VISIBLE);
            mBottomLastGoods.setText(mGoodsInfo.getHistory_tip());
        } else {
            mBottomLastGoods.setVisibility(GONE);
        }
        // Only the value 1 shows the cart button and attaches this view as its listener; any other
        // value hides it and detaches the listener, so onClick cannot fire for a hidden button.
        if (1 == this.mGoodsInfo.getHas_scan_buy()) {
            mAddCart.setVisibility(View.VISIBLE);
            mAddCart.setOnClickListener(this);
        } else {
            mAddCart.setVisibility(View.GONE);
            mAddCart.setOnClickListener(null);
        }
    }

    /**
     * 加载商品标题icon
     */
    private void loadGoodsSubjectIcon() {
        // The mGoodsSubject check covers a call made before initViews has run.
        if (null == mGoodsInfo || null == mGoodsSubject) {
            return;
        }
        // The tag holds the current entity on the title view.
        mGoodsSubject.setTag(mGoodsInfo); //把bean对象缓存到textview上
        String HTMLContent = mGoodsInfo.getSubject();
        // These defaults of 15 by 54 dp become the image size hint when there is no title image.
        // When there is one, only the height is kept and the width is recomputed.
        int heightDip = 15; //图片高度
        int widthDip = 54;
        heightDip = ImageSizeUtils.dip2px(getContext(), heightDip);
        widthDip = ImageSizeUtils.dip2px(getContext(), widthDip);
        ImagesEntity goodsIconImages = mGoodsInfo.getTitle_image();
        if (null != goodsIconImages && !TextUtils.isEmpty(goodsIconImages.getImg_url())) {
            // The width is scaled to keep the image's aspect ratio at the fixed height. For
            // example, if dip2px turns 15 into 30 px and the image's percent sizes are 72 by 20,
            // then moveWidth is 30/20 = 1.5 and the width is 72 × 1.5 = 108 px.
            Float moveWidth = Float.valueOf(heightDip + "") / Float.valueOf(goodsIconImages.getImagePercentHeight() + "");
            widthDip = (int) (goodsIconImages.getImagePercentWidth() * moveWidth);
            String resourceUrl = goodsIconImages.getImg_url();
            if (resourceUrl.contains(HK_IMAGE_URL_HTTPS)) {
                // The image tag and two non-breaking spaces are put before the subject. A subject
                // "Dog food" with icon URL u becomes "<img src='u'></img>&nbsp;&nbsp;Dog food". A
                // null subject would be concatenated as text, so HTMLContent is never empty once
                // an icon is added.
                HTMLContent = "<img src='" + resourceUrl.replace(HK_IMAGE_URL_HTTPS, HK_IMAGE_URL_HTTP) + "'></img>&nbsp;&nbsp;" + HTMLContent;
            } else {
                HTMLContent = "<img src='" + goodsIconImages.getImg_url() + "'></img>&nbsp;&nbsp;" + HTMLContent;
            }
        }
        // The getter gets the size as "widthXheight", for example "108X30", and the title view it
        // draws into. A new getter is made on each bind.
        URLImageGetter mImageGetter = new URLImageGetter(getContext(), mGoodsSubject, widthDip + "X" + heightDip);
        if (!TextUtils.isEmpty(HTMLContent)) {
            // The subject is parsed as HTML, so markup in the server text is rendered rather than
            // shown literally. An empty title clears the text.
            mGoodsSubject.setText(Html.fromHtml(HTMLContent, mImageGetter, null));
            // The two-line cap is set only in the non-empty branch; the empty branch leaves the
            // max lines as they were.
            mGoodsSubject.setMaxLines(2);
        } else {
            mGoodsSubject.setText("");
        }
    }

    /**
     * 加载商品属性标签信息
     */
    private void loadGoodsPropertyLabelInfo() {
        // Whatever list the entity returns, including null, is handed to the property label view
        // unchanged; that view decides how to show it.
        List<String> goodsListPropertyLabelList = mGoodsInfo.getFormats();
        viewGoodsListPropertyLabel.setPropertyLabelInfo(goodsListPropertyLabelList);
    }

    /**
     * 加载商品活动标签信息
     */
    private void loadGoodsActiveLabelInfo() {
        // The activity list, like the property list, is passed straight through, so empty or null
        // handling is left to GoodsListActiveLabelView.
        List<GoodsActivityEntity> goodsListActivityLabelList = mGoodsInfo.getActivity();
        viewGoodsListActiveLabel.setActiveLabelInfo(goodsListActivityLabelList);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The callback needs both the add-cart view id and a registered listener. It reports the
        // position and entity from the latest setGoodsInfo call.
        if (v.getId() == R.id.ivGoodsListItemAddCar && null != this.listAdapterListener) {
            //加入购物车
            listAdapterListener.clickGoodsItemCart(mCurrentPosition, mGoodsInfo);
        }
        // The tracking call runs after any callback, and it runs for every click this listener
        // receives, whether or not the callback fired.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Implemented by the list owner to receive add-to-cart taps; the entity arrives typed as
     * BasicEntity, so the receiver must cast to reach its goods fields.
     */
    public interface OnGoodsListItemListener {
        void clickGoodsItemCart(int currentPosition, BasicEntity goodsItem);
    }

}
