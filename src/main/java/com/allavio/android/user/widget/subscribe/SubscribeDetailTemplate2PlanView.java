/*
 * Shows one delivery-plan row: a status dot, a text with an optional clickable, colored sub-title,
 * an action button, an optional arrow, and its goods. setBean binds a plan and picks how the goods
 * appear. No goods hides every goods view. Exactly one goods item fills the single-item views
 * through loadSingleGoods. Two or more fill the horizontal list. setGoodsMode switches between
 * these three states, so only one goods group is visible at a time.
 */
package com.allavio.android.user.widget.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.user.R;
import com.allavio.android.user.adapter.subscribe.detail.SubscribeDetailTemplate2GoodsAdapter;
import com.allavio.android.user.listener.OnGoodsClickEvent;
import com.allavio.android.user.listener.OnSingleGoodsClickEvent;
import com.allavio.android.user.listener.OnSubscribePlanEvent;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailGoodsInfo;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailPlan;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.AssStyleTextView;
import com.widget.library.CommonUtils;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.LogUtils2;

/**
 * @des 订阅详情模板2中的发货计划元素
 */
public class SubscribeDetailTemplate2PlanView extends ConstraintLayout {
    private ImageView leftIcon;
    private AssStyleTextView content;
    private TextView action;
    private ImageView arrow;
    private RecyclerView goodsListView;
    private ImageView mGoodsPhotoView;
    private TextView mGoodsTitleView;
    private AssStyleTextView mGoodsPriceView;
    private TextView mGoodsNumberView;

    /**
     * This is 5dp converted to pixels once at setup. It shrinks the dot for plans that are not
     * highlighted.
     */
    private int iconPadding;

    public SubscribeDetailTemplate2PlanView(Context context) {
        super(context);
        initViews(context);
    }

