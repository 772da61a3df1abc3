/*
 * Renders the order-editing screen as one RecyclerView of mixed rows, each row chosen by the
 * integer item type its entity reports. The constructor pairs each type with a layout, and many
 * types share the message layout that hosts an OrderMessgeView. On every bind, convert switches on
 * the entity's type, casts the BasicEntity to the class that branch expects, and copies its fields
 * into the row's views. The caller must therefore supply entities whose type and class agree, or
 * the cast throws. The listener from setOnEditOrderListener is read at bind time and handed to the
 * redeem row's item views.
 */
package com.allavio.android.app.order.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.view.zl.list.ZLHorizontalRecyclerView;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrderCycledeGoodsEntity;
import com.allavio.android.app.order.entity.OrderCycledeHeaderEntity;
import com.allavio.android.app.order.entity.OrderGiftEntity;
import com.allavio.android.app.order.entity.OrderGoodsEntity;
import com.allavio.android.app.order.entity.OrderGoodsItemsEntity;
import com.allavio.android.app.order.entity.OrderIllustrationDetailEntity;
import com.allavio.android.app.order.entity.OrderIllustrationEntity;
import com.allavio.android.app.order.entity.OrderRedeemEntity;
import com.allavio.android.app.order.entity.OrderShopCostPayBean;
import com.allavio.android.app.order.entity.OrderTipEntity;
import com.allavio.android.app.order.entity.OrderTipRadioEntity;
import com.allavio.android.app.order.entity.OrederAddressEntity;
import com.allavio.android.app.order.entity.OrederCostWayModuleEntity;
import com.allavio.android.app.order.entity.OrederCycledePayWayEntity;
import com.allavio.android.app.order.entity.OrederGoodsHeaderEntity;
import com.allavio.android.app.order.entity.OrederMessgeEntity;
import com.allavio.android.app.order.entity.OrederPayWayEntity;
import com.allavio.android.app.order.entity.OrederRegularCycleEntity;
import com.allavio.android.app.order.entity.OrederRegularPlanEntity;
import com.allavio.android.app.order.entity.OrederRegularTimeEntity;
import com.allavio.android.app.order.entity.OrederRemarksEntity;
import com.allavio.android.app.order.entity.OrederSendEntity;
import com.allavio.android.app.order.entity.OrederVerifyNameEntity;
import com.allavio.android.app.order.recever.OnEditorderListener;
import com.allavio.android.app.order.widget.DetailCycledeGoodsView;
import com.allavio.android.app.order.widget.GoodsIcoView;
import com.allavio.android.app.order.widget.ItemAddressView;
import com.allavio.android.app.order.widget.OrderMessgeView;
import com.allavio.android.app.order.widget.OrderRedeemItemView;
import com.widget.library.button.MyCheckImage;
import com.widget.library.widget.EpetPriceView;

import app.animation.GiftAnimationHelper;
import app.config.AppConfig;
import app.image.GlideImageLoader2;
import app.util.RandomColor;
import app.util.StringUtils;
import app.util.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

