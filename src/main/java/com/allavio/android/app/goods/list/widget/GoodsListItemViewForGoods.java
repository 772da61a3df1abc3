/*
 * Binds one GoodsListTemplateItemEntity1002 goods entry to an inflated list-item layout: photo,
 * flags, title with an optional inline icon, prices, subscription and member badges, labels,
 * counts and an add-to-cart icon. The constructors inflate the layout and cache its child views.
 * setGoodsInfo then stores the position and entry and sets each section's content and visibility,
 * handing the title to loadGoodsSubjectIcon and the label rows to the two label views. Taps on the
 * cart icon go, with the stored position and entry, to the OnGoodsListItemListener registered
 * through setOnListItemListener.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002.GoodsActivityEntity;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;
import com.allavio.android.app.goods.list.imagegetter.URLImageGetter;
import com.allavio.android.app.imageloader.EpetImgUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

/**
 * 商品列表（商品内容）
 */
public class GoodsListItemViewForGoods extends LinearLayout implements View.OnClickListener {
    /**
     * 商品图像
     */
    private ImageView mGoodsPhoto;
    /**
     * 来源图像
     */
    private CirCularImage mGoodsFlag;
    /**
     * 无货图片
     */
    private AppCompatImageView mGoodsNoStock;
    /**
     * 到货提醒
     */
    private TextView tvGoodsListSupportArrivalReminder;
    /**
     * 商品主标题
     */
    private AppCompatTextView mGoodsSubject;
    /**
     * 商品销售噱头
     */
    private AppCompatTextView mGoodsListSalesPitch;
    /**
     * 商品的标签内容
     */
    private LinearLayout mTagGroupView;
    /**
     * 发货信息
     */
    private AppCompatTextView mSendWare;
    /**
     * 商品属性标签视图
     */
    private GoodsListPropertyLabelView viewGoodsListPropertyLabel;
    /**
     * 商品活动标签视图
     */
    private GoodsListActiveLabelView viewGoodsListActiveLabel;
    /**
     * 正常的价格信息
     */
    private LinearLayout mNormalPriceGroup;
    /**
     * Shown only together with mNormalPriceSymbol; an empty sale price hides the symbol and blanks
     * this text.
     */
    private AppCompatTextView mNormalPrice;
    private AppCompatTextView mNormalPriceSymbol;
    /**
     * 原价格
      */
    private AppCompatTextView mPriceDel;

    /**
     * 额加会会员的标志
     */
    private ImageView mEPlusVip;
    /**
     * 订阅价格信息
     */
    private LinearLayout mSubscriptionPriceGroup;
    /**
     * Part of mSubscriptionPriceGroup, whose visibility depends only on whether the entry has a
     * subscription object.
     */
    private AppCompatTextView mSubscriptionPriceGSymbol;
    private AppCompatTextView mSubscriptionPrice;
    /**
     * 订阅标志
     */
    private ImageView mSubscriptionIcon;
    /**
     * 订阅描述
     */
    private AppCompatTextView mSubscriptionIconDescription;
    /**
     * 交互的信息
     */
    private AppCompatTextView mInteractiveInfo;
    /**
     * 已拍信息
     */
    private AppCompatTextView mSaleCount;
    /**
     * 加入到购物车图标
     */
    private AppCompatImageView mAddCart;
    /**
     * 底部提示内容
     */
    private AppCompatTextView mBottomLastGoods;
    /**
     * 标题图标地址：https 地址替换为 http 地址
     */
    private final String HK_IMAGE_URL_HTTPS = "https://static.shop.example/";
    private final String HK_IMAGE_URL_HTTP = "http://static.shop.example/";
    /**
     * Separator shown or made invisible according to the showLine argument of setGoodsInfo.
     */
    private View view_line;
    private GoodsListTemplateItemEntity1002 mGoodsInfo; // 商品信息内容
    /**
     * Position reported to the cart callback; setGoodsInfo overwrites it on each call.
     */
    private int mCurrentPosition = 0;
    /**
     * May be null, in which case a cart tap only reaches the analytics call in onClick.
     */
    private OnGoodsListItemListener listAdapterListener;