    public SubscribeDetailTemplate2PlanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SubscribeDetailTemplate2PlanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.user_subscribe_detail_template_2_plan_layout, this, true);

        leftIcon = findViewById(R.id.user_subscribe_detail_plan_item_check);
        content = findViewById(R.id.user_subscribe_detail_plan_item_content);
        action = findViewById(R.id.user_subscribe_detail_plan_item_action);
        arrow = findViewById(R.id.user_subscribe_detail_plan_item_arrow);
        goodsListView = findViewById(R.id.user_subscribe_detail_template_2_goods_list);
        goodsListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        iconPadding = CommonUtils.dpToPx(context, 5.0F);

        mGoodsPhotoView=findViewById(R.id.user_subscribe_detail_template_2_goods_photo);
        mGoodsTitleView=findViewById(R.id.user_subscribe_detail_template_2_goods_title);
        mGoodsPriceView=findViewById(R.id.user_subscribe_detail_template_2_goods_price);
        mGoodsNumberView=findViewById(R.id.user_subscribe_detail_template_2_goods_number);

        // Every goods view starts hidden until setBean chooses a mode.
        setGoodsMode(0);

    }

    /**
     * This fills only the single-item views. It does not change visibility; setGoodsMode(1) does
     * that.
     */
    public void loadSingleGoods(@NonNull SubscribeDetailGoodsInfo goodsInfo) {
        //加载图片
        GlideImageLoader2.getInstance().display(mGoodsPhotoView, goodsInfo.getImage());
        mGoodsPhotoView.setOnClickListener(new OnSingleGoodsClickEvent(goodsInfo));
        //加载标题
        mGoodsTitleView.setText(goodsInfo.getSubject());
        //加载价格
        String price=String.format("¥%s", String.valueOf(goodsInfo.getBuy_price()));
        // The ¥ is drawn at size 10, smaller than the number. For example, a buy price of 9.9
        // shows "¥9.9".
        mGoodsPriceView.setTextAssSize(price,"¥",10);
        //数量
        String tempNumber=String.format("x%s", String.valueOf(goodsInfo.getBuy_num()));
        mGoodsNumberView.setText(tempNumber);
    }

    public void setBean(@NonNull SubscribeDetailPlan plan, long activityId) {
        // A highlighted plan uses the green ring with no padding. Other plans use the grey dot
        // inset by iconPadding on all sides.
        if (plan.isHighlight()) {
            leftIcon.setImageResource(com.allavio.android.app.base.R.drawable.shape_ring_solid_green);
            leftIcon.setPadding(0, 0, 0, 0);
        } else {
            leftIcon.setImageResource(com.allavio.android.app.base.R.drawable.shape_oval_solid_e7e7e7_border_no);
            leftIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        }
        // The label and the sub-title are joined into one text. The span covers the first place
        // the sub-title appears. For example, label "ab" and sub-title "cd" give "abcd", with the
        // span over positions 2 to 4.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(plan.getLabel());
        builder.append(plan.getSub_title());
        int start = builder.toString().indexOf(plan.getSub_title());
        int end = builder.toString().indexOf(plan.getSub_title()) + plan.getSub_title().length();
        // With an empty sub-title, no span is added and the joined text is just the label.
        if (!TextUtils.isEmpty(plan.getSub_title())) {
            builder.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    LogUtils2.logInfo("-0------点击保价");
                    // A tap on the sub-title hands the plan's sub-title target the current context
                    // to act on.
                    plan.getSub_title_target().Go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The color string must be parseable by Color.parseColor, which throws
                    // IllegalArgumentException otherwise, for example "#FF6600". An underline is
                    // added only when the flag is exactly "1".
                    ds.setColor(Color.parseColor(plan.getSub_title_color()));
                    if ("1".equals(plan.getUnderline())) {
                        ds.setUnderlineText(true);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what routes taps inside the text to the ClickableSpan. Without it
        // the sub-title would draw in color but not respond.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(builder);

        action.setText(plan.getTarget_name());
        // A payable plan gets the filled rounded background and white text. Otherwise the
        // background is removed.
        if (plan.isPay()) {
            action.setBackgroundResource(R.drawable.shape_rectangle_solid_primary_border_no_corner_25dp);
            action.setTextColor(0xffffffff);
        } else {
            action.setBackground(null);
        }
        // The action handler receives both the plan and the activity id.
        action.setOnClickListener(new OnSubscribePlanEvent(plan, activityId));

        // Only the value 1 shows the arrow; any other value hides it.
        if (plan.getShow_arrow() == 1) {
            arrow.setVisibility(VISIBLE);
        } else {
            arrow.setVisibility(GONE);
        }

        //对商品列表进行设置
        List<SubscribeDetailGoodsInfo> goodsInfoList = plan.getGoods_list();
        if (null != goodsInfoList && !goodsInfoList.isEmpty()) {
            // A single goods item uses the larger single-item layout instead of a one-element
            // list.
            if (goodsInfoList.size() == 1) {
                setGoodsMode(1);
                loadSingleGoods(goodsInfoList.get(0));
            } else {
                // A new adapter and click handler are built over the same list on each bind.
                setGoodsMode(2);
                //生成适配器
                SubscribeDetailTemplate2GoodsAdapter adapter = new SubscribeDetailTemplate2GoodsAdapter(goodsInfoList);
                //点击事件
                adapter.setOnClickListener(new OnGoodsClickEvent(goodsInfoList));
                //设置适配器
                goodsListView.setAdapter(adapter);
            }
        } else {
            setGoodsMode(0);
        }
    }

    /**
     * Mode 0 hides all goods views, mode 1 shows only the single-item views, and mode 2 shows only
     * the list. The default label falls through to mode 0, so an unknown mode hides everything.
     */
    public void setGoodsMode(int mode) {
        switch (mode) {
            default:
            case 0://0表示数据无或者不需要展示数据
                goodsListView.setVisibility(GONE);

                mGoodsPhotoView.setVisibility(GONE);
                mGoodsTitleView.setVisibility(GONE);
                mGoodsPriceView.setVisibility(GONE);
                mGoodsNumberView.setVisibility(GONE);
                break;
            case 1://1表示单个商品
                mGoodsPhotoView.setVisibility(VISIBLE);
                mGoodsTitleView.setVisibility(VISIBLE);
                mGoodsPriceView.setVisibility(VISIBLE);
                mGoodsNumberView.setVisibility(VISIBLE);

                goodsListView.setVisibility(GONE);
                break;
            case 2://2表示商品列表
                goodsListView.setVisibility(VISIBLE);

                mGoodsPhotoView.setVisibility(GONE);
                mGoodsTitleView.setVisibility(GONE);
                mGoodsPriceView.setVisibility(GONE);
                mGoodsNumberView.setVisibility(GONE);
                break;
        }
    }
}
