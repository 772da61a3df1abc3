/*
 * Renders a minus/plus or left/right arrow stepper around a text view and keeps a position index
 * within bounds. It works in one of two base modes held in the mode field: quantity mode (11),
 * where the position itself is shown as the count, and cycle mode (21), where the position indexes
 * a list of CycleEntity items whose text is shown. setNumberInfo or setPeriodInfo sets the bounds
 * and the starting position. Each button click then moves the position by one and reports the new
 * value to the PeriodListener. ChangeSelectedStatus next picks an end-state style through setMode,
 * so a button at its limit is greyed out and loses its click listener.
 */
package com.allavio.android.app.goods.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2008.CycleEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 配送方案数量/周期选择控件
 */
public class DistributionPlanView extends LinearLayout implements View.OnClickListener {
    /**
     * Shows the count in quantity mode or the cycle text in cycle mode; getNumberInfo reads the
     * count back from this text.
     */
    private TextView widgetDistributionPlanTvContent;//内容
    private ImageView widgetDistributionPlanIvSubtract;//两个效果图：① 减号 ②左箭头
    /**
     * Both image views share one handler, onClick, which tells them apart by view id.
     */
    private ImageView widgetDistributionPlanIvAdd;//两个效果图：① 加号 ②右箭头

    //起始模式
    private int mode;

    //当前选中项位置，初始从0开始递增
    private int position = 0;
    //最大位置
    private int maxPosition = 1;
    //最小位置
    private int minPosition = 0;


    //Mode 数量选择器 样式1
    public static final int ADD_REDUCE_MODE = 11;
    //最小值等于最大值，两边都不可点击
    public static final int ADD_REDUCE_MODE_NONE = 14;
    //最大值，只能减少
    public static final int ADD_REDUCE_MODE_MAX = 13;
    //最小值，只能增加
    public static final int ADD_REDUCE_MODE_MIN = 12;

    //Mode 数量选择器 样式2
    public static final int LEFT_RIGHT_MODE = 21;
    //最小值等于最大值，两边都不可点击
    public static final int LEFT_RIGHT_MODE_NONE = 24;
    //最大值，只能向左
    public static final int LEFT_RIGHT_MODE_MAX = 23;
    //最小值，只能向右
    public static final int LEFT_RIGHT_MODE_MIN = 22;

    //周期列表 (若 Mode 是周期模式有效)
    private List<CycleEntity> cycleEntityList;//执行周期文字

    //周期数据回调
    private PeriodListener periodListener;