    /**
     * Its only callback fires when the add-to-cart icon is tapped, and only while setGoodsInfo has
     * attached the click listener.
     */
    public interface OnGoodsListItemListener {
        /**
         * 点击商品的购物车
         * @param position
         * @param info
         */
        void clickGoodsItemCart(int position, BasicEntity info);
    }

    public void setOnListItemListener(OnGoodsListItemListener listAdapterListener) {
        this.listAdapterListener = listAdapterListener;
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
     * The layout is inflated with attachToRoot true, so inflate returns this view itself, and the
     * lookups below search this view's own children.
     */
    public void initViews(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_goods_list_group_layout_for_goods, this, true);
        mGoodsPhoto = contentView.findViewById(R.id.ivGoodsListItemPhoto);
        mGoodsFlag = contentView.findViewById(R.id.ivGoodsListItemFlag);
        mGoodsNoStock = contentView.findViewById(R.id.ivGoodsListItemStockNo);
        // Called on this rather than contentView; the result is the same because contentView is
        // this.
        tvGoodsListSupportArrivalReminder = findViewById(R.id.tv_goods_list_support_arrival_reminder);
        mGoodsSubject = contentView.findViewById(R.id.tvGoodsListItemSubject);
        mGoodsListSalesPitch = contentView.findViewById(R.id.tv_goods_list_sales_pitch);

        mTagGroupView = contentView.findViewById(R.id.llGoodsListItemTagGroup);
        mSendWare = contentView.findViewById(R.id.tvGoodsListItemsendWare);

        viewGoodsListPropertyLabel = contentView.findViewById(R.id.view_goods_list_property_label);
        viewGoodsListActiveLabel = contentView.findViewById(R.id.view_goods_list_active_label);


        mNormalPriceGroup = contentView.findViewById(R.id.llGoodsListNormalPriceGroup);
        mNormalPrice = contentView.findViewById(R.id.tvGoodsListItemPrice);
        mNormalPriceSymbol = contentView.findViewById(R.id.tvGoodsListItemPriceSymbol);
        mPriceDel = contentView.findViewById(R.id.tvGoodsListItemPriceDel);

        mEPlusVip = contentView.findViewById(R.id.iv_e_plus_vip);
        mSubscriptionPriceGroup = contentView.findViewById(R.id.llGoodsListSubscriptionPriceGroup);
        mSubscriptionPriceGSymbol = contentView.findViewById(R.id.tvGoodsListItemSubscriptionPriceSymbol);
        mSubscriptionPrice = contentView.findViewById(R.id.tvGoodsListItemSubscriptionPrice);
        mSubscriptionIcon = contentView.findViewById(R.id.iv_subscription_icon);
        mSubscriptionIconDescription = contentView.findViewById(R.id.iv_subscription_icon_description);
        mInteractiveInfo = contentView.findViewById(R.id.tvGoodsListItemHudong);
        mSaleCount = contentView.findViewById(R.id.tvGoodsListItemSaleCount);
        mAddCart = contentView.findViewById(R.id.ivGoodsListItemAddCar);
        mBottomLastGoods = contentView.findViewById(R.id.tv_bottom_last_goods);
        view_line = contentView.findViewById(R.id.view_line);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the add-to-cart icon has this class as its listener, but the id check keeps other
        // views from triggering the callback.
        if (v.getId() == R.id.ivGoodsListItemAddCar) {
            if (listAdapterListener != null) listAdapterListener.clickGoodsItemCart(mCurrentPosition, mGoodsInfo);
        }
        // Called for every click, whether or not the cart callback ran, so the Sensors Data
        // analytics library records the tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置商品的信息
     * @param positon
     * @param goodsInfo
     * @param showLine 是否显示分隔线
     */
    public void setGoodsInfo(int positon, GoodsListTemplateItemEntity1002 goodsInfo, boolean showLine) {
        // Position and entry are stored before the null check. With a null entry the method
        // returns right away, and every view keeps what the previous call set.
        mCurrentPosition = positon;
        mGoodsInfo = goodsInfo;
        if (mGoodsInfo == null) return;
        if (showLine) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the separator's space, so the row height does not
            // change with showLine.
            view_line.setVisibility(View.INVISIBLE);
        }
        /**
         * 设置商品的图片
         */
        if (mGoodsInfo.getPhoto() != null && !TextUtils.isEmpty(mGoodsInfo.getPhoto().getImg_url())) {
            // Removes the placeholder background so it does not show behind the loaded photo.
            mGoodsPhoto.setBackgroundResource(0);
            GlideImageLoader2.getInstance().displayWithFlag(mGoodsPhoto, mGoodsInfo.getPhoto().getImg_url(), true);
        } else {
            // Clears any photo left from an earlier binding before the placeholder background is
            // shown.
            mGoodsPhoto.setImageDrawable(null);
            mGoodsPhoto.setBackgroundResource(R.drawable.epet_photo_small_bg);
        }

        String notice_str = mGoodsInfo.getNotice_str();
        // Each section below sets its views in both branches, so nothing from a previous
        // setGoodsInfo call on this view survives.
        if (!TextUtils.isEmpty(notice_str)) {
            tvGoodsListSupportArrivalReminder.setVisibility(View.VISIBLE);
            tvGoodsListSupportArrivalReminder.setText(notice_str);
        }else {
            tvGoodsListSupportArrivalReminder.setVisibility(View.GONE);
        }
        /**
         * 国家分类渲染
         */
        if(mGoodsInfo.getCountry_image() != null && !TextUtils.isEmpty(mGoodsInfo.getCountry_image().getImg_url())){
            mGoodsFlag.setVisibility(View.VISIBLE);
            // The country image URL is passed through EpetImgUtils.getCutUrl with width 100 before
            // loading.
            GlideImageLoader2.getInstance().display(mGoodsFlag, EpetImgUtils.getInstance().getCutUrl(mGoodsInfo.getCountry_image().getImg_url(), 100));
        }else {
            mGoodsFlag.setVisibility(View.GONE);
        }

        /**
         * 设置商品标签
         */
        if (mGoodsInfo.getSub_photo() != null && !TextUtils.isEmpty(mGoodsInfo.getSub_photo().getImg_url())) {
            mGoodsNoStock.setVisibility(View.VISIBLE);
            // The view is resized by the image's size ratio only when a size string exists;
            // otherwise it keeps its current dimensions.
            if(mGoodsInfo.getSub_photo() != null && !TextUtils.isEmpty(mGoodsInfo.getSub_photo().getImg_size())){
                ViewUtils2.setSizeByRatio(mGoodsNoStock, mGoodsInfo.getSub_photo().getImg_size(), true);
            }
            GlideImageLoader2.getInstance().display(mGoodsNoStock, mGoodsInfo.getSub_photo().getImg_url());
        } else {
            mGoodsNoStock.setVisibility(View.GONE);
        }
        /**
         * 基本信息
         */
        if (!TextUtils.isEmpty(mGoodsInfo.getSale_price())) {
            // Empty sale price hides the currency symbol and blanks the price text rather than
            // hiding the whole price group.
            mNormalPriceSymbol.setVisibility(View.VISIBLE);
            mNormalPrice.setText(mGoodsInfo.getSale_price());
        } else {
            mNormalPriceSymbol.setVisibility(View.GONE);
            mNormalPrice.setText("");
        }
        // The second price is shown only when unit_price is non-empty.
        if(TextUtils.isEmpty(mGoodsInfo.getUnit_price())){
            mPriceDel.setVisibility(View.GONE);
        }else {
            mPriceDel.setVisibility(View.VISIBLE);
            mPriceDel.setText(mGoodsInfo.getUnit_price());
        }

        /**
         * 订阅描述
         */
        if(mGoodsInfo.getSubscription() != null){
            // A subscription object alone makes the group visible, even if all of its fields are
            // empty; each empty field is then shown as blank text.
            mSubscriptionPriceGroup.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mGoodsInfo.getSubscription().getSub_price())){
                mSubscriptionPrice.setText(mGoodsInfo.getSubscription().getSub_price());
            } else {
                mSubscriptionPrice.setText("");
            }
            if(!TextUtils.isEmpty(mGoodsInfo.getSubscription().getSub_text())){
                // The subscription description is shown with a "¥" prefix.
                mSubscriptionIconDescription.setText("¥" + mGoodsInfo.getSubscription().getSub_text());
            } else {
                mSubscriptionIconDescription.setText("");
            }

