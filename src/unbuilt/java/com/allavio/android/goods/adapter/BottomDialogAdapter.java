/*
 * Renders the rows of a bottom purchase dialog. Each row has a numeric template code that picks
 * its layout and its bind routine, and that routine wires the row's widgets to callbacks. Rows
 * reach each other only through listener fields on this adapter: binding one row installs a
 * listener that callbacks in another row fire later. For example, a quantity change first updates
 * the bundle-discount row and then reaches the outer ObtainBuyNumListener, and a period pick
 * pushes prices into the plan row and the basic-info row. The price, discount and period count
 * picked in the periodic rows sit in shared fields that calculatePeriodsInfo reads. Some listeners
 * are captured when a row is bound, so the order of rows in the data matters, and
 * notifyDataChanged drops the bundle-discount adapter before a rebind.
 */
package com.allavio.android.goods.adapter;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.utils.TextViewUtils;
import com.allavio.android.app.base.view.ZLVerticalListView;
import com.allavio.android.app.base.widget.tag.TagsView;
import com.allavio.android.app.base.widget.tag.core.TagItemClickListener;
import com.allavio.android.goods.R;
import com.allavio.android.goods.adapter.bottomDialog.MoreDiscountsAdapter;
import com.allavio.android.goods.adapter.bottomDialog.OrderPeriodsAdapter;
import com.allavio.android.goods.adapter.bottomDialog.WalletCodesAdapter;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2001;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2002;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2003;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2004;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2005;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2006;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2007;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2008;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2009;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2011;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2012;
import com.allavio.android.goods.entity.bottomDialog.template.BottomDialogTemplate2013;
import com.allavio.android.goods.entity.bottomDialog.template.template2002.BottomDialogLabelItemEntity2002;
import com.allavio.android.goods.entity.bottomDialog.template.template2003.TemplateItemsEntity2003;
import com.allavio.android.goods.entity.bottomDialog.template.template2006.TemplateItemsEntity2006;
import com.allavio.android.goods.entity.bottomDialog.template.template2008.CycleEntity;
import com.allavio.android.goods.entity.bottomDialog.template.template2009.Template2009ItemEntity;
import com.allavio.android.goods.entity.template.template1001.StockPreSaleItemEntity;
import com.allavio.android.goods.listener.bottomDialog.BottomDialogAdapterListener;
import com.allavio.android.goods.listener.bottomDialog.ChangeBasicInfoListener;
import com.allavio.android.goods.listener.bottomDialog.ChangeBuyNumListener;
import com.allavio.android.goods.listener.bottomDialog.MoreDiscountsListener;
import com.allavio.android.goods.listener.bottomDialog.ObtainBuyNumListener;
import com.allavio.android.goods.listener.bottomDialog.PeriodChangeBasicInfoListener;
import com.allavio.android.goods.listener.bottomDialog.PeriodLinkageListener;
import com.allavio.android.goods.specification.CNEditViewForGoods;
import com.allavio.android.goods.utils.DeferredCompensationDividerItemDecoration;
import com.allavio.android.goods.widget.DistributionPlanView;
import com.allavio.android.goods.widget.bottomDialog.BottomDialogBasicInfoView;
import com.allavio.android.goods.widget.collocation.CollocationPreferentialItem;
import com.allavio.android.goods.widget.collocation.EntityDpMenu;
import com.allavio.android.goods.widget.deferredCompensation.DeferredCompensationItemAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

/**
 * Each row entity must be the BottomDialogTemplate subclass that matches its view type, because
 * convert casts on that code; the listener and price fields below are shared by all rows of one
 * adapter instance.
 */
public class BottomDialogAdapter extends BaseMultiItemQuickAdapter<BasicTemplateEntity> {

    /**
     * 是否享受连带优惠
     */
    private boolean isMoreDiscounts = false;
    /**
     * 连带优惠项
     */
    MoreDiscountsAdapter moreDiscountsAdapter;

    /**
     * 更换规格、赠品等结束监听
     */
    private BottomDialogAdapterListener bottomDialogAdapterListener;

    /**
     * 选择优惠券类
     * 以及优惠券处理的类
     */
    private ObtainBuyNumListener obtainBuyNumListener;
    /**
     * Installed only while binding the purchase-quantity row and handed to each new
     * MoreDiscountsAdapter, so it stays null until a 2004 row has been bound at least once.
     */
    private MoreDiscountsListener moreDiscountsListener;
    /**
     * Installed while binding the bundle-discount row; the quantity row and setDefaultNum call it
     * before reporting the buy number, so isMoreDiscounts is refreshed first.
     */
    private ChangeBuyNumListener changeBuyNumListener;
    /**
     * Installed while binding the basic-info row and passed into MoreDiscountsAdapter when row
     * 2006 binds, which lets bundle changes rewrite the price shown in the basic-info view.
     */
    private ChangeBasicInfoListener changeBasicInfoListener;

