/*
 * Renders multi-buy discount tiers as rows, the checked tier green and the rest gray. When a
 * MoreDiscountsListener is set, a tap clears every check, checks the tapped tier and reports its
 * quantity to that listener. The tap also sends the tier's title and price to
 * ChangeBasicInfoListener. setChangeNum works the other way round and picks the tier that fits a
 * given quantity. Check state lives on the entities in the shared list, so getMoreParam reads
 * whichever tier the last tap or setChangeNum left checked.
 */
package com.allavio.android.goods.adapter.bottomDialog;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.utils.TextViewUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.bottomDialog.template.template2006.TemplateItemsEntity2006;
import com.allavio.android.goods.listener.bottomDialog.ChangeBasicInfoListener;
import com.allavio.android.goods.listener.bottomDialog.MoreDiscountsListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 多件优惠组装
 */
public class MoreDiscountsAdapter extends BaseMultiItemQuickAdapter<TemplateItemsEntity2006> {

    private MoreDiscountsListener moreDiscountsListener;
    /**
     * Kept so that clearAllDataChecked, setChangeNum and getMoreParam can walk the tiers; the
     * check flags they change live on these entities.
     */
    private List<TemplateItemsEntity2006> data ;
    private ChangeBasicInfoListener changeBasicInfoListener;
    /**
     * True once a tier is chosen by a tap or by setChangeNum, and cleared by clearAllDataChecked
     * only when data is non-empty.
     */
    boolean isMoreDiscounts = false;

    public MoreDiscountsAdapter(List<TemplateItemsEntity2006> data, MoreDiscountsListener moreDiscountsListener, ChangeBasicInfoListener changeBasicInfoListener) {
        super(data);
        this.data = data;
        this.moreDiscountsListener=moreDiscountsListener;
        this.changeBasicInfoListener = changeBasicInfoListener;
        addItemType(0, R.layout.item_bottom_dialog_more_discounts);

    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateItemsEntity2006 itemsEntity2006) {
        TextView bottomDialogMoreDiscountsTvInfo = helper.getView(R.id.bottom_dialog_more_discounts_tv_info);
        LinearLayout llMain = helper.getView(R.id.bottom_dialog_more_discounts_ll_main);
        // Both branches set the background and the text color, since a recycled row must lose the
        // look of the tier it showed before.
        if (itemsEntity2006.isCheck()){
            llMain.setBackgroundResource(R.drawable.shape_bottom_dialog_more_discounts_green);
            bottomDialogMoreDiscountsTvInfo.setTextColor(ContextCompat.getColor(mContext, R.color.baseColorPrimary));
        }else {
            llMain.setBackgroundResource(R.drawable.shape_bottom_dialog_more_discounts_gray);
            bottomDialogMoreDiscountsTvInfo.setTextColor(ContextCompat.getColor(mContext, R.color.ysf_grey_666666));
        }
        TextViewUtils.setText(bottomDialogMoreDiscountsTvInfo, itemsEntity2006.getSubject());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Selection and the quantity callback only run when a MoreDiscountsListener
                // exists; the price update below does not depend on it.
                if(moreDiscountsListener != null){
                    clearAllDataChecked();
                    itemsEntity2006.setCheck(true);
                    isMoreDiscounts = true;
                    moreDiscountsListener.updateBuyNum(itemsEntity2006.getNum(),isMoreDiscounts);
                    // Rebinding every row turns the tier checked before gray and this one green.
                    notifyDataSetChanged();
                }
                String title = itemsEntity2006.getTitle();
                String price = itemsEntity2006.getPrice();
                // Skipped when the tier has no price; the flag passed here is always true.
                if(changeBasicInfoListener!=null && !TextUtils.isEmpty(price))changeBasicInfoListener.changePriceInfo(title, price , true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });



    }

    public void clearAllDataChecked() {
        if(data!=null && !data.isEmpty()){
            for(TemplateItemsEntity2006 entity:data){
                entity.setCheck(false);
            }
            isMoreDiscounts = false ;
        }
    }

    /**
     * 设置选中已经多件优惠对应的值
     */
    public boolean setChangeNum (int num) {
        clearAllDataChecked();
        isMoreDiscounts = false;
        int checkedNum = -1;
        String title = "" ;
        String price = "" ;
        // Scanning from the end, the first tier whose num is at most the given num is checked, and
        // the rest are skipped. Example: tiers with num 2, 5 and 10 in that order and num 7. Index
        // 2 fails, index 1 matches, and index 0 is ignored because checkedNum is already 5.
        for(int index=data.size()-1;index>=0;index--){
            TemplateItemsEntity2006 entity=data.get(index);
            if(num>=entity.getNum() && checkedNum==-1){
                entity.setCheck(true);
                checkedNum = entity.getNum();
                title = entity.getTitle() ;
                price = entity.getPrice() ;
                isMoreDiscounts = true;
            }
        }
        // If no tier matches, the listener gets an empty title and price with false, and every row
        // is shown unchecked.
        if(changeBasicInfoListener!=null)changeBasicInfoListener.changePriceInfo(title, price  ,isMoreDiscounts);
        notifyDataSetChanged();
        return isMoreDiscounts ;
    }

    /**
     * 需要的多件活动的参数信息
     */
    public JSONObject getMoreParam() {

        for (TemplateItemsEntity2006 entity : data) {
            if (entity.isCheck()) {
                // The first checked tier's param string is parsed with fastjson; null comes back
                // when no tier is checked.
                return JSON.parseObject(entity.getParam());
            }

        }
        return null;
    }
}
