/*
 * Renders one subscription purchase record as a card: date and status at the top, the goods block
 * in the middle, and a total and an action button at the bottom. setGoodsList stores the entity
 * and fills every part from it, hiding parts whose data is absent. Tapping the card or its goods
 * block opens the subscription order detail for the stored purchase id. The bottom button either
 * posts the record's parameters to the add-to-cart path through GoHttpAddCart or opens the payment
 * page. The click handlers read the entity stored by the latest setGoodsList call.
 */
package com.allavio.android.user.widget.subscribe;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.subscribe.list.v485.CenterContentEntity;
import com.allavio.android.user.entity.subscribe.list.v485.LeftBottomContentEntity;
import com.allavio.android.user.entity.subscribe.list.v485.RightBottomContentEntity;
import com.allavio.android.user.entity.subscribe.list.v485.SubscribePurchaseEntityV485;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import app.router.RouteNavigator;
import app.router.UrlParams;
import app.util.SensorsTracker;
import app.util.TextViewUtils;

/**
 * 历史订阅书信息和按钮
 * 1. 历史订阅书信息（可能是一本，可能是多本，点击=》 跳入当前订阅详情）
 *   <br/>-android.widget.LinearLayout
 *   <br/>|-SubscribeListGoodsInfoVIewGroup 历史订阅书信息
 *   <br/>||-android.widget.ImageView 订阅 img
 *   <br/>||-android.widget.TextView 订阅标题
 *   <br/>||-com.allavio.android.app.base.widget.EpetMoneyView 订阅价钱
 *   <br/>||-TextView 订阅数量
 * 2. 历史订阅书总金额
 *   <br/>-android.widget.LinearLayout
 *   <br/>|-TextView 共1本书合计
 *   <br/>|-TextView ¥28.41
 * 3. 历史订阅书 【再次购买】/【去支付】
 *   <br/>-android.widget.LinearLayout
 *   <br/>|-TextView 再次购买（点击调取 购物车接口，将历史书籍加入购物车）
 *   <br/>|-TextView 去支付
 */
public class SubscribeListView extends LinearLayout implements View.OnClickListener {
    // 基础布局
    private TextView tvSubscribeListOrderReference;     // 历史订阅 订阅日期
    private TextView tvSubscribeListOrderStatus;        // 历史订阅 订阅状态
    private SubscribeListGoodsInfoVIewGroup widgetSubscribeListBookList;      // 历史订阅 商品

    private TextView tvSubscribeListSummation;           // 历史订阅 共几本书合计
    private TextView tvSubscribeListSummationPriceSymbol;// 历史订阅 本总价格标签
    private TextView tvSubscribeListSummationPrice;     // 历史订阅 本总价格
    private TextView tvSubscribeListBuyAgain;          // 历史订阅 再次购买按钮
    private TextView tvSubscribeListPayFor;            // 历史订阅 去支付按钮

    /**
     * Insurance note and installment amount texts, filled at the end of setGoodsList.
     */
    private TextView protectionText,needPayText;
    //存储上下文对象
    private Context context;
    /*--------------------------------------------------------*/
    // 当前订阅数据
    private SubscribePurchaseEntityV485 subscribeBookEntity;

    public SubscribeListView(Context context) {
        super(context);
        initViews(context);
    }