    /**
     * 关联价格监听器
     */
    private PeriodLinkageListener periodLinkageListener;

    /**
     * 赠品、规格等更换之后的切换自己的显示监听
     */
    private PeriodChangeBasicInfoListener periodChangeBasicInfoListener;

    /**
     * The listener given here is read at callback time by most rows, but the gift-voucher row
     * hands its current value to a WalletCodesAdapter at bind time. Codes 2002 and 2003 share the
     * label layout, and 2007 and 2011 share the order-periods layout, so their bind routines look
     * up the same view ids.
     */
    public BottomDialogAdapter(List<BasicTemplateEntity> data, ObtainBuyNumListener obtainBuyNumListener) {
        super(data);
        this.obtainBuyNumListener = obtainBuyNumListener;
        addItemType(2001, R.layout.template_bottom_dialog_basic_info);
        addItemType(2002, R.layout.template_bottom_dialog_label_info);
        addItemType(2003, R.layout.template_bottom_dialog_label_info);
        addItemType(2004, R.layout.template_bottom_dialog_purchase_quantity);
        addItemType(2005, R.layout.template_bottom_dialog_delay_insurance);
        addItemType(2006, R.layout.template_bottom_dialog_more_discounts);
        addItemType(2007, R.layout.template_bottom_dialog_order_periods);
        addItemType(2008, R.layout.template_bottom_dialog_order_periods_number_info);
        addItemType(2009, R.layout.template_bottom_dialog_change_one_or_cycle);
        addItemType(2011, R.layout.template_bottom_dialog_order_periods);
        addItemType(2012, R.layout.template_bottom_dialog_pet);
        addItemType(2013, R.layout.template_bottom_dialog_dp);
    }

    /**
     * Callbacks in rows 2004 and 2008 and in setDefaultNum read this field when they fire, so they
     * see a replacement at once; a WalletCodesAdapter that is already built keeps the listener it
     * was given.
     */
    public void setObtainBuyNumListener(ObtainBuyNumListener obtainBuyNumListener) {
        this.obtainBuyNumListener = obtainBuyNumListener;
    }

    /**
     * Called each time the quantity row binds, so the most recently bound 2004 row owns this
     * listener.
     */
    private void setMoreDiscountsListener(MoreDiscountsListener moreDiscountsListener) {
        this.moreDiscountsListener = moreDiscountsListener;
    }

    /**
     * Called each time the bundle-discount row binds; the new listener closes over the
     * moreDiscountsAdapter field rather than one instance, so it follows later replacements of
     * that adapter.
     */
    private void setChangeBuyNumListener(ChangeBuyNumListener changeBuyNumListener) {
        this.changeBuyNumListener = changeBuyNumListener;
    }

    public void setChangeBasicInfoListener(ChangeBasicInfoListener changeBasicInfoListener) {
        this.changeBasicInfoListener = changeBasicInfoListener;
    }

    public void setPeriodLinkageListener(PeriodLinkageListener periodLinkageListener) {
        this.periodLinkageListener = periodLinkageListener;
    }

    public void setPeriodChangeBasicInfoListener(PeriodChangeBasicInfoListener periodChangeBasicInfoListener) {
        this.periodChangeBasicInfoListener = periodChangeBasicInfoListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicTemplateEntity item) {
        // The view type selects both the cast and the bind routine; a code that does not match its
        // entity class throws ClassCastException, and codes without a case bind nothing.
        switch (helper.getItemViewType()) {
            case 2001:
                //弹窗订单基本信息
                dealTemplateEvent2001(helper, (BottomDialogTemplate2001) item);
                break;
            case 2002:
                //弹窗规格模板
                dealTemplateEvent2002(helper, (BottomDialogTemplate2002) item);
                break;
            case 2003:
                //弹窗购买模式模板
                dealTemplateEvent2003(helper, (BottomDialogTemplate2003) item);
                break;
            case 2004:
                //弹窗购买数量模板
                dealTemplateEvent2004(helper, (BottomDialogTemplate2004) item);
                break;
            case 2005:
                //弹窗滞补保险模板
                dealTemplateEvent2005(helper, (BottomDialogTemplate2005) item);
                break;
            case 2006:
                //连带优惠
                dealTemplateEvent2006(helper, (BottomDialogTemplate2006) item);
                break;
            case 2007:
                //定期购模板
                dealTemplateEvent2007(helper, (BottomDialogTemplate2007) item);
                break;
            case 2008:
                //周期模板
                dealTemplateEvent2008(helper, (BottomDialogTemplate2008) item);
                break;
            case 2009:
                //弹窗单次/周期切换模板
                dealTemplateEvent2009(helper, (BottomDialogTemplate2009) item);
                break;
            case 2011:
                //礼券模板
                dealTemplateEvent2011(helper, (BottomDialogTemplate2011) item);
                break;
            case 2012:
                //宠物模板
                dealTemplateEvent2012(helper, (BottomDialogTemplate2012) item);
                break;
            case 2013:
                //搭配模板
                dealTemplateEvent2013(helper, (BottomDialogTemplate2013) item);
                break;
            default: break;
        }
    }

