/*
 * Shows one goods row of the shopping cart and forwards the user's actions on it to an
 * OnCartListener. initViews inflates the row layout into this view, looks up every child and
 * registers this object as the click, long-click and quantity-change listener. setCartGoodsInfo
 * fills the children from an EntityCartGoodsInfo and records the row's group and child indices,
 * and every callback reports those indices. A long press shows a delete overlay, and the scroll
 * listener from getOnScrollListener hides it again when the list starts being dragged. The
 * listener must be set before the user can long-press, delete or tap the cycle-delivery area,
 * because those paths call it without a null check.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.widget.library.roundlayout.RoundImageView;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;

import app.analytics.HtmlCompat;
import html.image.HtmlImageGetter;
import app.util.LogUtils2;
import app.util.RandomColor;
import app.util.StringUtils;
import app.util.ViewUtils2;

/**
 * 购物车商品item
 */

public class CartItemView extends BaseLinearLayout implements View.OnClickListener, CNEditView.OnNumberChangedListener, View.OnLongClickListener {
    /**
     * Gets every row action together with group_position and child_position. The long-press,
     * delete and cycle-delivery paths call it without a null check.
     */
    protected OnCartListener cartListener;
    private GoodsIcoView iconsView;
    private CartGoodsIcoView goodsIcoView;
    private TextView txtDapai, rightText, txtCell, txtGodosOther,txtGoodsOtherend;
    private MyTextView txtCellTotal;
    //补贴
    private View subsidyTextView;
    private View cartCellGroup, cart_tariff_layout, optionsLayout, viewGoodsOther;
    private View txtLeft;
    //    计划的view
    private View cycleDeliveryLayout;
    private ImageView cycleDeliveryButton, cycleDeliveryLogo;
    private TextView cycleDeliveryTip;
    //    选项
    private TextView txt_option, collocationGoodsNum;
    private TextView subscription_price_mini;
    private ImageView subscriptionDcIcon;
    private MyTextView originalPrice;
    private View deleteLayout;
    //删除图标
    private View deleteView;
    //    图片
    private RoundImageView imgPhoto;
    //    勾选
    private MyCheckImage imgCheck;
    //    价格
    private TextView txtPrice, priceSymbol;
    //    产品
    private TextView txtSubject, cartDapeiTip;
    //    库存
    private TextView stockText;
    //    数量
    private CNEditView cnEditView;
    //    保护的所在组和所在子项
    protected int group_position = 0;
    protected int child_position = 0;
    private View bgImage;
    private View bgLayout;
    //当前的实体对象
    private EntityCartGoodsInfo goodsInfo;

    /**
     * 设置购物车商品提示View的显示/隐藏
     *
     * @param goodsInfo 待显示的购物车商品信息
     */
    private void setCartGoodsTipViewDisable(EntityCartGoodsInfo goodsInfo) {
        // The tip is parsed as HTML. The end label is shown only when the cart tip info is
        // non-empty, which is the same check that gates navigation when the tip area is tapped.
        if (null == goodsInfo || TextUtils.isEmpty(goodsInfo.getTip())) {
            viewGoodsOther.setVisibility(GONE);
        } else {
            viewGoodsOther.setVisibility(VISIBLE);
            txtGodosOther.setText(Html.fromHtml(goodsInfo.getTip()));
            if (!goodsInfo.getCartTipInfo().isEmpty()) {
                txtGoodsOtherend.setVisibility(VISIBLE);
                txtGoodsOtherend.setText(goodsInfo.getCartTipInfo().getName());
            } else {
                txtGoodsOtherend.setVisibility(GONE);
            }
        }

    }

    /**
     * Every constructor calls initViews, so the children are found and the listeners registered no
     * matter how the view is created.
     */
    public CartItemView(Context context) {
        super(context);
        initViews(context);
    }

    public CartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Created lazily and cached by getOnScrollListener, so callers get the same instance each time
     * and can add or remove it from a RecyclerView.
     */
    private RecyclerView.OnScrollListener onScrollListener = null;

