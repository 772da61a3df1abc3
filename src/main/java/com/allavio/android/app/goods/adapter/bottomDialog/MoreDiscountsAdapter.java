/*
 * Shows tiered multi-piece discount options and keeps the selection in check flags stored on the
 * entities themselves. A tap on a row clears the other flags and checks that row. It then reports
 * the row's piece count to the buy-number listener and its title and price to the price listener.
 * A quantity change from outside goes through setChangeNum, which picks the largest tier the
 * quantity reaches. getMoreParam then reads the checked item's JSON param, and isMoreDiscounts
 * mirrors whether a tier is checked.
 */
package com.allavio.android.app.goods.adapter.bottomDialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2006.TemplateItemsEntity2006;
import com.allavio.android.app.goods.listener.bottomDialog.ChangeBasicInfoListener;
import com.allavio.android.app.goods.listener.bottomDialog.MoreDiscountsListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.TextViewUtils;

/**
 * @description: 更多优惠
 **/
public class MoreDiscountsAdapter extends BaseMultiItemQuickAdapter<TemplateItemsEntity2006, BaseViewHolder> {
    /*** 数据源*/
    private List<TemplateItemsEntity2006> data;
    private MoreDiscountsListener moreDiscountsListener;
    private ChangeBasicInfoListener changeBasicInfoListener;

    /*** n件n折是否可用*/
    boolean isMoreDiscounts = false;

    public MoreDiscountsAdapter(List<TemplateItemsEntity2006> entities, MoreDiscountsListener moreDiscountsListener, ChangeBasicInfoListener changeBasicInfoListener) {
        super(entities);
        // This is the same list passed to the superclass, so the check flags set here are the ones
        // convert reads.
        this.data = entities;
        this.moreDiscountsListener = moreDiscountsListener;
        this.changeBasicInfoListener = changeBasicInfoListener;
        addItemType(0, R.layout.item_bottom_dialog_more_discounts);
    }

    /**
     * 切换 按钮 重置 选中状态
     */
    public void clearAllDataChecked() {
        // The flag is reset only for a non-empty list; setChangeNum resets it again on its own.
        if (null != data && !data.isEmpty()) {
            for (TemplateItemsEntity2006 moreDiscounts :
                    data) {
                moreDiscounts.setCheck(false);
            }
            isMoreDiscounts = false;
        }
    }

    /**
     * 获得当前配置数据
     */
    public JSONObject getMoreParam() {
        // Needs a non-null data list. Returns the first checked item's param parsed as a JSON
        // object, or null when nothing is checked.
        for (TemplateItemsEntity2006 moreDiscounts : data) {
            if (moreDiscounts.isCheck()) {
                return JSON.parseObject(moreDiscounts.getParam());
            }
        }
        return null;
    }

    /**
     * 数量加减时调用更新选中项
     */
    public boolean setChangeNum(int curNum) {
        clearAllDataChecked();
        isMoreDiscounts = false;
        int curIndex = -1;
        String price = "", title = "";
        // Walks from the end and checks only the first item whose num the quantity reaches;
        // curIndex holds that num and acts as the found flag. With nums 2, 3, 5 and curNum 4,
        // index 2 is skipped, index 1 (num 3) is checked, and index 0 is passed over. In ascending
        // order this picks the largest reached tier.
        for (int i = data.size() - 1; i >= 0; i--) {
            TemplateItemsEntity2006 moreDiscounts = data.get(i);
            if (curNum >= moreDiscounts.getNum() && curIndex == -1) {
                moreDiscounts.setCheck(true);
                curIndex = moreDiscounts.getNum();
                title = moreDiscounts.getTitle();
                price = moreDiscounts.getPrice();
                isMoreDiscounts = true;
            }
        }

        // Called even when nothing matched, with empty title and price and false, so the listener
        // also hears about a lost discount.
        if (null != changeBasicInfoListener) {
            changeBasicInfoListener.changePriceInfo(title, price, isMoreDiscounts);
        }

        // Redraws every row so the new check flags show as green or gray backgrounds.
        notifyDataSetChanged();
        return isMoreDiscounts;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateItemsEntity2006 item) {
        final TextView info = helper.getView(R.id.bottom_dialog_more_discounts_tv_info);
        LinearLayout ll = helper.getView(R.id.bottom_dialog_more_discounts_ll_main);

        // Both branches set the background and the text color because rows are recycled.
        if (item.isCheck()) {
            ll.setBackgroundResource(R.drawable.shape_bottom_dialog_more_discounts_green);
            info.setTextColor(ContextCompat.getColor(getContext(), R.color.baseColorPrimary));
        } else {
            ll.setBackgroundResource(R.drawable.shape_bottom_dialog_more_discounts_gray);
            info.setTextColor(ContextCompat.getColor(getContext(), R.color.ysf_grey_666666));
        }

        TextViewUtils.setText(info, item.getSubject());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The selection changes only when a buy-number listener exists. The price update
                // below runs either way but needs a non-empty price.
                if (null != moreDiscountsListener) {
                    clearAllDataChecked();
                    item.setCheck(true);
                    isMoreDiscounts = true;
                    moreDiscountsListener.updateBuyNum(item.getNum(),isMoreDiscounts);
                    notifyDataSetChanged();
                }

                String title = item.getTitle();
                String price = item.getPrice();
                if (null != changeBasicInfoListener && !TextUtils.isEmpty(price)) {
                    changeBasicInfoListener.changePriceInfo(title, price, true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
