/*
 * Renders one entry of a goods list from a GoodsListTemplateItemEntityV4 and forwards taps to a
 * listener. Each constructor inflates the item layout and caches its child views in fields.
 * setGoodsInfo then stores the entity, toggles visibility, fills text and images, and hands the
 * title and the two label groups to private bind helpers that read the stored entity. Taps on the
 * main area, and on any cart button that setGoodsInfo armed, reach onClick. onClick routes them to
 * the registered OnListItemListener and reports each one to the analytics helper. Most optional
 * parts are set in both the shown and the hidden branch, so a reused view drops what it showed for
 * the previous entity.
 */
package com.allavio.android.app.widget.goodsList;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.widget.EpetMoneyView;
import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002.GoodsActivityEntity;
import com.allavio.android.app.goods.list.imagegetter.URLImageGetter;
import com.allavio.android.app.goods.list.widget.GoodsListActiveLabelView;
import com.allavio.android.app.goods.list.widget.GoodsListPropertyLabelView;
import com.allavio.android.app.imageloader.EpetImgUtils;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.ViewUtils2;

/**
 * 商品列表Item View 版本4
 */
public class GoodsListItemViewV4 extends LinearLayout implements View.OnClickListener {
    /**
     * Entity bound by the latest setGoodsInfo call. The bind helpers read it instead of taking a
     * parameter, so it must be set before they run. It becomes null when setGoodsInfo receives
     * null, while the views keep their earlier content.
     */
    private GoodsListTemplateItemEntityV4 goodsEntity;

    private ImageView photoImage;//商品图片
    private CirCularImage flagImage;//商品国旗图标
    private AppCompatImageView stockNoImage;//商品标识图
    private AppCompatTextView subjectText;//商品名称
    private GoodsListPropertyLabelView propertyLabelView;//商品属性标签组
    private GoodsListActiveLabelView activeLabelView;//商品活动标签组
    private EpetMoneyView priceView;//销售价格
    private AppCompatTextView priceDelText;//单价
    private ImageView vipImage;//E+会员专享图
    private AppCompatTextView commentText;//评论数
    private AppCompatTextView soldCountText;//销售量
    private AppCompatImageView addCarImage;//添加购物车按钮
    private AppCompatImageView addCarAltImage;//备用添加购物车按钮
    private AppCompatTextView bottomLastText;//底部文本信息
    private View lineView;//line view
    /**
     * Receiver of item and cart taps. While it is null, onClick still reports the tap to analytics
     * but forwards nothing.
     */
    private OnListItemListener clickListener;

