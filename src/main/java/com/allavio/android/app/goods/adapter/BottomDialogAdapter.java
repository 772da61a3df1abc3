/*
 * Renders the rows of the product detail's bottom spec dialog. Each BasicTemplateEntity's view
 * type (2001 to 2013, without 2010) selects a layout in the constructor, and convert casts the
 * item to the matching template class and calls its bind method. Taps are reported to the host
 * through BottomDialogAdapterListener and ObtainBuyNumListener. Rows also talk to each other
 * through listener fields that one row's bind installs and another row's callbacks read: the
 * quantity row (2004) and the more-discounts row (2006) exchange the buy count and the
 * isMoreDiscounts flag, the period rows (2007, 2008) share the price, period and count fields, and
 * the basic info row (2001) receives price text from both. MoreDiscountsAdapter is given the
 * listener values current when row 2006 binds, while the other callbacks read the fields at the
 * moment they fire.
 */
package com.allavio.android.app.goods.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.view.ZLVerticalListView;
import com.allavio.android.app.base.widget.tag.TagsView;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.adapter.bottomDialog.MoreDiscountsAdapter;
import com.allavio.android.app.goods.adapter.bottomDialog.OrderPeriodsAdapter;
import com.allavio.android.app.goods.adapter.bottomDialog.WalletCodesAdapter;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2001;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2002;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2003;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2004;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2005;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2006;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2007;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2008;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2009;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2011;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2012;
import com.allavio.android.app.goods.entity.bottomDialog.template.BottomDialogTemplate2013;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2002.BottomDialogLabelItemEntity2002;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2003.TemplateItemsEntity2003;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2006.TemplateItemsEntity2006;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2008.CycleEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2009.Template2009ItemEntity;
import com.allavio.android.app.goods.entity.template.template1001.StockPreSaleItemEntity;
import com.allavio.android.app.goods.listener.bottomDialog.BottomDialogAdapterListener;
import com.allavio.android.app.goods.listener.bottomDialog.ChangeBasicInfoListener;
import com.allavio.android.app.goods.listener.bottomDialog.ChangeBuyNumListener;
import com.allavio.android.app.goods.listener.bottomDialog.MoreDiscountsListener;
import com.allavio.android.app.goods.listener.bottomDialog.ObtainBuyNumListener;
import com.allavio.android.app.goods.listener.bottomDialog.PeriodChangeBasicInfoListener;
import com.allavio.android.app.goods.listener.bottomDialog.PeriodLinkageListener;
import com.allavio.android.app.goods.specification.CNEditViewForGoods;
import com.allavio.android.app.goods.utils.DeferredCompensationDividerItemDecoration;
import com.allavio.android.app.goods.widget.DistributionPlanView;
import com.allavio.android.app.goods.widget.bottomDialog.BottomDialogBasicInfoView;
import com.allavio.android.app.goods.widget.collocation.CollocationPreferentialItem;
import com.allavio.android.app.goods.widget.collocation.EntityDpMenu;
import com.allavio.android.app.goods.widget.deferredCompensation.DeferredCompensationItemAdapter;

import java.util.List;
import java.util.Locale;

import app.util.TextViewUtils;

import com.allavio.android.app.base.widget.tag.core.OnTagItemClickListener;

import listener.OnItemClickListener;

/**
 * 详情底部规格弹窗适配器
 */
public class BottomDialogAdapter extends BaseMultiItemQuickAdapter<BasicTemplateEntity, BaseViewHolder> {

    /**
     * Host callback for selections that need the dialog data reloaded (bottomDialogInitData) or
     * that change the collocation choice (changeDpInfo).
     */
    private BottomDialogAdapterListener bottomDialogAdapterListener;
    /**
     * Installed by the 2001 bind to forward price and discount text into that row's
     * BottomDialogBasicInfoView, and handed to MoreDiscountsAdapter when row 2006 binds.
     */
    private ChangeBasicInfoListener changeBasicInfoListener;
    /**
     * Installed by the 2001 bind and called from the 2007 period callback with the price formatted
     * to two decimals.
     */
    private PeriodChangeBasicInfoListener periodChangeBasicInfoListener;
    /**
     * Installed only by the 2006 bind; lets the quantity row and setDefaultNum push a new count
     * into the more-discounts list.
     */
    private ChangeBuyNumListener changeBuyNumListener;
    /**
     * Host receiver for the chosen count with the discount flag, and for period selections from
     * rows 2008 and 2011.
     */
    private ObtainBuyNumListener obtainBuyNumListener;
    /**
     * Installed only by the 2004 bind and passed to MoreDiscountsAdapter, so a discount choice can
     * overwrite the quantity row's count.
     */
    private MoreDiscountsListener moreDiscountsListener;
    /**
     * Installed by the 2008 bind; the 2007 period callback forwards each new price and period
     * through it so row 2008 can rebuild its total.
     */
    private PeriodLinkageListener periodLinkageListener;
    /**
     * Whether the current count meets a more-discounts item, as last reported by
     * MoreDiscountsAdapter.setChangeNum or by the MoreDiscountsListener; it is sent along with
     * every obtainBuyNum call.
     */
    private boolean isMoreDiscounts = false;