    public SubscribeListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SubscribeListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    // 点击跳入当前订阅详情的监听器
    private View.OnClickListener goOrderDetailListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The entity is read at click time, so a card that was given null by setGoodsList
            // opens nothing. The click is still reported to the Sensors tracker.
            if (subscribeBookEntity != null) {
                RouteNavigator.open(context, "subscriptionOrderDetail",
                        UrlParams.buildSubscribeParams(subscribeBookEntity.getPurchase_id(), "0"));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Builds a POST request with each map entry as a parameter, lets SensorsTracker add its path
     * parameters, and sends the request to the add-to-cart path. A null or empty map still sends
     * the request, just without entry parameters.
     */
    public static void GoHttpAddCart(int type, final Context appContext, OnPostResultListener listener, HashMap<String, String> cartMap) {
        XHttpUtils xHttpUtils = new XHttpUtils(type, appContext, HttpRequest.HttpMethod.POST, listener);
        if (null != cartMap && !cartMap.isEmpty()) {
            for (String key : cartMap.keySet()) {
                xHttpUtils.addPara(key, cartMap.get(key));
            }
        }
        SensorsTracker.getInstance().addPathParams(xHttpUtils);
        xHttpUtils.send("/cart.html?do=addToCart");
    }


    /**
     * The listener field is initialised before any constructor body runs, so it is non-null here.
     * Inflate with attachToRoot true returns this view, so the whole card gets the order-detail
     * listener.
     */
    private void initViews(Context context) {
        // Kept for the click handlers and the static cart call, which need a Context outside
        // initViews.
        this.context=context;
        // 加入该控件根布局
        LayoutInflater.from(context).inflate(R.layout.item_subscribe_list_page, this, true).setOnClickListener(goOrderDetailListener);
        // 订阅日期、状态和商品
        tvSubscribeListOrderReference = findViewById(R.id.tv_subscribe_list_order_reference);
        tvSubscribeListOrderStatus = findViewById(R.id.tv_subscribe_list_order_status);
        widgetSubscribeListBookList = findViewById(R.id.widget_subscribe_list_book_list);
        // 历史订阅书总金额 + 再次购买按钮
        tvSubscribeListSummation = findViewById(R.id.tv_subscribe_list_summation);
        tvSubscribeListSummationPriceSymbol = findViewById(R.id.tv_subscribe_list_summation_price_symbol);
        tvSubscribeListSummationPrice = findViewById(R.id.tv_subscribe_list_summation_price);
        tvSubscribeListBuyAgain = findViewById(R.id.tv_subscribe_list_buy_again);
        tvSubscribeListPayFor = findViewById(R.id.tv_subscribe_list_pay_for);
        needPayText=findViewById(R.id.needPayText);
        protectionText=findViewById(R.id.protectionText);
    }

    // 再次购买 / 去支付点击事件
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_subscribe_list_buy_again) {
            // Only reached after setGoodsList saw a non-null right-bottom content with tag 2,
            // since that is the only place this listener is attached to the buy-again button.
            String param = subscribeBookEntity.getRight_bottom_content().getParam();
            // Parses a query-like string into a map. For example, "a=1&b=2=3&c" gives a to "1", b
            // to "2" and c to an empty string. A repeated key keeps its last value.
            String[] params = param.split("&");
            HashMap<String, String> hashmap = new HashMap<>();
            if (0 != params.length) {
                for (String item : params) {
                    String[] keyAndValue = item.split("=");
                    if (0 != keyAndValue.length) {
                        hashmap.put(keyAndValue[0], keyAndValue.length > 1 ? keyAndValue[1] : "");
                    }
                }
            }
            // Passes type 0 and a null result listener, so no result callback is supplied from
            // here.
            GoHttpAddCart( 0, context, null, hashmap);
        } else if (id == R.id.tv_subscribe_list_pay_for) {
            // 去支付（待支付时，跳入支付步骤）
            final String paramfor = subscribeBookEntity.getRight_bottom_content().getParam();
            // The raw param string is handed to the order list route parameters without being
            // parsed.
            RouteNavigator.open(context,"order_paylogs",UrlParams.buildOrderListParams("","",false,false,paramfor,""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 设置商品列表
    public void setGoodsList(@Nullable SubscribePurchaseEntityV485 entity) {
        // Stored before the null check so the click handlers always see the current record,
        // including null.
        subscribeBookEntity = entity;
        if (null == subscribeBookEntity) {
            return;
        }
        // 订阅详情内容
        CenterContentEntity centerContent = subscribeBookEntity.getCenter_content();
        if (centerContent != null) {
            // The listener is set before setInfo because the goods group only passes on a listener
            // it already holds.
            widgetSubscribeListBookList.setOnClickListener(goOrderDetailListener);
            widgetSubscribeListBookList.setInfo(centerContent);
        }

        // 左上角 订阅日期
        TextViewUtils.setText(tvSubscribeListOrderReference, subscribeBookEntity.getTop_left_content());

        // 右上角 订阅状态

        if (subscribeBookEntity.getTop_right_content() != null) {
            // 订阅状态
            TextViewUtils.setText(tvSubscribeListOrderStatus, subscribeBookEntity.getTop_right_content().getContent());
            // 订阅状态颜色
            TextViewUtils.setTextColor(tvSubscribeListOrderStatus, subscribeBookEntity.getTop_right_content().getColor());
        }
        // 底部左侧内容

        LeftBottomContentEntity left = subscribeBookEntity.getLeft_bottom_content();
        if (left != null) {
            tvSubscribeListSummationPrice.setVisibility(View.VISIBLE);
            tvSubscribeListSummation.setVisibility(View.VISIBLE);
            // Cleared first so a reused card shows no earlier amount when this record has no
            // money.
            tvSubscribeListSummationPrice.setText("");
            String money = left.getMoney();
            TextViewUtils.setText(tvSubscribeListSummation, left.getContent());
            //金额不为空
            if (!TextUtils.isEmpty(money)) {
                // The currency symbol is shown only with a non-empty amount. Otherwise the price
                // view stays visible but empty.
                tvSubscribeListSummationPriceSymbol.setVisibility(View.VISIBLE);
                TextViewUtils.setText(tvSubscribeListSummationPrice, money);
            } else {
                tvSubscribeListSummationPriceSymbol.setVisibility(View.GONE);
            }
        } else {
            tvSubscribeListSummationPrice.setText("");
            tvSubscribeListSummationPrice.setVisibility(View.GONE);
            tvSubscribeListSummation.setVisibility(View.GONE);
            tvSubscribeListSummationPriceSymbol.setVisibility(View.GONE);
        }
        // 底部右侧按钮 tag 1去支付 2再次购买
        final RightBottomContentEntity right = subscribeBookEntity.getRight_bottom_content();
        if (right != null) {
            // Tag 1 shows only the pay button and tag 2 only the buy-again button; any other tag,
            // or a null content, hides both. Only the shown button gets this view as its listener.
            if (1 == right.getTag()) {
                // 再次购买按钮
                tvSubscribeListBuyAgain.setVisibility(View.GONE);
                // 去支付按钮
                tvSubscribeListPayFor.setVisibility(View.VISIBLE);
                tvSubscribeListPayFor.setOnClickListener(this);
            } else if (2 == right.getTag()) {
                // 再次购买按钮
                tvSubscribeListBuyAgain.setVisibility(View.VISIBLE);
                // 去支付按钮
                tvSubscribeListPayFor.setVisibility(View.GONE);
                tvSubscribeListBuyAgain.setOnClickListener(this);
            } else {
                // 再次购买按钮
                tvSubscribeListBuyAgain.setVisibility(View.GONE);
                // 去支付按钮
                tvSubscribeListPayFor.setVisibility(View.GONE);
            }
        } else {
            // 再次购买按钮
            tvSubscribeListBuyAgain.setVisibility(View.GONE);
            // 去支付按钮
            tvSubscribeListPayFor.setVisibility(View.GONE);
        }
        // The insurance note's visibility follows hasInsuredContent, while its text is set in
        // either case.
        protectionText.setVisibility(subscribeBookEntity.hasInsuredContent() ? View.VISIBLE : View.GONE);
        protectionText.setText(subscribeBookEntity.getInsuredContent());

        // The installment row is shown whenever the amount is non-null, even if it is empty.
        findViewById(R.id.needPayLayout).setVisibility(subscribeBookEntity.getInstallmentNeedPay() == null ? View.GONE : View.VISIBLE);
        needPayText.setText(subscribeBookEntity.getInstallmentNeedPay());
    }
}
