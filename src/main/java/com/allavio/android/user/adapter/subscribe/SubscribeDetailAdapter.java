/*
 * Renders the subscription detail page as a multi-type list of BaseSubscribeEntity sections. The
 * constructor maps section types 1 to 5 and 10 to layouts. convert switches on each item's view
 * type, checks that the item is the matching template class, and hands it to a custom view or a
 * private handler. Each section is given the activity ID fixed at construction, which reaches
 * child views, the close listener and bus events. Templates 4, 5 and 10 build nested vertical
 * RecyclerViews with their own adapters, and the click handlers navigate through a target, post a
 * SubscribeDetailEvent, or hand the click to the analytics helper.
 */
package com.allavio.android.user.adapter.subscribe;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.user.R;
import com.allavio.android.user.listener.OnSubscribeCloseEvent;
import com.allavio.android.user.mvp.model.subscribe.BaseSubscribeEntity;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailGoodsList;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate1;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate10;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate2;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate3;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate4;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate4Button;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate4Item;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate5;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate5Item;
import com.allavio.android.user.otto.SubscribeDetailEvent;
import com.allavio.android.user.widget.subscribe.SubscribeDetailGoodsListView;
import com.allavio.android.user.widget.subscribe.SubscribeDetailHeader;
import com.allavio.android.user.widget.subscribe.SubscribeDetailTemplate2View;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.EpetPriceView;

import java.util.List;

/**
 * 适配器：订购预约--详情
 */
public class SubscribeDetailAdapter extends BaseMultiItemQuickAdapter<BaseSubscribeEntity, BaseViewHolder> {

    /**
     * Stays null until setHeaderCountDownListener is called, and is passed to the template 1
     * header on every bind, so a header bound before that call gets null.
     */
    private SubscribeDetailHeader.HeaderCountDownListener headerCountDownListener;
    /**
     * 当前商品/活动ID
     */
    private final long mCurrentActivityId;

    /**
     * 构造器
     *
     * @param currentActivityId 当前商品/活动ID
     * @param data              数据项目
     */
    public SubscribeDetailAdapter(List<BaseSubscribeEntity> data, final long currentActivityId) {
        super(data);
        mCurrentActivityId = currentActivityId;
        // These type numbers must match what each entity reports as its view type; types 6 to 9
        // have no layout here.
        addItemType(1, R.layout.user_subscribe_detail_template_1_view);
        addItemType(2, R.layout.user_subscribe_detail_template_2_view);
        addItemType(3, R.layout.user_subscribe_detail_template_3);
        addItemType(4, R.layout.user_subscribe_detail_template_4);
        addItemType(5, R.layout.user_subscribe_detail_template_5);
        addItemType(10, R.layout.user_subscribe_detail_template_10);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BaseSubscribeEntity item) {
        // An unlisted type, or an item whose class does not match its type, binds nothing and
        // leaves the row as it was inflated or last bound.
        int viewType = item.getItemViewType();
        switch (viewType) {
            case 1:
                if (item instanceof SubscribeDetailTemplate1) {
                    final SubscribeDetailTemplate1 entity = (SubscribeDetailTemplate1) item;
                    SubscribeDetailHeader view = helper.getView(R.id.user_subscribe_detail_template_1_header_view);
                    // The listener is applied on each bind, so a listener set later reaches the
                    // header the next time it is bound.
                    view.setHeaderCountDownListener(headerCountDownListener);
                    view.setData(entity, mCurrentActivityId);
                }
                break;

            case 2:
                if (item instanceof SubscribeDetailTemplate2) {
                    SubscribeDetailTemplate2 entity = (SubscribeDetailTemplate2) item;
                    SubscribeDetailTemplate2View view = helper.getView(R.id.user_subscribe_detail_template_2_plan_view);
                    view.setData(entity, mCurrentActivityId);
                }
                break;
            case 3:
                if (item instanceof SubscribeDetailTemplate3) {
                    handleTemplate3(helper, (SubscribeDetailTemplate3) item);
                }
                break;

            case 4:
                if (item instanceof SubscribeDetailTemplate4) {
                    handleTemplate4(helper, (SubscribeDetailTemplate4) item);
                }
                break;
            case 5:
                if (item instanceof SubscribeDetailTemplate5) {
                    handleTemplate5(helper, (SubscribeDetailTemplate5) item);
                }
                break;
            case 10:
                if (item instanceof SubscribeDetailTemplate10) {
                    handleTemplate10(helper, (SubscribeDetailTemplate10) item);
                }
                break;
        }
    }