    /**
     * 处理弹窗订单基本信息
     * @param helper bindingHelper包含item视图
     * @param bottomDialogTemplate 传入实体类
     */
    private void dealTemplateEvent2001(BaseViewHolder helper, final BottomDialogTemplate2001 bottomDialogTemplate) {
        // The two listeners installed below capture this view instance, so the next bind of a 2001
        // row redirects later price updates to whichever view that bind used.
        final BottomDialogBasicInfoView bottomDialogBasicInfoView = helper.getView(R.id.bottom_dialog_basic_info_view);
        bottomDialogBasicInfoView.setInfo(bottomDialogTemplate);
        //修改基本显示信息
        setChangeBasicInfoListener(new ChangeBasicInfoListener() {
            @Override
            public void changePriceInfo(String price, String freight, boolean isDel) {
                bottomDialogBasicInfoView.changePriceInfo(price, freight, isDel);
            }
        });

        // Row 2007 calls this after each period pick with the price formatted to two decimals; for
        // example 12.5 arrives as "12.50".
        setPeriodChangeBasicInfoListener(new PeriodChangeBasicInfoListener() {
            @Override
            public void changePrice(String price) {
                bottomDialogBasicInfoView.periodChangeLinkPrice(price);
            }
        });
    }

    /**
     * 处理弹窗规格模板
     * @param helper bindingHelper包含item视图
     * @param bottomDialogTemplate 传入实体类
     */
    private void dealTemplateEvent2002(BaseViewHolder helper, final BottomDialogTemplate2002 bottomDialogTemplate) {
        TextView view = helper.getView(R.id.bottom_dialog_format_title);
        String entityTitle = bottomDialogTemplate.getTitle();
        view.setText((TextUtils.isEmpty(entityTitle) ? "规格" : entityTitle));

        //标签栏
        TagsView tagsView = helper.getView(R.id.bottom_dialog_format_tag_view);
        //设置位置
        tagsView.setPosition(helper.getLayoutPosition());
        //标签不需要通用的特殊效果
        tagsView.setUnifiedTheme(false);

        //设置标签的点击监听
        final List items = bottomDialogTemplate.getItems();
        tagsView.setOnTagItemClickListener(new TagItemClickListener() {
            @Override
            public void onTagClick(int group, int index, String tag) {
                if (items == null || items.isEmpty())
                    return;
                BottomDialogLabelItemEntity2002 itemEntity = (BottomDialogLabelItemEntity2002) items.get(index);
                if (bottomDialogAdapterListener != null) {
                    //如果不是重复选中
                    if (!itemEntity.getChecked()) {
                        // Passes the item's gid and param to bottomDialogInitData; clicking a tag
                        // whose item is already checked sends nothing.
                        bottomDialogAdapterListener.bottomDialogInitData(itemEntity.getGid(), itemEntity.getParam());
                    }
                }
            }
        });

        // Tags are set only when items exist; with none, only the title is shown and clicks return
        // early.
        if (items != null && !items.isEmpty()) {
            //设置规格的数据
            tagsView.setTags(items);
        }
    }