    public RecyclerView.OnScrollListener getOnScrollListener() {
        if (null == onScrollListener) {
            onScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only the change to dragging hides the overlay, so the idle and settling
                    // states leave it showing. The visibility check skips a redundant call when
                    // the overlay is already gone.
                    if(newState == RecyclerView.SCROLL_STATE_DRAGGING && deleteLayout.getVisibility()!=View.GONE){
                        deleteLayout.setVisibility(View.GONE);
                    }
                }
            };
        }
        return onScrollListener;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // The layout is inflated with attachToRoot set to true, so its children belong to this
        // view, and every findViewById below depends on that.
        inflater.inflate(R.layout.item_cart_dapei_goods, this, true);
//        勾选
        imgCheck = findViewById(R.id.img_cart_child_check);
        imgCheck.setOnClickListener(this);
        deleteLayout = findViewById(R.id.deleteLayout);
        deleteLayout.setOnClickListener(this);
        // The delete icon is not kept in a field. onClick tells it apart by its id.
        findViewById(R.id.deleteView).setOnClickListener(this);
        txtLeft = findViewById(R.id.txt_cart_left);
        bgLayout = findViewById(R.id.bgLayout);
        bgImage = findViewById(R.id.bgImage);
        //        图片
        imgPhoto = findViewById(R.id.img_cart_child_photo);
        // Rounds the photo corners by 5 dp, converted to pixels for this context.
        imgPhoto.setRadius(StringUtils.dpToPx(context, 5.0F));
//        库存
        stockText = findViewById(R.id.stockText);
//        搭配的文字
        cartDapeiTip = findViewById(R.id.cartDapeiTip);
//        大配
        findViewById(R.id.cartDapeiView).setOnClickListener(this);
//        大配的提示
        txtDapai = findViewById(R.id.cartDapeitxt);
        // This id is taken from a different R class from the rest of the row's ids.
        rightText = findViewById(com.allavio.android.user.R.id.right_text);
//        单品名
        txtSubject = findViewById(R.id.txt_cart_subject);
//        价格
        txtPrice = findViewById(R.id.txt_cart_price);
        priceSymbol = findViewById(R.id.txt_cart_price_symbol);
        goodsIcoView = findViewById(R.id.cart_icons_bg);
        collocationGoodsNum = findViewById(R.id.collocationGoodsNum);