            if(mGoodsInfo.getSubscription().getSub_img() != null && !TextUtils.isEmpty(mGoodsInfo.getSubscription().getSub_img().getImg_url())){
                // Sized by the image's ratio before loading, and drawn with CENTER_CROP inside
                // those bounds.
                ViewUtils2.setSizeByRatio(mSubscriptionIcon, mGoodsInfo.getSubscription().getSub_img().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(mSubscriptionIcon, mGoodsInfo.getSubscription().getSub_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            } else {
                // Without a subscription image, only the drawable is cleared; the icon's
                // visibility is left unchanged.
                mSubscriptionIcon.setImageDrawable(null);
            }
        }else {
            mSubscriptionPriceGroup.setVisibility(View.GONE);
        }
        /**
         * 额加会会员标签描述
         */
        if(mGoodsInfo.getEjia_image() != null && !TextUtils.isEmpty(mGoodsInfo.getEjia_image().getImg_url())){
            // Same pattern as the stock badge: shown only with an image URL, and resized only when
            // a size string is present.
            mEPlusVip.setVisibility(View.VISIBLE);
            if(mGoodsInfo.getEjia_image() != null && !TextUtils.isEmpty(mGoodsInfo.getEjia_image().getImg_size())){
                ViewUtils2.setSizeByRatio(mEPlusVip, mGoodsInfo.getEjia_image().getImg_size(), true);
            }
            GlideImageLoader2.getInstance().display(mEPlusVip, mGoodsInfo.getEjia_image().getImg_url());
        }else {
            mEPlusVip.setVisibility(View.GONE);
        }
        // Builds the title, possibly with an inline icon, from the same mGoodsInfo just bound.
        loadGoodsSubjectIcon();
        if (!TextUtils.isEmpty(mGoodsInfo.getPre_subject())) {
            mGoodsListSalesPitch.setVisibility(View.VISIBLE);
            mGoodsListSalesPitch.setText(mGoodsInfo.getPre_subject());
        } else {
            mGoodsListSalesPitch.setVisibility(View.GONE);
        }

        /**
         * 加载商品属性标签信息
         */
        loadGoodsPropertyLabelInfo();
        /**
         * 商品活动标签信息
         */
        loadGoodsActiveLabelInfo();
        /**
         * 渲染商品的metas信息
         */
        if (!TextUtils.isEmpty(mGoodsInfo.getComment())) {
            mInteractiveInfo.setVisibility(View.VISIBLE);
            // The separator appended after the comment text lets it run on into the sold count
            // shown beside it.
            mInteractiveInfo.setText(mGoodsInfo.getComment() + "  |  ");
        } else {
            mInteractiveInfo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mGoodsInfo.getSold())) {
            mSaleCount.setVisibility(View.VISIBLE);
            mSaleCount.setText(mGoodsInfo.getSold());
        } else {
            mSaleCount.setVisibility(View.GONE);
        }