    /**
     * 处理弹窗购买模式模板
     * @param helper bindingHelper包含item视图
     * @param bottomDialogTemplate 传入实体类
     */
    private void dealTemplateEvent2003(BaseViewHolder helper, final BottomDialogTemplate2003 bottomDialogTemplate) {
        //标签内容
        TagsView tagsView = helper.getView(R.id.bottom_dialog_format_tag_view);
        //标签标题
        TextView view = helper.getView(R.id.bottom_dialog_format_title);
        String entityTitle = bottomDialogTemplate.getTitle();
        view.setText(TextUtils.isEmpty(entityTitle) ? "购买模式" : entityTitle);

        // Same TagsView setup as the specification row, since both use the same layout ids.
        tagsView.setPosition(helper.getLayoutPosition());
        tagsView.setUnifiedTheme(false);

        final List items = bottomDialogTemplate.getItems();
        tagsView.setOnTagItemClickListener(new TagItemClickListener() {
            @Override
            public void onTagClick(int group, int index, String tag) {
                if (items == null || items.isEmpty())
                    return;
                TemplateItemsEntity2003 itemEntity2003 = (TemplateItemsEntity2003) items.get(index);
                // A click counts only when the mode item is enabled and not already selected;
                // unlike the specification row, it sends an empty string in place of a gid,
                // together with the item's param.
                if (bottomDialogAdapterListener != null && itemEntity2003.isEnable() && !itemEntity2003.isSelect()) {
                    bottomDialogAdapterListener.bottomDialogInitData("", itemEntity2003.getParam());
                }
            }
        });

        if (items != null && !items.isEmpty()) {
            tagsView.setTags(items);
        }
    }

    /**
     * 处理弹窗购买数量模板
     * @param helper bindingHelper包含item视图
     * @param bottomDialogTemplate 传入实体类
     */
    private void dealTemplateEvent2004(BaseViewHolder helper, final BottomDialogTemplate2004 bottomDialogTemplate) {
        //剩余多少件可用
        final TextView tvPurchaseContent = helper.getView(R.id.bottom_dialog_purchase_content);
        //购买数量输入框
        final CNEditViewForGoods bottomDialogPurchaseBuyNum = helper.getView(R.id.bottom_dialog_purchase_buy_num);
        //最小值
        int min;
        //最大值
        int max;
        //默认值
        int defaultValue;
        // The bounds, the starting count and the stock text come from the entity; with a null
        // entity the edit view keeps whatever values it already had.
        if (bottomDialogTemplate != null) {
            min = bottomDialogTemplate.getMin();
            max = bottomDialogTemplate.getMax();
            defaultValue = bottomDialogTemplate.getNumber();
            bottomDialogPurchaseBuyNum.setMinNum(min);
            bottomDialogPurchaseBuyNum.setMaxNum(max);
            bottomDialogPurchaseBuyNum.setDefaultNum(defaultValue);
            TextViewUtils.setText(tvPurchaseContent, bottomDialogTemplate.getStock_str());
        }
        bottomDialogPurchaseBuyNum.setOnChangeListener(new CNEditViewForGoods.OnNumberChangedListener() {
            @Override
            public void numberChanged(CNEditViewForGoods sender, int oldNum, int newNum) {
                // The new number is written back as the default before getNumber is read below, so
                // the reported count matches the change.
                bottomDialogPurchaseBuyNum.setDefaultNum(newNum);
                // Order matters: the bundle-discount adapter hears the new count first, which
                // updates isMoreDiscounts, and only then is the count reported with that flag.
                // With no 2006 row bound, the listener is null and the previous flag is reported.
                if (changeBuyNumListener != null) {
                    changeBuyNumListener.updateMoreDiscountsPart(newNum);
                }

                if (obtainBuyNumListener != null) {
                    obtainBuyNumListener.obtainBuyNum(bottomDialogPurchaseBuyNum.getNumber(), isMoreDiscounts);
                }
            }
        });

        // Row 2006 hands this listener to MoreDiscountsAdapter. When a bundle choice sets the
        // quantity, the edit view is set to num, the flag is kept for later reports, and the outer
        // listener gets the view's getNumber rather than num itself.
        setMoreDiscountsListener(new MoreDiscountsListener() {
            @Override
            public void updateBuyNum(int num, boolean isD) {
                bottomDialogPurchaseBuyNum.setDefaultNum(num);
                isMoreDiscounts = isD;
                if (obtainBuyNumListener != null) {
                    obtainBuyNumListener.obtainBuyNum(bottomDialogPurchaseBuyNum.getNumber(), isD);
                }
            }
        });
    }