    //原始价格数据
    private double price2007;
    //折扣价格信息
    private double discountPrice2007;
    //期数
    private int periods2007;
    //接口返回数量结果
    private int callbackNumber;

    //适配器初始化，数据及事件接口传递
    public BottomDialogAdapter(List<BasicTemplateEntity> data, ObtainBuyNumListener obtainBuyNumListener) {
        // The same layout serves 2002 and 2003, and also 2007 and 2011, so those pairs differ only
        // in how they are bound. The listener given here can later be replaced by
        // setObtainBuyNumListener.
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


    //组合标题 模板
    private void dealTemplateEvent2001(BaseViewHolder helper, BottomDialogTemplate2001 bottomDialogTemplate2001) {
        // Each bind of this row replaces both listeners below, so after a bind they point at this
        // holder's view rather than at any earlier one.
        BottomDialogBasicInfoView bottomDialogBasicInfoView = helper.getView(R.id.bottom_dialog_basic_info_view);
        bottomDialogBasicInfoView.setInfo(bottomDialogTemplate2001);
        //记录价格
        setChangeBasicInfoListener(new ChangeBasicInfoListener() {
            @Override
            public void changePriceInfo(String s, String discount, boolean isSelect) {
                bottomDialogBasicInfoView.changePriceInfo(s, discount, isSelect);
            }
        });
        //记录基价
        setPeriodChangeBasicInfoListener(new PeriodChangeBasicInfoListener() {
            @Override
            public void changePrice(String s) {
                bottomDialogBasicInfoView.periodChangeLinkPrice(s);
            }
        });
    }


    //规格标题 模板
    private void dealTemplateEvent2002(BaseViewHolder helper, BottomDialogTemplate2002 bottomDialogTemplate2002) {
        TextView accoutTextView = helper.getView(R.id.bottom_dialog_format_title);
        String title = bottomDialogTemplate2002.getTitle();
        // A null or empty title falls back to the default label.
        if (TextUtils.isEmpty(title)) {
            title = "规格";
        }
        //规格select-模板
        LinearLayout buyTypeLinearLayout = helper.getView(R.id.buyType);
        List<Template2009ItemEntity> buytypes = bottomDialogTemplate2002.getBuytype();
        // With no buy types the two-button bar is hidden.
        if (buytypes == null || buytypes.size() == 0) {
            buyTypeLinearLayout.setVisibility(View.GONE);
        } else {
            buyTypeLinearLayout.setVisibility(View.VISIBLE);
            if (buytypes.size() > 0) {
                // Only the first two buy types are shown, on button1 and button2; further entries
                // are ignored. Color.parseColor throws IllegalArgumentException for a font_color
                // it cannot parse, so each shown entry needs a valid color string.
                Template2009ItemEntity template2009ItemEntity1 = buytypes.get(0);
                helper.setText(R.id.button1, template2009ItemEntity1.getName());
                helper.setTextColor(R.id.button1, Color.parseColor(template2009ItemEntity1.getFont_color()));
                // An is_selected of "1" gives the highlighted background; any other value clears
                // it with resource 0.
                helper.setBackgroundResource(R.id.button1, "1".equals(template2009ItemEntity1.getIs_selected()) ? R.drawable.shape_bottom_dialog_delay_insurance_green_corners_17_v2 : 0);
                helper.getView(R.id.button1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A reload is requested only when the type may be selected ("1") and is
                        // not yet selected ("0"), so tapping the current choice does nothing. A
                        // buy type sends an empty gid and only its param.
                        if (null != bottomDialogAdapterListener && "1".equals(template2009ItemEntity1.getCan_select())
                                && "0".equals(template2009ItemEntity1.getIs_selected())
                        ) {
                            //初始化数据
                            bottomDialogAdapterListener.bottomDialogInitData("", template2009ItemEntity1.getParam());
                        }
                    }
                });
            }
            if (buytypes.size() > 1) {
                // Same rules as button1, with its own highlight drawable.
                Template2009ItemEntity template2009ItemEntity2 = buytypes.get(1);
                helper.setText(R.id.button2, template2009ItemEntity2.getName());
                helper.setTextColor(R.id.button2, Color.parseColor(template2009ItemEntity2.getFont_color()));
                helper.setBackgroundResource(R.id.button2, "1".equals(template2009ItemEntity2.getIs_selected()) ? R.drawable.shape_bottom_dialog_delay_insurance_333333_corners_10_v2 : 0);
                helper.getView(R.id.button2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != bottomDialogAdapterListener && "1".equals(template2009ItemEntity2.getCan_select())
                                && "0".equals(template2009ItemEntity2.getIs_selected())
                        ) {
                            //初始化数据
                            bottomDialogAdapterListener.bottomDialogInitData("", template2009ItemEntity2.getParam());
                        }
                    }
                });
            }
        }
        accoutTextView.setText(title);
        TagsView tags = helper.getView(R.id.bottom_dialog_format_tag_view);
        tags.setPosition(helper.getLayoutPosition());
        tags.setUnifiedTheme(false);
        // Raw List: the click handler casts elements to BottomDialogLabelItemEntity2002, so the
        // list must hold only that type.
        final List items = bottomDialogTemplate2002.getItems();
        //设置点击事件接口
        tags.setOnTagItemClickListener(new OnTagItemClickListener() {
            @Override
            public void onTagClick(int position, int index, String text) {
                if (null != items && !items.isEmpty()) {
                    // index goes straight into items, so it must refer to the same list that was
                    // given to setTags.
                    BottomDialogLabelItemEntity2002 bottomDialogLabelItemEntity2002 = (BottomDialogLabelItemEntity2002) items.get(index);
                    // Only an unchecked label requests a reload, with its gid and param; tapping
                    // the checked one is ignored.
                    if (null != bottomDialogAdapterListener && !bottomDialogLabelItemEntity2002.getChecked()) {
                        //初始化数据
                        bottomDialogAdapterListener.bottomDialogInitData(bottomDialogLabelItemEntity2002.getGid(), bottomDialogLabelItemEntity2002.getParam());
                    }
                }
            }
        });
        // Tags are set after the listener is installed; a null or empty list hides the tag view.
        if (null != items && !items.isEmpty()) {
            tags.setTags(items);
            tags.setVisibility(View.VISIBLE);
        } else {
            tags.setVisibility(View.GONE);
        }
    }

    //模式规格 模板
    private void dealTemplateEvent2003(BaseViewHolder helper, BottomDialogTemplate2003 bottomDialogTemplate2003) {
        TagsView tags = helper.getView(R.id.bottom_dialog_format_tag_view);
        TextView accoutTextView = helper.getView(R.id.bottom_dialog_format_title);
        String title = bottomDialogTemplate2003.getTitle();
        // Defaults to the buy-mode label when the title is null or empty.
        accoutTextView.setText(TextUtils.isEmpty(title) ? "购买模式" : title);
        tags.setPosition(helper.getLayoutPosition());
        tags.setUnifiedTheme(false);
        final List items = bottomDialogTemplate2003.getItems();
        //设置点击事件接口
        tags.setOnTagItemClickListener(new OnTagItemClickListener() {
            @Override
            public void onTagClick(int position, int index, String text) {
                if (null != items && !items.isEmpty()) {
                    TemplateItemsEntity2003 templateItemsEntity2003 = (TemplateItemsEntity2003) items.get(index);
                    // A mode must be enabled and not already selected to request a reload; unlike
                    // 2002, an empty gid is passed.
                    if (null != bottomDialogAdapterListener && templateItemsEntity2003.isEnable() && !templateItemsEntity2003.isSelect()) {
                        //初始化数据
                        bottomDialogAdapterListener.bottomDialogInitData("", templateItemsEntity2003.getParam());
                    }
                }
            }
        });
        if (null != items && !items.isEmpty()) {
            tags.setTags(items);
            tags.setVisibility(View.VISIBLE);
        } else {
            tags.setVisibility(View.GONE);
        }
    }

    //购买数量 模板
    private void dealTemplateEvent2004(BaseViewHolder helper, BottomDialogTemplate2004 bottomDialogTemplate2004) {
        TextView purchaseTextView = helper.getView(R.id.bottom_dialog_purchase_content);
        CNEditViewForGoods bottomDialogPurchaseBuyNum = helper.getView(R.id.bottom_dialog_purchase_buy_num);
        // Limits and default count come from the template only when it is not null; the listeners
        // below are installed either way.
        if (null != bottomDialogTemplate2004) {
            bottomDialogPurchaseBuyNum.setMinNum(bottomDialogTemplate2004.getMin());
            bottomDialogPurchaseBuyNum.setMaxNum(bottomDialogTemplate2004.getMax());
            bottomDialogPurchaseBuyNum.setDefaultNum(bottomDialogTemplate2004.getNumber());
            TextViewUtils.setText(purchaseTextView, bottomDialogTemplate2004.getStock_str());
        }
        //购买数量变化事件
        bottomDialogPurchaseBuyNum.setOnChangeListener(new CNEditViewForGoods.OnNumberChangedListener() {
            @Override
            public void numberChanged(CNEditViewForGoods cnEditViewForGoods, int number, int number2) {
                // number2 is taken as the new count and written back as the view's default before
                // anyone is notified.
                bottomDialogPurchaseBuyNum.setDefaultNum(number2);
                //更新更多优惠列表的购买信息/是否达到满足条件
                if (null != changeBuyNumListener) {
                    changeBuyNumListener.updateMoreDiscountsPart(number2);
                }
                if (null != obtainBuyNumListener) {
                    // The count is read back from the view rather than taken from number2.
                    obtainBuyNumListener.obtainBuyNum(bottomDialogPurchaseBuyNum.getNumber(), isMoreDiscounts);
                }
            }
        });

        //更多优惠变化事件
        setMoreDiscountsListener(new MoreDiscountsListener() {
            @Override
            public void updateBuyNum(int number, boolean isDiscount) {
                // A discount choice overwrites the count in the view and stores its flag, then
                // reports the value the view now holds.
                bottomDialogPurchaseBuyNum.setDefaultNum(number);
                isMoreDiscounts = isDiscount;
                if (null != obtainBuyNumListener) {
                    obtainBuyNumListener.obtainBuyNum(bottomDialogPurchaseBuyNum.getNumber(), isDiscount);
                }
            }
        });
    }

    //延期保障 模板
    private void dealTemplateEvent2005(BaseViewHolder helper, BottomDialogTemplate2005 bottomDialogTemplate2005) {
        TextView delayInsuranceTitleTextView = helper.getView(R.id.bottom_dialog_delay_insurance_title);
        TextView delayInsuranceTipTextView = helper.getView(R.id.bottom_dialog_delay_insurance_tip);
        RecyclerView recyclerView = helper.getView(R.id.bottom_dialog_delay_insurance_rv_info);
        TextViewUtils.setText(delayInsuranceTitleTextView, bottomDialogTemplate2005.getTitle());
        TextViewUtils.setText(delayInsuranceTipTextView, bottomDialogTemplate2005.getSub_title());
        //设置几个UI初始值
        ImageView imageView = helper.getView(R.id.iv_dialog_delay_insurance_arrow);
        FrameLayout frameLayout = helper.getView(R.id.fl_dialog_delay_insurance_arrow);
        imageView.setBackgroundResource(R.drawable.arrow_down);
        bottomDialogTemplate2005.setExpand(false);
        recyclerView.setVisibility(View.GONE);

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity's expand flag, not the view's visibility, decides which way the tap
                // toggles.
                if (!bottomDialogTemplate2005.isExpand()) {
                    //展开
                    imageView.setBackgroundResource(R.drawable.arrow_up);
                    recyclerView.setVisibility(View.VISIBLE);
                    bottomDialogTemplate2005.setExpand(true);
                } else {
                    //收起
                    imageView.setBackgroundResource(R.drawable.arrow_down);
                    recyclerView.setVisibility(View.GONE);
                    bottomDialogTemplate2005.setExpand(false);
                }
            }
        });
        List<StockPreSaleItemEntity> itemEntityList = bottomDialogTemplate2005.getItems();
        // The divider decoration receives the same item list as the adapter below.
        DeferredCompensationDividerItemDecoration itemDecoration = new DeferredCompensationDividerItemDecoration(getContext(), itemEntityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // Recycled holders keep their decorations, so all are removed before adding one; otherwise
        // each bind would stack another divider pass.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(new DeferredCompensationItemAdapter(itemEntityList));
    }

    //更多优惠 模板
    private void dealTemplateEvent2006(BaseViewHolder helper, BottomDialogTemplate2006 bottomDialogTemplate2006) {
        RecyclerView recyclerView = helper.getView(R.id.bottom_dialog_more_discounts_rv_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<TemplateItemsEntity2006> items = bottomDialogTemplate2006.getItems();
        //更多优惠购买方式变化
        moreDiscountsAdapter = new MoreDiscountsAdapter(items, moreDiscountsListener, changeBasicInfoListener);
        recyclerView.setAdapter(moreDiscountsAdapter);
        //购买数量变化时更新更多优惠部分
        setChangeBuyNumListener(new ChangeBuyNumListener() {
            @Override
            public void updateMoreDiscountsPart(int buyNum) {
                // The field is read at call time, so after notifyDataChanged clears it, count
                // changes are ignored until row 2006 binds again. The boolean from setChangeNum
                // becomes isMoreDiscounts.
                if (null != moreDiscountsAdapter) {
                    isMoreDiscounts = moreDiscountsAdapter.setChangeNum(buyNum);
                }
            }
        });

    }

    //周期购
    private void dealTemplateEvent2007(BaseViewHolder helper, BottomDialogTemplate2007 bottomDialogTemplate2007) {
        RecyclerView recyclerView = helper.getView(R.id.bottom_dialog_rv_order_periods);
        // Period choices are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        OrderPeriodsAdapter orderPeriodsAdapter = new OrderPeriodsAdapter(bottomDialogTemplate2007.getSubtimes(), new PeriodLinkageListener() {
            @Override
            public void obtainPrice(double price, double discountPrice, int period) {
                // The chosen price, discount price and period are stored in the fields shared with
                // row 2008 before anything is notified, so row 2008's linkage callback rebuilds
                // its total from the new values.
                price2007 = price;
                discountPrice2007 = discountPrice;
                periods2007 = period;
                if (null != periodLinkageListener) {
                    periodLinkageListener.obtainPrice(price2007, discountPrice2007, period);
                }
                if (null != periodChangeBasicInfoListener) {
                    // Locale.CHINA pins the decimal point; for example 99.5 becomes "99.50".
                    String priceResult = String.format(Locale.CHINA, "%.2f", price);
                    periodChangeBasicInfoListener.changePrice(priceResult);
                }
            }
        });
        recyclerView.setAdapter(orderPeriodsAdapter);
        helper.setText(R.id.bottom_dialog_order_periods_title, bottomDialogTemplate2007.getTitleSuffix());
    }

    //周期购 时长、数量选择 模板
    private void dealTemplateEvent2008(BaseViewHolder helper, BottomDialogTemplate2008 bottomDialogTemplate2008) {
        //初始化成员变量信息
        double price = bottomDialogTemplate2008.getPrice();
        int qishu = bottomDialogTemplate2008.getQishu();
        int buynum = bottomDialogTemplate2008.getBuynum();
        double discountPrice = bottomDialogTemplate2008.getDiscount_price();
        // These fields are shared with row 2007's callback and calculatePeriodsInfo; each bind of
        // this row resets them to the template values, replacing any period picked earlier.
        // callbackNumber keeps the last count so a later period change can be reported with it.
        price2007 = price;
        periods2007 = qishu;
        discountPrice2007 = discountPrice;
        callbackNumber = buynum;
        //初始化显示结果
        SpannableString spannableString = calculatePeriodsInfo(price, qishu, buynum, discountPrice);
        //最终 购买结果信息
        TextView periodsTextView = helper.getView(R.id.goods_bd_final_info);
        if (null != spannableString) {
            periodsTextView.setText(spannableString);
        }
        //周期和 数量选择模块
        DistributionPlanView periodsDistributionPlanView = helper.getView(R.id.goods_bd_periods_info);
        //数量和 周期选择模块
        final DistributionPlanView numberDistributionPlanView = helper.getView(R.id.goods_bd_number_info);
        // Both plan views share this listener, so a count or a period from either one goes through
        // the same reporting.
        DistributionPlanView.PeriodListener periodListener = new DistributionPlanView.PeriodListener() {
            @Override
            public void obtainNumber(int number) {
                // The total is rebuilt from the shared fields, so a period and price picked in row
                // 2007 are included.
                SpannableString spannableString = calculatePeriodsInfo(price2007, periods2007, number, discountPrice2007);
                if (null != spannableString && null != periodsTextView) {
                    periodsTextView.setText(spannableString);
                }
                callbackNumber = number;
                if (null != obtainBuyNumListener) {
                    // Reports periods2007, the periods view's current choice and the new count.
                    obtainBuyNumListener.obtainPeriodsInfo(periods2007, periodsDistributionPlanView.getPeriods(), number);
                }
            }

            @Override
            public void obtainPeriod(int period) {
                if (null != obtainBuyNumListener) {
                    // A period change is reported with the last count in callbackNumber, which
                    // starts at the template's buynum.
                    obtainBuyNumListener.obtainPeriodsInfo(periods2007, period, callbackNumber);
                }
            }
        };
        List<CycleEntity> cycleEntities = bottomDialogTemplate2008.getCycle();
        periodsDistributionPlanView.setPeriodListener(periodListener);
        periodsDistributionPlanView.setPeriodInfo(cycleEntities);

        numberDistributionPlanView.setPeriodListener(periodListener);
        int subStock = bottomDialogTemplate2008.getSub_stock();
        numberDistributionPlanView.setNumberInfo(subStock);
        //期数联动更新
        setPeriodLinkageListener(new PeriodLinkageListener() {
            @Override
            public void obtainPrice(double originPrice, double discountPrice, int period) {
                // Before the summary text has been set the update is skipped.
                if (null == periodsTextView || TextUtils.isEmpty(periodsTextView.getText())) {
                    return;
                }
                // The count comes from the number plan view, not from callbackNumber. Price and
                // discount are read from the fields that row 2007 stored before calling here, and
                // periods2007 takes the new period so the rebuilt total uses it.
                int number = numberDistributionPlanView.getNumberInfo();
                periods2007 = period;
                if (null != obtainBuyNumListener) {
                    obtainBuyNumListener.obtainPeriodsInfo(period, periodsDistributionPlanView.getPeriods(), number);
                }
                SpannableString spannableString = calculatePeriodsInfo(price2007, periods2007, number, discountPrice2007);
                if (null != spannableString) {
                    periodsTextView.setText(spannableString);
                }
            }
        });
    }

    //计算最终 金额信息
    private SpannableString calculatePeriodsInfo(double price, int minPeriods, int buyNum, double discountPrice2007) {
        String result;
        String unit;
        SpannableString spannableString;
        // A non-zero price2007 wins over the price argument; the argument is used only while the
        // field is 0.
        double basicPrice = price2007 != 0 ? price2007 : price;
        // Example: basic price 12.5, buyNum 2 and minPeriods 3 give a prefix reading 12.50 x 2件 x
        // 3期 and a total of 75.00, each amount preceded by the default_price_ico string and
        // formatted with two decimals under Locale.CHINA.
        result = "总计" + getContext().getString(R.string.default_price_ico) + String.format(Locale.CHINA, "%.2f", basicPrice) + " x " + buyNum + "件 x " + minPeriods + "期 = ";
        unit = getContext().getString(R.string.default_price_ico) + String.format(Locale.CHINA, "%.2f", basicPrice * buyNum * minPeriods);
        spannableString = new SpannableString(result + unit);
        // Two color spans split the text at result.length(): the prefix gets one color and the
        // computed total the other.
        int start = 0;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), start, start + result.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5757")), start + result.length(), start + result.length() + unit.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    //单次购买/周期购切换 模板
    private void dealTemplateEvent2009(BaseViewHolder helper, BottomDialogTemplate2009 bottomDialogTemplate2009) {
        helper.setText(R.id.bottom_dialog_format_title, bottomDialogTemplate2009.getTitle());
        List<Template2009ItemEntity> item2009Entities = bottomDialogTemplate2009.getItems();
        // The title is set even when items is null; the buttons are then left untouched.
        if (null == item2009Entities) {
            return;
        }
        // Up to two items fill button1 and button2, with the same selection and reload rules as
        // the buy-type buttons of 2002 but different highlight drawables.
        if (item2009Entities.size() > 0) {
            final Template2009ItemEntity template2009ItemEntity1 = item2009Entities.get(0);
            helper.setText(R.id.button1, template2009ItemEntity1.getName());
            helper.setTextColor(R.id.button1, Color.parseColor(template2009ItemEntity1.getFont_color()));
            helper.setBackgroundResource(R.id.button1, "1".equals(template2009ItemEntity1.getIs_selected()) ? R.drawable.shape_bottom_dialog_delay_insurance_green_corners_17 : 0);
            helper.getView(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != bottomDialogAdapterListener && "1".equals(template2009ItemEntity1.getCan_select())
                            && "0".equals(template2009ItemEntity1.getIs_selected())
                    ) {
                        //初始化数据
                        bottomDialogAdapterListener.bottomDialogInitData("", template2009ItemEntity1.getParam());
                    }
                }
            });
        }
        if (item2009Entities.size() > 1) {
            final Template2009ItemEntity template2009ItemEntity2 = item2009Entities.get(1);
            helper.setText(R.id.button2, template2009ItemEntity2.getName());
            helper.setTextColor(R.id.button2, Color.parseColor(template2009ItemEntity2.getFont_color()));
            helper.setBackgroundResource(R.id.button2, "1".equals(template2009ItemEntity2.getIs_selected()) ? R.drawable.shape_bottom_dialog_delay_insurance_333333_corners_10 : 0);
            helper.getView(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != bottomDialogAdapterListener && "1".equals(template2009ItemEntity2.getCan_select())
                            && "0".equals(template2009ItemEntity2.getIs_selected())
                    ) {
                        //初始化数据
                        bottomDialogAdapterListener.bottomDialogInitData("", template2009ItemEntity2.getParam());
                    }
                }
            });
        }
    }

    //周期购 钱包扣款 模板
    private void dealTemplateEvent2011(BaseViewHolder helper, BottomDialogTemplate2011 bottomDialogTemplate2011) {
        helper.setText(R.id.bottom_dialog_order_periods_title, bottomDialogTemplate2011.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.bottom_dialog_rv_order_periods);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The wallet list reports selections straight to obtainBuyNumListener; it gets the
        // listener held at bind time, so a later setObtainBuyNumListener reaches this list only
        // after a rebind.
        WalletCodesAdapter orderPeriodsAdapter = new WalletCodesAdapter(bottomDialogTemplate2011.getItems(), obtainBuyNumListener);
        recyclerView.setAdapter(orderPeriodsAdapter);
    }

    //宠物托管 模板
    private void dealTemplateEvent2012(BaseViewHolder helper, BottomDialogTemplate2012 bottomDialogTemplate) {
        helper.setText(R.id.titleView, bottomDialogTemplate.getLeftNotice());
        helper.setText(R.id.tipText, bottomDialogTemplate.getRightNotice());
        // A tap anywhere on the row hands navigation to the template's target, using the adapter's
        // context.
        helper.getView(R.id.fl_template_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialogTemplate.getTarget().Go(getContext());
            }
        });
    }

    //搭配优惠 模板
    private void dealTemplateEvent2013(BaseViewHolder helper, BottomDialogTemplate2013 bottomDialogTemplate) {
        helper.setText(R.id.bottom_dialog_format_title, bottomDialogTemplate.getTitle());
        final ZLVerticalListView detailRecyclerView = helper.getView(R.id.list_dp_goods);
        // The renderer for item type 0 is registered again on every bind of this row.
        detailRecyclerView.registerItemTypeRenderer(new CollocationPreferentialItem(0, R.layout.item_goods_detial_dp_child_for_goods_2));
        detailRecyclerView.setOnRecyclerViewItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap counts only when the template has infos, the position lies inside the menu
                // list and that entry can be clicked.
                if (bottomDialogTemplate.isHasInfos()) {
                    if (position < bottomDialogTemplate.getEntityDpMenus().size()) {
                        EntityDpMenu entity = bottomDialogTemplate.getEntityDpMenus().get(position);
                        if (entity.isCanClick()) {
                            // Every other entry is unchecked first; the tapped entry's own state
                            // is then left to setAutoCheck.
                            for (int i = 0; i < bottomDialogTemplate.getEntityDpMenus().size(); i++) {
                                if (i != position) {
                                    EntityDpMenu entityDpMenu = bottomDialogTemplate.getEntityDpMenus().get(i);
                                    entityDpMenu.setCheck(false);
                                }
                            }
                            entity.setAutoCheck();
                            if (null != bottomDialogAdapterListener) {
                                // The host learns of the change before the list is redrawn from
                                // the modified entries.
                                bottomDialogAdapterListener.changeDpInfo(entity);
                            }
                            detailRecyclerView.refreshAdapter();
                        }
                    }
                }

            }
        });
        detailRecyclerView.setData(bottomDialogTemplate.getEntityDpMenus());
    }


    @Override
    protected void convert(BaseViewHolder helper, BasicTemplateEntity item) {
        // The view type picks the bind method and the item is cast to that type's template class,
        // so an item whose type and class disagree throws ClassCastException; types not listed are
        // left unbound.
        switch (helper.getItemViewType()) {
            case 2001:
                //组合标题
                dealTemplateEvent2001(helper, (BottomDialogTemplate2001) item);
                break;
            case 2002:
                //规格标题
                dealTemplateEvent2002(helper, (BottomDialogTemplate2002) item);
                break;
            case 2003:
                //规格模式标题
                dealTemplateEvent2003(helper, (BottomDialogTemplate2003) item);
                break;
            case 2004:
                //购买数量
                dealTemplateEvent2004(helper, (BottomDialogTemplate2004) item);
                break;
            case 2005:
                //延期保障
                dealTemplateEvent2005(helper, (BottomDialogTemplate2005) item);
                break;
            case 2006:
                //更多优惠
                dealTemplateEvent2006(helper, (BottomDialogTemplate2006) item);
                break;
            case 2007:
                //周期购
                dealTemplateEvent2007(helper, (BottomDialogTemplate2007) item);
                break;
            case 2008:
                //周期数选择
                dealTemplateEvent2008(helper, (BottomDialogTemplate2008) item);
                break;
            case 2009:
                //周期购二次模板
                dealTemplateEvent2009(helper, (BottomDialogTemplate2009) item);
                break;
            case 2011:
                //周期购(钱包扣款)
                dealTemplateEvent2011(helper, (BottomDialogTemplate2011) item);
                break;
            case 2012:
                //宠物托管
                dealTemplateEvent2012(helper, (BottomDialogTemplate2012) item);
                break;
            case 2013:
                //搭配优惠
                dealTemplateEvent2013(helper, (BottomDialogTemplate2013) item);
                break;
            default:
                break;
        }
    }

    public void setBottomDialogAdapterListener(BottomDialogAdapterListener bottomDialogAdapterListener) {
        this.bottomDialogAdapterListener = bottomDialogAdapterListener;
    }

    /**
     * Public, but each 2001 bind overwrites it.
     */
    public void setChangeBasicInfoListener(ChangeBasicInfoListener changeBasicInfoListener) {
        this.changeBasicInfoListener = changeBasicInfoListener;
    }

    /**
     * Private: only the 2006 bind installs this listener.
     */
    private void setChangeBuyNumListener(ChangeBuyNumListener changeBuyNumListener) {
        this.changeBuyNumListener = changeBuyNumListener;
    }

    public void setObtainBuyNumListener(ObtainBuyNumListener obtainBuyNumListener) {
        this.obtainBuyNumListener = obtainBuyNumListener;
    }

    /**
     * Private: only the 2004 bind installs this listener.
     */
    private void setMoreDiscountsListener(MoreDiscountsListener moreDiscountsListener) {
        this.moreDiscountsListener = moreDiscountsListener;
    }

    /**
     * Null until row 2006 binds, and cleared again by notifyDataChanged.
     */
    MoreDiscountsAdapter moreDiscountsAdapter;

    //获取更多优惠选中项最多条件对应的post值
    public JSONObject getMoreParam() {
        // Returns null while no more-discounts adapter exists.
        if (null != moreDiscountsAdapter) {
            return moreDiscountsAdapter.getMoreParam();
        }
        return null;
    }

    //刷新
    public void notifyDataChanged() {
        // The old adapter is dropped before the full refresh so getMoreParam and count changes do
        // not reach a list built from the previous data; if the new data has a 2006 row, its bind
        // creates a fresh one.
        moreDiscountsAdapter = null;
        super.notifyDataSetChanged();
    }

    /**
     * Public, but each 2001 bind overwrites it.
     */
    public void setPeriodChangeBasicInfoListener(PeriodChangeBasicInfoListener periodChangeBasicInfoListener) {
        this.periodChangeBasicInfoListener = periodChangeBasicInfoListener;
    }

    /**
     * Public, but each 2008 bind overwrites it.
     */
    public void setPeriodLinkageListener(PeriodLinkageListener periodLinkageListener) {
        this.periodLinkageListener = periodLinkageListener;
    }

    /**
     * Applies an outside count the same way as a change in the quantity row: the more-discounts
     * list first, so the isMoreDiscounts sent next is current. The quantity view itself is not
     * changed here.
     */
    public void setDefaultNum(int defaultNum) {
        if (null != changeBuyNumListener) {
            changeBuyNumListener.updateMoreDiscountsPart(defaultNum);
        }
        if (null != obtainBuyNumListener) {
            obtainBuyNumListener.obtainBuyNum(defaultNum, isMoreDiscounts);
        }

    }
}