        /**
         * 底部标签信息
         */
        if(!TextUtils.isEmpty(mGoodsInfo.getHistory_tip())){
            // Bottom tip is shown only when history_tip is non-empty.
            mBottomLastGoods.setVisibility(View.VISIBLE);
            mBottomLastGoods.setText(mGoodsInfo.getHistory_tip());
        }else {
            mBottomLastGoods.setVisibility(View.GONE);
        }

        /**
         * 购物车图标
         */
        if (1 == mGoodsInfo.getHas_scan_buy()) {
            // Only the value 1 shows the cart icon and attaches this class as its click listener.
            mAddCart.setVisibility(VISIBLE);
            mAddCart.setOnClickListener(this);
        } else {
            mAddCart.setVisibility(GONE);
            // Removing the listener stops a hidden cart icon from firing clickGoodsItemCart.
            mAddCart.setOnClickListener(null);
        }
    }

    /**
     * 加载商品活动标签信息
     */
    private void loadGoodsActiveLabelInfo() {
        // The activity list is passed as-is, possibly null or empty, and the active label view
        // decides what to show.
        List<GoodsActivityEntity> activity = mGoodsInfo.getActivity();
        viewGoodsListActiveLabel.setActiveLabelInfo(activity);
    }

    /**
     * 加载商品属性标签信息
     */
    private void loadGoodsPropertyLabelInfo() {
        // The format strings are handed over unchanged to the property label view.
        List<String> list = mGoodsInfo.getFormats();
        viewGoodsListPropertyLabel.setPropertyLabelInfo(list);
    }

    /**
     * 渲染商品标题icon
     */
    private void loadGoodsSubjectIcon() {
        // The entry is stored as the subject view's tag before the title text is built.
        if(mGoodsInfo != null && mGoodsSubject != null){
            mGoodsSubject.setTag(mGoodsInfo);
            String subject = mGoodsInfo.getSubject();
            // Inline icon target size: 15 dp high and, by default, 54 dp wide.
            int height = ViewUtils2.dp2px(getContext(), 15.0F);
            int width = ViewUtils2.dp2px(getContext(), 54.0F);
            ImagesEntity titleIcon = mGoodsInfo.getTitle_image();
            // With a title icon, the width is rescaled to keep the icon's proportions at the fixed
            // height. For example, 45 px high with proportions 3x1 gives f = 45 / 1 = 45 and width
            // = 3 × 45 = 135 px.
            if(titleIcon != null && !TextUtils.isEmpty(titleIcon.getImg_url())){
                float f = Float.valueOf("" + height) / Float.valueOf("" + (titleIcon.getImagePercentHeight()));
                width = (int)(titleIcon.getImagePercentWidth() * f);
                String iconUrl = titleIcon.getImg_url();
                if (iconUrl.contains(HK_IMAGE_URL_HTTPS)) {
                    iconUrl = iconUrl.replace(HK_IMAGE_URL_HTTPS, HK_IMAGE_URL_HTTP);
                    // An img tag followed by two non-breaking spaces is put before the subject, so
                    // the icon appears inline at the start of the title.
                    subject = "<img src='" + iconUrl + "'></img>&nbsp;&nbsp;" + subject;
                } else {
                    subject = "<img src='" + titleIcon.getImg_url() + "'></img>&nbsp;&nbsp;" + subject;
                }
            }
            // Html.fromHtml passes each img source to this getter, which receives the target size
            // as width "X" height, e.g. "135X45".
            URLImageGetter urlImageGetter = new URLImageGetter(getContext(), mGoodsSubject, (width + "X" + height));
            if(!TextUtils.isEmpty(subject)){
                // Empty subject text blanks the view; otherwise the parsed HTML is shown, limited
                // to two lines.
                mGoodsSubject.setText(Html.fromHtml(subject, urlImageGetter, null));
                mGoodsSubject.setMaxLines(2);
            } else {
                mGoodsSubject.setText("");
            }
        }
    }
}
