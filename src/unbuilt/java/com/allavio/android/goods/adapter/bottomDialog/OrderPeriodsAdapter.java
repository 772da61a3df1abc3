/*
 * Lists order periods as selectable cards, each with an optional icon and styled selected or
 * unselected from its is_selected flag. Tapping a card sets its flag to 1 and resets the others to
 * 0. It then passes the card's price, discount price and subtimes to PeriodLinkageListener and
 * rebinds every row so the backgrounds follow the flags. Selection is held only in the entities of
 * the list given to the constructor.
 */
package com.allavio.android.goods.adapter.bottomDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.bottomDialog.template.template2007.SubtimesEntity;
import com.allavio.android.goods.listener.bottomDialog.PeriodLinkageListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 订货周期适配器
 */
public class OrderPeriodsAdapter extends BaseMultiItemQuickAdapter<SubtimesEntity> {

    /**
     * The constructor's list, walked by clearCheckItem to reset the other cards.
     */
    private List<SubtimesEntity> items;
    private PeriodLinkageListener periodLinkageListener;

    public OrderPeriodsAdapter(List<SubtimesEntity> data, PeriodLinkageListener periodLinkageListener) {
        super(data);
        items = data;
        this.periodLinkageListener = periodLinkageListener;
        addItemType(0, R.layout.item_bottom_dialog_order_periods);

    }

    @Override
    protected void convert(BaseViewHolder helper, final SubtimesEntity basicEntity) {
        LinearLayout llMain = helper.getView(R.id.item_bottom_dialog_order_periods_ll_main);
        ImageView iv_icon = helper.getView(R.id.item_bottom_dialog_order_periods_iv_icon);
        ImagesEntity imagesEntity = basicEntity.getImg();
        // Without an image the icon is cleared so a recycled view shows nothing.
        if (imagesEntity != null) {
            // The view is sized from img_size before the image is loaded into it.
            ImageSizeUtils.setImageSize(iv_icon, imagesEntity.getImg_size(), true);
            ImageLoader.getInstance().displayImage(iv_icon, imagesEntity.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        } else {
            iv_icon.setImageDrawable(null);
        }
        // The background is reset from is_selected on every bind, which recycled cards need.
        showCheckItem(basicEntity, llMain);
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                clearCheckItem(basicEntity);
                basicEntity.setIs_selected(1);
                // The listener is told the new price before the rows are redrawn; with no listener
                // the card is still selected.
                if(periodLinkageListener != null)periodLinkageListener.obtainPrice(basicEntity.getPrice(), basicEntity.getDiscount_price(), basicEntity.getSubtimes());
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * 清除其他条目的选中状态
     */
    private void clearCheckItem(final SubtimesEntity basicEntity) {
        for (SubtimesEntity item : items) {
            // Entities are told apart by hashCode, so any entity whose hash equals the tapped
            // one's keeps its flag, while every other entity is set to 0.
            if (basicEntity.hashCode() != item.hashCode()) item.setIs_selected(0);
        }
    }

    /**
     * 显示选中的Item样式
     */
    private void showCheckItem(SubtimesEntity basicEntity, LinearLayout llMain) {
        if (basicEntity.getIs_selected()) {
            llMain.setBackgroundResource(R.drawable.goods_buy_it_selected);
        } else {
            llMain.setBackgroundResource(R.drawable.goods_buy_it_unselected);
        }
    }
}
