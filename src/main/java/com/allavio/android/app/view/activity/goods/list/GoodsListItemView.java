/*
 * Renders one product row in a goods list and reports taps on its add-to-cart icon. The
 * constructors inflate the layout and cache the child views. setGoodsInfo then binds a GoodsInfo
 * by setting each section's text and visibility, and calls the two private loaders for the HTML
 * title and the tag row. The same view can be bound again for other goods, so every optional
 * section is set to visible or gone on each bind. The position and goods from the last bind are
 * kept so that a cart tap can pass them to the registered listener.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.imageloader.EpetImgUtils;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;

import app.image.GlideImageLoader2;
import app.util.ViewUtils2;

import html.image.HtmlImageGetter;

/**
 * 商品清单的单个商品的视图
 */
public class GoodsListItemView extends LinearLayout implements View.OnClickListener {
    /**
     * Callback for the cart icon. It receives the position and goods from the most recent
     * setGoodsInfo call.
     */
    public interface OnGoodsListItemListener {
        void clickGoodsItemCart(int position, BasicEntity goods);
    }

    private final String HK_IMAGE_URL_HTTPS = "https://static.shop.example/";
    private final String HK_IMAGE_URL_HTTP = "http://static.shop.example/";

    public GoodsListItemView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private ImageView mGoodsPhoto;  //商品图片
    private CirCularImage mGoodsFlag;   //商品角标
    private AppCompatImageView mGoodsNoStock;   //没有库存
    private AppCompatTextView mGoodsSubject;    //商品标题
    private LinearLayout mSalePriceGroup;   //特价商品的组
    private AppCompatTextView mSalePriceTitle;   //特价信息
    private AppCompatTextView mSalePrice;   //特价
    private AppCompatTextView mSalePriceOld;   //原价

    private LinearLayout mNormalPriceGroup;     //正常商品的组
    private AppCompatTextView mNormalPrice;   //商品现价
    private AppCompatTextView mPriceDel;

    private AppCompatTextView mHudong; //互动
    private AppCompatTextView mSaleCount; //销量
    private AppCompatImageView mAddCart; //加入购物车

    private GoodsListItemIconView itemIconView;

    private LinearLayout mTagGroupView;//清单商品的标签组

    private View mTipGroupView;
    private AppCompatTextView mTipView;

    private AppCompatTextView mSendWare;

    /**
     * Shows the shipping-warehouse text only when it is present. The whole tag row is hidden only
     * when both that text and the goods' labels are empty. Does nothing before any goods are
     * bound.
     */
    private void loadGoodsActiveIconsNew() {
        if (mGoodsInfo != null) {
            //标签容器与加载数据
            mSendWare.setVisibility(TextUtils.isEmpty(mGoodsInfo.getSend_ware()) ? View.GONE : View.VISIBLE);
            mSendWare.setText(mGoodsInfo.getSend_ware());
            mTagGroupView.setTag(mGoodsInfo.getActivityIcons());
            if (TextUtils.isEmpty(mGoodsInfo.getSend_ware()) && mGoodsInfo.isEmptyLabels()) {
                mTagGroupView.setVisibility(GONE);
            } else {
                mTagGroupView.setVisibility(VISIBLE);
            }
            itemIconView.setImages(mGoodsInfo.getActivityLabels());
        }
    }

