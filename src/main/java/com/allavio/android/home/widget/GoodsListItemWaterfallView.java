/*
 * Binds one goods card in a waterfall list: photo, country flag, out-of-stock badge, activity
 * labels, subject, sale price, purchase-history tip and an add-to-cart button. initViews inflates
 * the layout once and sets up the labels list with a flow layout. setGoodsInfo is then called per
 * item and sets each view's content and visibility from the entity. Tapping the cart icon is
 * forwarded through OnGoodsListItemListener with mCurrentPosition, and every click is also
 * reported to Sensors Data tracking.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import dimen.DpUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.imageloader.EpetImgUtils;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.FlowLabelAdapter;
import com.allavio.android.home.entity.template.TemplateActivityLabelEntity218;
import com.allavio.android.home.entity.template.TemplateGoodsListEntity218;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.tagview.TagLayout;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class GoodsListItemWaterfallView extends LinearLayout implements View.OnClickListener{
    private ImageView mGoodsPhoto;// 宝贝图片
    private CirCularImage mGoodsFlag;// 宝贝旗帜
    private AppCompatImageView mGoodsNoStock;// 宝贝无货
    private AppCompatTextView mGoodsSubject;// 宝贝标题
    private AppCompatTextView mNormalPriceSymbol;// 宝贝未拆扣价格符号
    private AppCompatTextView mNormalPrice;// 宝贝未拆扣价格
    private AppCompatImageView mAddCart;// 添加购物车
    private AppCompatTextView mBottomLastGoods;// 上次购买
    private AppCompatTextView mPriceDel;// 降价删除线内容

    private final String HK_IMAGE_URL_HTTPS = "https://static.shop.example/";
    private final String HK_IMAGE_URL_HTTP = "http://static.shop.example/";
    /**
     * Kept so setGoodsInfo can build the label adapter with it.
     */
    private Context context;

    private NestedRecyclerView recyclerView;

    private TagLayout tagLayout;

    public GoodsListItemWaterfallView(Context context) {
        super(context);
        this.initViews(context);
    }

    public GoodsListItemWaterfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public GoodsListItemWaterfallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    /**
     * Called by every constructor; inflates with attachToRoot set to true, so findViewById on the
     * returned view searches this layout.
     */
    public void initViews(Context context){
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list_waterfall_layout, this, true);
        this.mGoodsPhoto = view.findViewById(R.id.widget_round_image_home_goods);
        this.mGoodsFlag = view.findViewById(R.id.iv_flag_home_goods);
        this.mGoodsNoStock = view.findViewById(R.id.iv_stock_no_home_goods);
        this.mGoodsSubject = view.findViewById(R.id.tv_subject_home_goods);
        this.mNormalPriceSymbol = view.findViewById(R.id.tv_symbol_home_goods);
        this.mNormalPrice = view.findViewById(R.id.tv_price_home_goods);
        this.mAddCart = view.findViewById(R.id.iv_add_cart_home_goods);
        // This view is its own click listener; onClick tells targets apart by view id.
        this.mAddCart.setOnClickListener(this);
        this.mBottomLastGoods = view.findViewById(R.id.tv_history_home_goods);


        recyclerView = view.findViewById(R.id.rv_activity_label);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // The spacing decoration is added only once here; adding it on each bind would stack the 3
        // dp gaps.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DpUtils.dp2px(getContext(), 3)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(flowLayoutManager);
    }

    /**
     * Position reported to the listener when the cart icon is tapped.
     */
    private int mCurrentPosition = 0;
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the add-to-cart icon triggers the callback, and it passes a null entity, so
        // receivers must identify the item by position alone.
        if(v.getId() == R.id.iv_add_cart_home_goods){// 点击添加购物车
            if(null!=listAdapterListener){
                listAdapterListener.clickGoodsItemCart(mCurrentPosition, null);
            }
        }
        // Tracking runs for every click, whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 当前数据
     * @param entity
     */
    public void setGoodsInfo(TemplateGoodsListEntity218 entity){
        // A null entity leaves the card showing its previous data.
        if(null != entity){

            List<TemplateActivityLabelEntity218> activity = entity.getActivity();
            // A new adapter is created on each bind; the labels list is hidden when there are no
            // labels.
            if(activity!=null&&!activity.isEmpty()){
                recyclerView.setVisibility(VISIBLE);
                FlowLabelAdapter flowLabelAdapter = new FlowLabelAdapter(context,activity);
                recyclerView.setAdapter(flowLabelAdapter);
            }else {
                recyclerView.setVisibility(GONE);
            }

            // An empty subject clears the text, so a reused card does not keep the previous item's
            // title.
            if(!TextUtils.isEmpty(entity.getSubject())){
                mGoodsSubject.setText(entity.getSubject());
            }else{
                mGoodsSubject.setText("");
            }

            if(null!=entity.getPhoto() && !TextUtils.isEmpty(entity.getPhoto().getImg_url())){
                // 有图片，加载图片
                mGoodsPhoto.setBackgroundResource(0);
                GlideImageLoader2.getInstance().displayWithFlag(mGoodsPhoto, entity.getPhoto().getImg_url(),true);
            }else{
                // 没有图片，加载默认背景
                mGoodsPhoto.setImageDrawable(null);
                mGoodsPhoto.setBackgroundResource(R.drawable.epet_photo_small_bg);
            }

            // The flag is visible only when a country image URL exists; the URL is passed through
            // getCutUrl before loading.
            if(null!=entity.getCountry_image() && !TextUtils.isEmpty(entity.getCountry_image().getImg_url())){
                // 有图片，加载图片
                mGoodsFlag.setVisibility(VISIBLE);
                GlideImageLoader2.getInstance().display(mGoodsFlag,
                        EpetImgUtils.getInstance().getCutUrl(entity.getCountry_image().getImg_url(), 100));
            }else{
                mGoodsFlag.setVisibility(GONE);
            }

            if(null!=entity.getSub_photo() && !TextUtils.isEmpty(entity.getSub_photo().getImg_url())){
                // 无货打标
                mGoodsNoStock.setVisibility(VISIBLE);
                // The badge is resized from the entity's image size string by ratio before
                // loading, and only when that size is present.
                if(null!=entity.getSub_photo() && !TextUtils.isEmpty(entity.getSub_photo().getImg_size())){
                    ViewUtils2.setSizeByRatio(mGoodsNoStock, entity.getSub_photo().getImg_size(), true);
                }
                GlideImageLoader2.getInstance().display(mGoodsNoStock,entity.getSub_photo().getImg_url());
            }else{
                mGoodsNoStock.setVisibility(GONE);
            }

            // The currency symbol is shown only when there is a sale price.
            if(!TextUtils.isEmpty(entity.getSale_price())){
                mNormalPriceSymbol.setVisibility(VISIBLE);
                mNormalPrice.setText(entity.getSale_price());
            }else{
                mNormalPriceSymbol.setVisibility(GONE);
            }

            // The purchase-history tip row appears only when there is tip text.
            if(!TextUtils.isEmpty(entity.getHistory_tip())){
                mBottomLastGoods.setVisibility(VISIBLE);
                mBottomLastGoods.setText(entity.getHistory_tip());
            }else{
                mBottomLastGoods.setVisibility(GONE);
            }

            // 是否显示【扫一扫】购买
            if(1 == entity.getHas_scan_buy())
                this.mAddCart.setVisibility(VISIBLE);
            else
                this.mAddCart.setVisibility(GONE);
        }
    }

    /**
     * When this is null, cart taps are only tracked and trigger no callback.
     */
    private OnGoodsListItemListener listAdapterListener;// 列表模块回调
    public void setOnListItemListener(OnGoodsListItemListener listAdapterListener){this.listAdapterListener = listAdapterListener;}

    /**
     * Callback a list adapter implements to react to add-to-cart taps.
     */
    public interface OnGoodsListItemListener{
        void clickGoodsItemCart(int position, BasicEntity entity);
    }
}
