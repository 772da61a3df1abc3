/*
 * Provides a three-part stepper, with a left button, a middle text and a right button, that works
 * either as a quantity picker or as a picker over a list of delivery cycles. The base mode comes
 * from the mode XML attribute, or from setNumberInfo or setPeriodInfo, which also set the bounds
 * and the current position. Each click in onClick moves position within the bounds, updates the
 * text and reports the value to a PeriodListener when one is set. ChangeSelectedStatus then picks
 * a limit mode, and setMode turns it into icons and enabled buttons. getPeriods and getNumberInfo
 * read the current choice back.
 */
package com.allavio.android.goods.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.bottomDialog.template.template2008.CycleEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 配送计划的view
 */
public class DistributionPlanView extends LinearLayout implements View.OnClickListener {
    private ImageView widgetDistributionPlanIvSubtract;
    private TextView widgetDistributionPlanTvContent;
    private ImageView widgetDistributionPlanIvAdd;
    /**
     * Set only by setPeriodInfo; in cycle mode position indexes into this list.
     */
    private List<CycleEntity> cycleEntityList;
    private PeriodListener periodListener;
    /**
     * 正常的模式(展示 -1 + 图标
     */
    public final static int ADD_REDUCE_MODE = 11;
    /**
     * 到达最小数量的模式 (展示 禁止 - 图标 + 图标
     */
    public final static int ADD_REDUCE_MODE_MIN = 12;
    /**
     * 到达最大数量的模式 (展示 - 图标 + 禁止图标
     */
    public final static int ADD_REDUCE_MODE_MAX = 13;
    /**
     * 到达最大数量和最小数量的模式 (展示 禁止 - 图标 + 禁止图标
     */
    public final static int ADD_REDUCE_MODE_NONE = 14;
    /**
     * 周期切换的正常模式 (展示 左箭头 + 右箭头
     */
    public final static int LEFT_RIGHT_MODE = 21;
    /**
     * 到达第一个周期的模式 (展示 禁止左箭头 + 右箭头
     */
    public final static int LEFT_RIGHT_MODE_MIN = 22;
    /**
     * 到达最后一个周期的模式 (展示 左箭头 + 禁止右箭头
     */
    public final static int LEFT_RIGHT_MODE_MAX = 23;
    /**
     * 只有一个周期的模式 (展示 禁止左箭头 + 禁止右箭头
     */
    public final static int LEFT_RIGHT_MODE_NONE = 24;

    /**
     * Holds the base mode, normally ADD_REDUCE_MODE or LEFT_RIGHT_MODE; the limit modes (12–14,
     * 22–24) are only passed to setMode and never stored here, so onClick and ChangeSelectedStatus
     * keep branching on the base value.
     */
    private int mode;

    /**
     * 设置配送周期回调
     */
    public interface PeriodListener{
        void obtainNumber(int number);
        void obtainPeriod(int period);
    }

    /**
     * 设置配送周期回调
     * @param periodListener
     */
    public void setPeriodListener(PeriodListener periodListener) {
        this.periodListener = periodListener;
    }

    /**
     * 数量的最大值
     */
    private int maxPosition = 1;
    /**
     * 数量的最小值
     */
    private int minPosition = 0;
    /**
     * 数量当前的值
     */
    private int position = 0;