//        数量
        cnEditView = findViewById(R.id.my_num_edit);
        cnEditView.setOnChangeListener(this);
        // Stops the quantity editor from going below one. setCartGoodsInfo sets the same minimum
        // again on each bind of a buyable item.
        cnEditView.setMinNum(1);
        cartCellGroup = findViewById(R.id.cart_cell_group);
        cart_tariff_layout = findViewById(R.id.cart_tariff_layout);
        cart_tariff_layout.setOnClickListener(this);
        txtCell = findViewById(R.id.txt_cart_cell);
        txtCellTotal = findViewById(R.id.txt_cart_cell_total);
        txtCellTotal.setDelete(true);
        optionsLayout = findViewById(R.id.optionsLayout);
        optionsLayout.setOnClickListener(this);
        txt_option = findViewById(R.id.txt_option);
        viewGoodsOther = findViewById(R.id.viewCartItemGoodsOther);
        viewGoodsOther.setOnClickListener(this);
        // Stays hidden until a bind finds a non-empty tip.
        viewGoodsOther.setVisibility(GONE);
        txtGodosOther = findViewById(R.id.goods_other_text);
        txtGoodsOtherend = findViewById(R.id.txt_goods_other_end);
        subscription_price_mini = findViewById(R.id.subscription_price_mini);
        subscriptionDcIcon = findViewById(R.id.subscription_dc_icon);
        originalPrice = findViewById(R.id.original_price);
        cycleDeliveryLayout = findViewById(R.id.cycleDeliveryLayout);
        cycleDeliveryLayout.setOnClickListener(this);
        cycleDeliveryLogo = findViewById(R.id.cycleDeliveryLogo);
        cycleDeliveryTip = findViewById(R.id.cycleDeliveryTip);
        cycleDeliveryButton = findViewById(R.id.cycleDeliveryButton);
        cycleDeliveryButton.setOnClickListener(this);
        subsidyTextView = findViewById(R.id.subsidyTextView);
        iconsView = findViewById(R.id.iconsView);
        // The row itself takes plain and long clicks. A plain click on the row lands in the
        // default branch of onClick and opens the goods detail.
        this.setOnClickListener(this);
        this.setOnLongClickListener(this);
    }

    /**
     * 更改数量触发事件
     *
     * @param view            该数量点击组件。
     */
    @Override
    public void numberChanged(CNEditView view, int minNum, int maxNum) {
        // Only the maxNum argument is forwarded, as a decimal string. A value of 3 is sent as "3".
        if (null != cartListener) {
            cartListener.ClickChangenum(group_position, child_position, maxNum + "");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch is chosen by the id of the child that was tapped. Any id not listed,
        // including the row itself, falls to the default branch.
        switch (v.getId()) {
            case R.id.deleteLayout:
                // Tapping the overlay outside its delete icon only dismisses it.
                deleteLayout.setVisibility(GONE);
                break;
            case R.id.deleteView:
                deleteLayout.setVisibility(GONE);
                // The overlay is hidden before the delete callback, so the row is left clean
                // whatever the listener does next.
                cartListener.onDeleteGoodsClick(group_position, child_position);
                break;
            case R.id.cycleDeliveryLayout:
            case R.id.cycleDeliveryButton:
                cartListener.onCycleDeliveryClick(group_position, child_position);
                break;
            case R.id.img_cart_child_check:
                if (null != cartListener) {
                    cartListener.ClickCheckGoods(group_position, child_position);
                }
                break;
            case R.id.viewCartItemGoodsOther:
                // Opens the tip's target only when the row is bound and its tip info is non-empty.
                // Otherwise it only writes a log line.
                if (this.goodsInfo != null && !this.goodsInfo.getCartTipInfo().isEmpty()) {
                    this.goodsInfo.getCartTipInfo().getParam().Go(this.context);
                } else {
                    LogUtils2.logInfo("商品实体为空，或者TipInfo没有标题");
                }
                break;
            case R.id.cartDapeiView:
                if (null != cartListener) {
                    cartListener.clickGoodsDaPei(group_position, child_position);
                }
                break;
            case R.id.cart_tariff_layout:
                if (null != cartListener&&null!=goodsInfo) {
                    cartListener.AlertMessage(goodsInfo.getCessTip());
                }
                break;
            case R.id.optionsLayout:
                if (null != cartListener && null != goodsInfo) {
                    cartListener.onGoodsOptionClick(group_position, child_position);
                }
                break;
            default:
                // A row tap opens the goods detail only when the row is bound and the delete
                // overlay is not showing.
                if (goodsInfo != null && deleteLayout.getVisibility() != View.VISIBLE) {
                    GoActivity.GoGoodsDetail(context, goodsInfo.getGid(), 0, "");
                }
                break;
        }
        // Reports the click for tracking after every branch, including branches that did nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public boolean onLongClick(View v) {
        // Acts only when the row is bound. It returns false, so the long click is not consumed and
        // Android still delivers a click when the finger lifts. By then the overlay is visible, so
        // the default branch skips navigation.
        if (this.goodsInfo != null) {
            deleteLayout.setVisibility(VISIBLE);
            cartListener.onLongGoodsClick(group_position, child_position);
        }
        return false;
    }

    /**
     * 设置购物车商品信息
     * @param goodsInfo 待设置的购物车商品信息
     * @param groupPosition 所在分组索引
     * @param childPosition 在分组中的索引值
     */
    public final void setCartGoodsInfo(EntityCartGoodsInfo goodsInfo, int groupPosition, int childPosition) {
        //参数状态转移
        this.goodsInfo = goodsInfo;
        // The indices are stored before any child is updated, so callbacks fired during the bind
        // already carry the new row's position.
        setPosition(groupPosition, childPosition);
        //选中状态
        imgCheck.setChecked(goodsInfo.isCheck());
        //获取大配列表实体
        EntityCartDaPeiInfo dapeiInfo = goodsInfo.getDapeiInfo();
        //设置标题
        txtSubject.setText(Html.fromHtml(goodsInfo.getSubject()));
        // The order type picks the quantity, check box and colour state. "orders" is buyable,
        // "invalidOrders" is grayed out and locked, and "collocation" only shows the count view.
        // Any other value leaves these children as the previous bind set them.
        if ("orders".equals(goodsInfo.getOrderType())) {
            collocationGoodsNum.setVisibility(View.INVISIBLE);
            txtLeft.setVisibility(GONE);
            imgCheck.setVisibility(View.VISIBLE);
            //可购买时，重新设置数量选择情况
            cnEditView.setMinNum(1);
            // The quantity comes from buynum. Whether the editor is enabled follows isDisable_num
            // exactly as returned, and the minus and plus buttons follow getChangeNum.
            cnEditView.setDefaultNum(goodsInfo.getBuynum());
            cnEditView.setEnabled(goodsInfo.isDisable_num());
            cnEditView.setEnableLess(goodsInfo.getChangeNum().canSub());
            cnEditView.setEnableAdd(goodsInfo.getChangeNum().canAdd());
            cnEditView.setEnableNumAuto();
            txtSubject.setTextColor(ContextCompat.getColor(context, R.color.black));
            txtPrice.setTextColor(ContextCompat.getColor(context, R.color.base_color_red_badge));
            priceSymbol.setTextColor(ContextCompat.getColor(context, R.color.base_color_red_badge));
            //重置商品购物情况
            setCartGoodsTipViewDisable(goodsInfo);
            // This overrides the check box and count visibility set just above. The row background
            // is also switched between the two colours, so a recycled view never keeps the wrong
            // one.
            if (goodsInfo.getItemType() == 21) {
                //如果是搭配购商品，则设置为禁用状态
                imgCheck.setVisibility(View.INVISIBLE);
                bgLayout.setBackgroundResource(R.color.main_bg);
                cnEditView.setVisibility(GONE);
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
            //不可购买时，禁用数量选择，并切禁用选择框的选择
            cnEditView.setEnableAll(false);
            txtLeft.setVisibility(View.VISIBLE);
            imgCheck.setVisibility(GONE);
            viewGoodsOther.setVisibility(GONE);
            // Replaces the title set above with the old subject. The new-icon block further down
            // can replace it again.
            txtSubject.setText(goodsInfo.getOldSubject());
        }else if("collocation".equals(goodsInfo.getOrderType())){
            collocationGoodsNum.setVisibility(VISIBLE);
        }
        //设置标签
        iconsView.setTags(goodsInfo.getGoodsTag());
        //        设置订阅降价的图标
        subscriptionDcIcon.setVisibility(TextUtils.isEmpty(goodsInfo.getSubscribeDacuLogo()) ? View.GONE : View.VISIBLE);
        GlideImageLoader2.getInstance().display(subscriptionDcIcon, goodsInfo.getSubscribeDacuLogo());
        // The normal price shows only when both subscription prices are empty. Otherwise the
        // subscribe price wins over the minimum price: with a min of "9.9" and an empty subscribe
        // price, "9.9" shows, and with both set, the subscribe price shows. The crossed-out price
        // is then the regular one.
        if (TextUtils.isEmpty(goodsInfo.getSubscribeMinPrice()) && TextUtils.isEmpty(goodsInfo.getSubscribePrice())) {
            subscription_price_mini.setVisibility(View.GONE);
            priceSymbol.setVisibility(View.VISIBLE);
            txtPrice.setVisibility(View.VISIBLE);
            originalPrice.setVisibility(View.GONE);
        } else {
            subscription_price_mini.setVisibility(View.VISIBLE);
            subscription_price_mini.setText(goodsInfo.getSubscribeMinPrice());
            txtPrice.setVisibility(View.GONE);
            priceSymbol.setTextColor(ContextCompat.getColor(context, R.color.main_color_txt_gray3));//颜色
            //		设置原价
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.setDelete(true);
            originalPrice.setText("¥ " + goodsInfo.getPrice());
            if (!TextUtils.isEmpty(goodsInfo.getSubscribePrice())) {
                subscription_price_mini.setText(goodsInfo.getSubscribePrice());
            }
            // The quantity editor is hidden whenever a cycle delivery count is present. That count
            // is written into collocationGoodsNum instead.
            cnEditView.setVisibility(TextUtils.isEmpty(goodsInfo.getCycleDeliveryNum()) ? View.VISIBLE : View.GONE);
            collocationGoodsNum.setVisibility(View.VISIBLE);
            collocationGoodsNum.setText(goodsInfo.getCycleDeliveryNum());
        }
        //    计划配送
        EntityCartCycleTipInfo cycleDeliveryTip = goodsInfo.getCycleDeliveryTip();
        // The section's visibility depends only on hasCycleDeliveryTip. Its text, button and logo
        // are filled only when the tip object is also non-null. A button state of "0" picks the
        // off image, and any other value picks the on image.
        cycleDeliveryLayout.setVisibility(goodsInfo.hasCycleDeliveryTip() ? View.VISIBLE : View.GONE);
        if (null != cycleDeliveryTip && goodsInfo.hasCycleDeliveryTip()) {
            this.cycleDeliveryTip.setText(Html.fromHtml(cycleDeliveryTip.getTip()));
            cycleDeliveryButton.setImageResource("0".equals(cycleDeliveryTip.getTip_button_stats()) ? R.drawable.cycle_delivery_off : R.drawable.cycle_delivery_on);
            GlideImageLoader2.getInstance().display(cycleDeliveryLogo, cycleDeliveryTip.getLogo());
        }
        // A 5 sp inset used for the activity frame around the row.
        int bgImgMagin = ViewUtils2.sp2px(context, 5.0F);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bgImage.getLayoutParams();
        // For "top", "middle" and "bottom" the frame has no margin on the side that joins a
        // neighbour, so consecutive rows draw one continuous frame. An empty flag only clears the
        // background. An unknown flag leaves the background and margins from the previous bind.
        if (TextUtils.isEmpty(this.goodsInfo.getActivity_flag())) {
            bgImage.setBackgroundResource(0);
        } else if ("all".equals(this.goodsInfo.getActivity_flag())) {
            bgImage.setBackgroundResource(R.drawable.shape_btn_frame_orange_style_2);
            params.setMargins(bgImgMagin, bgImgMagin, bgImgMagin, bgImgMagin);
        } else if ("top".equals(this.goodsInfo.getActivity_flag())) {
            bgImage.setBackgroundResource(R.drawable.shape_btn_frame_orange_style_top);
            params.setMargins(bgImgMagin, bgImgMagin, bgImgMagin, 0);
        } else if ("middle".equals(this.goodsInfo.getActivity_flag())) {
            params.setMargins(bgImgMagin, 0, bgImgMagin, 0);
            bgImage.setBackgroundResource(R.drawable.shape_btn_frame_orange_style_middle);
        } else if ("bottom".equals(this.goodsInfo.getActivity_flag())) {
            bgImage.setBackgroundResource(R.drawable.shape_btn_frame_orange_style_bottom);
            params.setMargins(bgImgMagin, 0, bgImgMagin, bgImgMagin);
        }
        // Stock is shown unless its text is empty or "0". If the colour string cannot be parsed,
        // the text keeps its previous colour.
        if (!TextUtils.isEmpty(goodsInfo.getStock_now()) && !"0".equals(goodsInfo.getStock_now())) {
            stockText.setVisibility(View.VISIBLE);
            stockText.setText(goodsInfo.getStock_now());
            try {
                stockText.setTextColor(RandomColor.Companion.parseColor(goodsInfo.getStock_color()));
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
        } else {
            stockText.setVisibility(View.GONE);
        }
        // dapeiInfo must not be null here. When both flags are set, "三免一" wins, because it is
        // written last.
        if (dapeiInfo.viewEnable()) {
            if (dapeiInfo.isHasWithbuy()) {//搭配购
                this.cartDapeiTip.setText("搭配");
            }
            if (dapeiInfo.isHasFreeOne()) {//三免一
                this.cartDapeiTip.setText("三免一");
            }
            findViewById(R.id.cartDapeiView).setVisibility(View.VISIBLE);
            findViewById(R.id.cart_dapei_right_ico).setVisibility(dapeiInfo.rightIcoEnable() ? View.VISIBLE : View.GONE);
            txtDapai.setText(Html.fromHtml(dapeiInfo.getDisStr()));
        } else {
            findViewById(R.id.cartDapeiView).setVisibility(View.GONE);
        }
        // A non-empty activity name forces the section visible even when dapeiInfo disables it,
        // and the activity name and buy type replace the dapei texts. The right arrow follows
        // whether right_button is empty.
        if (!TextUtils.isEmpty(this.goodsInfo.getActivity_name())) {
            findViewById(R.id.cartDapeiView).setVisibility(View.VISIBLE);
            txtDapai.setText(this.goodsInfo.getActivity_name());
            cartDapeiTip.setText(this.goodsInfo.getBuy_type_name());
            rightText.setText(this.goodsInfo.getRight_button());
            findViewById(R.id.cart_dapei_right_ico).setVisibility(TextUtils.isEmpty(this.goodsInfo.getRight_button()) ? View.GONE : View.VISIBLE);
        } else if (!dapeiInfo.viewEnable()) {
            findViewById(R.id.cartDapeiView).setVisibility(View.GONE);
        }
        // The photo URL is kept in the view's tag, so a recycled row reloads its image only when
        // the URL changes.
        if(imgPhoto.getTag()==null || !imgPhoto.getTag().toString().equals(goodsInfo.getPhoto())) {
            imgPhoto.setTag(goodsInfo.getPhoto());
            GlideImageLoader2.getInstance().displayGoods(context, imgPhoto, goodsInfo.getPhoto());
        }
        txtPrice.setText(goodsInfo.getPrice());
        //    标题前面的图标
        if (null != goodsInfo.getNewIcons() && goodsInfo.getNewIcons().size() > 0) {
            int standardHeight = CommonUtils.dpToPx(context, 13.0F);
            int imgWidth = CommonUtils.dpToPx(context, 23.0F);
            String imageUrl;
            String title = goodsInfo.getSubject();
            for (EntityImage newIcon : goodsInfo.getNewIcons()) {
                float scale = Float.valueOf("" + standardHeight) / Float.valueOf("" + newIcon.getImagePercentHeight());
                imgWidth = (int) (newIcon.getImagePercentWidth() * scale);
                imageUrl = newIcon.getImage();
                title = imageUrl.contains("https://static.shop.example/") ? "<img src='" + imageUrl.replace("https://static.shop.example/", "http://static.shop.example/") + "'></img>&nbsp;&nbsp;" + title : "<img src='" + imageUrl + "'></img>&nbsp;&nbsp;" + title;
            }
            // Only the width of the last icon in the loop reaches the image getter, as a "WxH"
            // string. That size applies to every inline image.
            HtmlImageGetter htmlImageGetter = new HtmlImageGetter(context, txtSubject, "" + imgWidth + "X" + standardHeight);
            // This replaces whatever title was set earlier in the bind, including the old subject
            // of an invalid item.
            txtSubject.setText(HtmlCompat.fromHtml(title, htmlImageGetter, null));
        }
        // The group starts invisible, so it keeps its space, and is shown when either the tax
        // block or the more-activity option has content.
        cartCellGroup.setVisibility(View.INVISIBLE);
        if (goodsInfo.isCessShow()) {//是否存在税费
            cart_tariff_layout.setVisibility(View.VISIBLE);
            cartCellGroup.setVisibility(View.VISIBLE);
            txtCell.setText(goodsInfo.getCesspoint());
            if (TextUtils.isEmpty(goodsInfo.getCessTotal())) {
                // When there is no tax total, only the total is hidden. The tax point stays
                // visible.
                txtCellTotal.setGone();
            } else {
                txtCellTotal.setVisible();
                txtCellTotal.setText(goodsInfo.getCessTotal());
            }
        } else {
            cart_tariff_layout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.goodsInfo.getMore_activity())) {
            cartCellGroup.setVisibility(View.VISIBLE);
            optionsLayout.setVisibility(View.VISIBLE);
            txt_option.setText(goodsInfo.getMore_activity());
        } else {
            optionsLayout.setVisibility(View.GONE);
        }
        // The subsidy label depends only on isSubsidy.
        subsidyTextView.setVisibility(this.goodsInfo.isSubsidy() ? View.VISIBLE : View.GONE);
        // Hides the overlay on every bind, so a recycled view never brings a previous row's delete
        // state along.
        deleteLayout.setVisibility(View.GONE);
    }


    /**
     * 设置购物车事件监听对象
     * @param cartListener 购物车事件监听对象
     */
    public void setOnCartListener(OnCartListener cartListener) {
        // Replaces any earlier listener. All later callbacks from this row go to the new one.
        this.cartListener = cartListener;
    }

    /**
     * 设置item的位置
     *
     * @param groupPosition 项所在的分组索引
     * @param childPosition 项在分组中的索引
     */
    public void setPosition(int groupPosition, int childPosition) {
        // Only stores the indices. Nothing is redrawn, and the new values are used the next time a
        // callback fires.
        this.group_position = groupPosition;
        this.child_position = childPosition;
    }


}