    /**
     * 设置头部倒计时监听器
     *
     * @param headerCountDownListener 监听对象
     */
    public void setHeaderCountDownListener(SubscribeDetailHeader.HeaderCountDownListener headerCountDownListener) {
        // Only affects headers bound after this call; a header that is already bound keeps the
        // listener it was given until it is bound again.
        this.headerCountDownListener = headerCountDownListener;
    }

    /**
     * 处理组件模样10
     *
     * @param helper_on 父级视图容纳器
     * @param item_on   数据
     */
    private void handleTemplate10(BaseViewHolder helper_on, final SubscribeDetailTemplate10 item_on) {
        // A new layout manager and adapter are created on every bind; an empty template clears the
        // adapter so a reused row does not keep an earlier item's list.
        RecyclerView recyclerView = helper_on.getView(R.id.user_subscribe_detail_template_10_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (item_on.isEmpty()) {
            recyclerView.setAdapter(null);
        } else {
            // SubscribeDetailTemplate10Adapter picks a row layout for each pre-stock entry from
            // its type, 201 to 204.
            recyclerView.setAdapter(new SubscribeDetailTemplate10Adapter(item_on.getPre_stock_list()));
        }
    }

    /**
     * 处理模板3
     *
     * @param helper_on 父级视图容纳器
     * @param item_on   数据
     */
    private void handleTemplate3(BaseViewHolder helper_on, SubscribeDetailTemplate3 item_on) {
        //初始化显示
        SubscribeDetailGoodsListView plan = helper_on.getView(R.id.user_subscribe_detail_template_3_plan);
        SubscribeDetailGoodsListView once = helper_on.getView(R.id.user_subscribe_detail_template_3_once);
        View lineView = helper_on.getView(R.id.user_subscribe_detail_template_3_line);
        SubscribeDetailGoodsList planGroup = item_on.getPlanGroup();
        SubscribeDetailGoodsList onceGroup = item_on.getOnceGroup();

        // Each group view is hidden when its group is null and otherwise shown and bound, so both
        // states are reset each time a reused row is bound.
        if (planGroup == null) {
            plan.setVisibility(View.GONE);
        } else {
            plan.setVisibility(View.VISIBLE);
            plan.setData(planGroup, mCurrentActivityId);
        }

        if (onceGroup == null) {
            once.setVisibility(View.GONE);
        } else {
            once.setVisibility(View.VISIBLE);
            once.setData(onceGroup, mCurrentActivityId);
        }

        // The divider shows only when both groups exist; e.g. a plan group with a null once group
        // hides it.
        if (planGroup == null || onceGroup == null) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 处理模板4
     *
     * @param helper_on 父级视图容纳器
     * @param item_on   数据
     */
    private void handleTemplate4(BaseViewHolder helper_on, final SubscribeDetailTemplate4 item_on) {
        // The first bind reads getLabelList, while the look-all click rebuilds the adapter from
        // getLabel_list.
        RecyclerView recyclerView = helper_on.getView(R.id.user_subscribe_detail_template_4_list);
        //1：初始化列表管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //2：初始化数据
        List<SubscribeDetailTemplate4Item> items = item_on.getLabelList();
        // A null or empty list clears the adapter rather than keeping one set by an earlier bind
        // of this row.
        if (items == null || items.isEmpty()) {
            recyclerView.setAdapter(null);
        } else {
            recyclerView.setAdapter(new SubscribeDetailTemplate4Adapter(getContext(), items));
        }
        //3：设置"查看全部"按钮的点击事件
        helper_on.setVisible(R.id.lookAllButton, item_on.isLookALL());//控制其显示
        // A new listener replaces the old one on each bind and captures this bind's list view and
        // item; after a click the button stays hidden until the next bind sets it from isLookALL
        // again.
        helper_on.getView(R.id.lookAllButton).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                recyclerView.setAdapter(new SubscribeDetailTemplate4Adapter(getContext(), item_on.getLabel_list()));//重新初始化适配器
                helper_on.setVisible(R.id.lookAllButton, false);//隐藏显示
                // The click reaches the analytics helper only after the list has been rebuilt and
                // the button hidden.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //4：最下方的支付按钮
        SubscribeDetailTemplate4Button button = item_on.getButton();
        // The whole pay bar is hidden when there is no button or its right_button text is null or
        // empty.
        if (button == null || TextUtils.isEmpty(button.getRight_button())) {
            helper_on.setVisible(R.id.buttonLayout, false);
        } else {
            helper_on.setVisible(R.id.buttonLayout, true);
            helper_on.setText(R.id.payLeftText, button.getLeft_label());//支付按钮上面的文字

            helper_on.setText(R.id.payButton, button.getRight_button());//按钮文字
            EpetPriceView priceView = helper_on.getView(R.id.priceText);
            // The ¥ style is added before formatText, which then gets "¥" plus sub_title, e.g.
            // sub_title "99" gives "¥99".
            priceView.addPriceStyle("¥", R.style.user_text_size_9, 0);//设置价格字体
            priceView.formatText("¥" + button.getSub_title());//按钮下方的 价格文字
            //为支付按钮设置跳转动作
            View paymentView = helper_on.getView(R.id.payButton);
            paymentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The button is read again from item_on at click time; with a null target the
                    // click only reaches the analytics helper.
                    if (item_on.getButton().getTarget() != null) {
                        item_on.getButton().getTarget().Go(getContext());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 处理模板5
     *
     * @param helper_on 父级视图容纳器
     * @param item_on   数据
     */
    private void handleTemplate5(BaseViewHolder helper_on, final SubscribeDetailTemplate5 item_on) {
        // The nested list follows the same rules as template 4: a null or empty label list clears
        // the adapter.
        final RecyclerView recyclerView = helper_on.getView(R.id.user_subscribe_detail_template_5_list);
        // 1：初始化列表管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // 2：初始化数据
        List<SubscribeDetailTemplate5Item> items = item_on.getLabel_list();
        if (items == null || items.isEmpty()) {
            recyclerView.setAdapter(null);
        } else {
            recyclerView.setAdapter(new SubscribeDetailTemplate5Adapter(getContext(), items));
        }
        // 3：设置"取消预定按钮的点击事件"
        View closeView = helper_on.getView(R.id.user_subscribe_detail_template_5_close);
        View bottomLineView = helper_on.getView(R.id.user_subscribe_detail_template_5_bottom_line);
        TextView closeTitle = helper_on.getView(R.id.user_subscribe_detail_template_5_close_title);
        // left_show equal to 1 shows the cancel view and its bottom line; any other value hides
        // both and clears the title, so a reused row keeps no earlier label.
        if (item_on.getLeft_show() == 1) {
            closeView.setVisibility(View.VISIBLE);
            bottomLineView.setVisibility(View.VISIBLE);
            closeTitle.setText(item_on.getLeft_button());
            // OnSubscribeCloseEvent gets the item and the activity ID so the cancel click can act
            // on this subscription.
            closeView.setOnClickListener(new OnSubscribeCloseEvent(item_on, mCurrentActivityId));
        } else {
            closeView.setVisibility(View.GONE);
            bottomLineView.setVisibility(View.GONE);
            closeTitle.setText("");
        }
        // 4：设置"服务咨询"按钮的点击事件
        helper_on.getView(R.id.user_subscribe_detail_template_5_service).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Posts a SubscribeDetailEvent with 8 as its first argument and the current
                // activity ID on the app's event bus.
                BusProvider.getInstance().post(new SubscribeDetailEvent(8, mCurrentActivityId));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