    public DistributionPlanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DistributionPlanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DistributionPlanView);
        // Falls back to the number mode (11) when the XML does not set the mode attribute.
        this.mode = typedArray.getInt(R.styleable.DistributionPlanView_mode, ADD_REDUCE_MODE);
        typedArray.recycle();
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_distribution_plan_view, this, true);
        widgetDistributionPlanIvSubtract = findViewById(R.id.widget_distribution_plan_iv_subtract);
        widgetDistributionPlanTvContent = findViewById(R.id.widget_distribution_plan_tv_content);
        widgetDistributionPlanIvAdd = findViewById(R.id.widget_distribution_plan_iv_add);
        // Applies the icons and click listeners for the starting mode before any data is set.
        setMode(mode);

    }

    public void setMode(int mode) {
        // Changes only drawables and listeners, not the mode field. Passing null as the listener
        // means onClick is not called for that button, which is how a limit is enforced. The limit
        // cases leave the middle background as an earlier call set it.
        switch (mode) {
            case ADD_REDUCE_MODE:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_selector_reduce);
                widgetDistributionPlanTvContent.setBackgroundResource(R.drawable.icon_number_selector_middle_arrow);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_selector_add);
                widgetDistributionPlanIvSubtract.setOnClickListener(this);
                widgetDistributionPlanIvAdd.setOnClickListener(this);
                break;
            case ADD_REDUCE_MODE_MIN:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_unselector_reduce);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_selector_add);
                widgetDistributionPlanIvSubtract.setOnClickListener(null);
                widgetDistributionPlanIvAdd.setOnClickListener(this);
                break;
            case ADD_REDUCE_MODE_MAX:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_selector_reduce);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_unselector_add);
                widgetDistributionPlanIvSubtract.setOnClickListener(this);
                widgetDistributionPlanIvAdd.setOnClickListener(null);
                break;
            case ADD_REDUCE_MODE_NONE:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_unselector_reduce);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_unselector_add);
                widgetDistributionPlanIvSubtract.setOnClickListener(null);
                widgetDistributionPlanIvAdd.setOnClickListener(null);
                break;
            case LEFT_RIGHT_MODE:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_selector_left_arrow);
                widgetDistributionPlanTvContent.setBackgroundResource(R.drawable.icon_number_selector_middle_arrow);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_selector_right_arrow);
                widgetDistributionPlanIvSubtract.setOnClickListener(this);
                widgetDistributionPlanIvAdd.setOnClickListener(this);
                break;
            case LEFT_RIGHT_MODE_MIN:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_unselector_left_arrow);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_selector_right_arrow);
                widgetDistributionPlanIvSubtract.setOnClickListener(null);
                widgetDistributionPlanIvAdd.setOnClickListener(this);
                break;
            case LEFT_RIGHT_MODE_MAX:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_selector_left_arrow);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_unselector_right_arrow);
                widgetDistributionPlanIvSubtract.setOnClickListener(this);
                widgetDistributionPlanIvAdd.setOnClickListener(null);
                break;
            case LEFT_RIGHT_MODE_NONE:
                widgetDistributionPlanIvSubtract.setBackgroundResource(R.drawable.icon_number_unselector_left_arrow);
                widgetDistributionPlanIvAdd.setBackgroundResource(R.drawable.icon_number_unselector_right_arrow);
                widgetDistributionPlanIvSubtract.setOnClickListener(null);
                widgetDistributionPlanIvAdd.setOnClickListener(null);
                break;
            // Values outside the eight constants change nothing.
            default:
                break;
        }

    }

    /**
     * 设置选择状态改变
     * @param mode 当前的mode
     */
    private void ChangeSelectedStatus(int mode){
        // Example: after setNumberInfo(3), min is 1 and max is 3. Position 1 gives mode 12
        // (subtract off), position 2 gives 11, and position 3 gives 13 (add off). With count 1,
        // min equals max, so mode 14 turns off both buttons.
        if (mode == ADD_REDUCE_MODE){
            if (position == minPosition && position == maxPosition){
                setMode(14);
            }else if (position == minPosition){
                setMode(12);
            }else if (position == maxPosition){
                setMode(13);
            }else {
                setMode(11);
            }
        }else if (mode == LEFT_RIGHT_MODE){
            // In cycle mode maxPosition is the list size, so the last index is maxPosition-1. With
            // three cycles, index 0 gives 22, index 1 gives 21 and index 2 gives 23, while a
            // single cycle gives 24.
            if (position == minPosition && position == maxPosition-1){
                setMode(24);
            }else if (position == minPosition){
                setMode(22);
            }else if (position == maxPosition-1){
                setMode(23);
            }else {
                setMode(21);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Stays 0 when the base mode is neither 11 nor 21, so add then pins position to 0.
        int mMax = 0;
        if (v.getId() == R.id.widget_distribution_plan_iv_subtract) {
            // The floor here is 0, not minPosition; in number mode a position of 0 is lifted back
            // to 1 further down.
            if (position > 0){
                position--;
            }else {
                position = 0;
            }
        } else if (v.getId() == R.id.widget_distribution_plan_iv_add) {
            if (mode == ADD_REDUCE_MODE){
                mMax = maxPosition;
            }else if (mode == LEFT_RIGHT_MODE){
                mMax = maxPosition -1;
            }
            // Number mode caps at maxPosition inclusive, while cycle mode caps at the last list
            // index.
            if (position < mMax){
                position++;
            }else {
                position = mMax;
            }
        }
        String content = "";
        if (mode == ADD_REDUCE_MODE){
            // Keeps the shown quantity at least 1 even if subtract reached 0.
            if (position == 0){
                position = 1;
            }
            content = String.valueOf(position);
            if (this.periodListener != null){
                this.periodListener.obtainNumber(position);
            }
        }else if (mode == LEFT_RIGHT_MODE){
            if (cycleEntityList != null && !cycleEntityList.isEmpty()){
                // Shows the chosen cycle's text and reports its subcycle value; when the list is
                // null or empty, content stays empty and nothing is reported.
                content = cycleEntityList.get(position).getSubcycle_text();
                if (this.periodListener != null){
                    this.periodListener.obtainPeriod(cycleEntityList.get(position).getSubcycle());
                }
            }
        }
        // Runs after position changes so the enabled buttons match the new limits.
        ChangeSelectedStatus(mode);
        // An empty content leaves the previous text on screen.
        if (!TextUtils.isEmpty(content)) {
            widgetDistributionPlanTvContent.setText(content);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置周期
     */
    public void setPeriodInfo(List<CycleEntity> cycleList) {
        // A null or empty list returns without changing mode, bounds or text.
        if (cycleList == null || cycleList.isEmpty()){
            return;
        }
        cycleEntityList = cycleList;
        mode = LEFT_RIGHT_MODE;
        // Only the first selected entry is used. If no entry is selected, position keeps its
        // earlier value when it is within the list (0 on a fresh view), and is reset to 0 otherwise.
        for (int i = 0;i < cycleEntityList.size();i++){
            if (cycleList.get(i).getIs_selected()){
                position = i;
                break;
            }
        }
        // Guards the case where no entry is selected and an earlier position is past the end of
        // this list.
        if (position >= cycleEntityList.size()){
            position = 0;
        }
        // Bounds are set after position, and ChangeSelectedStatus below uses them to pick the
        // arrow state.
        maxPosition = cycleEntityList.size();
        minPosition = 0;
        // cycleList is the same list as cycleEntityList here, so this reads the chosen entry.
        String periodInfo = cycleList.get(position).getSubcycle_text();
        if (!TextUtils.isEmpty(periodInfo)) {
            widgetDistributionPlanTvContent.setText(periodInfo);
        }
        ChangeSelectedStatus(mode);
        // Reports the starting period right away, without waiting for a click.
        if (this.periodListener != null){
            this.periodListener.obtainPeriod(cycleEntityList.get(position).getSubcycle());
        }
    }

    /**
     * 配送数量
     * @param count 数量
     */
    public void setNumberInfo(int count) {
        mode = ADD_REDUCE_MODE;
        // A count of 0 is treated as a cap of 99.
        if (count == 0){
            count = 99;
        }
        maxPosition = count;
        minPosition = 1;
        position = 1;
        // Always starts at 1, matching minPosition and position.
        widgetDistributionPlanTvContent.setText(String.valueOf(1));
        ChangeSelectedStatus(mode);
        if (this.periodListener != null){
            this.periodListener.obtainNumber(position);
        }
    }

    /**
     * 获取选中的配送周期
     */
    public int getPeriods() {
        // Returns the subcycle at the current position, or 0 if setPeriodInfo never stored a list.
        if (cycleEntityList != null) {
            return cycleEntityList.get(position).getSubcycle();
        } else {
            return 0;
        }
    }

    /**
     * 获取选中的配送数量
     */
    public int getNumberInfo() {
        // Reads the count from the shown text rather than from position. Integer.valueOf throws
        // NumberFormatException when the text is not a decimal integer, such as a cycle label in
        // cycle mode.
        if (widgetDistributionPlanTvContent != null &&
                !TextUtils.isEmpty(widgetDistributionPlanTvContent.getText())) {
            return Integer.valueOf(widgetDistributionPlanTvContent.getText().toString().trim());
        } else {
            return 0;
        }
    }
}