    /**
     * 处理弹窗滞补保险模板
     * @param helper bindingHelper包含item视图
     * @param bottomDialogTemplate2005 传入实体类
     */
    private void dealTemplateEvent2005(BaseViewHolder helper, final BottomDialogTemplate2005 bottomDialogTemplate2005) {
        TextView tvTitle = helper.getView(R.id.bottom_dialog_delay_insurance_title);
        TextView tvTip = helper.getView(R.id.bottom_dialog_delay_insurance_tip);
        final RecyclerView rvInfo = helper.getView(R.id.bottom_dialog_delay_insurance_rv_info);

        TextViewUtils.setText(tvTitle, bottomDialogTemplate2005.getTitle());
        TextViewUtils.setText(tvTip, bottomDialogTemplate2005.getSub_title());

        final ImageView ivArrow = helper.getView(R.id.iv_dialog_delay_insurance_arrow);
        FrameLayout flArrow = helper.getView(R.id.fl_dialog_delay_insurance_arrow);

        // Every bind resets the arrow, the list visibility and the entity's expand flag together,
        // so a reused view never shows a stale expanded state.
        ivArrow.setBackgroundResource(R.drawable.arrow_down);
        // 初始赋值
        bottomDialogTemplate2005.setExpand(false);
        rvInfo.setVisibility(View.GONE);
        flArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The toggle reads the entity flag rather than the view visibility, keeping the
                // flag, the arrow and the list in step; the click is tracked after either branch.
                if (!bottomDialogTemplate2005.isExpand()) {
                    ivArrow.setBackgroundResource(R.drawable.arrow_up);
                    rvInfo.setVisibility(View.VISIBLE);
                    bottomDialogTemplate2005.setExpand(true);
                } else {
                    ivArrow.setBackgroundResource(R.drawable.arrow_down);
                    rvInfo.setVisibility(View.GONE);
                    bottomDialogTemplate2005.setExpand(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        List<StockPreSaleItemEntity> items = bottomDialogTemplate2005.getItems();
        // The decoration and the adapter receive the same item list, so the dividers line up with
        // the rows.
        DeferredCompensationDividerItemDecoration decoration = new DeferredCompensationDividerItemDecoration(mContext, items);
        rvInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rvInfo.setHasFixedSize(true);
        // A new decoration is added on each bind. The one added by a previous bind of a reused
        // RecyclerView is kept in its tag and removed first.
        if (rvInfo.getTag() instanceof RecyclerView.ItemDecoration) {
            rvInfo.removeItemDecoration((RecyclerView.ItemDecoration) rvInfo.getTag());
        }
        rvInfo.addItemDecoration(decoration);
        rvInfo.setTag(decoration);
        // A fresh adapter is set on each bind, so the list always shows the items of the entity
        // just bound.
        rvInfo.setAdapter(new DeferredCompensationItemAdapter(items));
    }

    /**
     * 处理连带优惠
     * @param helper bindingHelper包含item视图
     * @param bottomDialogTemplate 传入实体类
     */
    private void dealTemplateEvent2006(BaseViewHolder helper, final BottomDialogTemplate2006 bottomDialogTemplate) {
        RecyclerView rvInfo = helper.getView(R.id.bottom_dialog_more_discounts_rv_info);
        // Each bind replaces the stored MoreDiscountsAdapter. The new one captures
        // moreDiscountsListener and changeBasicInfoListener as they are at this moment, so rows
        // 2004 and 2001 must bind earlier for those callbacks to be wired.
        rvInfo.setLayoutManager(new LinearLayoutManager(mContext));
        List<TemplateItemsEntity2006> items = bottomDialogTemplate.getItems();
        moreDiscountsAdapter = new MoreDiscountsAdapter(items, moreDiscountsListener, changeBasicInfoListener);
        rvInfo.setAdapter(moreDiscountsAdapter);

        //切换数量的监听
        setChangeBuyNumListener(new ChangeBuyNumListener() {
            @Override
            public void updateMoreDiscountsPart(int num) {
                if (moreDiscountsAdapter != null)
                    isMoreDiscounts = moreDiscountsAdapter.setChangeNum(num);
            }
        });
    }

    /**
     * 处理定期购模板
     * @param helper bindingHelper包含item视图
     * @param bottomDialogTemplate 传入实体类
     */
    private void dealTemplateEvent2007(BaseViewHolder helper, BottomDialogTemplate2007 bottomDialogTemplate) {
        RecyclerView rv = helper.getView(R.id.bottom_dialog_rv_order_periods);
        // Period choices are laid out three per grid row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Each pick is written into the shared price fields before any listener runs, so the plan
        // row's PeriodLinkageListener, which reads those fields, recalculates with the new values.
        OrderPeriodsAdapter adapter = new OrderPeriodsAdapter(bottomDialogTemplate.getSubtimes(), new PeriodLinkageListener() {
            @Override
            public void obtainPrice(double price, double priceDiscount, int currentPeriod) {

                price2007 = price;
                discountPrice2007 = priceDiscount;
                periods2007 = currentPeriod;

                // periodLinkageListener is installed by row 2008's bind; when no such row has been
                // bound, the pick reaches only the basic-info row.
                if (periodLinkageListener != null)
                    periodLinkageListener.obtainPrice(price2007, discountPrice2007, currentPeriod);
                if (periodChangeBasicInfoListener != null)
                    //赠品、规格等选择好了之后页面切换到定期购 更换价格
                    periodChangeBasicInfoListener.changePrice(String.format(Locale.CHINA, "%.2f", price));


            }
        });

        rv.setAdapter(adapter);
        // The header text comes from getTitleSuffix, not a plain title.
        helper.setText(R.id.bottom_dialog_order_periods_title, bottomDialogTemplate.getTitleSuffix());
    }

    /**
     * 记录定期购的原始价格
     */
    private double price2007;

    /**
     * 记录定期购的原始折扣
     */
    private double discountPrice2007;

    /**
     * 记录定期购的期数
     */
    private int periods2007;

    /**
     * Last per-period item count, either from the template or from the count picker; obtainPeriod
     * reuses it so that a period change reports the count already chosen.
     */
    private int callbackNumber;

    /**
     * 处理周期模板
     * @param helper bindingHelper包含item视图
     * @param template 传入实体类
     */
    private void dealTemplateEvent2008(BaseViewHolder helper, final BottomDialogTemplate2008 template) {
        // Binding row 2008 overwrites the shared period fields with the template's values and
        // replaces anything an earlier pick in row 2007 recorded; for example price 12.5, qishu 3
        // and discount 1.5.
        double price = template.getPrice();
        int periods = template.getQishu();
        int buyNum = template.getBuynum();
        double discountPrice = template.getDiscount_price();

        price2007 = price;
        periods2007 = periods;
        discountPrice2007 = discountPrice;

        callbackNumber = buyNum;

        // The fields were just set to these same values, so the summary here reflects the
        // template; a zero template price falls back to the argument, which is also zero.
        SpannableString info = calculatePeriodsInfo(price, periods, buyNum, discountPrice);
        final TextView tvInfo = helper.getView(R.id.goods_bd_final_info);

        if (info != null)
            tvInfo.setText(info);
        final DistributionPlanView periodsInfo = helper.getView(R.id.goods_bd_periods_info);
        final DistributionPlanView buyNumInfo = helper.getView(R.id.goods_bd_number_info);

        // One listener instance is shared by both DistributionPlanViews, and each callback reports
        // through obtainPeriodsInfo in the order recorded period count, selected periods, item
        // count.
        final DistributionPlanView.PeriodListener listener = new DistributionPlanView.PeriodListener() {

            @Override
            public void obtainNumber(int number) {
                // Redraws the summary from the shared fields with the new count; with 12.50 per
                // item and 3 periods, a count of 2 gives a total of 75.00. The count is then kept
                // in callbackNumber and reported along with the period picker's current selection.
                SpannableString info = calculatePeriodsInfo(price2007, periods2007, number, discountPrice2007);
                if (info != null && tvInfo != null)
                    tvInfo.setText(info);
                callbackNumber = number;
                if (obtainBuyNumListener != null)
                    obtainBuyNumListener.obtainPeriodsInfo(periods2007, periodsInfo.getPeriods(), number);
            }

            @Override
            public void obtainPeriod(int number) {
                // Does not redraw the summary; it only reports the picked value together with the
                // last count kept in callbackNumber.
                if (obtainBuyNumListener != null)
                    obtainBuyNumListener.obtainPeriodsInfo(periods2007, number, callbackNumber);
            }
        };
        // Cycles from the template feed the period picker, and getSub_stock feeds the count
        // picker.
        List<CycleEntity> cycles2008 = template.getCycle();
        periodsInfo.setPeriodListener(listener);
        periodsInfo.setPeriodInfo(cycles2008);
        buyNumInfo.setPeriodListener(listener);
        buyNumInfo.setNumberInfo(template.getSub_stock());

        // Called from row 2007's pick after the shared fields are updated. It returns early while
        // this row's summary text is empty. Otherwise it takes the count from the count picker
        // rather than callbackNumber, records the new period count and redraws from the shared
        // fields, so the price arguments are not used directly.
        setPeriodLinkageListener(new PeriodLinkageListener() {
            @Override
            public void obtainPrice(double price, double priceDiscount, int currentPeriod) {
                if (tvInfo == null || TextUtils.isEmpty(tvInfo.getText()))
                    return;
                int buyNum = buyNumInfo.getNumberInfo();
                periods2007 = currentPeriod;
                if (obtainBuyNumListener != null)
                    obtainBuyNumListener.obtainPeriodsInfo(periods2007, periodsInfo.getPeriods(), buyNum);
                SpannableString info = calculatePeriodsInfo(price2007, periods2007, buyNum, discountPrice2007);
                if (info != null)
                    tvInfo.setText(info);
            }
        });
    }

    /**
     * 处理弹窗单次/周期切换模板
     * @param contentView 布局View
     * @param template 传入实体类
     */
    private void dealTemplateEvent2009(BaseViewHolder contentView, BottomDialogTemplate2009 template) {
        // Only the first two items are shown, on button1 and button2; a null list leaves just the
        // title set.
        contentView.setText(R.id.bottom_dialog_format_title, template.getTitle());
        List<Template2009ItemEntity> items = template.getItems();
        if (items == null)
            return;
        if (items.size() > 0) {
            final Template2009ItemEntity itemEntity = items.get(0);
            contentView.setText(R.id.button1, itemEntity.getName());
            // font_color goes through Color.parseColor, so it must be a string that method
            // accepts, such as a #RRGGBB value.
            contentView.setTextColor(R.id.button1, Color.parseColor(itemEntity.getFont_color()));
            // An is_selected of "1" gives the highlighted background; any other value passes
            // resource 0, which clears the background.
            boolean isSelect = "1".equals(itemEntity.getIs_selected());
            contentView.setBackgroundRes(R.id.button1, (isSelect ? R.drawable.shape_bottom_dialog_delay_insurance_green_corners_17 : 0));
            contentView.setOnClickListener(R.id.button1, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A click is sent only when the option can be selected ("1") and is not yet
                    // selected ("0"); the flags are strings compared with equals on a constant, so
                    // a null flag never matches.
                    if (bottomDialogAdapterListener != null && "1".equals(itemEntity.getCan_select()) && "0".equals(itemEntity.getIs_selected())) {
                        bottomDialogAdapterListener.bottomDialogInitData("", itemEntity.getParam());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (items.size() > 1) {
            final Template2009ItemEntity itemEntity = items.get(1);
            contentView.setText(R.id.button2, itemEntity.getName());
            contentView.setTextColor(R.id.button2, Color.parseColor(itemEntity.getFont_color()));
            boolean isSelect = "1".equals(itemEntity.getIs_selected());
            // button2 uses a different highlight drawable from button1, but otherwise follows the
            // same rules.
            contentView.setBackgroundRes(R.id.button2, (isSelect ? R.drawable.shape_bottom_dialog_delay_insurance_333333_corners_10 : 0));
            contentView.setOnClickListener(R.id.button2, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (bottomDialogAdapterListener != null && "1".equals(itemEntity.getCan_select()) && "0".equals(itemEntity.getIs_selected())) {
                        bottomDialogAdapterListener.bottomDialogInitData("", itemEntity.getParam());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 初始化定期购信息
     * @param price 单价，已记录定期购价格时使用记录的价格
     * @param periods 期数
     * @param buyNum 每期件数
     * @param discountPrice 单件节省金额，已记录定期购折扣时使用记录的折扣
     * @return 返回周期购的文本信息
     */
    private SpannableString calculatePeriodsInfo(double price, int periods, int buyNum, double discountPrice) {
        // A nonzero recorded value wins over the argument, so zero means not recorded; a price
        // passed in is used only while price2007 is still zero, and the discount works the same
        // way.
        if (price2007 != 0) {
            price = price2007;
        }

        if (discountPrice2007 != 0) {
            discountPrice = discountPrice2007;
        }

        // Traced with price 12.5, buyNum 2, periods 3 and discount 1.5: the lead-in reads "总计",
        // the price icon, "12.50 x 2件 x 3期 = ", the total part is the icon plus "75.00", and the
        // end reads "，为您节省" plus the icon and "9.00". Locale.CHINA keeps a dot as the decimal
        // mark.
        String stringStart = "总计" + mContext.getString(R.string.default_price_ico) + String.format(Locale.CHINA, "%.2f", price) + " x " + buyNum + "件" + " x " + periods + "期" + " = ";
        String stringPrice = mContext.getString(R.string.default_price_ico) + String.format(Locale.CHINA, "%.2f", price * buyNum * periods);
        String stringDiscount = mContext.getString(R.string.default_price_ico) + String.format(Locale.CHINA, "%.2f", discountPrice * buyNum * periods);
        String stringEnd = "，为您节省" + stringDiscount;

        StringBuilder builder = new StringBuilder();
        builder.append(stringStart);
        builder.append(stringPrice);
        builder.append(stringEnd);

        // Four spans are laid end to end by advancing startLength: the lead-in and the saving
        // label are gray #666666, and the total and the saving amount are red #FF5757; the last
        // span runs to the builder's length, so it covers the saving at any width.
        SpannableString spannableString = new SpannableString(builder.toString());
        int startLength = 0;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), startLength, startLength + stringStart.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        startLength += stringStart.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5757")), startLength, startLength + stringPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        startLength += stringPrice.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), startLength, startLength + "，为您节省".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        startLength += "，为您节省".length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5757")), startLength, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 获得连带优惠信息
     * @return 连带优惠参数，没有连带优惠项时为null
     */
    public JSONObject getMoreParam() {
        // Returns null when no bundle row has been bound since the last notifyDataChanged.
        if (moreDiscountsAdapter != null)
            return moreDiscountsAdapter.getMoreParam();
        return null;
    }


    /**
     * 礼券模板
     * @param contentView 布局View
     * @param template 传入实体类
     */
    private void dealTemplateEvent2011(BaseViewHolder contentView, BottomDialogTemplate2011 template) {
        contentView.setText(R.id.bottom_dialog_order_periods_title, template.getTitle());
        // Reuses the order-periods layout ids but lists voucher codes in one vertical column; the
        // adapter keeps the obtainBuyNumListener current at bind time.
        RecyclerView recyclerView = contentView.getView(R.id.bottom_dialog_rv_order_periods);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new WalletCodesAdapter(template.getItems(), obtainBuyNumListener));
    }

    /**
     * 处理宠物模板
     * @param contentView 布局View
     * @param template 传入实体类
     */
    private void dealTemplateEvent2012(BaseViewHolder contentView, final BottomDialogTemplate2012 template) {
        contentView.setText(R.id.titleView, template.getLeftNotice());
        contentView.setText(R.id.tipText, template.getRightNotice());
        // The whole frame is clickable; the template's target is opened with the adapter's
        // context.
        contentView.setOnClickListener(R.id.fl_template_main, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                template.getTarget().Go(mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 处理搭配模板
     * @param contentView 布局View
     * @param template 传入实体类
     */
    private void dealTemplateEvent2013(BaseViewHolder contentView, final BottomDialogTemplate2013 template) {
        contentView.setText(R.id.bottom_dialog_format_title, template.getTitle());
        final ZLVerticalListView verticalListView = contentView.getView(R.id.list_dp_goods);
        verticalListView.addItemType(new CollocationPreferentialItem(0, R.layout.item_goods_detial_dp_child_for_goods_2));
        verticalListView.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clicks are ignored while the template reports no infos or when the position lies
                // past the end of the menu list.
                if (!template.isHasInfos()) {
                    return;
                }
                if (position < template.getEntityDpMenus().size()) {
                    EntityDpMenu entityDpMenu = (EntityDpMenu) template.getEntityDpMenus().get(position);
                    if (entityDpMenu.isCanClick()) {
                        // Single selection: every other menu is unchecked before setAutoCheck is
                        // applied to the clicked one, then the listener receives that menu and the
                        // list refreshes to redraw the checks. A menu whose isCanClick is false
                        // changes nothing.
                        for (int i = 0; i < template.getEntityDpMenus().size(); i++) {
                            if (i != position) {
                                ((EntityDpMenu) template.getEntityDpMenus().get(i)).setCheck(false);
                            }
                        }
                        entityDpMenu.setAutoCheck();
                        if (bottomDialogAdapterListener != null) {
                            bottomDialogAdapterListener.changeDpInfo(entityDpMenu);
                        }
                        verticalListView.refresh();
                    }
                }
            }
        });
        // Data is set after the click listener, so the first rendered list already responds to
        // clicks.
        verticalListView.setData(template.getEntityDpMenus());

    }

    /**
     * 设置默认的数量
     * @param number 默认数量
     */
    public void setDefaultNum(int number) {
        // Follows the same order as a manual change in the quantity row, refreshing the bundle
        // flag and then reporting; the edit view itself is not updated here, only the listeners
        // are told.
        if (changeBuyNumListener != null)
            changeBuyNumListener.updateMoreDiscountsPart(number);
        if (obtainBuyNumListener != null)
            obtainBuyNumListener.obtainBuyNum(number, isMoreDiscounts);
    }

    /**
     * 刷新页面
     */
    public void notifyDataChanged() {
        //更换规格、赠品等重置为null
        moreDiscountsAdapter = null;
        // Clearing first makes getMoreParam return null, and quantity changes keep the old flag
        // until row 2006 binds again and builds a fresh MoreDiscountsAdapter.
        super.notifyDataSetChanged();
    }

    /**
     * 设置可以切换数据的监听
     * @param bottomDialogAdapterListener 更换规格、赠品等结束监听
     */
    public void setBottomDialogAdapterListener(BottomDialogAdapterListener bottomDialogAdapterListener) {
        // Read at click time by rows 2002, 2003, 2009 and 2013, so it may be set after binding;
        // while it is null those clicks send nothing.
        this.bottomDialogAdapterListener = bottomDialogAdapterListener;
    }
}