public class OrderEditAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    /**
     * Types 2 and 3 are private and both use the message layout. Type 2 binds only the key and the
     * divider, while type 3 binds title, subtitle and divider.
     */
    private static final int ORDER_DEIT_ITEM_TYPE_2 = 2;
    private static final int ORDER_DEIT_ITEM_TYPE_3 = 3;

    public static final int ORDER_DEIT_ITEM_TYPE_1 = 1;

    public static final int ORDER_DEIT_ITEM_TYPE_4 = 4;
    public static final int ORDER_DEIT_ITEM_TYPE_5 = 5;
    public static final int ORDER_DEIT_ITEM_TYPE_6 = 6;
    public static final int ORDER_DEIT_ITEM_TYPE_9 = 9;
    public static final int ORDER_DEIT_ITEM_TYPE_10 = 10;
    public static final int ORDER_DEIT_ITEM_TYPE_11 = 11;

    /*
     * 地址数据
     * */
    public static final int ORDER_DEIT_ITEM_TYPE_ADDRESS = 101;

    /**
     * Shares the address layout and the same ItemAddressView.setInfo branch with
     * ORDER_DEIT_ITEM_TYPE_ADDRESS, so the entity alone decides how the two differ on screen.
     */
    public static final int ORDER_DEIT_ITEM_TYPE_NOADDRESS = 102;

    /**
     * Bound from an OrederVerifyNameEntity, whose tip and button texts fill the authentication
     * layout.
     */
    public static final int ORDER_DEIT_ITEM_TYPE_VERIFYNAME = 103;

    /*支付方式*/
    public static final int ORDER_DEIT_ITEM_TYPE_PAYWAY = 201;

    /**
     * The 30x goods types cover a header row, a single-goods row, a multi-goods row, a gift row
     * and delivery, time and cycle message rows.
     */
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_HEADER = 301;
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_ITEM = 302;
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_DELIVERY = 303;

    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_ITEMS = 304;
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_GIFT = 305;
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_TIME = 308;
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_CYCLE = 309;

    /**
     * The 80x types get their own header, plan and save layouts, and reuse the single-goods and
     * message layouts for the rest. The regular item differs from the plain goods item only inside
     * convert's shared branch.
     */
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_HEADER = 801;
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_ITEM = 802;
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_PLAN = 803;
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_PLAN_B = 807;
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_SAVE = 808;

    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_CODE = 804;
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_DISCOUNT = 805;
    public static final int ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_DELIVERY = 806;
    public static final int ORDER_DEIT_ITEM_TYPE_FREIGHT_FREE = 310;
    /**
     * 下单支付模块
     **/
    //优惠券
    public static final int ORDER_DEIT_ITEM_TYPE_COSTWAY_COUPON = 401;
    // 口袋红包
    public static final int ORDER_DEIT_ITEM_TYPE_COSTWAY_REDPACKET = 402;
    /**
     * Types 403 and 404 have no bespoke handling and bind through the shared cost-way branch with
     * the coupon row.
     */
    public static final int ORDER_DEIT_ITEM_TYPE_COSTWAY_PAECOINYWAY = 403;
    public static final int ORDER_DEIT_ITEM_TYPE_COSTWAY_616 = 404;
    //电子钱包
    public static final int ORDER_DEIT_ITEM_TYPE_COSTWAY_EWALLET = 405;
    // 神秘暗格
    public static final int ORDER_DEIT_ITEM_TYPE_COSTWAY_SECRET = 406;
    /**
     * Binds the same OrderMessgeView fields as the cost-way group, but it reads them from an
     * OrderShopCostPayBean rather than an OrederCostWayModuleEntity.
     */
    public static final int ORDER_DEIT_ITEM_TYPE_SHOP_COSTWAY_SECRET = 407;

    /**
     * 订单留言
     */
    public static final int ORDER_DEIT_ITEM_TYPE_REMARKS = 501;
    /**
     * 费用明细
     */
    public static final int ORDER_DEIT_ITEM_TYPE_PRICE = 601;
    /**
     * 订单温馨提示
     */
    public static final int ORDER_DEIT_ITEM_TYPE_ORDER_ILLUSTRATION = 701;
    /**
     * 分割线
     */
    public static final int ORDER_DEIT_LINE = 0;
    /**
     * 修复点的分割线
     */
    public static final int ORDER_DEIT_REPAIR_LINE = 99;

    /**
     * 支付宝
     */
    public static final int ORDER_DEIT_ITEM_TYPE_ALIPAY = 901;
    /**
     * Uses the message layout, but the value text carries the subtitle and the right text is
     * cleared.
     */
    public static final int ORDER_DEIT_ITEM_TYPE_ALIPAY_ITEM = 902;
    /**
     * 发票信息
     **/
    public static final int ORDER_DEIT_ITEM_TYPE_RECEIPT = 1001;

    /**
     * The 110x types build a separate block. It has a header with an optional logo, a goods row
     * drawn by DetailCycledeGoodsView, and code, delivery and pay-way message rows.
     */
    public static final int ORDER_DEIT_ITEM_TYPE_CYCLEDE_LIVERY_HEAD = 1101;
    public static final int ORDER_DEIT_ITEM_TYPE_CYCLEDE_LIVERY_GOODS = 1102;
    public static final int ORDER_DEIT_ITEM_TYPE_CYCLEDE_LIVERY_CODE = 1103;
    public static final int ORDER_DEIT_ITEM_TYPE_CYCLEDE_DELIVERY = 1104;
    public static final int ORDER_DEIT_ITEM_TYPE_CYCLEDE_PAY_WAY = 1105;

    /**
     * 提示语
     */
    public static final int ORDER_DEIT_ITEM_TYPE_TIPS = 12;

    /**
     * Registered with the item_order_edit_tip layout and bound from an OrderTipEntity's text.
     */
    public static final int ORDER_DEIT_ITEM_TYPE_TIP = 13;
    public static final int ORDER_EDIT_ITEM_TYPE_14 = 14;
    /**
     * 单选的提示
     */
    public static final int ORDER_DEIT_ITEM_TYPE_TIPS_RADIO = 1201;
    /**
     * 礼品兑换列表
     */
    public static final int ORDER_EDIT_ITEM_TYPE_REDEEM = 1401;

    /**
     * Stays null until setOnEditOrderListener is called. convert reads it each time a redeem row
     * binds, so rows bound before the setter run get null.
     */
    private OnEditorderListener onEditOrderListener = null;

    /**
     * Only redeem rows bound after this call receive the new listener; rows already on screen keep
     * the one they were given.
     */
    public void setOnEditOrderListener(OnEditorderListener onEditOrderListener) {
        this.onEditOrderListener = onEditOrderListener;
    }

    /**
     * The raw list must hold BasicEntity objects, because convert receives each element as one.
     * Each addItemType call pairs a type with a layout, so a row type appears only if it is
     * registered here and has a branch in convert.
     */
    public OrderEditAdapter(List data) {
        super(data);
        addItemType(ORDER_DEIT_ITEM_TYPE_ADDRESS, R.layout.item_order_edit_address_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_NOADDRESS, R.layout.item_order_edit_address_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_VERIFYNAME, R.layout.item_order_edit_authentication_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_2, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_3, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_PAYWAY, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_HEADER, R.layout.item_order_edit_messge_layout);
        // Unlike the plain goods header, the regular header uses its own layout with a title and a
        // logo view, not an OrderMessgeView.
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_HEADER, R.layout.order_edit_regular_header_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_PLAN, R.layout.order_edit_regular_plan_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_PLAN_B, R.layout.order_edit_regular_plan_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_SAVE, R.layout.order_edit_subscription_save_808_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_DELIVERY, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_DELIVERY, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_TIME, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_CYCLE, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_ITEM, R.layout.item_order_single_goods_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_ITEM, R.layout.item_order_single_goods_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_ITEMS, R.layout.item_order_multiple_goods_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_GIFT, R.layout.item_order_gift_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_FREIGHT_FREE, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_COSTWAY_COUPON, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_CODE, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_DISCOUNT, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_COSTWAY_PAECOINYWAY, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_COSTWAY_616, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_COSTWAY_REDPACKET, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_COSTWAY_EWALLET, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_COSTWAY_SECRET, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_SHOP_COSTWAY_SECRET, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_REMARKS, R.layout.order_edit_remarks_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_PRICE, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_ORDER_ILLUSTRATION, R.layout.item_order_warm_prompt_layout);
        // Both divider types map to static layouts. convert binds nothing for either: type 0 hits
        // an empty case and type 99 falls to default.
        addItemType(ORDER_DEIT_LINE, R.layout.item_divider_layout);
        addItemType(ORDER_DEIT_REPAIR_LINE, R.layout.item_repair_divider_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_ALIPAY, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_ALIPAY_ITEM, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_RECEIPT, R.layout.item_order_edit_messge_layout);

        // The cycle header and goods rows have dedicated layouts, while the cycle code, delivery
        // and pay-way rows reuse the message layout.
        addItemType(ORDER_DEIT_ITEM_TYPE_CYCLEDE_LIVERY_HEAD, R.layout.order_edit_regular_11_header_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_CYCLEDE_LIVERY_GOODS, R.layout.order_edit_regular_11_goods_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_CYCLEDE_LIVERY_CODE, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_CYCLEDE_DELIVERY, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_CYCLEDE_PAY_WAY, R.layout.item_order_edit_messge_layout);
        addItemType(ORDER_DEIT_ITEM_TYPE_TIPS_RADIO, R.layout.item_order_edit_tip_radio);

        addItemType(ORDER_DEIT_ITEM_TYPE_TIP, R.layout.item_order_edit_tip);
        addItemType(ORDER_EDIT_ITEM_TYPE_REDEEM, R.layout.order_edit_redeem_layout);
        // Registers these view ids for the adapter's child-click callback. checkIcon exists in
        // both the single-goods and radio-tip layouts, so taps on either reach the same callback,
        // which must tell them apart by position or item type.
        addChildClickViewIds(R.id.regularDetailsIcon, R.id.regularDetailsIcon11,R.id.checkIcon);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BasicEntity entity) {
        switch (entity.getItemType()) {
            // The redeem row is a titled horizontal list. Each bind registers an item view with
            // the current listener, sets the item width and passes in the redeem list.
            case ORDER_EDIT_ITEM_TYPE_REDEEM:
                OrderRedeemEntity entityRedeem = (OrderRedeemEntity) entity;
                helper.setText(R.id.titleText, entityRedeem.getTitle());
                ZLHorizontalRecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.registerViewItem(new OrderRedeemItemView(0, R.layout.order_edit_redeem_item_layout, onEditOrderListener));
                // two items per screen width, minus 20dp
                recyclerView.setItemWidth((int) ((AppConfig.getScreenWidth() - StringUtils.dpToPx(recyclerView.getContext(), 20f)) / 2f));
                // The raw cast needs getRedeemList to return an ArrayList at runtime; any other
                // List implementation throws ClassCastException here.
                recyclerView.setData((ArrayList) entityRedeem.getRedeemList());
                break;
            case ORDER_DEIT_ITEM_TYPE_TIP:
                OrderTipEntity tipEntity = (OrderTipEntity) entity;
                helper.setText(R.id.tipView, tipEntity.getText());
                break;
            // The radio tip row shows a check mark and a text. The check state comes straight from
            // the entity's isCheck field.
            case ORDER_DEIT_ITEM_TYPE_TIPS_RADIO:
                OrderTipRadioEntity radioEntity = (OrderTipRadioEntity) entity;
                MyCheckImage checkImage = helper.getView(R.id.checkIcon);
                checkImage.setChecked(radioEntity.isCheck);

                // Sets the drawable for the checked state after the current state has been
                // applied.
                checkImage.setDefaultChecked(R.mipmap.widget_check_normal_checked_1);
                helper.setText(R.id.tipView, radioEntity.getText());
                // The pink-to-grey gradient is applied only to unchecked rows; checked rows leave
                // the background as this branch finds it.
                if (!radioEntity.isCheck()) {
                    GiftAnimationHelper.GiftAnimator.setGradientBackground(helper.getView(R.id.bgLayout), Color.parseColor("#f3f4f5"), Color.parseColor("#FDE8EC"));
                }
                break;
            // Binds like the cost-way rows, and also puts the entity's check_botton_show text into
            // the tip slot.
            case ORDER_DEIT_ITEM_TYPE_CYCLEDE_PAY_WAY:
                OrederCycledePayWayEntity cycledePayWayEntity = (OrederCycledePayWayEntity) entity;
                OrderMessgeView viewCycledePayWay = helper.getView(R.id.orderMessgeView);
                viewCycledePayWay.setVisibilitys(false, View.GONE, View.VISIBLE);
                viewCycledePayWay.setOperateData(cycledePayWayEntity.getOperateEntity());
                viewCycledePayWay.setTitleText(cycledePayWayEntity.getTitle());
                viewCycledePayWay.setTipText(cycledePayWayEntity.getCheck_botton_show());
                viewCycledePayWay.setRightText(cycledePayWayEntity.getSubtitle());
                viewCycledePayWay.setDetails(cycledePayWayEntity.getDetails());
                viewCycledePayWay.hasLine(cycledePayWayEntity.hasLine());
                break;
            // The logo is optional: without one, only the title is set. With one, the image is
            // loaded and the icon is resized from the logo's reported img_size.
            case ORDER_DEIT_ITEM_TYPE_CYCLEDE_LIVERY_HEAD:
                OrderCycledeHeaderEntity orderCycledeHeaderEntity = (OrderCycledeHeaderEntity) entity;
                helper.setText(R.id.titleText, orderCycledeHeaderEntity.getTitle());

                ImagesEntity cycledeliveryLogo = orderCycledeHeaderEntity.getCycledeliveryLogo();
                if (cycledeliveryLogo != null) {
                    GlideImageLoader2.getInstance().display(helper.getView(R.id.tipIcon), cycledeliveryLogo.getImg_url());
                    ViewUtils2.setSizeByRatio(helper.getView(R.id.tipIcon), cycledeliveryLogo.getImg_size(), true);
                }
                break;

            case ORDER_DEIT_ITEM_TYPE_CYCLEDE_LIVERY_GOODS:
                // All layout of the cycle goods row is delegated to
                // DetailCycledeGoodsView.setData.
                DetailCycledeGoodsView cycledeGoodsView = (DetailCycledeGoodsView) helper.getView(R.id.detailCycledeGoodsView);
                OrderCycledeGoodsEntity cycledeGoodsEntity = (OrderCycledeGoodsEntity) entity;
                cycledeGoodsView.setData(cycledeGoodsEntity);
                break;
            case ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_SAVE:
                // Title and subtitle are parsed as HTML, so inline markup in the server text (for
                // example font colors) renders as styled spans instead of literal tags.
                OrederMessgeEntity messgeEntitySave = (OrederMessgeEntity) entity;
                helper.setText(R.id.titleText, Html.fromHtml(messgeEntitySave.getTitle()));
                helper.setText(R.id.subtitleText, Html.fromHtml(messgeEntitySave.getSubtitle()));
                break;
            // Both single-goods types read only the first entry of the goods list; a null or empty
            // list leaves every view in the row as it was.
            case ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_ITEM:
            case ORDER_DEIT_ITEM_TYPE_GOODS_ITEM:
                OrderGoodsItemsEntity orderGoodsItemsEntity = (OrderGoodsItemsEntity) entity;
                List<OrderGoodsEntity> orderGoodsEntities = orderGoodsItemsEntity.getOrderGoodsEntities();
                if (orderGoodsEntities != null && orderGoodsEntities.size() > 0) {
                    OrderGoodsEntity orderGoodsEntity = orderGoodsEntities.get(0);
                    GlideImageLoader2.getInstance().display(helper.getView(R.id.iv_order_single_goods_icon), orderGoodsEntity.getPhoto());
                    helper.setText(R.id.tv_order_single_goods_name, orderGoodsEntity.getSubject());
                    EpetPriceView priceView = helper.getView(R.id.tv_order_single_goods_price);
                    // Given a price of 12.50, the text becomes "¥12.50", and the style registered
                    // for "¥" colors the symbol.
                    priceView.addPriceStyle("¥", R.style.style_currency_symbol_default_red, 0).formatText("¥" + orderGoodsEntity.getPrice());
                    // Only the regular item fills the second price view and shows the plan-b
                    // discount tip, and only when that tip is non-empty. The plain goods item
                    // hides the tip view explicitly so a recycled regular row does not leak its
                    // tip.
                    if (entity.getItemType() == ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_ITEM) {
                        EpetPriceView subscription_price = helper.getView(R.id.subscription_price);
                        subscription_price.formatText("¥" + orderGoodsEntity.getPrice());
                        helper.setVisible(R.id.subscription_price_plan_b, !TextUtils.isEmpty(orderGoodsEntity.getSubscribeDiscountTip()));
                        helper.setText(R.id.subscription_price_plan_b,
                                orderGoodsEntity.getSubscribeDiscountTip());
                    } else {
                        helper.setVisible(R.id.subscription_price_plan_b, false);
                    }
                    helper.setText(R.id.subscription_tip, orderGoodsEntity.getSubscribeTip());
                    // The promotion logo view is hidden when the logo URL is empty, so rows
                    // without a logo show no blank image slot.
                    GlideImageLoader2.getInstance().display(helper.getView(R.id.subscription_dc_icon), orderGoodsEntity.getSubscribeDacuLogo());
                    helper.setVisible(R.id.subscription_dc_icon, !TextUtils.isEmpty(orderGoodsEntity.getSubscribeDacuLogo()));
                    helper.setText(R.id.subscribeTime, orderGoodsEntity.getSubscribeTime());
                    helper.setVisible(R.id.subscribeTime, !TextUtils.isEmpty(orderGoodsEntity.getSubscribeTime()));
                    helper.setText(R.id.tv_order_single_goods_format, orderGoodsEntity.getFormat());
                    // The subscription layout is hidden for both single-goods types.
                    helper.setVisible(R.id.subscription_layout, false);
                    MyCheckImage checkImage2 = helper.getView(R.id.checkIcon);
                    // The check icon is checked for regular items and unchecked for plain goods,
                    // so it reflects the row type rather than any selection stored in the entity.
                    checkImage2.setResources(new int[]{R.mipmap.check_useable_true, R.mipmap.check_useable_false});
                    checkImage2.setChecked(entity.getItemType() == ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_ITEM);
                    orderGoodsItemsEntity.hasTag();
                    GoodsIcoView iconsView = helper.getView(R.id.iconsView);
                    iconsView.setTags(orderGoodsItemsEntity.getGoodsTag());
                    // When buynum is null, the multiplication symbol is made INVISIBLE instead of
                    // GONE, so it still takes up its space and the row's layout does not shift.
                    if (orderGoodsEntities.get(0).getBuynum() != null) {//显示*商品数量
                        helper.setText(R.id.tv_order_single_goods_buynum, orderGoodsEntity.getBuynum());
                        helper.getView(R.id.tv_order_single_goods_symbol).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_order_single_goods_symbol).setVisibility(View.INVISIBLE);
                    }
                }
                break;
            // The multi-goods row has exactly four image slots and fills them in list order.
            case ORDER_DEIT_ITEM_TYPE_GOODS_ITEMS:
                OrderGoodsItemsEntity orderGoodsItemsEntitys = (OrderGoodsItemsEntity) entity;
                ImageView first = helper.getView(R.id.iv_order_multiple_items_first);
                ImageView second = helper.getView(R.id.iv_order_multiple_items_second);
                ImageView third = helper.getView(R.id.iv_order_multiple_items_third);
                ImageView fourth = helper.getView(R.id.iv_order_multiple_items_fourth);
                List<OrderGoodsEntity> entities = orderGoodsItemsEntitys.getOrderGoodsEntities();
                ImageView[] slots = {first, second, third, fourth};
                // Clears the slots past the last entry before loading images, so a recycled row
                // cannot show stale photos. With 2 entries, the third and fourth slots are
                // cleared. With null, all four are cleared. With 5 or more, none are cleared.
                for (int i = entities == null ? 0 : entities.size(); i < slots.length; i++) {
                    slots[i].setImageDrawable(null);
                }
                if (entities != null && entities.size() > 0) {
                    for (int i = 0; i < entities.size(); i++) {
                        // Index 0 to 3 picks the matching slot, and higher indexes match no case.
                        // So a list of six shows only its first four photos.
                        switch (i) {
                            case 0:
                                GlideImageLoader2.getInstance().display(first, entities.get(i).getPhoto());
                                break;
                            case 1:
                                GlideImageLoader2.getInstance().display(second, entities.get(i).getPhoto());
                                break;
                            case 2:
                                GlideImageLoader2.getInstance().display(third, entities.get(i).getPhoto());
                                break;
                            case 3:
                                GlideImageLoader2.getInstance().display(fourth, entities.get(i).getPhoto());
                                break;
                        }
                    }
                }
                break;
            // The gift row parses its color string once for the text and once for a 1 px border on
            // the same view.
            case ORDER_DEIT_ITEM_TYPE_GOODS_GIFT:
                OrderGiftEntity orderGiftEntity = (OrderGiftEntity) entity;
                helper.setText(R.id.titleView, orderGiftEntity.getContent());
                helper.setTextColor(R.id.titleView, RandomColor.Companion.safeParseColor(orderGiftEntity.getColor()));
                // mutate() gives this view's background its own state, so changing the stroke does
                // not recolor other views that share the drawable. The cast requires the titleView
                // background to be a GradientDrawable.
                GradientDrawable bgDrawable = (GradientDrawable) ((TextView) helper.getView(R.id.titleView)).getBackground().mutate();
                bgDrawable.setStroke(1, RandomColor.Companion.safeParseColor(orderGiftEntity.getColor()));
                helper.setText(R.id.goodsName, orderGiftEntity.getGoodsName());
                helper.setText(R.id.goodsNumber, orderGiftEntity.getGoodsNumber());
                helper.setVisible(R.id.line1, false);
                // The top line is shown only on the first gift and the bottom background only on
                // the last, so consecutive gift rows look like one block; line1 is always hidden.
                helper.setVisible(R.id.line, orderGiftEntity.isFirst());
                helper.setVisible(R.id.lineBg, orderGiftEntity.isLast());
                break;
            // The Alipay row sets the subtitle as plain text and then replaces it with an HTML
            // span, where the details follow the subtitle in red.
            case ORDER_DEIT_ITEM_TYPE_ALIPAY:
                OrederMessgeEntity messgeEntityAlipay = (OrederMessgeEntity) entity;
                OrderMessgeView viewAlipay = helper.getView(R.id.orderMessgeView);
                viewAlipay.setOperateData(messgeEntityAlipay.getOperateEntity());
                viewAlipay.setTitleText(messgeEntityAlipay.getTitle());
                viewAlipay.setRightText(messgeEntityAlipay.getSubtitle());
                viewAlipay.setRemarkText("   ");
                viewAlipay.getRightText().setText(Html.fromHtml(messgeEntityAlipay.getSubtitle() + "<font color='#F03E3E'>" + messgeEntityAlipay.getDetails() + "</font>"));
                viewAlipay.hasLine(messgeEntityAlipay.hasLine());
                viewAlipay.setRightIcon(View.INVISIBLE);
                viewAlipay.setRightTipText(messgeEntityAlipay.getMoney_tip());
                // The tip icon is fixed to an 18 dp square before loading, and its image URL comes
                // from the entity's des field.
                ViewUtils2.setSize(viewAlipay.getTipIcon(), ViewUtils2.dp2px(viewAlipay.getContext(), 18f),
                        ViewUtils2.dp2px(viewAlipay.getContext(), 18f));
                GlideImageLoader2.getInstance().display(viewAlipay.getTipIcon(), messgeEntityAlipay.getDes());
                break;
            // The Alipay item row clears the right text and puts the subtitle in the value text,
            // with the right icon invisible but still taking up space.
            case ORDER_DEIT_ITEM_TYPE_ALIPAY_ITEM:
                OrederMessgeEntity messgeEntityAlipayItem = (OrederMessgeEntity) entity;
                OrderMessgeView viewAlipayItem = helper.getView(R.id.orderMessgeView);
                viewAlipayItem.setOperateData(messgeEntityAlipayItem.getOperateEntity());
                viewAlipayItem.setTitleText(messgeEntityAlipayItem.getTitle());
                viewAlipayItem.setRightText("");
                viewAlipayItem.setRemarkText(" ");
                viewAlipayItem.setVisibilitys(false, View.VISIBLE, View.VISIBLE);
                viewAlipayItem.hasLine(messgeEntityAlipayItem.hasLine());
                viewAlipayItem.setValueText(messgeEntityAlipayItem.getSubtitle());
                viewAlipayItem.setRightIcon(View.INVISIBLE);
                break;
            case ORDER_DEIT_ITEM_TYPE_SHOP_COSTWAY_SECRET:
                OrderShopCostPayBean shopCostPay = (OrderShopCostPayBean) entity;
                OrderMessgeView orderMessgeView = helper.getView(R.id.orderMessgeView);
                orderMessgeView.setVisibilitys(false, View.GONE, View.VISIBLE);
                orderMessgeView.setOperateData(shopCostPay.getOperateEntity());
                orderMessgeView.setTitleText(shopCostPay.getTitle());
                orderMessgeView.setRightText(shopCostPay.getSubtitle());
                orderMessgeView.setDetails(shopCostPay.getDetails());
                orderMessgeView.hasLine(shopCostPay.hasLine());
                break;
            // All ten types here must come with an OrederCostWayModuleEntity. Each shows title,
            // subtitle and details, with the same visibility settings and the entity's own divider
            // flag.
            case ORDER_DEIT_ITEM_TYPE_COSTWAY_COUPON:
            case ORDER_DEIT_ITEM_TYPE_COSTWAY_REDPACKET:
            case ORDER_DEIT_ITEM_TYPE_COSTWAY_PAECOINYWAY:
            case ORDER_DEIT_ITEM_TYPE_COSTWAY_616:
            case ORDER_DEIT_ITEM_TYPE_COSTWAY_EWALLET:
            case ORDER_DEIT_ITEM_TYPE_COSTWAY_SECRET:
            case ORDER_DEIT_ITEM_TYPE_FREIGHT_FREE:
            case ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_CODE:
            case ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_DISCOUNT:
            case ORDER_DEIT_ITEM_TYPE_CYCLEDE_LIVERY_CODE:
                OrederCostWayModuleEntity costWayModuleEntity = (OrederCostWayModuleEntity) entity;
                OrderMessgeView orderMessgeView1 = helper.getView(R.id.orderMessgeView);
                orderMessgeView1.setVisibilitys(false, View.GONE, View.VISIBLE);
                orderMessgeView1.setOperateData(costWayModuleEntity.getOperateEntity());
                orderMessgeView1.setTitleText(costWayModuleEntity.getTitle());
                orderMessgeView1.setRightText(costWayModuleEntity.getSubtitle());
                orderMessgeView1.setDetails(costWayModuleEntity.getDetails());
                orderMessgeView1.hasLine(costWayModuleEntity.hasLine());
                break;
            case ORDER_DEIT_ITEM_TYPE_ORDER_ILLUSTRATION:
                OrderIllustrationEntity illustrationEntity = (OrderIllustrationEntity) entity;
                // Falls back to the localized reminder string when des is empty or null.
                helper.setText(R.id.tv_order_illustration_title, TextUtils.isEmpty(illustrationEntity.getDes()) ?
                        getContext().getResources().getString(R.string.reminder) : illustrationEntity.getDes());
                List<OrderIllustrationDetailEntity> details = illustrationEntity.getOrderIllustrationDetailEntities();
                if (details != null && details.size() > 0) {
                    // Each detail line ends with a newline, so ["A", "B"] becomes "A\nB\n" with a
                    // trailing newline. An empty or null list leaves the content view untouched.
                    StringBuilder sb = new StringBuilder();
                    for (OrderIllustrationDetailEntity detailEntity : details) {
                        sb.append(detailEntity.getText() + "\n");
                    }
                    helper.setText(R.id.tv_order_illustration_content, sb.toString());
                }
                break;
            // Plain, regular and cycle delivery rows all bind from an OrederSendEntity in the same
            // way.
            case ORDER_DEIT_ITEM_TYPE_GOODS_DELIVERY:
            case ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_DELIVERY:
            case ORDER_DEIT_ITEM_TYPE_CYCLEDE_DELIVERY:
                OrederSendEntity sendEntity = (OrederSendEntity) entity;
                OrderMessgeView userView = helper.getView(R.id.orderMessgeView);
                userView.setVisibilitys(false, View.GONE, View.VISIBLE);
                userView.setOperateData(sendEntity.getOperateEntity());
                userView.setTitleText(sendEntity.getTitle());
                userView.setRightText(sendEntity.getSubtitle());
                userView.setDetails(sendEntity.getDetails());
                userView.hasLine(sendEntity.hasLine());
                break;
            case ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_TIME:
                OrederRegularTimeEntity regularTimeEntity = (OrederRegularTimeEntity) entity;
                OrderMessgeView regularTimeView = helper.getView(R.id.orderMessgeView);
                regularTimeView.setVisibilitys(false, View.GONE, View.VISIBLE);
                regularTimeView.setOperateData(regularTimeEntity.getOperateEntity());
                regularTimeView.setTitleText(regularTimeEntity.getTitle());
                regularTimeView.setRightText(regularTimeEntity.getSubtitle());
                regularTimeView.setDetails(regularTimeEntity.getDetails());
                regularTimeView.hasLine(regularTimeEntity.hasLine());
                break;
            case ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_CYCLE:
                OrederRegularCycleEntity regularCycleEntity = (OrederRegularCycleEntity) entity;
                OrderMessgeView regularCycleView = helper.getView(R.id.orderMessgeView);
                regularCycleView.setVisibilitys(false, View.GONE, View.VISIBLE);
                regularCycleView.setOperateData(regularCycleEntity.getOperateEntity());
                regularCycleView.setTitleText(regularCycleEntity.getTitle());
                regularCycleView.setRightText(regularCycleEntity.getSubtitle());
                regularCycleView.setDetails(regularCycleEntity.getDetails());
                // Unlike the time row, the cycle row uses a 14sp right text and always draws its
                // divider, ignoring any flag on the entity.
                regularCycleView.setRightTextSize(14f);
                regularCycleView.hasLine(true);
                break;
            case ORDER_DEIT_ITEM_TYPE_PRICE:
                OrederMessgeEntity messgeEntity = (OrederMessgeEntity) entity;
                OrderMessgeView messgeView = helper.getView(R.id.orderMessgeView);
                messgeView.setVisibilitys(false, View.GONE, View.VISIBLE);
                messgeView.setOperateData(messgeEntity.getOperateEntity());
                // When a discount tip exists, it is appended to the title in red through HTML. For
                // example, title "Goods" with tip "-¥5" shows "Goods-¥5" with the tip red.
                // Otherwise the title is set plain.
                if (!TextUtils.isEmpty(messgeEntity.getSubscriptionDiscountTip())) {
                    messgeView.setTitleText(Html.fromHtml(messgeEntity.getTitle() + "<font color='#FF5757'>" + messgeEntity.getSubscriptionDiscountTip() + "</font>"));
                } else {
                    messgeView.setTitleText(messgeEntity.getTitle());
                }
                messgeView.setDetails(messgeEntity.getDetails());
                messgeView.setRightTextSize(14f);
                messgeView.setRightIcon(2);
                messgeView.hasLine(false);
                messgeView.setBgpadding(6);
                // Strike-through follows isDelLine. The right text is bold only when getBold
                // returns exactly "bold"; any other value, including null, gives normal weight.
                messgeView.setRightTextDelLine(messgeEntity.isDelLine());
                messgeView.getRightText().setTypeface(Typeface.defaultFromStyle("bold".equals(messgeEntity.getBold()) ? Typeface.BOLD : Typeface.NORMAL));
                // The character passed to highlightSpan is the fullwidth ￥, not the ¥ used for
                // goods prices, along with the red 10dp style.
                messgeView.setRightText(StringUtils.
                        highlightSpan(getContext(), R.style.style_currency_symbol_default_red_10dp, messgeEntity.getSubtitle(), "￥", 0));
                break;
            case ORDER_DEIT_ITEM_TYPE_GOODS_HEADER:
                // The goods header shows the order tag's text beside a 15sp title. getOrderTag
                // must return non-null, because its text is read directly.
                OrederGoodsHeaderEntity goodsHeaderEntity = (OrederGoodsHeaderEntity) entity;
                OrderMessgeView goodsHeaderView = helper.getView(R.id.orderMessgeView);
                goodsHeaderView.setRightTextColor(R.color.main_color_btn_green);
                goodsHeaderView.setOperateData(goodsHeaderEntity.getOperateEntity());
                goodsHeaderView.setVisibilitys(true, View.GONE, View.VISIBLE);
                goodsHeaderView.setTitleText(goodsHeaderEntity.getTitle());
                goodsHeaderView.setRightText(goodsHeaderEntity.getSubtitle());
                goodsHeaderView.setDetails(goodsHeaderEntity.getDetails());
                goodsHeaderView.setTitleTextSize(15f);
                goodsHeaderView.setTagText(goodsHeaderEntity.getOrderTag().getText());
                goodsHeaderView.hasLine(false);
                break;
            case ORDER_DEIT_ITEM_TYPE_RECEIPT:
                OrederMessgeEntity messgeEntity2 = (OrederMessgeEntity) entity;
                OrderMessgeView messgeView2 = helper.getView(R.id.orderMessgeView);
                messgeView2.setOperateData(messgeEntity2.getOperateEntity());
                messgeView2.setTitleText(messgeEntity2.getTitle());
                messgeView2.setRightText(messgeEntity2.getSubtitle());
                messgeView2.setVisibilitys(false, View.INVISIBLE, View.VISIBLE);
                // The gray color is resolved through ContextCompat before being passed to the
                // view.
                messgeView2.setRightTextColor(ContextCompat.getColor(this.getContext(), R.color.main_color_txt_gray9));
                break;
            case ORDER_DEIT_ITEM_TYPE_PAYWAY:
                OrederPayWayEntity payWayEntity = (OrederPayWayEntity) entity;
                OrderMessgeView payWayView = helper.getView(R.id.orderMessgeView);
                payWayView.setOperateData(payWayEntity.getOperateEntity());
                payWayView.setVisibilitys(false, View.GONE, View.VISIBLE);
                payWayView.setTitleText(payWayEntity.getTitle());
                payWayView.setRightText(payWayEntity.getSubtitle());
                // The pay-way row passes 1 to setRightIcon, where the price row passes 2 and
                // several other rows pass View.INVISIBLE.
                payWayView.setRightIcon(1);
                payWayView.setDetails(payWayEntity.getDetails());
                payWayView.hasLine(payWayEntity.hasLine());
                break;
            case ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_HEADER:
                OrederGoodsHeaderEntity orderGoodsHeaderEntitys = (OrederGoodsHeaderEntity) entity;
                helper.setText(R.id.titleText, orderGoodsHeaderEntitys.getTitle());
                // Same pattern as the cycle header: the logo is loaded and resized only when it is
                // present.
                if (orderGoodsHeaderEntitys.getSubscribeLogo() != null) {
                    GlideImageLoader2.getInstance().display(helper.getView(R.id.tipIcon), orderGoodsHeaderEntitys.getSubscribeLogo().getImg_url());
                    ViewUtils2.setSizeByRatio(helper.getView(R.id.tipIcon), orderGoodsHeaderEntitys.getSubscribeLogo().getImg_size(), true);
                }
                break;
            case ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_PLAN:
            case ORDER_DEIT_ITEM_TYPE_GOODS_REGULAR_PLAN_B:
                // Both plan types bind the same way.
                OrederRegularPlanEntity regularPlanEntity = (OrederRegularPlanEntity) entity;
                MyCheckImage rightIcon = helper.getView(R.id.rightIcon);
                // Both states get the same drawable, so the right icon looks the same whether
                // checked or not.
                rightIcon.setResources(new int[]{R.drawable.ico_right, R.drawable.ico_right});
                helper.setText(R.id.rightText, regularPlanEntity.getSubtitle());
                // Both extra lines are hidden first and then re-shown by subtitle count. With 0
                // entries both stay hidden, with 1 the first line and the cycle logo appear, and
                // with 2 or more both lines appear. Entries past the second are ignored.
                helper.setVisible(R.id.rightLayout1, false);
                helper.setVisible(R.id.rightText2, false);
                helper.setText(R.id.titleText, regularPlanEntity.getTitle());
                if (regularPlanEntity.getSubtitles() != null) {
                    if (regularPlanEntity.getSubtitles().size() > 0) {
                        helper.setText(R.id.rightText1, regularPlanEntity.getSubtitles().get(0));
                        helper.setVisible(R.id.rightLayout1, true);
                        GlideImageLoader2.getInstance().display(helper.getView(R.id.rightIcon1), regularPlanEntity.getCyclelogo());
                    }
                    if (regularPlanEntity.getSubtitles().size() > 1) {
                        helper.setText(R.id.rightText2, regularPlanEntity.getSubtitles().get(1));
                        helper.setVisible(R.id.rightText2, true);
                    }
                }
                break;
            // Divider rows carry no data; their layout is drawn as is.
            case ORDER_DEIT_LINE:
                break;
            case ORDER_DEIT_ITEM_TYPE_REMARKS:
                // The remarks title always comes from the order_notes string resource. The entity
                // supplies the placeholder as the hint and any text already entered as the
                // content.
                OrederRemarksEntity remarksEntity = (OrederRemarksEntity) entity;
                TextView titleText = helper.getView(R.id.titleText);
                titleText.setText(R.string.order_notes);
                TextView valueText = helper.getView(R.id.valueText);
                valueText.setHint(remarksEntity.getPlaceText());
                valueText.setText(remarksEntity.getContent());
                break;
            case OrderEditAdapter.ORDER_DEIT_ITEM_TYPE_VERIFYNAME:
                OrederVerifyNameEntity nameEntity = (OrederVerifyNameEntity) entity;
                TextView authenticationTitle = helper.getView(R.id.cartOrderEditRealTitle);
                authenticationTitle.setText(nameEntity.getTip());
                TextView authenticationText = helper.getView(R.id.rightText);
                authenticationText.setText(nameEntity.getButton());
                break;
            // Both address types go to ItemAddressView.setInfo, which receives the whole entity
            // and decides what to show.
            case OrderEditAdapter.ORDER_DEIT_ITEM_TYPE_ADDRESS:
            case OrderEditAdapter.ORDER_DEIT_ITEM_TYPE_NOADDRESS:
                OrederAddressEntity addressEntity = (OrederAddressEntity) entity;
                ItemAddressView addressView = helper.getView(R.id.addressView);
                addressView.setInfo(addressEntity);

                break;
            case ORDER_DEIT_ITEM_TYPE_3:
                OrederMessgeEntity messgeEntity4 = (OrederMessgeEntity) entity;
                OrderMessgeView orderMessgeView4 = helper.getView(R.id.orderMessgeView);
                orderMessgeView4.setVisibilitys(false, View.GONE, View.VISIBLE);
                orderMessgeView4.setOperateData(messgeEntity4.getOperateEntity());
                orderMessgeView4.setTitleText(messgeEntity4.getTitle());
                orderMessgeView4.setRightText(messgeEntity4.getSubtitle());
                orderMessgeView4.hasLine(messgeEntity4.hasLine());
                break;
            // Type 2 uses the entity's key, not its title, as the row title, and sets nothing else
            // except the divider.
            case ORDER_DEIT_ITEM_TYPE_2:
                OrederMessgeEntity messgeEntity3 = (OrederMessgeEntity) entity;
                OrderMessgeView orderMessgeView3 = helper.getView(R.id.orderMessgeView);
                orderMessgeView3.setTitleText(messgeEntity3.getKey());
                orderMessgeView3.hasLine(messgeEntity3.hasLine());
                break;
            // Types that reach here, such as the repair divider, are shown with their layout
            // unbound.
            default:
                break;
        }
    }

}
