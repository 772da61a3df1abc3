/*
 * Draws one goods row inside a cart group and reports user actions to an OnCartListener together
 * with the group and child positions. initViews inflates and wires the views once.
 * setCartGoodsInfo then rebinds the row for each item, choosing styles by order type, item type,
 * subscription prices, cycle-delivery tip, stock, bundle offer, icons and duty, and finally hides
 * the delete overlay. A long press reveals that overlay, and the overlay's visibility gates the
 * row's default click. It is dismissed by tapping it, by deleting, or by the scroll listener when
 * the list starts to drag.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.EntityCartCycleTipInfo;
import com.allavio.android.app.entity.cart.EntityCartDaPeiInfo;
import com.allavio.android.app.entity.cart.EntityCartGoodsInfo;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.order.widget.GoodsIcoView;
import com.allavio.android.app.view.myedit.CNEditView;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.button.MyCheckImage;
import com.widget.library.CommonUtils;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;

import app.util.RandomColor;
import app.util.LogUtils2;
import app.util.HtmlUtils;
import html.image.HtmlImageGetter;

public class CartLikeGoodsView extends BaseLinearLayout implements View.OnClickListener, CNEditView.OnNumberChangedListener, View.OnLongClickListener {
    /**
     * 选中按钮
     */
    private MyCheckImage imgCheck;

    /**
     * 图片
     */
    private ImageView imgPhoto;
    /**
     * 描述
     */
    private TextView txtSubject;
    /**
     * 价格
     */
    private TextView txtPrice, priceSymbol;
    /**
     * 搭配优惠
     */
    private TextView txtDapai;
    /**
     * 搭配优惠提示
     */
    private TextView cartDapeiTip;
    /**
     * 商品数量[购物车组合]
     */
    private TextView collocationGoodsNum;
    /**
     * SKU
     */
    private CartGoodsIcoView goodsIcoView;
    /**
     * 编辑框
     */
    private CNEditView cnEditView;
    /**
     * 关税税率说明
     */
    private View cartCellGroup;//包含关税说明
    /**
     * 关税说明
     */
    private TextView txtCell;
    private MyTextView txtCellTotal;
    private ImageView subscriptionDcIcon;

    private MyTextView originalPrice;
    private View bgLayout;//背景布局

    private TextView subscription_price_mini;
    /**
     * 商品提示信息
     */
    private View viewGoodsOther;
    /**
     * 商品提示信息
     */
    private TextView txtGodosOther, txtGoodsOtherend;
    /**
     * 库存
     */
    private TextView stockText;
    /**
     * 循环配送父布局
     */
    private View cycleDeliveryLayout;
    /**
     * 循环配送商品tag
     */
    private ImageView cycleDeliveryLogo;
    /**
     * 循环配送提示文字
     */
    private TextView cycleDeliveryTip;
    /**
     * 循环配送按钮文字
     */
    private ImageView cycleDeliveryButton;
    private GoodsIcoView iconsView;

    public CartLikeGoodsView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews(context);
    }

    public CartLikeGoodsView(Context context) {
        super(context);
        initViews(context);
    }

    public CartLikeGoodsView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.adapter_cart_simple_goods, this, true);
        imgCheck = (MyCheckImage) findViewById(R.id.cart_orderitem_check);
        imgCheck.setOnClickListener(this);

        deleteLayout = findViewById(R.id.adapter_cartgoods_deletelayout);
        deleteLayout.setOnClickListener(this);
        deleteView = findViewById(R.id.adapter_cartgoods_deletelayout_delete);
        deleteView.setOnClickListener(this);

        txtLeft = findViewById(R.id.cart_orderitem_left);
        bgLayout = findViewById(R.id.bgLayout);
        imgPhoto = (ImageView) findViewById(R.id.cartordergoods_photo);
        stockText = (TextView) findViewById(R.id.cartordergoods_stock);

        cartDapeiTip = (TextView) findViewById(R.id.adapter_cartgoods_daiptip);

        findViewById(R.id.adapter_cartgoods_daipim).setOnClickListener(this);
        txtDapai = (TextView) findViewById(R.id.adapter_cartgoods_daip);

        txtSubject = (TextView) findViewById(R.id.cart_orderitem_txt);
        txtPrice = (TextView) findViewById(R.id.cart_orderitem_price);
        priceSymbol = (TextView) findViewById(R.id.cart_orderitem_price_symbol);//价格的符号
        goodsIcoView = (CartGoodsIcoView) findViewById(R.id.cartgoods_ico);
        collocationGoodsNum = (TextView) findViewById(R.id.collocation_goods_num);

        cnEditView = (CNEditView) findViewById(R.id.cart_orderitem_num);
        cnEditView.setOnChangeListener(this);
        // The minimum of 1 is set here and again on each bind of a normal order, so the quantity
        // editor never goes below one item.
        cnEditView.setMinNum(1);

        cartCellGroup = findViewById(R.id.cart_cell_group);
        cartCellGroup.setOnClickListener(this);
        txtCell = (TextView) findViewById(R.id.cart_cell_tv);
        txtCellTotal = (MyTextView) findViewById(R.id.cart_cell_tv_usd);
        // The duty total is put into setDelete(true) mode once here; binding never turns it off.
        txtCellTotal.setDelete(true);

        viewGoodsOther = findViewById(R.id.view_cart_goods_other);
        viewGoodsOther.setOnClickListener(this);
        // Stays hidden until setCartGoodsTipViewDisable finds a tip while a normal order is being
        // bound.
        viewGoodsOther.setVisibility(View.GONE);
        txtGodosOther = (TextView) findViewById(R.id.txt_cart_goods_other);
        txtGoodsOtherend = (TextView) findViewById(R.id.txt_cart_goods_other_end);

        subscription_price_mini = (TextView) findViewById(R.id.subscription_price_mini);
        subscriptionDcIcon = (ImageView) findViewById(R.id.subscription_dc_icon);
        originalPrice = (MyTextView) findViewById(R.id.original_price);

        cycleDeliveryLayout = findViewById(R.id.cycle_delivery_layout);
        cycleDeliveryLayout.setOnClickListener(this);
        cycleDeliveryLogo = (ImageView) findViewById(R.id.cycle_delivery_logo);
        cycleDeliveryTip = (TextView) findViewById(R.id.cycle_delivery_tip);
        cycleDeliveryButton = (ImageView) findViewById(R.id.cycle_delivery_button);
        cycleDeliveryButton.setOnClickListener(this);
        iconsView= findViewById(R.id.icon_view);

        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    @Override
    public void numberChanged(CNEditView cnEditView, int oldnum, int number) {
        if (null != cartListener) {
            cartListener.ClickChangenum(group_position, child_position, String.valueOf(number));
        }
    }

    /**
     * 分组的位置
     */
    protected int group_position = 0;
    /**
     * 子项的位置
     */
    protected int child_position = 0;
    /**
     * 商品的实体对象
     */
    private EntityCartGoodsInfo goodsInfo;


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cart_orderitem_check://选中 点击
                if (null != cartListener) {
                    cartListener.ClickCheckGoods(group_position, child_position);
                }
                break;
            // Tapping the overlay outside its delete button only dismisses it, without telling the
            // listener.
            case R.id.adapter_cartgoods_deletelayout://点击 取消
                deleteLayout.setVisibility(View.GONE);
                break;
            case R.id.adapter_cartgoods_daipim://搭配优惠点击
                if (null != cartListener) {
                    cartListener.clickGoodsDaPei(group_position, child_position);
                }
                break;
            // The cycle-delivery strip and its button share one callback.
            case R.id.cycle_delivery_layout://点击【立即加入循环配送计划】
            case R.id.cycle_delivery_button:
                cartListener.onCycleDeliveryClick(group_position,child_position);
                break;
            case R.id.cart_cell_group://关税提示
                if (null != cartListener && goodsInfo != null) {
                    cartListener.AlertMessage(goodsInfo.getCessTip());
                }
                break;
            case R.id.adapter_cartgoods_deletelayout_delete://删除
                deleteLayout.setVisibility(View.GONE);
                cartListener.onDeleteGoodsClick(group_position, child_position);
                break;
            // Opens the tip's jump target only when goods are bound and their tip info is not
            // empty; otherwise it only logs.
            case R.id.view_cart_goods_other://商品提示window
                if (null != goodsInfo && !goodsInfo.getCartTipInfo().isEmpty()) {
                    goodsInfo.getCartTipInfo().getParam().Go(context);
                } else {
                    LogUtils2.logInfo("商品实体为空，或者TipInfo没有标题");
                }
                break;
            // Taps on the row body open the goods detail page, except while the delete overlay is
            // showing.
            default://默认点击商品
                if (null != goodsInfo && deleteLayout.getVisibility() != View.VISIBLE) {
                    GoActivity.GoGoodsDetail(context, goodsInfo.getGid(), 0, "");
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 删除商品的布局
     */
    private View deleteLayout;//商品删除布局
    private View deleteView;//商品删除点击
    private View txtLeft;//失效商品的left布局

    @Override
    public boolean onLongClick(View view) {
        if (null != goodsInfo) {
            deleteLayout.setVisibility(View.VISIBLE);
            cartListener.onLongGoodsClick(group_position, child_position);
        }
        return false;
    }

    /**
     * Dereferences goodsInfo and its dapei info directly, so callers must pass goods whose bundle
     * info is non-null. Positions are stored first because every callback uses them.
     */
    public final void setCartGoodsInfo(EntityCartGoodsInfo goodsInfo, int groupPosition, int childPosition) {
        this.goodsInfo = goodsInfo;

        setPosition(groupPosition, childPosition);
        imgCheck.setChecked(goodsInfo.isCheck());

        EntityCartDaPeiInfo dapeiInfo = goodsInfo.getDapeiInfo();
        //设置名字
        txtSubject.setText(Html.fromHtml(goodsInfo.getSubject()));
        // Normal orders set up the quantity editor from the buy count and from the sub and add
        // flags of getChangeNum, and use black text with a red price.
        if ("orders".equals(goodsInfo.getOrderType())) {
            collocationGoodsNum.setVisibility(View.INVISIBLE);
            txtLeft.setVisibility(View.GONE);
            imgCheck.setVisibility(View.VISIBLE);

            cnEditView.setMinNum(1);

            cnEditView.setDefaultNum(goodsInfo.getBuynum());
            cnEditView.setEnabled(goodsInfo.isDisable_num());
            cnEditView.setEnableLess(goodsInfo.getChangeNum().canSub());
            cnEditView.setEnableAdd(goodsInfo.getChangeNum().canAdd());
            cnEditView.setEnableNumAuto();

            txtSubject.setTextColor(ContextCompat.getColor(context, R.color.black));
            txtPrice.setTextColor(ContextCompat.getColor(context, R.color.base_color_red_badge));
            priceSymbol.setTextColor(ContextCompat.getColor(context, R.color.base_color_red_badge));
            setCartGoodsTipViewDisable(goodsInfo);
            // Item type 21 hides the check box with INVISIBLE, which overrides the VISIBLE set
            // just above, and swaps the quantity editor for the count text on a grey background.
            if (goodsInfo.getItemType() == 21) {
                imgCheck.setVisibility(View.INVISIBLE);
                bgLayout.setBackgroundResource(R.color.main_bg);
                cnEditView.setVisibility(View.GONE);
                collocationGoodsNum.setVisibility(View.VISIBLE);
            } else {
                bgLayout.setBackgroundResource(R.color.widget_white);
                imgCheck.setVisibility(View.VISIBLE);
                cnEditView.setVisibility(View.VISIBLE);
            }

        } else if ("invalidOrders".equals(goodsInfo.getOrderType())) {
            collocationGoodsNum.setVisibility(View.INVISIBLE);
            txtSubject.setTextColor(ContextCompat.getColor(context, R.color.main_color_txt_gray9));
            txtPrice.setTextColor(ContextCompat.getColor(context, R.color.main_color_txt_gray9));
            priceSymbol.setTextColor(ContextCompat.getColor(context, R.color.main_color_txt_gray9));
            cnEditView.setEnableAll(false);
            txtLeft.setVisibility(View.VISIBLE);
            imgCheck.setVisibility(View.GONE);
            viewGoodsOther.setVisibility(View.GONE);
            txtSubject.setText(goodsInfo.getOldSubject());
        } else if ("collocation".equals(goodsInfo.getOrderType())) {//搭配套餐
            collocationGoodsNum.setVisibility(View.VISIBLE);
        }
        iconsView.setTags(goodsInfo.getGoodsTag());
        subscriptionDcIcon.setVisibility(TextUtils.isEmpty(goodsInfo.getSubscribeDacuLogo()) ? View.GONE : View.VISIBLE);
        GlideImageLoader2.getInstance().display(subscriptionDcIcon, goodsInfo.getSubscribeDacuLogo());
        // A plain price is used only when both subscription prices are empty. Otherwise the
        // minimum price shows first and is overwritten by the subscribe price if one exists (a
        // minimum of "89" and a subscribe price of "99" shows "99"), and the ordinary price moves
        // to originalPrice as "¥ " plus getPrice.
        if (TextUtils.isEmpty(goodsInfo.getSubscribeMinPrice()) && TextUtils.isEmpty(goodsInfo.getSubscribePrice())) {//普通处理
            subscription_price_mini.setVisibility(View.GONE);
            priceSymbol.setVisibility(View.VISIBLE);
            txtPrice.setVisibility(View.VISIBLE);
            originalPrice.setVisibility(View.GONE);
        } else {//复购商品
            subscription_price_mini.setVisibility(View.VISIBLE);
            subscription_price_mini.setText(goodsInfo.getSubscribeMinPrice());
            txtPrice.setVisibility(View.GONE);
            priceSymbol.setTextColor(ContextCompat.getColor(context, R.color.main_color_txt_gray3));
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.setDelete(true);
            originalPrice.setText("\u00A5 " + goodsInfo.getPrice());

            if (!TextUtils.isEmpty(goodsInfo.getSubscribePrice())) {
                subscription_price_mini.setText(goodsInfo.getSubscribePrice());
            }

            // The quantity editor shows only when there is no cycle delivery count; the count text
            // shows that count either way.
            cnEditView.setVisibility(TextUtils.isEmpty(goodsInfo.getCycleDeliveryNum()) ? View.VISIBLE : View.GONE);
            collocationGoodsNum.setVisibility(View.VISIBLE);
            collocationGoodsNum.setText(goodsInfo.getCycleDeliveryNum());
        }

        //循环配送
        EntityCartCycleTipInfo cycleDeliveryTip = goodsInfo.getCycleDeliveryTip();
        // The strip's visibility follows hasCycleDeliveryTip, but its content is filled only when
        // the tip object is also non-null. A button state of "0" picks the open image, and any
        // other value picks the close image.
        cycleDeliveryLayout.setVisibility(goodsInfo.hasCycleDeliveryTip() ? View.VISIBLE : View.GONE);
        if (null != cycleDeliveryTip && goodsInfo.hasCycleDeliveryTip()) {
            this.cycleDeliveryTip.setText(Html.fromHtml(cycleDeliveryTip.getTip()));
            cycleDeliveryButton.setImageResource("0".equals(cycleDeliveryTip.getTip_button_stats()) ? R.mipmap.cycle_plus_open : R.mipmap.cycle_plus_close);
            GlideImageLoader2.getInstance().display(cycleDeliveryLogo, cycleDeliveryTip.getLogo());
        }

        // Stock is hidden when it is empty or exactly "0". An unparsable stock colour throws
        // IllegalArgumentException, which is caught so the row still binds and the text keeps its
        // previous colour.
        if (TextUtils.isEmpty(goodsInfo.getStock_now()) || "0".equals(goodsInfo.getStock_now())) {//--------------库存----------------------
            stockText.setVisibility(View.GONE);
        } else {
            stockText.setVisibility(View.VISIBLE);
            stockText.setText(goodsInfo.getStock_now());
            try {
                stockText.setTextColor(RandomColor.Companion.parseColor(goodsInfo.getStock_color()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // freeOne is checked after withbuy, so when both flags are set the label reads "三免一". The
        // arrow follows rightIcoEnable.
        if (dapeiInfo.viewEnable()) {//--------------------搭配----------------------
            if (dapeiInfo.isHasWithbuy()) {
                cartDapeiTip.setText("搭配");
            }
            if (dapeiInfo.isHasFreeOne()) {
                cartDapeiTip.setText("三免一");
            }
            findViewById(R.id.adapter_cartgoods_daipim).setVisibility(View.VISIBLE);

            findViewById(R.id.adapter_cartgoods_daipjt).setVisibility(dapeiInfo.rightIcoEnable() ? View.VISIBLE : View.GONE);
            txtDapai.setText(Html.fromHtml(dapeiInfo.getDisStr()));
        } else {
            findViewById(R.id.adapter_cartgoods_daipim).setVisibility(View.GONE);
        }

        // The tag holds the URL last loaded into this image view. The load runs only when the tag
        // is null (first bind) or differs, so rebinding a recycled row with the same goods does
        // not restart it.
        if (imgPhoto.getTag() == null || !imgPhoto.getTag().toString().equals(goodsInfo.getPhoto())) {
            imgPhoto.setTag(goodsInfo.getPhoto());
            GlideImageLoader2.getInstance().displayGoods(context, imgPhoto, goodsInfo.getPhoto());
        }
        txtPrice.setText(goodsInfo.getPrice());

        // Each icon is prepended to the subject as an img tag, so the last icon in the list ends
        // up first. contentViewScale is 13dp in pixels and scales each icon by its height: at
        // density 2 that is 26px, so a 40x20 icon gives ratio 1.3 and width 52. The image getter
        // receives "widthXheight" using the width of the last icon processed.
        if (goodsInfo.getNewIcons() != null && goodsInfo.getNewIcons().size() > 0) {//-------------图标---------------
            int contentViewScale = CommonUtils.dpToPx(context, 13.0F);
            int width = CommonUtils.dpToPx(context, 23.0F);
            String content = goodsInfo.getSubject();

            for (EntityImage imageItem : goodsInfo.getNewIcons()) {//所有图标
                Float ratio = Float.valueOf(contentViewScale + "") / Float.valueOf(imageItem.getImagePercentHeight() + "");
                width = (int) (imageItem.getImagePercentWidth() * ratio);
                String src = imageItem.getImage();
                if (src.contains("https://static.shop.example/")) {
                    src = src.replace("https://static.shop.example/", "http://static.shop.example/");
                    content = "<img src='" + src + "'></img>&nbsp;&nbsp;" + content;
                } else {
                    content = "<img src='" + src + "'></img>&nbsp;&nbsp;" + content;
                }

            }
            HtmlImageGetter imageGetter = new HtmlImageGetter(context, txtSubject, width + "X" + contentViewScale);
            txtSubject.setText(HtmlUtils.fromHtml(content, imageGetter, null));
        }

        // When duty is not shown the group becomes INVISIBLE rather than GONE, so it keeps its
        // space in the layout. The total is hidden whenever it is empty.
        if (goodsInfo.isCessShow()) {//--------------关税------------------------
            cartCellGroup.setVisibility(View.VISIBLE);
            txtCell.setText(goodsInfo.getCesspoint());
            if (TextUtils.isEmpty(goodsInfo.getCessTotal())) {
                txtCellTotal.setGone();
            } else {
                txtCellTotal.setVisible();
                txtCellTotal.setText(goodsInfo.getCessTotal());
            }
        } else {
            cartCellGroup.setVisibility(View.INVISIBLE);
        }
        // Reset last so a recycled row never shows the delete overlay for newly bound goods.
        deleteLayout.setVisibility(View.GONE);
    }

    protected OnCartListener cartListener;

    public void setOnCartListener(OnCartListener listener) {
        this.cartListener = listener;
    }

    public void setPosition(int groupPosition, int childPosition) {
        this.group_position = groupPosition;
        this.child_position = childPosition;
    }

    private RecyclerView.OnScrollListener onScrollListener = null;

    /**
     * Created lazily, then the same instance is returned every time so a caller can add it and
     * later remove it. It hides the delete overlay as soon as the list starts to drag.
     */
    public RecyclerView.OnScrollListener getOnScrollListener() {
        if (onScrollListener == null) {
            onScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && deleteLayout.getVisibility() != View.GONE) {
                        deleteLayout.setVisibility(View.GONE);
                    }
                }
            };
        }
        return onScrollListener;
    }

    /**
     * Called only for normal orders. It shows the strip when the goods have a tip, rendered as
     * HTML, and adds the end label with the tip info name only when that tip info is not empty.
     */
    private void setCartGoodsTipViewDisable(EntityCartGoodsInfo goodsInfo) {
        if (goodsInfo != null && !TextUtils.isEmpty(goodsInfo.getTip())) {
            viewGoodsOther.setVisibility(View.VISIBLE);
            txtGodosOther.setText(Html.fromHtml(goodsInfo.getTip()));

            if (!goodsInfo.getCartTipInfo().isEmpty()) {//tip-end
                txtGoodsOtherend.setVisibility(View.VISIBLE);
                txtGoodsOtherend.setText(goodsInfo.getCartTipInfo().getName());
            } else {
                txtGoodsOtherend.setVisibility(View.GONE);
            }
        } else {
            viewGoodsOther.setVisibility(View.GONE);
        }
    }
}