    /**
     * Both constructors need an AttributeSet to read the mode attribute; there is no
     * single-argument constructor, so the view is created from layout XML.
     */
    public DistributionPlanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DistributionPlanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    /**
     * Reads the starting mode from the attribute, defaulting to 11, inflates the child layout into
     * this view, then applies that mode's style. The inflation and lookups must come before
     * setMode, because setMode touches all three children. Any constant may come from the
     * attribute, but only 11 and 21 are handled as base modes by onClick and ChangeSelectedStatus.
     */
    public void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DistributionPlanView);
        mode = typedArray.getInt(R.styleable.DistributionPlanView_mode, ADD_REDUCE_MODE);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.widget_distribution_plan_view, this, true);
        widgetDistributionPlanIvSubtract = findViewById(R.id.widget_distribution_plan_iv_subtract);
        widgetDistributionPlanTvContent = findViewById(R.id.widget_distribution_plan_tv_content);
        widgetDistributionPlanIvAdd = findViewById(R.id.widget_distribution_plan_iv_add);

        setMode(mode);
    }

    /**
     * 选中项状态
     * 若 最小值等于最大值 mode = xx_NONE，左右两边都不可点击
     * 若 左右两边按钮 最大值 mode = xx_MAX，左边可点击，右边不可点击
     * 若 左右两边按钮 最小值 mode = xx_MIN，左边不可点击，右边可点击
     * 若 左右两边按钮 其他值 mode = xx，左右两边都可点击
     */
    private void ChangeSelectedStatus(int mode) {
        // Quantity mode treats maxPosition as an inclusive bound: with min 1 and max 3, positions
        // 1, 2 and 3 map to MIN, plain and MAX. Only the styling passed to setMode changes here;
        // the mode field keeps its base value.
        if (mode == ADD_REDUCE_MODE) {
            if (position == minPosition && position == maxPosition) {
                setMode(ADD_REDUCE_MODE_NONE);
            } else if (position == minPosition) {
                setMode(ADD_REDUCE_MODE_MIN);
            } else if (position == maxPosition) {
                setMode(ADD_REDUCE_MODE_MAX);
            } else {
                setMode(ADD_REDUCE_MODE);
            }
        } else if (mode == LEFT_RIGHT_MODE) {
            // Cycle mode stores the list size in maxPosition, so the last index is maxPosition -
            // 1. With three cycles, index 0 is MIN, 1 is plain and 2 is MAX; a one-item list (min
            // 0, last index 0) is NONE.
            if (position == minPosition && position == (maxPosition - 1)) {
                setMode(LEFT_RIGHT_MODE_NONE);
            } else if (position == minPosition) {
                setMode(LEFT_RIGHT_MODE_MIN);
            } else if (position == (maxPosition - 1)) {
                setMode(LEFT_RIGHT_MODE_MAX);
            } else {
                setMode(LEFT_RIGHT_MODE);
            }
        }
    }

    /**
     * Only restyles the buttons and attaches or removes this view as their click listener; it
     * never writes the mode field, since the parameter shadows it. Only the two base modes reset
     * the middle text background, and an unknown value changes nothing. Removing the listener is
     * what stops a button at its limit from firing onClick.
     */
    public void setMode(int mode) {
        switch (mode) {
            //数量选择器 样式1
            //--1--
            case ADD_REDUCE_MODE:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_selector_reduce);
                widgetDistributionPlanTvContent.setBackgroundResource(R.drawable.icon_number_selector_middle_arrow);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_selector_add);
                widgetDistributionPlanIvSubtract.setOnClickListener(this);
                widgetDistributionPlanIvAdd.setOnClickListener(this);
                break;
            //最小值等于最大值
            case ADD_REDUCE_MODE_NONE:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_unselector_reduce);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_unselector_add);
                widgetDistributionPlanIvSubtract.setOnClickListener(null);
                widgetDistributionPlanIvAdd.setOnClickListener(null);
                break;
            //最大值
            case ADD_REDUCE_MODE_MAX:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_selector_reduce);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_unselector_add);
                widgetDistributionPlanIvSubtract.setOnClickListener(this);
                widgetDistributionPlanIvAdd.setOnClickListener(null);
                break;
            //最小值
            case ADD_REDUCE_MODE_MIN:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_unselector_reduce);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_selector_add);
                widgetDistributionPlanIvSubtract.setOnClickListener(null);
                widgetDistributionPlanIvAdd.setOnClickListener(this);
                break;
            //数量选择器 样式2
            //--2--
            case LEFT_RIGHT_MODE:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_selector_left_arrow);
                widgetDistributionPlanTvContent.setBackgroundResource(R.drawable.icon_number_selector_middle_arrow);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_selector_right_arrow);
                widgetDistributionPlanIvSubtract.setOnClickListener(this);
                widgetDistributionPlanIvAdd.setOnClickListener(this);
                break;
            //最小值等于最大值
            case LEFT_RIGHT_MODE_NONE:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_unselector_left_arrow);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_unselector_right_arrow);
                widgetDistributionPlanIvSubtract.setOnClickListener(null);
                widgetDistributionPlanIvAdd.setOnClickListener(null);
                break;
            //最大值
            case LEFT_RIGHT_MODE_MAX:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_selector_left_arrow);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_unselector_right_arrow);
                widgetDistributionPlanIvSubtract.setOnClickListener(this);
                widgetDistributionPlanIvAdd.setOnClickListener(null);
                break;
            //最小值
            case LEFT_RIGHT_MODE_MIN:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_unselector_left_arrow);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_selector_right_arrow);
                widgetDistributionPlanIvSubtract.setOnClickListener(null);
                widgetDistributionPlanIvAdd.setOnClickListener(this);
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        //减法
        if (v.getId() == R.id.widget_distribution_plan_iv_subtract) {
            // The decrement floors at 0, and the quantity branch below lifts 0 back to 1, so in
            // quantity mode pressing minus at position 1 leaves it at 1.
            if (position > 0) {
                position--;
            } else {
                position = 0;
            }
        }
        //加法
        else if (v.getId() == R.id.widget_distribution_plan_iv_add) {
            // Upper cap for a plus click: maxPosition itself in quantity mode, the last list index
            // in cycle mode, and 0 for any other mode value. For example, with a three-item cycle
            // list at index 2 the cap is 2, so the position stays at 2.
            int assistantNumber = 0;
            if (mode == ADD_REDUCE_MODE) {
                assistantNumber = maxPosition;
            } else if (mode == LEFT_RIGHT_MODE) {
                assistantNumber = maxPosition - 1;
            }
            if (position < assistantNumber) {
                position++;
            } else {
                position = assistantNumber;
            }
        }

        String textContent = "";
        //数量选择器 (Mode， 11)
        if (mode == ADD_REDUCE_MODE) {
            // The count starts at 1, so a position of 0 reached by subtracting is shown and
            // reported as 1.
            if (position == 0) {
                position = 1;
            }
            textContent = String.valueOf(position);
            if (null != periodListener) {
                periodListener.obtainNumber(position);
            }
        }
        //周期选择器  (Mode， 21)
        else if (mode == LEFT_RIGHT_MODE) {
            // Cycle mode reads the text and the subcycle at the current index. Without a list
            // nothing is shown or reported, but the button style is still refreshed below.
            if (null != cycleEntityList && !cycleEntityList.isEmpty())
                textContent = cycleEntityList.get(position).getSubcycle_text();
            if (null != periodListener && null != cycleEntityList && !cycleEntityList.isEmpty()) {
                periodListener.obtainPeriod(cycleEntityList.get(position).getSubcycle());
            }
        }

        // Restyling after the position changes greys out a button that has just reached its limit,
        // and that also removes its listener.
        ChangeSelectedStatus(mode);

        // An empty text leaves the previous content in place rather than clearing it.
        if (!TextUtils.isEmpty(textContent)) {
            widgetDistributionPlanTvContent.setText(textContent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 获取数量
     */
    public int getNumberInfo() {
        // Parses the displayed text rather than reading position, so it returns the count shown in
        // quantity mode, and 0 when the text is empty.
        if (null == widgetDistributionPlanTvContent || TextUtils.isEmpty(widgetDistributionPlanTvContent.getText())) {
            return 0;
        }
        return Integer.valueOf(widgetDistributionPlanTvContent.getText().toString().trim());
    }

    /**
     * 获取周期
     */
    public int getPeriods() {
        // Looks up the subcycle at the current position; it returns 0 only when setPeriodInfo has
        // never stored a list.
        if (null != cycleEntityList) {
            return cycleEntityList.get(position).getSubcycle();
        }
        return 0;
    }

    /**
     * 设置数量选择器
     */
    public void setNumberInfo(int numberMax) {

        // Switches to quantity mode with the range 1..numberMax, treating 0 as 99. For example,
        // numberMax 3 gives max 3 and position 1, so only minus is disabled; numberMax 1 gives
        // position == min == max, so both buttons are disabled. The starting count of 1 is
        // reported to the listener.
        mode = ADD_REDUCE_MODE;
        maxPosition = numberMax == 0 ? 99 : numberMax;
        minPosition = 1;
        position = 1;
        widgetDistributionPlanTvContent.setText(String.valueOf(position));
        ChangeSelectedStatus(mode);
        if (null != periodListener) {
            periodListener.obtainNumber(position);
        }
    }


    /**
     * 设置周期选择器
     */
    public void setPeriodInfo(List<CycleEntity> cycleEntityList) {
        // A null or empty list is ignored and leaves the view as it was.
        if (null == cycleEntityList || cycleEntityList.isEmpty()) return;
        this.cycleEntityList = cycleEntityList;
        mode = LEFT_RIGHT_MODE;
        // The first entry flagged as selected becomes the position; when none is flagged, the
        // position keeps whatever value it held before.
        for (int i = 0; i < this.cycleEntityList.size(); i++) {
            if (cycleEntityList.get(i).getIs_selected()) {
                position = i;
                break;
            }
        }
        // Example: three cycles with the second one flagged give position 1, maxPosition 3 and min
        // 0, so both arrows stay active.
        maxPosition = this.cycleEntityList.size();
        minPosition = 0;
        String text = cycleEntityList.get(position).getSubcycle_text();
        if (!TextUtils.isEmpty(text)) {
            widgetDistributionPlanTvContent.setText(text);
        }
        ChangeSelectedStatus(mode);
        if (null != periodListener) {
            periodListener.obtainPeriod(cycleEntityList.get(position).getSubcycle());
        }
    }

    /**
     * 周期选择回调
     */
    public interface PeriodListener {
        /**
         * Called with the count in quantity mode, both when setNumberInfo runs and after each
         * click.
         */
        void obtainNumber(int number);

        /**
         * Called with the selected CycleEntity's subcycle in cycle mode, both from setPeriodInfo
         * and after each click.
         */
        void obtainPeriod(int period);
    }

    /**
     * A listener set here hears only from later setNumberInfo, setPeriodInfo and click calls; the
     * current value is not sent again.
     */
    public void setPeriodListener(PeriodListener periodListener) {
        this.periodListener = periodListener;
    }


}