    /**
     * Builds the title as HTML. The optional subject tip, in green, goes in front of the subject,
     * then the optional type icon goes in front of both, so the final order is icon, tip, subject.
     */
    private void loadGoodsSubjectIcon() {
        if (mGoodsInfo != null) {
            mGoodsSubject.setTag(mGoodsInfo);
            String html = mGoodsInfo.getSubject();

            //判断是否需要显示标题的 替代言
            if (!TextUtils.isEmpty(mGoodsInfo.getSubject_tip())) {
                html = "<font color='#74be5f'>" + mGoodsInfo.getSubject_tip() + "</font>" + html;
            }

            // Default icon box is 17dp high by 23dp wide, converted to pixels. The width is
            // replaced when a type icon is present.
            int img_height = ViewUtils2.dp2px(getContext(), 17f);
            int img_width = ViewUtils2.dp2px(getContext(), 23f);
            //按图标比例算出宽度，并把图标拼到标题前面
            EntityImage goodsSubjectIcon = mGoodsInfo.getGtype_icon();
            if (null != goodsSubjectIcon && !TextUtils.isEmpty(goodsSubjectIcon.getImage())) {
                // Keeps the icon's aspect ratio at the fixed height. Example: with a 51px height
                // and an icon reported as 34 wide by 17 high, scale is 3.0 and the width becomes
                // 102px.
                Float scale = Float.valueOf(img_height + "") / Float.valueOf(goodsSubjectIcon.getImagePercentHeight() + "");
                img_width = (int) (goodsSubjectIcon.getImagePercentWidth() * scale);
                String image = goodsSubjectIcon.getImage();
                // For icons on the shop's static host, the https prefix is replaced with the http
                // one before the img tag is built. Other URLs are used unchanged.
                if(image.contains("https://static.shop.example/")){
                    image = image.replace("https://static.shop.example/","http://static.shop.example/");
                    html = "<img src='" + image + "'></img>&nbsp;&nbsp;" + html;
                }else{
                    html = "<img src='" + goodsSubjectIcon.getImage() + "'></img>&nbsp;&nbsp;" + html;
                }
            }
            // The image size is handed over as a "widthXheight" string, for example "102X51".
            HtmlImageGetter imageGetter = new HtmlImageGetter(getContext(), mGoodsSubject, img_width + "X" + img_height);
            mGoodsSubject.setText(Html.fromHtml(html, imageGetter, null));
            mGoodsSubject.setMaxLines(2);
        }
    }


