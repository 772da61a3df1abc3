/*
 * Binds each TemplateItemsEntity2005 into one row layout: the title on the left, the compensation
 * money prefixed with the currency symbol resource on the right, and a divider line shown only
 * when that money value is non-empty.
 */
package com.allavio.android.goods.adapter.bottomDialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.utils.TextViewUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.bottomDialog.template.template2005.TemplateItemsEntity2005;

import java.util.List;

/**
 * 延迟保险信息
 */
public class DelayInsuranceAdapter extends BaseMultiItemQuickAdapter<TemplateItemsEntity2005> {

    /**
     * These view fields are reassigned on every convert call, so they only ever point at the views
     * of the row bound most recently.
     */
    private TextView bottomDialogDelayInsuranceTvLeftText;
    private TextView bottomDialogDelayInsuranceTvRightText;
    private View bottomDialogDelayInsuranceLine;

    public DelayInsuranceAdapter(List<TemplateItemsEntity2005> data) {
        super(data);
        // Only one layout is registered, under item type 0.
        addItemType(0, R.layout.item_bottom_dialog_delay_insurance);

    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateItemsEntity2005 item) {
        bottomDialogDelayInsuranceTvLeftText = helper.getView(R.id.bottom_dialog_delay_insurance_tv_left_text);
        bottomDialogDelayInsuranceLine = helper.getView(R.id.bottom_dialog_delay_insurance_line);
        bottomDialogDelayInsuranceTvRightText = helper.getView(R.id.bottom_dialog_delay_insurance_tv_right_text);
        TextViewUtils.setText(bottomDialogDelayInsuranceTvLeftText, item.getTitle());
        String price = item.getCompensate_money();
        // The symbol prefix is written even when the price is empty; only the divider below
        // depends on the price.
        TextViewUtils.setText(bottomDialogDelayInsuranceTvRightText,
                mContext.getString(R.string.default_price_ico)+" "+price);
        if (!TextUtils.isEmpty(price)){
            bottomDialogDelayInsuranceLine.setVisibility(View.VISIBLE);
        }else {
            bottomDialogDelayInsuranceLine.setVisibility(View.GONE);
        }

    }
}
