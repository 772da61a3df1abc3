/*
 * Shows recharge amount buttons: each MyWalletChargeItemInfo's toString text is rendered as HTML
 * on the button, and its check flag picks one of two backgrounds to mark the chosen amount.
 */
package com.allavio.android.app.adapter.myepet.wallet;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.myepet.mywallet.MyWalletChargeItemInfo;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class WalletChargeAdapter extends BaseMultiItemQuickAdapter<MyWalletChargeItemInfo,BaseViewHolder> {
    public WalletChargeAdapter(List<MyWalletChargeItemInfo> data) {
        super(data);
        // Items must report type 0 to get this layout.
        addItemType(0, R.layout.adapter_wallet_charge_layout_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyWalletChargeItemInfo item) {
        MyTextView button=helper.getView(R.id.btntxt);
        button.setTextHtml(item.toString());
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selected look.
        if(item.isCheck()){
            button.setBackgroundResource(R.drawable.wallet_charge_item2);
        }else{
            button.setBackgroundResource(R.drawable.wallet_charge_item);
        }
    }
}