    /**
     * Inflates with attachToRoot true, so the layout's children become this view's children, then
     * caches each child. Every constructor calls this, so the fields are set before setGoodsInfo
     * runs.
     */
    public void initViews(Context context) {
        //加载基本视图
        View view = LayoutInflater.from(context).inflate(R.layout.epet_view_goods_list_item, this, true);
        mTipGroupView = view.findViewById(R.id.llGoodsListItemTipGroup);
        mTipView = view.findViewById(R.id.tvGoodsListItemTip);

        mGoodsPhoto = view.findViewById(R.id.ivGoodsListItemPhoto);
        mGoodsFlag = view.findViewById(R.id.ivGoodsListItemFlag);
        mGoodsNoStock = view.findViewById(R.id.ivGoodsListItemStockNo);
        mGoodsSubject = view.findViewById(R.id.tvGoodsListItemSubject);


        mTagGroupView = view.findViewById(R.id.llGoodsListItemTagGroup);
        mSendWare = view.findViewById(R.id.tvGoodsListItemsendWare);

        itemIconView = view.findViewById(R.id.giLabel);

        mNormalPriceGroup = view.findViewById(R.id.llGoodsListNormalPriceGroup);
        mNormalPrice = view.findViewById(R.id.tvGoodsListItemPrice);
        mPriceDel = view.findViewById(R.id.tvGoodsListItemPriceDel);

        mSalePriceGroup = view.findViewById(R.id.llGoodsListSalePriceGroup);
        mSalePriceTitle = view.findViewById(R.id.salePriceTitle);
        mSalePrice = view.findViewById(R.id.tvGoodsListItemSalePrice);
        mSalePriceOld = view.findViewById(R.id.tvGoodsListItemSalePriceOld);

        //互动
        mHudong = view.findViewById(R.id.tvGoodsListItemHudong);
        //销量
        mSaleCount = view.findViewById(R.id.tvGoodsListItemSaleCount);
        //添加到购物车
        mAddCart = view.findViewById(R.id.ivGoodsListItemAddCar);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the cart icon's id is handled. For any clicked view, the click is still passed to
        // the auto-tracking helper below.
        switch (v.getId()) {
            case R.id.ivGoodsListItemAddCar:
                //加入购物车
                if (null != listAdapterListener) {
                    // Sends the position and goods stored by the latest bind. Nothing is sent when
                    // no listener is set.
                    listAdapterListener.clickGoodsItemCart(mCurrentPosition, mGoodsInfo);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //数据
    private GoodsInfo mGoodsInfo = null;
    /**
     * Position of the bound row in its list; 0 until setGoodsInfo is called.
     */
    private int mCurrentPosition = 0;

    /**
     * goods must be non-null, because its tip is read at once. The position and goods stored here
     * are what the cart callback later receives.
     */
    public void setGoodsInfo(int position, GoodsInfo goods) {
        this.mCurrentPosition = position;
        this.mGoodsInfo = goods;

        // The tip row is hidden when the tip is null or empty, and shown otherwise.
        mTipView.setText(mGoodsInfo.getTip());
        if (TextUtils.isEmpty(mGoodsInfo.getTip())) {
            mTipGroupView.setVisibility(GONE);
        } else {
            mTipGroupView.setVisibility(VISIBLE);
        }

        //图片
        if (!TextUtils.isEmpty(mGoodsInfo.getPhoto())) {
            // Clears any placeholder background left by an earlier bind before loading the photo.
            // An empty photo URL shows the placeholder drawable instead.
            mGoodsPhoto.setBackgroundResource(0);
            GlideImageLoader2.getInstance().displayGoods(getContext(), mGoodsPhoto, mGoodsInfo.getPhoto());
        } else {
            mGoodsPhoto.setBackgroundResource(com.pay.library.R.drawable.epet_photo_small_bg);
        }

        //角标
        if (TextUtils.isEmpty(mGoodsInfo.getCountry_photo())) {
            mGoodsFlag.setVisibility(GONE);
        } else {
            mGoodsFlag.setVisibility(VISIBLE);
            // The corner flag is loaded from a cut URL built from the country photo with the
            // argument 100.
            GlideImageLoader2.getInstance().display(mGoodsFlag, EpetImgUtils.getInstance().getCutUrl(mGoodsInfo.getCountry_photo(), 100));
        }

        // The notice cover shows only when it exists and has an image URL. Its size is set from
        // img_size, when that is given, before the image loads.
        if (mGoodsInfo.getCover_img_for_notice() == null ||
                TextUtils.isEmpty(mGoodsInfo.getCover_img_for_notice().getImg_url())) {
            mGoodsNoStock.setVisibility(GONE);
        } else {
            mGoodsNoStock.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(mGoodsInfo.getCover_img_for_notice().getImg_size())) {
                ViewUtils2.setSizeByRatio(mGoodsNoStock, mGoodsInfo.getCover_img_for_notice().getImg_size(), true);
            }
            GlideImageLoader2.getInstance().display(mGoodsNoStock, mGoodsInfo.getCover_img_for_notice().getImg_url());
        }

        // With no activity price, only the normal price group shows. Otherwise only the sale group
        // shows, with the activity's subject, its price and the struck-through sale price.
        if (mGoodsInfo.getActivityPrice() == null) {
            mSalePriceGroup.setVisibility(GONE);
            mNormalPriceGroup.setVisibility(VISIBLE);
            //原价
            mNormalPrice.setText(mGoodsInfo.getSale_price());
        } else {
            mSalePriceGroup.setVisibility(VISIBLE);
            mNormalPriceGroup.setVisibility(GONE);

            mSalePriceTitle.setText(mGoodsInfo.getActivityPrice().getSubject());
            mSalePrice.setText(String.valueOf(mGoodsInfo.getActivityPrice().getActivity_price()));
            mSalePriceOld.setText(String.valueOf(mGoodsInfo.getActivityPrice().getSale_price()));
            // ORs the strike-through flag into the paint's existing flags, so the other paint
            // flags are kept.
            mSalePriceOld.getPaint().setFlags(mSalePriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


        // The extra price text is shown only when getDprice is non-empty. It sits inside the
        // normal price group.
        if (TextUtils.isEmpty(mGoodsInfo.getDprice())) {
            mPriceDel.setVisibility(GONE);
        } else {
            mPriceDel.setVisibility(VISIBLE);
            mPriceDel.setText(mGoodsInfo.getDprice());
        }
        // These loaders read mGoodsInfo, so they must run after it is assigned above.
        loadGoodsSubjectIcon();
        //设置标签
        loadGoodsActiveIconsNew();


        mHudong.setText(mGoodsInfo.getComments());
        mSaleCount.setText(mGoodsInfo.getSold());

        // The listener is this view itself, so setting it on every bind replaces it with the same
        // object.
        mAddCart.setOnClickListener(this);
    }

    /**
     * Null until setOnListItemListener is called; until then, cart taps send nothing.
     */
    private OnGoodsListItemListener listAdapterListener = null;

    public void setOnListItemListener(OnGoodsListItemListener listAdapterListener) {
        this.listAdapterListener = listAdapterListener;
    }
}
