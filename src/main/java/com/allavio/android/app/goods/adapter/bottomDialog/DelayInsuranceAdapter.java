/*
 * Binds each insurance item into a single-type list row. The title goes on the left, the
 * compensation amount prefixed with the price symbol string goes on the right, and a divider line
 * appears only when an amount exists.
 */
package com.allavio.android.app.goods.adapter.bottomDialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2005.TemplateItemsEntity2005;

import java.util.List;

import app.util.TextViewUtils;

/**
 * @description: 延迟保险
 **/
public class DelayInsuranceAdapter extends BaseMultiItemQuickAdapter<TemplateItemsEntity2005, BaseViewHolder> {

    /**
     * These fields are reassigned on every bind, so they point at the views of the most recently
     * bound row only.
     */
    private TextView bottomDialogDelayInsuranceTvLeftText,bottomDialogDelayInsuranceTvRightText;

    private View bottomDialogDelayInsuranceLine;

    public DelayInsuranceAdapter(List<TemplateItemsEntity2005> entities) {
        super(entities);
        // Every item maps to view type 0, so all rows share this one layout.
        addItemType(0, R.layout.item_bottom_dialog_delay_insurance);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateItemsEntity2005 item) {
        bottomDialogDelayInsuranceTvLeftText = helper.getView(R.id.bottom_dialog_delay_insurance_tv_left_text);
        bottomDialogDelayInsuranceLine = helper.getView(R.id.bottom_dialog_delay_insurance_line);
        bottomDialogDelayInsuranceTvRightText = helper.getView(R.id.bottom_dialog_delay_insurance_tv_right_text);
        //标题
        TextViewUtils.setText(bottomDialogDelayInsuranceTvLeftText,item.getTitle());
        //价格
        String compensatePrice = item.getCompensate_money();
        // A null or empty amount yields an empty string; otherwise an amount of "12" becomes the
        // symbol resource, a space, then "12".
        String price = TextUtils.isEmpty(compensatePrice) ? "" : getContext().getString(R.string.default_price_ico)+" "+compensatePrice;
        TextViewUtils.setText(bottomDialogDelayInsuranceTvRightText,price);

        // Visibility is set in both branches because a recycled row may still carry the previous
        // row's state.
        if(!TextUtils.isEmpty(compensatePrice)){
            bottomDialogDelayInsuranceLine.setVisibility(View.VISIBLE);
        }else{
            bottomDialogDelayInsuranceLine.setVisibility(View.GONE);
        }
    }

}
