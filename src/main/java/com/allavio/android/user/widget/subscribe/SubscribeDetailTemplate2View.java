/*
 * Shows the delivery-plan section: header labels, an optional edit icon, up to three plan rows, a
 * divider line and a "more" area. setData stores the activity id, sets the labels and edit icon,
 * and then calls loadPlanList. loadPlanList hides all three rows, then shows and binds as many as
 * the plan list fills, up to three. The edit icon and the "more" area send their taps elsewhere:
 * the icon posts event 3 on the shared bus, and the "more" area uses a handler built from the
 * template data.
 */
package com.allavio.android.user.widget.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.user.R;
import com.allavio.android.user.listener.OnMorePlanEvent;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailPlan;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate2;
import com.allavio.android.user.otto.SubscribeDetailEvent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * @des 订阅详情模板 2 自定义View 由3个模板2中的发货计划模板拼接起来的
 */
public class SubscribeDetailTemplate2View extends LinearLayout {
    //发货计划数组
    private SubscribeDetailTemplate2PlanView[] planViews = new SubscribeDetailTemplate2PlanView[3];
    /**
     * These are the layout ids of the three plan rows, in display order. They are matched by index
     * with planViews, so both arrays must keep the same length.
     */
    private final int[] viewId = new int[]{
            R.id.user_subscribe_detail_template2_plan1,
            R.id.user_subscribe_detail_template2_plan2,
            R.id.user_subscribe_detail_template2_plan3
    };
    private TextView leftLabel;
    private TextView rightLabel;
    private ImageView rightIcon;
    private View lineView;
    /**
     * Written by setData and read when the edit icon is tapped, so a tap always uses the latest
     * bound id.
     */
    private long mCurrentActivityId;

    //查看更多时的视图控件
    private View moreView;

    public SubscribeDetailTemplate2View(Context context) {
        super(context);
        initViews(context);
    }

    public SubscribeDetailTemplate2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SubscribeDetailTemplate2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.user_subscribe_detail_template_2, this, true);
        setOrientation(VERTICAL);

        leftLabel = findViewById(R.id.user_subscribe_detail_template_plan_left_title);
        rightLabel = findViewById(R.id.user_subscribe_detail_template_plan_right_title);
        rightIcon = findViewById(R.id.user_subscribe_detail_template_plan_right_icon);
        lineView = findViewById(R.id.user_subscribe_detail_template_plan_line);
        moreView=findViewById(R.id.user_subscribe_detail_template_plan_more_group);

        //遍历所有的planViews控件
        for (int i = 0; i < viewId.length; i++) {
            // Each row starts hidden until loadPlanList binds data to it.
            planViews[i] = findViewById(viewId[i]);
            planViews[i].setVisibility(GONE);
        }

        rightIcon.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Event code 3 goes out together with the activity id bound at tap time.
                BusProvider.getInstance().post(new SubscribeDetailEvent(3, mCurrentActivityId));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * @param deliveryList 发货计划列表
     * @des 自动处理列表的可见与否, 并进行数据绑定
     */
    private void loadPlanList(@Nullable List<SubscribeDetailPlan> deliveryList, SubscribeDetailTemplate2 mTemplateData, long activityId) {
        // All rows are hidden first, so rebinding with fewer plans does not leave older rows
        // showing.
        for (SubscribeDetailTemplate2PlanView planView : planViews) {
            planView.setVisibility(GONE);
        }
        if (null != deliveryList && !deliveryList.isEmpty()) {
            //线条要显示出来
            lineView.setVisibility(VISIBLE);

            int size = deliveryList.size();
            /*---------------------- 列表项控制区 -----------------------*/
            for (int i = 0; i < size; i++) {
                //数组的长度为3 也就是表示最多可以展示3个
                if (i < planViews.length) {
                    // Plans beyond the third are skipped. For example, five plans show only the
                    // first three, and whether the "more" area appears depends only on the
                    // template's flag.
                    planViews[i].setVisibility(VISIBLE);
                    planViews[i].setBean(deliveryList.get(i), activityId);
                }
            }
            /*---------------------- 查看更多区 -----------------------*/
            if(mTemplateData.isShowMore()) {
                moreView.setVisibility(VISIBLE);
                // The "more" handler receives the full list as JSON and the purchase id, not the
                // rows shown here.
                moreView.setOnClickListener(new OnMorePlanEvent(mTemplateData.getAllListJson(), mTemplateData.getPurchase_id()));
            }else{
                moreView.setVisibility(GONE);
                moreView.setOnClickListener(null);
            }
        } else {
            // With no plans, the line and the "more" area are hidden and the "more" click is
            // removed. Even if the flag asks for it, "more" is not shown without plans.
            lineView.setVisibility(GONE);
            moreView.setVisibility(GONE);
            moreView.setOnClickListener(null);
        }
    }
    /*--------------------------------------------------------------- 数据加载 --------------------------------------------------------------*/

    /**
     * @param templateData 模板数据
     * @des 可以自动处理显隐
     */
    public void setData(@NonNull SubscribeDetailTemplate2 templateData, long activityId) {
        mCurrentActivityId = activityId;
        //发货计划
        leftLabel.setText(templateData.getLeft_label());
        rightLabel.setText(templateData.getRight_label());
        // Only the value 1 shows the edit icon. Its click handler is attached once in initViews
        // and stays attached even while the icon is hidden.
        if (templateData.getIs_can_edit() == 1) {
            rightIcon.setVisibility(VISIBLE);
        } else {
            rightIcon.setVisibility(GONE);
        }
        // The whole template is passed on with the plan list, because the "more" area needs its
        // flag, list JSON and purchase id.
        loadPlanList(templateData.getDelivery_list(), templateData, activityId);
    }

}