    /**
     * Every constructor finishes by inflating the layout, so the cached view fields are filled
     * before any setter runs.
     */
    public GoodsListItemViewV4(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListItemViewV4(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListItemViewV4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void initViews(Context context) {
        // With attachToRoot true, the layout is added under this LinearLayout and the call returns
        // this view, so the lookups below search the new children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_goods_list_v4_item, this, true);
        photoImage = rootView.findViewById(R.id.ivGoodsListItemPhoto);
        flagImage = rootView.findViewById(R.id.ivGoodsListItemFlag);
        stockNoImage = rootView.findViewById(R.id.ivGoodsListItemStockNo);
        subjectText = rootView.findViewById(R.id.tvGoodsListItemSubject);
        LinearLayout tagLayout = rootView.findViewById(R.id.llGoodsListItemTagGroup);
        AppCompatTextView sendWareText = rootView.findViewById(R.id.tvGoodsListItemsendWare);
        propertyLabelView = rootView.findViewById(R.id.view_goods_list_property_label);
        activeLabelView = (GoodsListActiveLabelView) rootView.findViewById(R.id.view_goods_list_active_label);
        LinearLayout priceLayout = rootView.findViewById(R.id.llGoodsListNormalPriceGroup);
        priceView = rootView.findViewById(R.id.tvGoodsListItemPrice);
        priceDelText = rootView.findViewById(R.id.tvGoodsListItemPriceDel);
        vipImage = rootView.findViewById(R.id.iv_e_plus_vip);
        commentText = rootView.findViewById(R.id.tvGoodsListItemHudong);
        soldCountText = rootView.findViewById(R.id.tvGoodsListItemSaleCount);
        addCarImage = rootView.findViewById(R.id.ivGoodsListItemAddCar);
        addCarAltImage = rootView.findViewById(R.id.ivGoodsListItemAddCarAlt);
        bottomLastText = rootView.findViewById(R.id.tv_bottom_last_goods);
        lineView = rootView.findViewById(R.id.view_line);
        // Only the main area is wired here; the cart buttons get or lose their listener per item
        // in setGoodsInfo, depending on the entity.
        rootView.findViewById(R.id.llGoodsListItemMain).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (clickListener != null) {
            // Both cart buttons share the clickIconListener callback, and any view id other than
            // these three is ignored.
            if (v.getId() == R.id.ivGoodsListItemAddCar || v.getId() == R.id.ivGoodsListItemAddCarAlt) {
                clickListener.clickIconListener();
            } else if (v.getId() == R.id.llGoodsListItemMain) {
                clickListener.clickItemListener();
            }
        }
        // Runs after the callback whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置商品数据信息
     *
     * @param position                 当前商品位于列表的位置
     * @param goodsInfo                商品数据
     * @param isDisplayLineView        是否显示分隔线
     * @param isDisplayAddCarIconImage 是否显示备用添加购物车按钮
     */
    public void setGoodsInfo(int position, GoodsListTemplateItemEntityV4 goodsInfo, boolean isDisplayLineView, boolean isDisplayAddCarIconImage) {
        // The entity is stored before the null check, so a null argument clears it but returns
        // without touching any view.
        this.goodsEntity = goodsInfo;
        if (goodsEntity == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the separator's space, so the item height does not
        // change when the line is hidden.
        if (isDisplayLineView) {
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(INVISIBLE);
        }
        if (goodsEntity.getPhoto() != null && !TextUtils.isEmpty(goodsEntity.getPhoto().getImg_url())) {
            // Clearing the placeholder background matters on a reused view that earlier showed an
            // entity without a photo.
            photoImage.setBackgroundResource(0);
            GlideImageLoader2.getInstance().displayWithFlag(photoImage, goodsEntity.getPhoto().getImg_url(), true);
        } else {
            photoImage.setBackgroundResource(com.pay.library.R.drawable.epet_photo_small_bg);
        }

        if (goodsEntity.getCountry_image() != null && !TextUtils.isEmpty(goodsEntity.getCountry_image().getImg_url())) {
            flagImage.setVisibility(VISIBLE);
            // The flag URL passes through getCutUrl with 100 before loading, while the main photo
            // URL goes to displayWithFlag unchanged.
            GlideImageLoader2.getInstance().display(flagImage, EpetImgUtils.getInstance().getCutUrl(goodsEntity.getCountry_image().getImg_url(), 100));
        } else {
            flagImage.setVisibility(GONE);
        }

        if (goodsEntity.getSub_photo() != null && !TextUtils.isEmpty(goodsEntity.getSub_photo().getImg_url())) {
            stockNoImage.setVisibility(VISIBLE);
            // When a size string is present, the view is resized by ratio before the image loads;
            // without it, the view keeps its layout size.
            if (goodsEntity.getSub_photo() != null && !TextUtils.isEmpty(goodsEntity.getSub_photo().getImg_size())) {
                ViewUtils2.setSizeByRatio(stockNoImage, goodsEntity.getSub_photo().getImg_size(), true);
            }
            GlideImageLoader2.getInstance().display(stockNoImage, goodsEntity.getSub_photo().getImg_url());
        } else {
            stockNoImage.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(goodsEntity.getSale_price())) {
            priceView.setVisibility(VISIBLE);
            priceView.setMoneyText(goodsEntity.getSale_price());
        } else {
            // The sale price hides as INVISIBLE so its slot stays reserved, while the unit price
            // below collapses with GONE.
            priceView.setVisibility(INVISIBLE);
        }
        if (TextUtils.isEmpty(goodsEntity.getUnit_price())) {
            priceDelText.setVisibility(GONE);
        } else {
            priceDelText.setVisibility(VISIBLE);
            priceDelText.setText(goodsEntity.getUnit_price());
        }

        if (goodsEntity.getEjia_image() != null && !TextUtils.isEmpty(goodsEntity.getEjia_image().getImg_url())) {
            vipImage.setVisibility(VISIBLE);
            if (goodsEntity.getEjia_image() != null && !TextUtils.isEmpty(goodsEntity.getEjia_image().getImg_size())) {
                ViewUtils2.setSizeByRatio(vipImage, goodsEntity.getEjia_image().getImg_size(), true);
            }
            GlideImageLoader2.getInstance().display(vipImage, goodsEntity.getEjia_image().getImg_url());
        } else {
            vipImage.setVisibility(GONE);
        }

        //绑定商品名称、属性、活动信息
        bindSubject();
        // The property and activity helpers pass the entity's lists to their label views as they
        // are, with no checks here.
        bindPropertyLabels();
        bindActiveLabels();

        if (!TextUtils.isEmpty(goodsEntity.getComment())) {
            commentText.setVisibility(VISIBLE);
            // The comment count gets a trailing separator, so "128" is shown as "128  |  " ahead
            // of the sold count.
            commentText.setText(goodsEntity.getComment() + "  |  ");
        } else {
            commentText.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(goodsEntity.getSold())) {
            soldCountText.setVisibility(VISIBLE);
            soldCountText.setText(goodsEntity.getSold());
        } else {
            soldCountText.setVisibility(GONE);
        }

        //底部文本信息
        if (!TextUtils.isEmpty(goodsEntity.getHistory_tip())) {
            bottomLastText.setVisibility(VISIBLE);
            bottomLastText.setText(goodsEntity.getHistory_tip());
        } else {
            bottomLastText.setVisibility(GONE);
        }

        // Only a has_scan_buy value of exactly 1 shows and arms the main cart button. Any other
        // value hides it and removes its listener, so a reused view cannot forward taps for the
        // previous entity.
        if (1 == goodsEntity.getHas_scan_buy()) {
            addCarImage.setVisibility(VISIBLE);
            addCarImage.setOnClickListener(this);
        } else {
            addCarImage.setVisibility(GONE);
            addCarImage.setOnClickListener(null);
        }
        // Order matters: this block runs second and hides the main button whenever the alternate
        // one is requested, even if has_scan_buy just showed it, so at most one cart button is
        // visible.
        if (isDisplayAddCarIconImage) {
            addCarAltImage.setVisibility(VISIBLE);
            addCarImage.setVisibility(GONE);
            addCarAltImage.setOnClickListener(this);
        } else {
            addCarAltImage.setVisibility(GONE);
            addCarAltImage.setOnClickListener(null);
        }
    }

    /**
     * 绑定商品活动标签组
     */
    private void bindActiveLabels() {
        List<GoodsActivityEntity> activity = goodsEntity.getActivity();
        activeLabelView.setActiveLabelInfo(activity);
    }

    /**
     * 绑定商品属性标签组
     */
    private void bindPropertyLabels() {
        List<String> property = goodsEntity.getFormats();
        propertyLabelView.setPropertyLabelInfo(property);
    }

    /**
     * 绑定商品名称信息
     */
    private void bindSubject() {
        // Returns without changes when no entity is bound or the subject view is missing.
        if (null == goodsEntity || subjectText == null) {
            return;
        }
        // The entity is attached as the text view's tag, so code that holds only the view can get
        // back the bound entity.
        subjectText.setTag(goodsEntity);
        String title = goodsEntity.getSubject();
        // The default badge box is 54 by 15 dp, converted to pixels for the current screen
        // density.
        int sHeight = ViewUtils2.dp2px(getContext(), 15.0F);
        int sWidth = ViewUtils2.dp2px(getContext(), 54.0F);
        ImagesEntity imagesEntity = goodsEntity.getTitle_image();
        if (imagesEntity != null && !TextUtils.isEmpty(imagesEntity.getImg_url())) {
            // The badge is scaled to the fixed 15 dp height and keeps its aspect ratio. For
            // example, with sHeight 30 px, a percent height of 60 and a percent width of 120 give
            // a ratio of 0.5 and a width of 60 px.
            float sRadio = Float.valueOf(sHeight + "") / Float.valueOf(imagesEntity.getImagePercentHeight() + "");
            sWidth = (int) (imagesEntity.getImagePercentWidth() * sRadio);
            String httpsImgUrl = imagesEntity.getImg_url();
            // A URL containing the fixed HTTPS host prefix has that prefix replaced by its HTTP
            // form before it goes into the img tag; other URLs are used as given.
            if (httpsImgUrl.contains("https://static.petmall.hk/")) {
                String httpImgUrl = httpsImgUrl.replace("https://static.petmall.hk/", "http://static.petmall.hk/");
                // The title becomes HTML with the badge image first, then two non-breaking spaces,
                // then the subject text.
                title = new StringBuilder().append("<img src='").append(httpImgUrl).append("'></img>&nbsp;&nbsp;").append(title).toString();
            } else {
                title = new StringBuilder().append("<img src='").append(imagesEntity.getImg_url()).append("'></img>&nbsp;&nbsp;").append(title).toString();
            }
        }
        // The getter is created even when there is no badge, and it receives the size as a
        // width-X-height string, for example "60X30".
        URLImageGetter urlImageGetter = new URLImageGetter(getContext(), subjectText,
                new StringBuilder().append(sWidth).append("X").append(sHeight).toString());
        if (!TextUtils.isEmpty(title)) {
            // Html.fromHtml asks the image getter for each img source it finds, so the badge is
            // fetched through URLImageGetter. The two-line cap is set only on this branch.
            subjectText.setText(Html.fromHtml(title, urlImageGetter, null));
            subjectText.setMaxLines(2);
        } else {
            // Empty text clears any title left from a previously bound item, while maxLines keeps
            // whatever value it already had.
            subjectText.setText("");
        }
    }

    /**
     * Callbacks for taps on the item body and on either cart button, delivered from onClick.
     */
    public interface OnListItemListener {
        void clickItemListener();

        void clickIconListener();
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding, but onClick still tracks the
     * tap.
     */
    public void setOnListItemListener(OnListItemListener listener) {
        this.clickListener = listener;
    }
}
