/*
 * Lays out order-period choices as rows, each one third of the usable screen width, and marks the
 * selected one in green. The selection lives in each entity's is_selected flag. A tap clears the
 * flag on the other entities and sets it on the tapped one. It then passes that entity's price,
 * discount price and period count to the linkage listener. Finally it redraws the whole list so
 * every row repaints from the flags.
 */
package com.allavio.android.app.goods.adapter.bottomDialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2007.SubtimesEntity;
import com.allavio.android.app.goods.listener.bottomDialog.PeriodLinkageListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.List;

import app.util.ViewUtils2;

public class OrderPeriodsAdapter extends BaseMultiItemQuickAdapter<SubtimesEntity, BaseViewHolder> {

    private PeriodLinkageListener periodLinkageListener;
    private List<SubtimesEntity> items;

    public OrderPeriodsAdapter(List<SubtimesEntity> items, PeriodLinkageListener periodLinkageListener) {
        super(items);
        // This is the same list as the adapter's data, so clearCheckItem walks exactly the rows
        // being shown.
        this.items = items;
        this.periodLinkageListener = periodLinkageListener;
        addItemType(0, R.layout.item_bottom_dialog_order_periods);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubtimesEntity basicEntity) {
        final LinearLayout mLinearLayout = helper.getView(R.id.item_bottom_dialog_order_periods_ll_main);
        final TextView detailText = helper.getView(R.id.item_bottom_dialog_order_periods_tv1);
        final TextView detailText2 = helper.getView(R.id.item_bottom_dialog_order_periods_tv2);

        // The typeface is loaded from assets on every bind, so the font file must be present in
        // the assets folder.
        detailText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "ACaslonPro-Semibold.otf"));

        // 三等分屏幕宽度（减去 54dp 的边距）
        int itemWidth = ((AppConfig.getScreenWidth() - ViewUtils2.dp2px(getContext(), 54.0F)) / 3);
        // Uses integer division of the screen width minus 54dp. On a 1080 px screen at density 3,
        // 54dp is 162 px, so each row is (1080 - 162) / 3 = 306 px wide.
        ViewUtils2.setWidthPx(mLinearLayout, itemWidth);

        // The empty-string prefix turns the count into text, so the setText overload that takes a
        // string resource id is not used.
        detailText.setText("" + basicEntity.getSubtimes());
        //判断选中的字体颜色
        if (basicEntity.getIs_selected()) {
            detailText.setTextColor(Color.parseColor("#ff74be5f"));
            detailText2.setTextColor(Color.parseColor("#ff74be5f"));
            mLinearLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rectangle_solid_ff74be5f_border_1_corner_20));
        } else {
            detailText.setTextColor(Color.parseColor("#ff333333"));
            detailText2.setTextColor(Color.parseColor("#ff333333"));
            mLinearLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rectangle_solid_ffefefef_border_no_corner_20));
        }
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The others are cleared first and then the tapped entity is flagged, so the
                // listener call and the redraw both see the new selection.
                clearCheckItem(basicEntity);
                basicEntity.setIs_selected(1);
                //联动操作三行文字内容
                if (periodLinkageListener != null) {
                    periodLinkageListener.obtainPrice(
                            basicEntity.getPrice(),
                            basicEntity.getDiscount_price(),
                            basicEntity.getSubtimes());
                }
                // A full redraw is needed because the rows that lost their selection also have to
                // repaint.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void clearCheckItem(SubtimesEntity checkEntity){
        for (SubtimesEntity item : items){
            // Items are matched by hashCode; every item whose hash differs from the tapped
            // entity's hash is deselected.
            if(checkEntity.hashCode()!=item.hashCode()){
                item.setIs_selected(0);
            }
        }
    }

    private void showCheckItem(SubtimesEntity item, LinearLayout mLinearLayout){
        if(item.getIs_selected()){
            mLinearLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rectangle_solid_ff74be5f_border_1_corner_20));
        }else {
            mLinearLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rectangle_solid_ffefefef_border_no_corner_20));
        }
    }
}
